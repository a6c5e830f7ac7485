/*
 * Shows one physical card's details and a paged list of its records, with a filter panel for the
 * consumption records. initData reads the card number from the intent and asks the presenter for
 * the card detail and the first page of consumption records. It also wires the tab switch so that
 * each tab reloads its own kind of record. The adapter's load-more callback then asks for the next
 * batch of whichever kind cardRecordType names. The filter panel (llFilter) and the list panel
 * (llContent) are always shown one at a time, and the date range, shop id and status chosen in the
 * filter are kept in fields and sent with every consumption request, the dates as epoch seconds.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerPhysicalCardDetailComponent;
import net.britevel.app.di.module.PhysicalCardDetailModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.model.entity.PhysicalCardStatus;
import net.britevel.app.mvp.presenter.PhysicalCardDetailPresenter;
import net.britevel.app.mvp.ui.adapter.CardStatusAdapter;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.app.mvp.ui.widget.PhysicalCardInfoDialog;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.mvp.ui.widget.TimeSelectDialog;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.widget.TabSwitchView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

import static java.lang.String.valueOf;
import static net.britevel.app.utils.TextUtils.valueOfNoNull;

/**
 * Implements the contract View; showCardDetailInfo fills the header and keeps the detail so that
 * the more-info dialog can show it later.
 */
public class PhysicalCardDetailActivity extends BaseActivity<PhysicalCardDetailPresenter> implements PhysicalCardDetailContract.View {


