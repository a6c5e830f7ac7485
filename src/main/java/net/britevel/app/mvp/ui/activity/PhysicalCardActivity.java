/*
 * Member-card list screen: it loads card types and a paged, filterable list of cards through the
 * presenter and shows them in a swipe-refresh list. Tapping the title bar's right text swaps that
 * list for a filter panel. Filter state lives in cardNum, phoneNum, shopId, cardType, cardStatus
 * and the two Calendars, and every list request reads these fields, sending the dates as Unix
 * seconds. The pickers and the date dialog write their fields as soon as a choice is made. The
 * card number, phone and status are read only when the filter is confirmed.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerPhysicalCardComponent;
import net.britevel.app.di.module.PhysicalCardModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.model.entity.PhysicalCardStatus;
import net.britevel.app.mvp.model.entity.PhysicalCardType;
import net.britevel.app.mvp.presenter.PhysicalCardPresenter;
import net.britevel.app.mvp.ui.adapter.CardStatusAdapter;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TimeSelectDialog;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.RegexUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

/**
 * @describe 会员卡
 */
public class PhysicalCardActivity extends BaseActivity<PhysicalCardPresenter> implements PhysicalCardContract.View {

    /**
     * Read each time the card-type picker opens, so the picker lists whatever entries the map
     * holds at that moment, in its key order.
     */
    @Inject
    Map<String, String> cardTypeMap;
    /**
     * Rebuilt on every open of the type picker so that index i here matches entry i in the
     * picker's strings; index 0 is the "all" entry with an empty id.
     */
    List<PhysicalCardType> cardTypeList = new ArrayList<>();
    /**
     * Last picked type index, restored as the picker's starting position when it reopens.
     */
    int selectOptions = 0;
    HashMap<String, String> searchMap;

