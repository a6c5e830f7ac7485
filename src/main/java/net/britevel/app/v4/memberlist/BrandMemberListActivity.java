/*
 * Shows a brand's members in two tabs. The "all" tab shows a pie chart and a per-shop count list
 * from a count endpoint. The list tab shows a paged member list from a second endpoint, filtered
 * by the level ids, sort codes, birthday flag and search text held in fields. onCreate calls
 * initView, which wires the tabs, search and popup listeners and requests the shop counts, then
 * asks for page 0 of the list. Each request goes through CommonUtil.makeThreadGetForUI with an
 * HttpCallBack: back parses the JSON into the shared lists, and updateUI then refreshes the
 * adapters and view visibility from them. The filter popup is rebuilt on every opening, restores
 * its selections from the fields, and on confirm writes them back and reloads page 0.
 */
package net.britevel.app.v4.memberlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v4.memberlist.adapter.BrandMemberAdapter;
import net.britevel.app.v4.memberlist.adapter.MemberCardAdapter;
import net.britevel.app.v4.memberlist.adapter.MemberInfoAdapter;
import net.britevel.app.v4.memberlist.entity.MemberEntity;
import net.britevel.app.v4.memberlist.entity.MemberInfoEntity;
import net.britevel.app.v4.memberlist.entity.MemberLevelEntity;
import net.britevel.app.v4.memberlist.entity.ShopMemberEntity;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 品牌会员列表
 */
