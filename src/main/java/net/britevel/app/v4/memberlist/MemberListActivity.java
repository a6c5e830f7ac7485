/*
 * Shows a paged, filterable list of one shop's members, fetched from the "Api/Vip/getMember"
 * endpoint. Every fetch goes through getMemberList. It sends the shared filter fields (levelIds,
 * consume, amount, birthday, search) and a page number, then its callback appends the parsed
 * members to mMemberInfoEntityList and switches between the list, the empty-state view and the
 * load-more footer. Pull-to-refresh, load-more, the search box and the filter popup each change
 * those fields and currentPage before calling it. A request for page 0 replaces the list and any
 * other page appends to it, while member levels received while the level list is empty fill the
 * popup's grid.
 */
package net.britevel.app.v4.memberlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v4.memberlist.adapter.MemberCardAdapter;
import net.britevel.app.v4.memberlist.adapter.MemberInfoAdapter;
import net.britevel.app.v4.memberlist.entity.MemberEntity;
import net.britevel.app.v4.memberlist.entity.MemberInfoEntity;
import net.britevel.app.v4.memberlist.entity.MemberLevelEntity;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

// 会员管理: 会员列表
public class MemberListActivity extends BaseActivity implements View.OnClickListener {
    private TitleView titleMember;
    private RelativeLayout rlSerchMember;
    private Button btSerchCancel;
    private EditText edtMemberName;
    private RelativeLayout rlSerchClear;
    private RecyclerView rvMember;
    private MemberInfoAdapter mMemberAdapter;
    /**
     * Backs mMemberAdapter directly and is changed in place, so every change must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private List<MemberInfoEntity> mMemberInfoEntityList = new ArrayList<>();

    private SwipeRefreshLayout srlRefresh;
    private LinearLayout llNodata;
    private ImageView ivNodata;
    private TextView txvNodata;
    /**
     * Loaded once in initView and replayed each time the search bar is shown or hidden.
     */
    private Animation searchhiddenaction, searchshowaction;

    private RecyclerView itemPopupRecycleview;
    private TextView itemPopupConsumHightolow,itemPopupConsumLowtohigh,itemPopupMoneyHightolow,
            itemPopupMoneyLowtohigh,itemPopBirthday;
    private TextView popReset,popConfirm;
    private CustomPopWindow sortPopWindow;
    /**
     * Filled from the first response carrying level data; each entry's selected flag holds the
     * popup's level choice.
     */
    private List<MemberLevelEntity> mMemberLevelEntityList = new ArrayList<>();
    private MemberCardAdapter cardAdapter;

    /**
     * Page sent on the next request; set to 0 for a fresh list, otherwise overwritten by the page
     * number reported in each response.
     */
    private int currentPage = 0;
    /**
     * Reported by the server; once currentPage reaches it, load-more is ended.
     */
    private int totalPage = 0;
    /**
     * Either "" for no level filter or a bracketed comma list such as "[3,7]", built by the
     * popup's confirm handler.
     */
    private String levelIds = "";
    /**
     * Codes are sent as they are and stay "" until the popup is confirmed; birthday then becomes
     * "0" or "1".
     */
    private String consume = "";
    private String amount = "";
    private String birthday = "";
    /**
     * Mirrors the search box text through the text watcher.
     */
    private String search = "";