    @BindView(R.id.tv_card_detail_title)
    TitleView tvCardDetailTitle;
    //卡号
    @BindView(R.id.txv_card)
    TextView txvCard;
    //卡金额
    @BindView(R.id.txv_card_money)
    TextView txvCardMoney;
    //卡状态
    @BindView(R.id.txv_card_status)
    TextView txvCardStatus;
    //交易时间
    @BindView(R.id.txv_trade_time)
    TextView txvTradeTime;
    //查看更多
    @BindView(R.id.txv_more)
    TextView txvMore;
    //选择卡类型
    @BindView(R.id.tab_switch)
    TabSwitchView tabSwitch;
    /**
     * Injected in setupActivityComponent and shared by every tab; setRecordType switches how it
     * renders rows when the tab changes.
     */
    @Inject
    PhysicalCardRecordAdapter mRecordAdapter;
    //记录列表
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    //选择时间
    @BindView(R.id.tv_time)
    SearchEditView tvTime;
    //选择门店
    @BindView(R.id.tv_shop)
    SearchEditView tvShop;
    @BindView(R.id.rvStatus)
    RecyclerView rvStatus;
    //选择卡状态布局
    @BindView(R.id.tv_card_status)
    TextView tvCardStatus;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @Inject
    List<PhysicalCardRecord> consumeList;
    /**
     * Starts empty, not null, so a missing intent extra still gives every presenter call a
     * non-null id.
     */
    private String cardId = "";
    private PhysicalCardDetail physicalCardDetail;
    /**
     * Empty until a shop is picked in the picker; the filter's cancel button resets it to empty.
     */
    private String shopId = "";
    /**
     * Both start at the current instant; initDefaultTimeStamp moves the start back 90 days, and
     * setSelectedDateRange later replaces both objects with the ones the date dialogs edited.
     */
    private Calendar mStartSelectedDate = Calendar.getInstance();
    private Calendar mEndSelectedDate = Calendar.getInstance();
    //卡记录类型
    private String cardRecordType = "0";
    //筛选条件中的状态
    private String cardStatus = "";
    /**
     * Backs the three-column status grid; its selected item is read back when the filter is
     * confirmed.
     */
    private CardStatusAdapter mCardStatusAdapter;
    //交易时间
    @BindView(R.id.txv_trade_time_title)
    TextView txvTradeTimeTitle;
    //卡金额
    @BindView(R.id.txv_card_money_title)
    TextView txvCardMoneyTitle;
    //卡状态
    @BindView(R.id.txv_card_status_title)
    TextView txvCardStatusTitle;
    //卡号
    @BindView(R.id.txv_card_title)
    TextView txvCardTitle;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, mRecordAdapter and consumeList with this activity as the module's
        // view; this must have run before initData, which uses mPresenter and mRecordAdapter
        // directly.
        DaggerPhysicalCardDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .physicalCardDetailModule(new PhysicalCardDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_physical_card_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // valueOfNoNull keeps cardId non-null when the extra is absent.
            cardId = TextUtils.valueOfNoNull(intent.getStringExtra("cardId"));
        }
        //获取卡详情
        mPresenter.getCardByCardNumber(cardId);
        // Must run before the first consumption request at the end of this method so that request
        // carries the 90-day default range, not two equal "now" instants.
        initDefaultTimeStamp();
        // The right toolbar text works as a toggle that swaps the filter panel and the list panel.
        tvCardDetailTitle
                .getToobarRightText()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(llContent.getVisibility() == View.VISIBLE){
                            llFilter.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                        }else{
                            llFilter.setVisibility(View.GONE);
                            llContent.setVisibility(View.VISIBLE);
                        }
                    }
                });
        ArmsUtils.configRecyclerView(rvRecord, new LinearLayoutManager(getActivity()));
        // Reuses the current filter fields and passes false, unlike the tab and filter handlers,
        // which pass true to reload.
        mRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                switch (cardRecordType) {
                    case "0":
                        //消费记录
                        mPresenter.getCardConsumeList(cardId, valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000), shopId, cardStatus, false);
                        break;
                    case "1":
                        //卡卷不需要根据时间、门店搜索
                        mPresenter.getMemberConsumeCardRecordList(cardId, cardRecordType, false);
                        break;
                    default:
                        //失效、解绑等状态记录
                        mPresenter.getMemberCardRecordList(cardId, cardRecordType, false);
                        break;
                }
            }
        }, rvRecord);
        // Shown by the adapter whenever the record list holds no items, including after a reload
        // returns nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        mRecordAdapter.setEmptyView(emptyView);
        rvRecord.setAdapter(mRecordAdapter);
        tabSwitch.setOnClickTab(new TabSwitchView.TabSwitchTitleOnClick() {
            @Override
            public void onClickTab(int tab, String status) {
                // Updates cardRecordType before the request so that later load-more calls fetch
                // the same kind of record as this tab.
                cardRecordType = valueOf(tab);
                mRecordAdapter.setRecordType(tab);
                switch (tab) {
                    case 0:
                        //消费记录
                        tvCardDetailTitle.setToobarRightText(getString(R.string.label_filter_info));
                        mPresenter.getCardConsumeList(cardId, valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000), shopId, cardStatus, true);
                        break;
                    case 1:
                        //卡卷使用记录
                        tvCardDetailTitle.getToobarRightText().setVisibility(View.INVISIBLE);
                        mPresenter.getMemberConsumeCardRecordList(cardId, cardRecordType, true);
                        break;
                    default:
                        tvCardDetailTitle.getToobarRightText().setVisibility(View.INVISIBLE);
                        //失效、解绑等状态记录
                        mPresenter.getMemberCardRecordList(cardId, cardRecordType, true);
                        break;
                }
            }
        });
        // Six status choices laid out three per row; their ids are sent unchanged as cardStatus
        // when the filter is confirmed.
        ArmsUtils.configRecyclerView(rvStatus, new GridLayoutManager(getActivity(), 3));
        List<PhysicalCardStatus> cardStatusList = new ArrayList<>();
        PhysicalCardStatus cardStatus0 = new PhysicalCardStatus(valueOf("0"));
        cardStatus0.setSelected(true);
        cardStatusList.add(cardStatus0);
        PhysicalCardStatus cardStatus1 = new PhysicalCardStatus(valueOf("1"));
        cardStatusList.add(cardStatus1);

        PhysicalCardStatus cardStatus2 = new PhysicalCardStatus(valueOf("2"));
        cardStatusList.add(cardStatus2);
        PhysicalCardStatus cardStatus3 = new PhysicalCardStatus(valueOf("15"));
        cardStatusList.add(cardStatus3);
        PhysicalCardStatus cardStatus00 = new PhysicalCardStatus(valueOf("9"));
        cardStatusList.add(cardStatus00);
        PhysicalCardStatus cardStatus4 = new PhysicalCardStatus(valueOf("4"));
        cardStatusList.add(cardStatus4);
        mCardStatusAdapter = new CardStatusAdapter(cardStatusList);
        // Marks the first entry as selected in the adapter too, matching setSelected(true) on it.
        mCardStatusAdapter.setSelectedItem(cardStatusList.get(0));
        mCardStatusAdapter.setType(1);
        rvStatus.setAdapter(mCardStatusAdapter);
        // For non-brand accounts the shop is fixed: it shows the current shop's name without the
        // picker icon, and tapping it returns early in onViewClicked.
        if (!UserInfoManager.checkIsBrand(getActivity())) {
            ShopInfo mCurrentShopInfo = UserInfoManager
                    .getInstance().getCurrentShopInfo(getActivity());
            if (mCurrentShopInfo != null) {
                tvShop.getTvSearchText()
                        .setText(mCurrentShopInfo.getShopName());
                tvShop.getTvSearchText().setCompoundDrawables(null, null, null, null);// 去掉图标
            }
        }
        // First page of consumption records, using the default range, an empty shop and an empty
        // status.
        mPresenter.getCardConsumeList(cardId, valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000), shopId, cardStatus, true);

    }

    @Override
    public void showCardDetailInfo(PhysicalCardDetail cardDetail) {
        // Kept for the more-info dialog opened from txv_more.
        physicalCardDetail = cardDetail;
        txvCard.setText(valueOfNoNull(cardDetail.getCardNumber()));
        // Prefixes the amount formatted by NumberFormatUtils.getPrice with a yuan sign.
        txvCardMoney.setText("￥" + NumberFormatUtils.getPrice(cardDetail.getCardAmount()));
        //设置卡的状态,"1":未开始 "2":已过期 "3":使用中 "4":已停用
        String cardStatus = valueOfNoNull(cardDetail.getStatus());
        // Any status other than "1", "2" or "4" falls through to the green in-use label, including
        // "3" and unknown values.
        switch (cardStatus) {
            case "1": //未开始
                txvCardStatus.setTextColor(Color.parseColor("#333333"));
                txvCardStatus.setText("未开始");
                break;
            case "2": //已过期
                txvCardStatus.setTextColor(Color.parseColor("#333333"));
                txvCardStatus.setText("已过期");
                break;
            case "4": //已停用
                txvCardStatus.setTextColor(Color.parseColor("#EA3B44"));
                txvCardStatus.setText("已停用");
                break;
            case "3": //		3 使用中
            default: //正常
                txvCardStatus.setText("使用中");
                txvCardStatus.setTextColor(Color.parseColor("#01B891"));
                break;
        }
        String lastConsumeTime = valueOfNoNull(cardDetail.getLastConsumeTime());
        //未消费就显示--
        if("0".equals(lastConsumeTime)){
            txvTradeTime.setText("--");
        }else{
            // Any value other than "0" is treated as a time and formatted by TimeUtil.timedate.
            String time = TimeUtil.timedate(lastConsumeTime);
            txvTradeTime.setText(time);
        }

    }

    /**
     * Dispatches the clicks for the filter panel, the shop and date fields and the more-info link.
     */
    @OnClick({R.id.tv_time, R.id.tv_shop, R.id.filter_canel, R.id.filter_confrim, R.id.txv_more, 2131231732})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Always starts with the start-date dialog; choosing a start then opens the
                // end-date dialog by itself.
                showTimerDialog(true);
                break;
            case R.id.tv_shop:
                //加盟商没有选择品牌，直接退出
                if (!UserInfoManager.checkIsBrand(getActivity())) {
                    return;
                }
                // Captured by the picker callback below, which reads its brand, franchise and
                // direct-store lists.
                ShopInfo currentShopInfo = UserInfoManager
                        .getInstance()
                        .getCurrentShopInfo(getActivity());
                // options1 is the group index, in the order the groups are added below: 0 brand, 1
                // franchise, 2 direct. options2 is the index within that group. An out-of-range
                // index returns early and leaves both shopId and the label unchanged.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    if (options1 == 0) {
                        //我的品牌
                        shopId = currentShopInfo.getShopId();
                        tx = currentShopInfo.getName();
                    }
                    if (options1 == 1) {
                        //加盟商
                        List<ShopInfo> franchise = currentShopInfo.getFranchise();
                        if (franchise == null || options2 < 0 || options2 >= franchise.size()) {
                            return;
                        }
                        shopId = currentShopInfo.getFranchise().get(options2).getId();
                        tx = currentShopInfo.getFranchise().get(options2).getShopName();
                    }
                    if (options1 == 2) {
                        //直营店
                        List<ShopInfo> direct = currentShopInfo.getDirect();
                        if (direct == null || options2 < 0 || options2 >= direct.size()) {
                            return;
                        }
                        shopId = currentShopInfo.getDirect().get(options2).getId();
                        tx = currentShopInfo.getDirect().get(options2).getShopName();
                    }
                    tvShop.getTvSearchText().setText(tx);
                })
                        .setTitleText("请选择店铺")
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
                // The group and options lists must be built in the same order as the options1
                // cases in the callback above, or a pick would map to the wrong shop list.
                List<String> group = new ArrayList<>();
                List<List<String>> options = new ArrayList<>();
                //加盟店集合
                List<String> lstFranchise = new ArrayList<>();
                //取出加盟店
                List<ShopInfo> mFranchise = currentShopInfo.getFranchise();
                if (mFranchise != null) {
                    for (ShopInfo shopInfo : mFranchise) {
                        lstFranchise.add(shopInfo.getName());
                    }
                }
                List<String> lstBrand = new ArrayList<>();
                lstBrand.add(currentShopInfo.getName());
                options.add(lstBrand);
                group.add("品牌");
                // Added even when empty, so the direct-store group stays at index 2.
                options.add(lstFranchise);
                group.add("加盟店");
                //直营店集合
                List<String> lstDirect = new ArrayList<>();
                List<ShopInfo> mDirect = currentShopInfo.getDirect();
                if (mDirect != null) {
                    for (ShopInfo shopInfo : mDirect) {
                        lstDirect.add(shopInfo.getName());
                    }
                }
                options.add(lstDirect); //直营店的分组
                group.add("直营店");
                pvOptions.setPicker(group, options);
                pvOptions.show();
                break;
            // Restores the default 90-day range and clears the status selection and the shop
            // label, but sends no request; cardStatus keeps its last confirmed value until the
            // next confirm.
            case R.id.filter_canel:
                // Fresh instances are needed because initDefaultTimeStamp shifts the existing
                // values; calling it on the old start would move the start another 90 days back.
                mStartSelectedDate = Calendar.getInstance();
                mEndSelectedDate = Calendar.getInstance();
                initDefaultTimeStamp();
                String stStr = CommonUtil.millisToDateString(mStartSelectedDate
                        .getTimeInMillis());
                String endStr = CommonUtil.millisToDateString(mEndSelectedDate
                        .getTimeInMillis());
                tvTime.getTvSearchText().setText(stStr + " - " + endStr);
                mCardStatusAdapter.setSelectedItem(null);
                mCardStatusAdapter.notifyDataSetChanged();
                ShopInfo mCurrentShopInfo = UserInfoManager
                        .getInstance().getCurrentShopInfo(getActivity());
                tvShop.getTvSearchText()
                        .setText(mCurrentShopInfo.getShopName());
                shopId = "";
                break;
            case R.id.filter_confrim:
                PhysicalCardStatus selectedItem = mCardStatusAdapter.getSelectedItem();
                // A null selection, as left by cancel, maps to the empty "all statuses" value.
                if(selectedItem != null){
                    //选中的状态
                    cardStatus = valueOfNoNull(selectedItem.getCardStatusId());
                }else{
                    //选中的状态为全部
                    cardStatus = "";
                }
                //切换筛选与内容视图
                if(llContent.getVisibility() == View.VISIBLE){
                    llFilter.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                }else{
                    llFilter.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }


                // Reloads with true, using the range, shop and status now held in the fields.
                mPresenter.getCardConsumeList(cardId, valueOfNoNull(mStartSelectedDate.getTimeInMillis() / 1000), valueOfNoNull(mEndSelectedDate.getTimeInMillis() / 1000), shopId, cardStatus, true);
                break;
            // physicalCardDetail stays null until showCardDetailInfo has run.
            case R.id.txv_more:
                //查看详情
                new PhysicalCardInfoDialog
                        .Builder(getActivity())
                        .create("查看详情", physicalCardDetail)
                        .show();
                break;
        }
    }

    /**
     * Works out the bounds of the picker. For a start date the range runs from three months before
     * the current start up to now; for an end date it runs from the current start to three months
     * after it. For example, a start of 10 Jan limits the end date to 10 Jan through 10 Apr.
     */
    final void showTimerDialog(boolean isStart) {
        final Calendar startCalendar;
        final Calendar endCalendar;
        Calendar nowCalendar = Calendar.getInstance();
        Calendar threeMonthCalendar = Calendar.getInstance();
        if (isStart) {
            //选择开始时间
            //threeMonthCalendar等于startCalender往前推3个月
            threeMonthCalendar = (Calendar) mStartSelectedDate.clone();
            threeMonthCalendar.add(Calendar.MONTH, -3);
            // Only when now is earlier than start minus three months: the lower bound is moved
            // back to the start and the upper bound becomes that same object.
            if (nowCalendar.before(threeMonthCalendar)) {
                //如果现在时间早于该时间，则选择范围只能是该时间
                threeMonthCalendar.add(Calendar.MONTH, 3);
                nowCalendar = threeMonthCalendar;
            }
            startCalendar = threeMonthCalendar;
            endCalendar = nowCalendar;
        } else {
            //选择结束时间
            //nowCalendar等于startCalender往后推3个月
            threeMonthCalendar = (Calendar) mStartSelectedDate.clone();
            // Cloned so that the upper bound is a separate object from the lower bound.
            nowCalendar = (Calendar) threeMonthCalendar.clone();
            nowCalendar.add(Calendar.MONTH, 3);
            startCalendar = threeMonthCalendar;
            endCalendar = nowCalendar;
        }
        String title = isStart ? "请选择开始时间" : "请选择结束时间";
        Calendar selectedDate;
        if (isStart) {
            selectedDate = mStartSelectedDate;
        } else {
            selectedDate = mEndSelectedDate;
        }
        // Final copies that the anonymous listener can capture.
        final Calendar startCalen = startCalendar;
        final Calendar endCalen = endCalendar;
        TimeSelectDialog.show(this, title, startCalendar, endCalendar,
                selectedDate, new TimeSelectDialog.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        if (isStart) {
                            // The picked start date is written into the lower-bound object and set
                            // to midnight, and that object becomes the new mStartSelectedDate.
                            startCalen.setTimeInMillis(date.getTime());
                            startCalen.set(Calendar.HOUR_OF_DAY, 0);
                            startCalen.set(Calendar.MILLISECOND, 0);
                            startCalen.set(Calendar.MINUTE, 0);
                            startCalen.set(Calendar.SECOND, 0);
                            // The end temporarily becomes the old upper bound (normally now) until
                            // the end dialog completes the range.
                            setSelectedDateRange(false, startCalen, endCalen);
                            // The end picker opens 500 ms later, and its range is derived from the
                            // newly stored start.
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showTimerDialog(false);
                                }
                            }, 500);
                        } else {
                            // The picked end date is written into the upper-bound object and set
                            // to the last second of that day.
                            endCalen.setTimeInMillis(date.getTime());
                            endCalen.set(Calendar.HOUR_OF_DAY, 23);
                            endCalen.set(Calendar.MILLISECOND, 59);
                            endCalen.set(Calendar.MINUTE, 59);
                            endCalen.set(Calendar.SECOND, 59);
                            setSelectedDateRange(false, startCalen, endCalen);
                        }
                    }
                });
    }

    /**
     * Stores the given objects by reference, so any later change to them changes the filter. It
     * also refreshes the "start - end" label through CommonUtil.millisToDateString.
     */
    private void setSelectedDateRange(boolean isReset, Calendar start,
                                      Calendar end) {
        mEndSelectedDate = end;
        mStartSelectedDate = start;
        String startStr = CommonUtil.millisToDateString(mStartSelectedDate
                .getTimeInMillis());
        String endStr = CommonUtil.millisToDateString(mEndSelectedDate
                .getTimeInMillis());
        tvTime.getTvSearchText().setText(startStr + " - " + endStr);
    }

    /**
     * Shifts the current field values rather than rebuilding them. With fresh Calendars, today
     * gives a start 90 days earlier at 00:00:00 and an end of today at 23:59:59, and it updates
     * the date label.
     */
    private void initDefaultTimeStamp() {
        mStartSelectedDate.add(Calendar.DAY_OF_YEAR, -90);
        //默认从一天的开始开始—>开始 时分秒毫秒设置为0
        mStartSelectedDate.set(Calendar.HOUR_OF_DAY, 0);
        mStartSelectedDate.set(Calendar.MILLISECOND, 0);
        mStartSelectedDate.set(Calendar.MINUTE, 0);
        mStartSelectedDate.set(Calendar.SECOND, 0);
        //默认到一天的结束—>结束 时分秒设置为23:59:59
        mEndSelectedDate.set(Calendar.HOUR_OF_DAY, 23);
        mEndSelectedDate.set(Calendar.MILLISECOND, 59);
        mEndSelectedDate.set(Calendar.MINUTE, 59);
        mEndSelectedDate.set(Calendar.SECOND, 59);
        setSelectedDateRange(true, mStartSelectedDate, mEndSelectedDate);
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter panel first and leaves the activity only when the list is already
        // showing.
        if(llContent.getVisibility() == View.GONE){
            llFilter.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
        }
    }
}