    @BindView(R.id.tv_card_title)
    TitleView tvCardTitle;
    @BindView(R.id.tv_card)
    SearchEditView tvCard;
    @BindView(R.id.tv_mobile)
    SearchEditView tvMobile;
    @BindView(R.id.tv_shop)
    SearchEditView tvShop;
    @BindView(R.id.tv_time)
    SearchEditView tvTime;
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.rvStatus)
    RecyclerView rvStatus;
    @BindView(R.id.ll_foot)
    AutoLinearLayout llFoot;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.filter_canel)
    TextView filterCanel;
    @BindView(R.id.filter_confrim)
    TextView filterConfrim;
    @BindView(R.id.tv_card_type)
    SearchEditView tvCardType;

    @Inject
    PhysicalCardAdapter mPhysicalCardAdapter;
    /**
     * Item clicks index this list by adapter position, so it must hold the rows in the order the
     * adapter shows them.
     */
    @Inject
    List<PhysicalCard> physicalCardList;

    /**
     * Created in initData with five status entries; cancel and confirm both read and change its
     * selection.
     */
    private CardStatusAdapter mCardStatusAdapter;


    /**
     * Both Calendars are replaced, not only changed, by setSelectedDateRange and by the filter
     * cancel, so other code must not keep an old reference to them.
     */
    private Calendar mStartSelectedDate = Calendar.getInstance();
    private Calendar mEndSelectedDate = Calendar.getInstance();

    /**
     * An empty string is the "all" value sent to the presenter: cancel resets cardType and shopId
     * to it when the label reads "全部".
     */
    private String cardNum = "";
    private String phoneNum = "";
    private String shopId = "";
    private String cardType = "";
    private String cardStatus = "";

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_physical_card;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPhysicalCardComponent
                .builder()
                .appComponent(appComponent)
                .physicalCardModule(new PhysicalCardModule(this))
                .build()
                .inject(this);
    }

    //初始化默认选中的日历相关数据
    private void initDefaultTimeStamp() {


        // Changes the current Calendars in place, relative to their present values. Start becomes
        // 90 days back at 00:00:00.000, and end becomes today at 23:59:59 (plus 59 ms); for
        // example, day 100 of a year gives a start on day 10. Calendar.add rolls into the previous
        // year when needed.
        mStartSelectedDate.add(Calendar.DAY_OF_YEAR, -90);
        mStartSelectedDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartSelectedDate.set(Calendar.MILLISECOND, 0);
        mStartSelectedDate.set(Calendar.MINUTE, 0);
        mStartSelectedDate.set(Calendar.SECOND, 0);

        mEndSelectedDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndSelectedDate.set(Calendar.MILLISECOND, 59);
        mEndSelectedDate.set(Calendar.MINUTE, 59);
        mEndSelectedDate.set(Calendar.SECOND, 59);
        setSelectedDateRange(true, mStartSelectedDate, mEndSelectedDate);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Card types are requested first; the type picker only reads cardTypeMap later, when the
        // user opens it.
        mPresenter.getPhysicalCardTypeList();

        refresh.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh passes true, as the filter confirm does, while load-more and the first
        // load pass false. The dates are sent as whole seconds, so 1,700,000,000,999 ms becomes
        // "1700000000".
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPhysicalCardList(cardNum, phoneNum,
                        TextUtils.valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), TextUtils.valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000),
                        shopId, cardType, cardStatus, true);
            }
        });

        ArmsUtils.configRecyclerView(rvCard, new LinearLayoutManager(getActivity()));
        // Load-more repeats the current filters with false, so later pages use the same criteria
        // as the first one.
        mPhysicalCardAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getPhysicalCardList(cardNum, phoneNum,
                        TextUtils.valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), TextUtils.valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000),
                        shopId, cardType, cardStatus, false);
            }
        }, rvCard);


        mPhysicalCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into the injected list, and
                // the card id is passed on as text under "cardId".
                PhysicalCard physicalCard = physicalCardList.get(position);
                Intent intent = new Intent(getActivity(), PhysicalCardDetailActivity.class);
                intent.putExtra("cardId", TextUtils.valueOfNoNull(physicalCard.getId()));
                launchActivity(intent);
            }
        });
        rvCard.setAdapter(mPhysicalCardAdapter);


        // Order matters: the default dates must exist before initView prints them. initView must
        // also set shopId for non-brand users before this first request, or it would go out
        // without their shop.
        initDefaultTimeStamp();
        initView();
        mPresenter.getPhysicalCardList(cardNum, phoneNum,
                TextUtils.valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), TextUtils.valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000),
                shopId, cardType, cardStatus, false);

        // Five status entries with ids "0" to "4" are laid out three per row. Entry "0" starts
        // selected, and the filter cancel restores that same entry.
        ArmsUtils.configRecyclerView(rvStatus, new GridLayoutManager(getActivity(), 3));
        List<PhysicalCardStatus> data = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PhysicalCardStatus dinesStatus = new PhysicalCardStatus(String.valueOf(i));
            if (i == 0) {
                dinesStatus.setSelected(true);
            }
            data.add(dinesStatus);
        }
        mCardStatusAdapter = new CardStatusAdapter(data);
        mCardStatusAdapter.setSelectedItem(data.get(0));
        rvStatus.setAdapter(mCardStatusAdapter);


    }

    private void initView() {

        // The list and the filter panel are shown one at a time, and this toggle switches between
        // them; filter confirm and back press use the same two views.
        tvCardTitle.getToobarRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refresh.getVisibility() == View.VISIBLE) {
                    llFilter.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                } else {
                    llFilter.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                }
            }
        });


        // Brand accounts start with a blank shop label and may pick a shop. Other accounts are
        // fixed to their own shop id: the arrow drawable is removed and the row's click listener
        // is dropped.
        if (UserInfoManager.checkIsBrand(getActivity())) {
            tvShop.getTvSearchText().setText("");
        } else {
            shopId = UserInfoManager.getInstance().getShopId();
            tvShop.getTvSearchText().setText(UserInfoManager.getInstance().getCurrentShopInfo(getActivity()).getShopName());
            tvShop.getTvSearchText().setCompoundDrawables(null, null, null, null);
            tvShop.setOnClickListener(null);

        }

        // Shows the range already stored by initDefaultTimeStamp, as "start - end".
        String startTime = CommonUtil.millisToDateString(mStartSelectedDate.getTimeInMillis());
        String endTime = CommonUtil.millisToDateString(mEndSelectedDate.getTimeInMillis());
        tvTime.getTvSearchText().setText(startTime + " - " + endTime);


    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whenever a load ends, whether it came from a pull, a load-more
        // or a filter change.
        refresh.setRefreshing(false);
    }


    @OnClick({R.id.filter_canel, R.id.filter_confrim, R.id.tv_time, R.id.tv_card_type, R.id.tv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_canel:
                // Fresh Calendars are needed because initDefaultTimeStamp shifts the current
                // values. Reusing the chosen start would move it another 90 days back from that
                // date. Cancel leaves the panel open and sends no request.
                mStartSelectedDate = Calendar.getInstance();
                mEndSelectedDate = Calendar.getInstance();
                initDefaultTimeStamp();
                String startTime = CommonUtil.millisToDateString(mStartSelectedDate.getTimeInMillis());
                String endTime = CommonUtil.millisToDateString(mEndSelectedDate.getTimeInMillis());
                tvTime.getTvSearchText().setText(startTime + " - " + endTime);
                // Only the text boxes are emptied; cardNum and phoneNum keep their old values
                // until the next confirm reads the boxes again.
                tvCard.getEtSearchContent().setText(null);
                tvMobile.getEtSearchContent().setText(null);
                tvCardType.getTvSearchText().setText("全部");
                cardType = "";

                cardStatus = "";
                // Marks the status with id "0", the first one in the grid, as selected. cardStatus
                // is already cleared above.
                mCardStatusAdapter.setSelectedItem(new PhysicalCardStatus(String.valueOf(0)));
                mCardStatusAdapter.notifyDataSetChanged();

                // Non-brand users stay locked to their own shop.
                if (UserInfoManager.checkIsBrand(getActivity())) {
                    // Brand users get their shop choice reset to "all"; other users keep their
                    // fixed shop id.
                    tvShop.getTvSearchText().setText("全部");
                    shopId = "";
                }
                break;
            case R.id.filter_confrim:

                // The card number is stored before the phone check, so a rejected phone still
                // leaves cardNum updated.
                cardNum = TextUtils.valueOfNoNull(tvCard.getEtSearchContent().getText());
                phoneNum = TextUtils.valueOfNoNull(tvMobile.getEtSearchContent().getText());
                // A blank phone skips the check. A non-blank phone that fails the mobile format
                // shows a toast and returns, leaving the panel open and sending no request.
                if (!TextUtils.isEmptyOrOnlyWhiteSpace(phoneNum) && !RegexUtils.isMobileExact(phoneNum)) {
                    ToastEx.show("手机号码格式不符合");
                    return;
                }

                // With no status selected, the status filter falls back to "" (all).
                PhysicalCardStatus physicalCardStatus = mCardStatusAdapter.getSelectedItem();
                if (physicalCardStatus != null) {
                    cardStatus = TextUtils.valueOfNoNull(physicalCardStatus.getCardStatusId());
                } else {
                    cardStatus = "";
                }

                // Confirm is tapped inside the panel, so normally the panel is visible here and
                // this branch swaps back to the list.
                if (refresh.getVisibility() == View.VISIBLE) {
                    llFilter.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.GONE);
                } else {
                    llFilter.setVisibility(View.GONE);
                    refresh.setVisibility(View.VISIBLE);
                }

                // true, as for pull-to-refresh, because the filter just changed.
                mPresenter.getPhysicalCardList(cardNum, phoneNum,
                        TextUtils.valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), TextUtils.valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000),
                        shopId, cardType, cardStatus, true);
                break;
            case R.id.tv_time:
                // Opens the start-date dialog; picking a start then opens the end-date dialog.
                this.showTimerDialog(true);
                break;
            case R.id.tv_card_type:


                // Builds two lists that run in step: cardTypeStr holds the picker labels and
                // cardTypeList holds the types, so the picked index selects both a label and an
                // id.
                List<String> cardTypeStr = new ArrayList<>();
                cardTypeList.clear();
                cardTypeStr.add("全部");
                PhysicalCardType physicalCardType = new PhysicalCardType();
                physicalCardType.setId("");
                physicalCardType.setName("全部");
                cardTypeList.add(physicalCardType);

                for (String id : cardTypeMap.keySet()) {
                    PhysicalCardType type = new PhysicalCardType();
                    type.setId(id);
                    String name = cardTypeMap.get(id);
                    type.setName(name);
                    cardTypeList.add(type);
                    cardTypeStr.add(name);
                }


                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(getActivity(),
                        (options1, option2, options3, v) -> {
                            // The index is remembered so the picker reopens at this entry.
                            selectOptions = options1;
                            String tx = cardTypeStr.get(options1);

                            tvCardType.getTvSearchText().setText(String.valueOf(tx));

                            // The "all" entry at index 0 gives an empty id, which clears the type
                            // filter.
                            cardType = cardTypeList.get(options1).getId();


                        }).setTitleText("请选择卡片类型")
                        .setTitleColor(getResources().getColor(R.color.color_3B424C))
                        .setCancelText("返回")
                        .setCancelColor(getResources().getColor(R.color.color_999999))
                        .setSubmitText("确定")
                        .setSubmitColor(getResources().getColor(R.color.color_FFB118))
                        .setContentTextSize(18)
                        .setDividerColor(Color.parseColor("#DDDDDD"))
                        .isCenterLabel(false)
                        .setLineSpacingMultiplier(2.5f)
                        .build();
                pvOptions1.setPicker(cardTypeStr);
                pvOptions1.setSelectOptions(selectOptions);
                pvOptions1.show();


                break;

            case R.id.tv_shop:

                //显示的数据
                final ShopInfo mShopInfo = UserInfoManager.getInstance().getCurrentShopInfo(getActivity());


                // Two-level picker. Option 0 is "all": it clears shopId and shows the current
                // shop's name. Options 1 and 2 take the option2-th franchise or direct shop, using
                // the same order as the lists built below.
                OptionsPickerView pvCardOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                    String tx = "";
                    if (options1 == 0) {
                        shopId = "";
                        tx = mShopInfo.getName();
                    }
                    if (options1 == 1) {
                        shopId = mShopInfo.getFranchise().get(option2).getId();
                        tx = mShopInfo.getFranchise().get(option2).getShopName();


                    }
                    if (options1 == 2) {
                        shopId = mShopInfo.getDirect().get(option2).getId();
                        tx = mShopInfo.getDirect().get(option2).getShopName();

                    }
                    tvShop.getTvSearchText().setText(tx);

                }).setTitleText("请选择店铺")
                        .setTitleColor(getResources().getColor(R.color.color_3B424C))
                        .setCancelText("返回")
                        .setCancelColor(getResources().getColor(R.color.color_999999))
                        .setSubmitText("确定")
                        .setSubmitColor(getResources().getColor(R.color.color_FFB118))
                        .setContentTextSize(18)
                        .setDividerColor(Color.parseColor("#DDDDDD"))
                        .isCenterLabel(false)
                        .setLineSpacingMultiplier(2.5f)
                        .build();


                //选项1
                List<String> optionsItems = new ArrayList<>();

                //选项2
                List<List<String>> options2Items = new ArrayList<>();

                // The second-level lists show each shop's getName, while the chosen label above
                // uses getShopName; both are looked up by the same index.
                List<String> sonZoneData = new ArrayList<>();
                for (ShopInfo shopInfo : mShopInfo.getFranchise()) {
                    sonZoneData.add(shopInfo.getName());
                }
                List<String> data1 = new ArrayList<>();
                data1.add("全部");
                options2Items.add(data1);
                // The first group has a single "全部" child, so option2 is always 0 there.
                optionsItems.add("全部");

                options2Items.add(sonZoneData);
                optionsItems.add("加盟店");

                List<String> sonZoneData2 = new ArrayList<>();
                for (ShopInfo shopInfo : mShopInfo.getDirect()) {
                    sonZoneData2.add(shopInfo.getName());
                }
                options2Items.add(sonZoneData2);
                optionsItems.add("直营店");

                // optionsItems and options2Items are built in step: group i's children are
                // options2Items.get(i).
                pvCardOptions.setPicker(optionsItems, options2Items);
                pvCardOptions.show();

                break;

        }
    }


    /**
     * 时间选择器
     */
    final void showTimerDialog(boolean isStart) {
        Calendar calendarStart;
        Calendar calendarEnd = Calendar.getInstance();

        // The start dialog spans from three months before the current start up to now. For
        // example, a start of 10 March allows dates from 10 December to today. If now falls before
        // that lower bound, the range collapses to the current start alone.
        if (isStart) {
            //开始时间可选3月内的日期
            calendarStart = (Calendar) mStartSelectedDate.clone();
            calendarStart.add(Calendar.MONTH, -3);

            if (calendarEnd.before(calendarStart)) {
                calendarStart.add(Calendar.MONTH, 3);
                calendarEnd = calendarStart;
            }


        } else {

            // The end dialog spans from the current start to three months after it, so an end date
            // is at most three months past the start.
            calendarStart = (Calendar) mStartSelectedDate.clone();
            calendarEnd = (Calendar) calendarStart.clone();
            calendarEnd.add(Calendar.MONTH, 3);


        }
        String title;
        if (isStart) {
            title = "请选择开始时间";
        } else {
            title = "请选择结束时间";
        }

        Calendar.getInstance();
        // The dialog opens on the date currently stored for the side being picked.
        Calendar selectScheduleData = isStart ? mStartSelectedDate : mEndSelectedDate;
        Calendar selectedEnd = calendarEnd;
        TimeSelectDialog.show(PhysicalCardActivity.this, title, calendarStart, calendarEnd, selectScheduleData,
                date -> {
                    if (isStart) {
                        // The dialog's own lower-bound Calendar is reused to hold the chosen start
                        // at 00:00:00.000. It is stored with calendarEnd, which is still "now",
                        // until the end dialog runs.
                        calendarStart.setTimeInMillis(date.getTime());
                        calendarStart.set(Calendar.HOUR_OF_DAY, 0);
                        calendarStart.set(Calendar.MILLISECOND, 0);
                        calendarStart.set(Calendar.MINUTE, 0);
                        calendarStart.set(Calendar.SECOND, 0);
                        setSelectedDateRange(false, calendarStart, selectedEnd);

                        // The end dialog opens 500 ms later on the main thread's Handler, after
                        // the start dialog has closed.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                showTimerDialog(false);
                            }
                        }, 500);
                    } else {
                        // The chosen end is set to 23:59:59 and stored with this dialog's start,
                        // which is a copy of the stored start.
                        selectedEnd.setTimeInMillis(date.getTime());
                        selectedEnd.set(Calendar.HOUR_OF_DAY, 23);
                        selectedEnd.set(Calendar.MILLISECOND, 59);
                        selectedEnd.set(Calendar.MINUTE, 59);
                        selectedEnd.set(Calendar.SECOND, 59);
                        setSelectedDateRange(false, calendarStart, selectedEnd);
                    }

                });


    }

    /**
     * Stores the given Calendar objects themselves, not copies, so later changes to them change
     * the active filter. It then rewrites the range label; the boolean is not read.
     */
    private void setSelectedDateRange(boolean start, Calendar startScheduleDate, Calendar endScheduleDate) {
        mEndSelectedDate = endScheduleDate;
        mStartSelectedDate = startScheduleDate;
        String startTime = CommonUtil.millisToDateString(startScheduleDate.getTimeInMillis());
        String endTime = CommonUtil.millisToDateString(endScheduleDate.getTimeInMillis());
        tvTime.getTvSearchText().setText(startTime + " - " + endTime);

    }


    @Override
    public void onBackPressed() {
        // Back closes an open filter panel without applying it; only when the list is showing does
        // back leave the screen.
        if (llFilter.getVisibility() == View.VISIBLE) {

            llFilter.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