    /**
     * Defaults to the logged-in user's shop; onCreate replaces it only with a non-blank "shopId"
     * extra.
     */
    private String shopId = UserInfoManager.getInstance().getShopId();
    private String brandId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        Intent intent = getIntent();
        if (intent != null){
            String shop = intent.getStringExtra("shopId");
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(shop)){
                shopId = shop;
            }
        }
        ShopInfo shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(this);
        // The stored preference wins, and the current shop's brand id is used only when it is
        // blank.
        brandId = PrefUtils.getString(this.getActivity(), "brand_id");
        if (TextUtils.isEmptyOrOnlyWhiteSpace(brandId)){
            brandId = TextUtils.valueOfNoNull(shopInfo.getBrandId());
        }
        // A brand id of "0" goes out as an empty brandId parameter, the same as no brand.
        if ("0".equals(brandId)){
            brandId = "";
        }
        // Views must exist before the first request, because its callback touches the adapter and
        // the refresh layout.
        initView();
        // The first load uses page 0 and the initial empty fields, so it sends "birthday=" rather
        // than "birthday=0".
        getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
    }

    /**
     * show is handed straight to CommonUtil.makeThreadGetForUI; typing in the search box passes
     * false, every other caller passes true.
     */
    private void getMemberList(boolean show, String levelIds, String consume, String amount, String birthday,
                               String search, int page) {
        // 获取会员列表
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String tips) {
                // page is the value captured for this request, not the field, so a page-0 response
                // clears the list even if currentPage has changed since.
                if (page == 0) {
                    mMemberInfoEntityList.clear();
                }
                if (result != null) {
                    try {
                        // If parsing throws, the error is only logged and nothing is added, so a
                        // page-0 response leaves an empty list.
                        MemberEntity memberEntity = new Gson().fromJson(result.toString(), MemberEntity.class);
                        if (memberEntity != null) {
                            // The next load-more sends this value back unchanged, so paging
                            // follows whatever page number the server returns.
                            currentPage = memberEntity.getPage();
                            totalPage = memberEntity.getTotal();
                            List<MemberLevelEntity> levelEntityList = memberEntity.getData();
                            // Levels are taken only while the local list is empty, so later
                            // responses never replace levels the popup may have marked selected.
                            if (levelEntityList != null && mMemberLevelEntityList.isEmpty()) {
                                mMemberLevelEntityList.clear();
                                mMemberLevelEntityList.addAll(levelEntityList);
                            }
                            List<MemberInfoEntity> infoEntityList = memberEntity.getList();
                            // A missing or empty member list adds nothing and keeps rows already
                            // loaded for earlier pages.
                            if (infoEntityList != null && !infoEntityList.isEmpty()) {
                                mMemberInfoEntityList.addAll(infoEntityList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("会员列表", "解析会员列表数据出错" + e.toString());
                    }
                }
            }

            @Override
            public void updateUI(int code, String timestamp) {
                mMemberAdapter.loadMoreComplete();
                srlRefresh.setRefreshing(false);
                // An empty list hides both the list and the refresh layout, shows the no-data view
                // and switches load-more off.
                if (mMemberInfoEntityList.isEmpty()) {
                    rvMember.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                    mMemberAdapter.setEnableLoadMore(false);
                } else {
                    rvMember.setVisibility(View.VISIBLE);
                    srlRefresh.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }
                // Runs even for an empty list: page 3 of total 3 calls loadMoreEnd, page 1 of 3
                // re-enables load-more, and page 0 of total 0 also ends.
                if (currentPage >= totalPage) {
                    mMemberAdapter.loadMoreEnd();
                } else {
                    mMemberAdapter.setEnableLoadMore(true);
                }
                mMemberAdapter.notifyDataSetChanged();
            }
        }, show, this, false,
                "Api/Vip/getMember",
                "shopId=" + shopId,
                "levelId=" + levelIds,
                "consume=" + consume,
                "amount=" + amount,
                "birthday=" + birthday,
                "search=" + search,
                "brandId=" + brandId,
                "page=" + page);
    }

    private void initView() {
        titleMember = findViewById(R.id.title_member);
        // The toolbar's right text opens the filter popup, and its right image, set below, opens
        // the search bar.
        titleMember.getToobarRightText().setOnClickListener(v -> showPopWindow());
        rlSerchMember = findViewById(R.id.rl_serch_member);
        rlSerchMember.setVisibility(View.GONE);
        btSerchCancel = findViewById(R.id.bt_serch_cancel);
        edtMemberName = findViewById(R.id.edt_member_name);
        rlSerchClear = findViewById(R.id.rl_serch_clear);
        rvMember = findViewById(R.id.rv_member);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvMember.setLayoutManager(mLinearLayoutManager);
        mMemberAdapter = new MemberInfoAdapter(mMemberInfoEntityList);
        rvMember.setAdapter(mMemberAdapter);
        // Load-more sends currentPage exactly as the last response set it; nothing is incremented
        // here.
        mMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
            }
        }, rvMember);
        srlRefresh = findViewById(R.id.srl_refresh);
        srlRefresh.setColorSchemeResources(R.color.color_1B88EE);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the callback clear the list before adding the fresh page.
                currentPage = 0;
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
            }
        });
        llNodata = findViewById(R.id.ll_nodata);
        llNodata.setVisibility(View.GONE);
        ivNodata = findViewById(R.id.iv_nodata);
        txvNodata = findViewById(R.id.txv_nodata);

        //动画
        searchshowaction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_in);
        searchhiddenaction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_out);
        //设置事件
        // 搜索框显示
        titleMember.getToolbarRightImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search empties the list and shows the no-data view; results appear only
                // once non-empty text is typed.
                rlSerchMember.setVisibility(View.VISIBLE);
                rlSerchMember.startAnimation(searchshowaction);
                llNodata.setVisibility(View.VISIBLE);
                srlRefresh.setVisibility(View.GONE);
                mMemberInfoEntityList.clear();
                mMemberAdapter.notifyDataSetChanged();
                edtMemberName.setText("");
                currentPage = 0;

                // Focusing the box and enabling the cancel button are deferred 100 ms through a
                // new Handler.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //弹出键盘
                        edtMemberName.requestFocus();
                        btSerchCancel.setEnabled(true);
                    }

                }, 100);
            }
        });

        //搜索框隐藏
        btSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSerchMember.setVisibility(View.GONE);
                rlSerchMember.startAnimation(searchhiddenaction);
                llNodata.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                btSerchCancel.setEnabled(false);
                // setText runs the text watcher at once, which resets search to "" before the
                // reload below, so the list comes back with only the popup filters applied.
                edtMemberName.setText("");

                mMemberInfoEntityList.clear();
                mMemberAdapter.notifyDataSetChanged();
                currentPage = 0;
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
            }
        });
        //清空搜索框文本
        rlSerchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs the watcher's empty-text branch: the list is emptied and no
                // request is sent.
                edtMemberName.setText("");
            }
        });

        //搜索框文字监听
        edtMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new page-0 request with the whole text, with no delay between
                // keystrokes.
                String input = edtMemberName.getText().toString();
                search = input;
                // Empty text shows the no-data view instead of loading the unfiltered list.
                if (TextUtils.isEmpty(search)) {
                    llNodata.setVisibility(View.VISIBLE);
                    srlRefresh.setVisibility(View.GONE);
                    mMemberInfoEntityList.clear();
                    mMemberAdapter.notifyDataSetChanged();
                    currentPage = 0;

                } else {
                    currentPage = 0;
                    getMemberList(false, levelIds, consume, amount, birthday, search, currentPage);
                }


            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    private void showPopWindow() {
        // The popup view and its adapter are rebuilt on each opening, and every choice starts from
        // the confirmed fields, not from earlier unconfirmed taps.
        View view = LayoutInflater.from(this).inflate(R.layout.view_member_filter, null);

        itemPopupRecycleview = view.findViewById(R.id.item_popup_recycleview);
        // Four level cards per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        itemPopupRecycleview.setLayoutManager(gridLayoutManager);
        cardAdapter = new MemberCardAdapter(mMemberLevelEntityList);
        itemPopupRecycleview.setAdapter(cardAdapter);

        itemPopupConsumHightolow = view.findViewById(R.id.item_popup_consum_hightolow);
        // consume "2" marks high-to-low and "1" low-to-high; amount uses the opposite codes, "1"
        // for high-to-low and "2" for low-to-high.
        itemPopupConsumHightolow.setSelected("2".equals(TextUtils.valueOfNoNull(consume)));
        itemPopupConsumHightolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort pair works like radio buttons that can also be cleared: selecting one
                // clears its partner, and tapping a selected one clears it.
                if (itemPopupConsumHightolow.isSelected()) {
                    itemPopupConsumHightolow.setSelected(false);
                } else {
                    itemPopupConsumHightolow.setSelected(true);
                    itemPopupConsumLowtohigh.setSelected(false);
                }
            }
        });

        itemPopupConsumLowtohigh = view.findViewById(R.id.item_popup_consum_lowtohigh);
        itemPopupConsumLowtohigh.setSelected("1".equals(TextUtils.valueOfNoNull(consume)));
        itemPopupConsumLowtohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPopupConsumLowtohigh.isSelected()) {
                    itemPopupConsumLowtohigh.setSelected(false);
                } else {
                    itemPopupConsumLowtohigh.setSelected(true);
                    itemPopupConsumHightolow.setSelected(false);
                }
            }
        });

        itemPopupMoneyHightolow = view.findViewById(R.id.item_popup_money_hightolow);
        itemPopupMoneyHightolow.setSelected("1".equals(TextUtils.valueOfNoNull(amount)));
        itemPopupMoneyHightolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPopupMoneyHightolow.isSelected()) {
                    itemPopupMoneyHightolow.setSelected(false);
                } else {
                    itemPopupMoneyHightolow.setSelected(true);
                    itemPopupMoneyLowtohigh.setSelected(false);
                }
            }
        });

        itemPopupMoneyLowtohigh = view.findViewById(R.id.item_popup_money_lowtohigh);
        itemPopupMoneyLowtohigh.setSelected("2".equals(TextUtils.valueOfNoNull(amount)));
        itemPopupMoneyLowtohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPopupMoneyLowtohigh.isSelected()) {
                    itemPopupMoneyLowtohigh.setSelected(false);
                } else {
                    itemPopupMoneyLowtohigh.setSelected(true);
                    itemPopupMoneyHightolow.setSelected(false);
                }
            }
        });

        itemPopBirthday = view.findViewById(R.id.item_pop_birthday);
        itemPopBirthday.setSelected("1".equals(TextUtils.valueOfNoNull(birthday)));
        // The birthday option toggles on its own and does not affect the sort options.
        itemPopBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemPopBirthday.isSelected()) {
                    itemPopBirthday.setSelected(false);
                } else {
                    itemPopBirthday.setSelected(true);
                }
            }
        });

        popReset = view.findViewById(R.id.pop_reset);
        popReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset changes only what the popup shows and the level flags; the filter fields
                // and the list stay unchanged until Confirm.
                itemPopupConsumLowtohigh.setSelected(false);
                itemPopupConsumHightolow.setSelected(false);
                itemPopupMoneyHightolow.setSelected(false);
                itemPopupMoneyLowtohigh.setSelected(false);
                itemPopBirthday.setSelected(false);
                for (MemberLevelEntity levelEntity : mMemberLevelEntityList) {
                    levelEntity.setSelected(false);
                }
                cardAdapter.setNewData(mMemberLevelEntityList);
            }
        });
        popConfirm = view.findViewById(R.id.pop_confirm);
        popConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopWindow.dissmiss();
                // Example: with levels 3 and 7 selected the loop builds "[3,7,", which is trimmed
                // to "[3,7" and closed as "[3,7]"; with none selected "[]" becomes "".
                if (!mMemberLevelEntityList.isEmpty()) {
                    levelIds = "[";
                    for (MemberLevelEntity levelEntity : mMemberLevelEntityList) {
                        if (levelEntity.isSelected()) {
                            levelIds += levelEntity.getLevelId() + ",";
                        }
                    }
                    if (levelIds.endsWith(",")) {
                        levelIds = levelIds.substring(0, levelIds.length() - 1);
                    }
                    levelIds += "]";
                    if ("[]".equals(levelIds)) {
                        levelIds = "";
                    }
                } else {
                    levelIds = "";
                }
                // A new filter always restarts at page 0, so the response replaces the list.
                currentPage = 0;
                // The low-to-high option is checked first; the click handlers keep at most one of
                // each pair selected.
                if (itemPopupConsumLowtohigh.isSelected()) {
                    consume = "1";
                } else if (itemPopupConsumHightolow.isSelected()) {
                    consume = "2";
                } else {
                    consume = "";
                }
                if (itemPopupMoneyHightolow.isSelected()) {
                    amount = "1";
                } else if (itemPopupMoneyLowtohigh.isSelected()) {
                    amount = "2";
                } else {
                    amount = "";
                }
                // After any confirm birthday is always "0" or "1", never "".
                if (itemPopBirthday.isSelected()) {
                    birthday = "1";
                } else {
                    birthday = "0";
                }
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
            }
        });

        sortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create();

        sortPopWindow.showAsDropDown(titleMember);

        // Level selection is rebuilt from the last confirmed levelIds string by whole-id match,
        // discarding any toggles that were not confirmed.
        String confirmedIds = levelIds.replace("[", ",").replace("]", ",");
        for (MemberLevelEntity levelEntity : mMemberLevelEntityList) {
            if (confirmedIds.contains("," + TextUtils.valueOfNoNull(levelEntity.getLevelId()) + ",")) {
                levelEntity.setSelected(true);
            } else {
                levelEntity.setSelected(false);
            }
        }
        // The flags are changed after the adapter was set, so it must be notified for the cards to
        // show the confirmed selection.
        cardAdapter.notifyDataSetChanged();
    }

}