public class BrandMemberListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Its right image opens search and its right text opens the filter popup; both are hidden on
     * the all tab and shown on the list tab.
     */
    private TitleView titleMember;
    private RelativeLayout rlSerchMember;
    Button btSerchCancel;
    EditText edtMemberName;
    private RelativeLayout rlSerchClear;
    private RecyclerView rvMember;
    private SwipeRefreshLayout srlRefresh;
    private LinearLayout llNodata;
    private ImageView ivNodata;
    private TextView txvNodata;
    private RelativeLayout rvAll;
    private RelativeLayout rvList;
    private TextView txvAll;
    private View viewAll;
    private TextView txvList;
    private View viewList;
    private PieChart pieChartView;
    private LinearLayout llItemTitle;
    private RecyclerView rvShops;

    /**
     * Backing list of mMemberAdapter: a page-0 response replaces it, later pages append to it, and
     * opening, clearing or cancelling search empties it.
     */
    private List<MemberInfoEntity> mMemberInfoEntityList = new ArrayList<>();
    /**
     * Member levels from the first response that carries them; the popup's grid adapter shows this
     * same list and reads and writes each entry's selected flag.
     */
    private List<MemberLevelEntity> mMemberLevelEntityList=new ArrayList<>();
    private MemberInfoAdapter mMemberAdapter;

    /**
     * Both are copied from each list response; updateUI compares them to decide whether more pages
     * can be loaded.
     */
    private int currentPage = 0, totalPage = 0;
    /**
     * Values as sent to the server. levelIds is "" or a bracketed id list such as "[3,7]". consume
     * "1" means low-to-high and "2" high-to-low. amount "1" means high-to-low and "2" low-to-high.
     * birthday is "" until the first confirm, then "1" or "0".
     */
    private String levelIds = "", consume = "", amount = "", birthday = "";// 卡种类ids //消费排序 金额排序 生日排序
    private String search = "";
    /**
     * Backing list of mBrandMemberAdapter and the source of the pie chart; it is emptied at the
     * start of each count response.
     */
    private List<ShopMemberEntity> mShopMemberList=new ArrayList<>();
    private BrandMemberAdapter mBrandMemberAdapter;

    //筛选弹窗
    private CustomPopWindow sortPopWindow;
    /**
     * The popup views below are reassigned on every showPopWindow call, so their click listeners
     * can reach the current instances of each other.
     */
    private MemberCardAdapter cardAdapter;
    private TextView popReset;
    private TextView popConfirm;
    private RecyclerView itemPopupRecycleview;
    private TextView itemPopupConsumHightolow;
    private TextView itemPopupConsumLowtohigh;
    private TextView itemPopupMoneyHightolow;
    private TextView itemPopupMoneyLowtohigh;
    private TextView itemPopBirthday;

    /**
     * 会员卡列表
     */
    private void getMemberList(boolean refresh, String levelId, String consume, String amount, String birthday, String search, final int page) {
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String msg) {
                // Clearing happens before the null check, so a page-0 request whose response
                // object is null still leaves the list empty.
                if (page == 0) {
                    mMemberInfoEntityList.clear();
                }
                if (object != null) {
                    try {
                        MemberEntity memberEntity = new Gson().fromJson(object.toString(), MemberEntity.class);
                        if (memberEntity != null) {
                            currentPage = memberEntity.getPage();
                            totalPage = memberEntity.getTotal();

                            List<MemberLevelEntity> topList = memberEntity.getData();
                            // Levels are taken only while the local list is empty, so later
                            // responses never overwrite the selected flags the popup has set.
                            if (null != topList && mMemberLevelEntityList.isEmpty()) {
                                mMemberLevelEntityList.clear();
                                for (MemberLevelEntity entity:topList){
                                }

                                mMemberLevelEntityList.addAll(topList);
                            }

                            List<MemberInfoEntity> list = memberEntity.getList();
                            // A null or empty page adds nothing, so the list keeps the rows
                            // already loaded.
                            if (null != list && !list.isEmpty()) {
                                mMemberInfoEntityList.addAll(list);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("会员列表", "解析会员列表数据出错" + e.toString());
                    }
                }
            }

            @Override
            public void updateUI(int why, String msg) {
                // Stops both the load-more footer and the pull-to-refresh spinner, whatever the
                // response was.
                mMemberAdapter.loadMoreComplete();
                srlRefresh.setRefreshing(false);

                // With no rows, paging is disabled and the swipe container is hidden; the no-data
                // panel is shown only on the list tab, so the all tab's own panels are left alone.
                if (mMemberInfoEntityList.isEmpty()) {
                    rvMember.setVisibility(View.GONE);
                    srlRefresh.setVisibility(View.GONE);
                    mMemberAdapter.setEnableLoadMore(false);
                    if (txvList.isSelected()) {
                        llNodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    srlRefresh.setVisibility(View.VISIBLE);
                    if (txvList.isSelected()) {
                        rvMember.setVisibility(View.VISIBLE);
                        llNodata.setVisibility(View.GONE);
                    }
                }

                // Example: page 3 of total 3 ends paging with loadMoreEnd; page 1 of total 3
                // re-enables load more for the next scroll.
                if (currentPage >= totalPage) {
                    mMemberAdapter.loadMoreEnd();
                }else {
                    mMemberAdapter.setEnableLoadMore(true);
                }
                mMemberAdapter.notifyDataSetChanged();
            }
        }, refresh, this, false, "Api/Vip/getBrandMember", "shopId=" + PrefUtils.getString(getActivity(), "brand_id")
                , "levelId=" + levelId, "consume=" + consume, "amount=" + amount, "birthday=" + birthday, "search=" + search, "page=" + page);
    }

    //获取其所属的门店 以及 数量
    private void getShopMember() {
        // Loads per-shop member counts for the all tab's chart and list.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String msg) {
                mShopMemberList.clear();
                if (object != null) {
                    try {
                        if (object.has("total")) {
                            object.getString("total");
                        }
                        // getString throws JSONException when "list" is absent; the catch leaves
                        // mShopMemberList empty.
                        String list = object.getString("list");
                        // A TypeToken is needed so Gson keeps the generic element type and builds
                        // ShopMemberEntity items, not maps.
                        Type type = new TypeToken<List<ShopMemberEntity>>(){}.getType();
                        List<ShopMemberEntity> topList =  new Gson().fromJson(list, type);
                        if (topList!=null&&!topList.isEmpty()){
                            mShopMemberList.addAll(topList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void updateUI(int why, String msg) {
                //如果是全部会员选项
                if (txvAll.isSelected()){
                    rvAll.performClick();
                }
                mBrandMemberAdapter.notifyDataSetChanged();
            }
        }, true, this, false, "Api/Vip/getBrandMemberCount", "shopId=" + PrefUtils.getString(getActivity(), "brand_id"));
    }

    private Animation searchshowaction;
    private Animation searchhiddenaction;
    /**
     * Both animations are loaded once and reused by the open and cancel handlers.
     */
    private void initSearch() {
        searchshowaction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_in);
        searchhiddenaction = AnimationUtils.loadAnimation(this, R.anim.search_alpha_out);

        // Opening search empties the list and shows the no-data panel, so no rows appear until the
        // user types.
        titleMember.getToolbarRightImg().setOnClickListener(view -> {
            rlSerchMember.setVisibility(View.VISIBLE);
            rlSerchMember.startAnimation(searchshowaction);
            llNodata.setVisibility(View.VISIBLE);
            srlRefresh.setVisibility(View.GONE);
            mMemberInfoEntityList.clear();
            mMemberAdapter.notifyDataSetChanged();
            edtMemberName.setText("");
            currentPage = 0;

            // Focus and the cancel button are set 100 ms later, after the show animation has
            // started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    edtMemberName.requestFocus();
                    btSerchCancel.setEnabled(true);
                }
            }, 100);
        });

        // setText("") below fires the text watcher at once, which sets search to "" and clears the
        // list, so the reload that follows has no search text but keeps the popup filters.
        btSerchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlSerchMember.setVisibility(View.GONE);
                rlSerchMember.startAnimation(searchhiddenaction);
                llNodata.setVisibility(View.GONE);
                srlRefresh.setVisibility(View.VISIBLE);
                btSerchCancel.setEnabled(false);
                edtMemberName.setText("");

                mMemberInfoEntityList.clear();
                mMemberAdapter.notifyDataSetChanged();
                currentPage = 0;
                //当退出搜索界面后 刷新 一下 界面
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
            }
        });
        rlSerchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtMemberName.setText("");
            }
        });

        // Each edit resets to page 0; non-empty text is sent as a new query, and empty text clears
        // the rows without a request.
        edtMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = edtMemberName.getText().toString();
                search = s;
                if (TextUtils.isEmpty(search)) {
                    llNodata.setVisibility(View.VISIBLE);
                    srlRefresh.setVisibility(View.GONE);
                    mMemberInfoEntityList.clear();
                    mMemberAdapter.notifyDataSetChanged();
                    currentPage = 0;
                }else {
                    currentPage = 0;
                    getMemberList(false, levelIds, consume, amount, birthday, search, currentPage);
                }
            }
        });
    }

    /**
     * Finds views and attaches listeners. initSearch must run after the search views and
     * titleMember are found, because it attaches listeners to them.
     */
    private void initView() {
        titleMember = (TitleView)findViewById(R.id.title_member);
        titleMember.getToobarRightText().setOnClickListener(view -> {
            showPopWindow();
        });
        rlSerchMember = (RelativeLayout)findViewById(R.id.rl_serch_member);
        rlSerchMember.setVisibility(View.GONE);

        btSerchCancel =(Button)findViewById(R.id.bt_serch_cancel);
        edtMemberName = (EditText)findViewById(R.id.edt_member_name);
        rlSerchClear = (RelativeLayout)findViewById(R.id.rl_serch_clear);

        rvMember = (RecyclerView)findViewById(R.id.rv_member);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        mMemberAdapter = new MemberInfoAdapter(mMemberInfoEntityList);
        mMemberAdapter.setFormBrand(true);
        rvMember.setAdapter(mMemberAdapter);
        // Load-more sends the page value taken from the last response, together with the current
        // filters and search text.
        mMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMemberList(true, levelIds, consume, amount, birthday,search, currentPage);
            }
        }, rvMember);

        srlRefresh = (SwipeRefreshLayout)findViewById(R.id.srl_refresh);
        srlRefresh.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh reloads both the member list from page 0 and the shop counts.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
                getShopMember();
            }
        });

        llNodata = (LinearLayout)findViewById(R.id.ll_nodata);
        ivNodata = (ImageView)findViewById(R.id.iv_nodata);
        txvNodata = (TextView)findViewById(R.id.txv_nodata);
        initSearch(); //初始化搜索处理部分的代码。

        rvAll = (RelativeLayout)findViewById(R.id.rv_all);
        rvList = (RelativeLayout)findViewById(R.id.rv_list);
        txvAll = (TextView) findViewById(R.id.txv_all);
        // The all tab starts selected, but its panels are laid out only when the count response's
        // updateUI triggers its click.
        txvAll.setSelected(true);
        viewAll = findViewById(R.id.view_all);
        txvList = (TextView) findViewById(R.id.txv_list);
        viewList = findViewById(R.id.view_list);
        rvAll.setOnClickListener(this);
        rvList.setOnClickListener(this);

        pieChartView = (PieChart)findViewById(R.id.pieChartView);
        llItemTitle = (LinearLayout)findViewById(R.id.ll_item_title);
        rvShops = (RecyclerView)findViewById(R.id.rv_shops);
        rvShops.setLayoutManager(new LinearLayoutManager(this));
        mBrandMemberAdapter=new BrandMemberAdapter(mShopMemberList);
        rvShops.setAdapter(mBrandMemberAdapter);
        // Tapping a shop opens MemberListActivity with that shop's id as a string extra.
        mBrandMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopMemberEntity memberEntity = mShopMemberList.get(position);
                Intent intent = new Intent(BrandMemberListActivity.this, MemberListActivity.class);
                intent.putExtra("shopId", net.britevel.app.utils.TextUtils.valueOfNoNull(memberEntity.getId()));
                startActivity(intent);
            }
        });
        getShopMember();
    }

    /**
     * Switches between the two tabs by toggling the selected state, underline colours, toolbar
     * actions and panel visibility.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rv_all: //全部会员
                titleMember.getToobarRightText().setVisibility(View.GONE);
                titleMember.getToolbarRightImg().setVisibility(View.GONE);
                txvAll.setSelected(true);
                txvList.setSelected(false);
                viewAll.setBackgroundColor(Color.parseColor("#FFB118"));
                viewList.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // With no shop counts, the chart and shop list are hidden and the no-data panel is
                // shown.
                if (mShopMemberList.isEmpty()){
                    pieChartView.setVisibility(View.GONE);
                    llItemTitle.setVisibility(View.GONE);
                    rvShops.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }else {
                    pieChartView.setVisibility(View.VISIBLE);
                    llItemTitle.setVisibility(View.VISIBLE);
                    rvShops.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }

                // The chart is rebuilt from mShopMemberList on every all-tab selection, and the
                // member list is always hidden on this tab.
                showDiscountPieInfo();
                rvMember.setVisibility(View.GONE);
                break;
            case R.id.rv_list: //会员列表
                // Only the list tab exposes the search icon and the filter text, and it sets their
                // drawables and label each time.
                titleMember.getToobarRightText().setVisibility(View.VISIBLE);
                titleMember.getToolbarRightImg().setVisibility(View.VISIBLE);
                titleMember.setToolbarRightImg(getResources().getDrawable(R.drawable.img_search));
                titleMember.setToobarRightTextImg(getResources().getDrawable(R.drawable.ic_down_white));
                titleMember.setToobarRightText(getString(R.string.label_filter_info));

                txvList.setSelected(true);
                txvAll.setSelected(false);
                viewList.setBackgroundColor(Color.parseColor("#FFB118"));
                viewAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
                pieChartView.setVisibility(View.GONE);
                llItemTitle.setVisibility(View.GONE);
                rvShops.setVisibility(View.GONE);
                // Visibility depends on rows already loaded; switching tabs never starts a
                // request.
                if (mMemberInfoEntityList.isEmpty()){
                    rvMember.setVisibility(View.GONE);
                    llNodata.setVisibility(View.VISIBLE);
                }else {
                    rvMember.setVisibility(View.VISIBLE);
                    llNodata.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_member_list);

        initView();

        // Runs after initView so that mMemberAdapter and the views used by updateUI exist when the
        // response arrives.
        getMemberList(true, levelIds, consume, amount, birthday, search, currentPage);
    }

    /**
     * Shops whose count parses to 0 or less (obj2int falls back to 0) are left out of both the
     * slices and the total. Example: counts "5", "0", "3" give two slices, 5 and 3, with centre
     * text 会员总量 over 8.
     */
    private void showDiscountPieInfo() {
        List<ShopMemberEntity> shopMemberList = new ArrayList<>();
        int total=0;
        for (ShopMemberEntity memberEntity:mShopMemberList){
            int count = NumberFormatUtils.obj2int(memberEntity.getCount(),0);
            if (count>0){
                shopMemberList.add(memberEntity);
                total+=count;
            }
        }
        int colorSize = shopMemberList.size();
        ArrayList<Integer> colors = new ArrayList<>();
        List<PieEntry> entries = new ArrayList<>();
        for(int i=0; i<colorSize; i++){
            // Colours are taken in order from CommonUtil.COLORS, and the index wraps every 60
            // slices.
            colors.add(CommonUtil.COLORS[i%60]);
            ShopMemberEntity memberEntity = shopMemberList.get(i);
            entries.add(new PieEntry(NumberFormatUtils.obj2float(memberEntity.getCount(),0f)));
        }

        PieDataSet dataSet = new PieDataSet(entries,getString(R.string.label_discount_money));

        PieManager.initPieChart(pieChartView,dataSet);
        // Colours are set after PieManager.initPieChart has configured the chart with this data
        // set.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter shows each slice's value as text with a percent sign, in white 10-point
        // type.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);

        StringBuilder builder=new StringBuilder();
        builder.append("会员总量");
        builder.append("\n");
        builder.append(total);
        pieChartView.setCenterText(PieManager.generateCenterSpannableText(builder.toString(),4));


        pieChartView.setData(data);
    }

    /**
     * 筛选弹窗：会员等级、消费排序、金额排序和生日筛选
     */
    private void showPopWindow() {
        // A new content view and new listeners are built on each opening, so the selections come
        // only from the fields and the level flags.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_member_filter, null);
        itemPopupRecycleview = contentView.findViewById(R.id.item_popup_recycleview);
        // Level cards are shown four per row, backed by the shared mMemberLevelEntityList.
        itemPopupRecycleview.setLayoutManager(new GridLayoutManager(this, 4));

        cardAdapter = new MemberCardAdapter(mMemberLevelEntityList);
        itemPopupRecycleview.setAdapter(cardAdapter);

        itemPopupConsumHightolow = contentView.findViewById(R.id.item_popup_consum_hightolow);
        // Each sort toggle is restored from its field; valueOfNoNull converts the field to a
        // string before it is compared.
        itemPopupConsumHightolow.setSelected("2".equals(net.britevel.app.utils.TextUtils.valueOfNoNull(consume)));
        itemPopupConsumHightolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking a selected option clears it, and selecting one clears its partner, so
                // at most one consume order is chosen.
                if (itemPopupConsumHightolow.isSelected()) {
                    itemPopupConsumHightolow.setSelected(false);
                } else {
                    itemPopupConsumHightolow.setSelected(true);
                    itemPopupConsumLowtohigh.setSelected(false);
                }
            }
        });
        itemPopupConsumLowtohigh = contentView.findViewById(R.id.item_popup_consum_lowtohigh);
        itemPopupConsumLowtohigh.setSelected("1".equals(net.britevel.app.utils.TextUtils.valueOfNoNull(consume)));
        itemPopupConsumLowtohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive toggle as above, for the low-to-high consume option.
                if (itemPopupConsumLowtohigh.isSelected()) {
                    itemPopupConsumLowtohigh.setSelected(false);
                } else {
                    itemPopupConsumLowtohigh.setSelected(true);
                    itemPopupConsumHightolow.setSelected(false);
                }
            }
        });
        itemPopupMoneyHightolow = contentView.findViewById(R.id.item_popup_money_hightolow);
        itemPopupMoneyHightolow.setSelected("1".equals(net.britevel.app.utils.TextUtils.valueOfNoNull(amount)));
        itemPopupMoneyHightolow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusive pairing for the amount sort options.
                if (itemPopupMoneyHightolow.isSelected()) {
                    itemPopupMoneyHightolow.setSelected(false);
                } else {
                    itemPopupMoneyHightolow.setSelected(true);
                    itemPopupMoneyLowtohigh.setSelected(false);
                }
            }
        });
        itemPopupMoneyLowtohigh = contentView.findViewById(R.id.item_popup_money_lowtohigh);
        itemPopupMoneyLowtohigh.setSelected("2".equals(net.britevel.app.utils.TextUtils.valueOfNoNull(amount)));
        itemPopupMoneyLowtohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemPopupMoneyLowtohigh.isSelected()) {
                    itemPopupMoneyLowtohigh.setSelected(false);
                } else {
                    itemPopupMoneyLowtohigh.setSelected(true);
                    itemPopupMoneyHightolow.setSelected(false);
                }
            }
        });
        itemPopBirthday = contentView.findViewById(R.id.item_pop_birthday);
        itemPopBirthday.setSelected("1".equals(net.britevel.app.utils.TextUtils.valueOfNoNull(birthday)));
        itemPopBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Birthday is a plain on/off toggle with no partner.
                if (itemPopBirthday.isSelected()) {
                    itemPopBirthday.setSelected(false);
                } else {
                    itemPopBirthday.setSelected(true);
                }
            }
        });
        popReset = contentView.findViewById(R.id.pop_reset);
        popReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears only the popup views and the level flags; the request fields stay
                // unchanged until confirm.
                itemPopupConsumLowtohigh.setSelected(false);
                itemPopupConsumHightolow.setSelected(false);
                itemPopupMoneyHightolow.setSelected(false);
                itemPopupMoneyLowtohigh.setSelected(false);
                itemPopBirthday.setSelected(false);
                for (MemberLevelEntity bean : mMemberLevelEntityList) {
                    bean.setSelected(false);
                }
                cardAdapter.setNewData(mMemberLevelEntityList);
            }
        });

        popConfirm = contentView.findViewById(R.id.pop_confirm);
        popConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup, rebuilds every filter field from the view states, and
                // reloads from page 0.
                sortPopWindow.dissmiss();
                //要筛选的类型
                if (!mMemberLevelEntityList.isEmpty()) {
                    // Example: levels 3 and 7 selected give "[3,7]"; with none selected the text
                    // becomes "[]" and is then stored as "".
                    levelIds = "[";
                    for (MemberLevelEntity entity : mMemberLevelEntityList) {
                        if (entity.isSelected()) {
                            levelIds += entity.getLevelId() + ",";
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
                currentPage = 0;
                // The exclusive toggles mean at most one branch can match; with neither selected,
                // the sort is sent as "".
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
                if (itemPopBirthday.isSelected()) {
                    birthday = "1";
                } else {
                    // After a confirm, an unselected birthday is sent as "0" rather than "".
                    birthday = "0";
                }
                getMemberList(true, levelIds, consume, amount, birthday,search, currentPage);
            }
        });
        // The popup dims the background to 0.7 alpha and drops down below the title bar.
        sortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableBackgroundDark(true)
                .create();
        sortPopWindow.showAsDropDown(titleMember);

        for(MemberLevelEntity entity:mMemberLevelEntityList){
            // The id is matched as a whole comma-separated element of the stored levelIds text.
            String id = net.britevel.app.utils.TextUtils.valueOfNoNull(entity.getLevelId());
            // Example: levelIds "[3,17]" becomes ",3,17,", which contains ",17," but not ",1,", so
            // level 1 stays unselected.
            if (("," + levelIds.replace("[", "").replace("]", "") + ",").contains("," + id + ",")){
                entity.setSelected(true);
            }else {
                entity.setSelected(false);
            }
        }
        // The adapter was created before the flags were restored above, so it is told to redraw
        // the cards.
        cardAdapter.notifyDataSetChanged();
    }

}
