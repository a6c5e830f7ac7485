/*
 * Shows a shop's per-item sales statistics for a chosen date range, with totals, a paged list,
 * search and sort. The preset date buttons and the two-step custom picker set the range code type,
 * and the custom picker also sets the begin and end timestamps. Every change then goes through
 * getData, which restarts at page 1 and calls getGoodDatas. The response is parsed into
 * GoodManager's static state, and getRefreshUI copies that into the totals, the shared goods list
 * and the paging footer. The range code is restored from the date_type preference in onCreate and
 * onResume, and infinite scroll asks for another page only after the previous response has been
 * applied.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.britevel.app.R;
import net.britevel.app.adapter.GoodsAdapter;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.Good;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.GoodManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.EndlessRecyclerOnScrollListener;
import net.britevel.app.widget.HeaderViewRecyclerAdapter;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class GoodsActivity extends BaseActivity implements View.OnClickListener{
    private TextView txvSelectTime,txvCostTitle, txvCost, txvDerateTitle, txvDerate, txvReceivableTitle, txvReceivable;
    private LinearLayout llMainContent;//主页面内容
    private DateChooseView dateChooseView;
    private LinearLayout activityGoods;
    private RecyclerView goodRecycleview;
    private RelativeLayout goodSerchRl;
    private Button goodSerchBt;
    private LinearLayout goodNosearch;
    private EditText edtGoods;
    private RelativeLayout goodSerchClear;
    private LinearLayout includeNodata;
    /**
     * Backing list handed to GoodsAdapter by reference; getRefreshUI clears or extends it in place
     * and then notifies the adapter, so reassigning the field would detach it from the adapter.
     */
    private ArrayList<Good> goods=new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private HeaderViewRecyclerAdapter stringAdapter;
    /**
     * Taken from the launching intent's type extra: 0 queries goods statistics, and any other
     * value queries package statistics. Only 0 and 1 set a title.
     */
    private int wheretype;
    /**
     * Range code sent as the type parameter: 1 today, 2 week, 3 month, 4 year, 6 yesterday, 8
     * custom by day, 9 custom by month, as set by the chooser callbacks and the picker.
     */
    private int type=1;
    /**
     * Sort code 1 to 4 set by the sort popup rows; it starts at 2, and the search actions reset it
     * to 1.
     */
    private int sortType=2;//排序类型
    private RelativeLayout itemLoad;
    /**
     * Page of the last request; getData resets it to 1, and each successful response overwrites it
     * with the page reported in GoodManager.
     */
    private int nowpage=1;
    /**
     * Total pages from the last response; getRefreshUI and onLoadMore compare nowpage against it
     * to decide whether more pages remain.
     */
    private int total;
    private LinearLayout loadLoding;
    private TextView loadFinish;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Gate for infinite scroll: false from the moment a request is sent until getRefreshUI applies
     * a successful response, so onLoadMore cannot send another page request while one is pending.
     * A failed response leaves it false until a later load succeeds.
     */
    private boolean mIsRefreshing = false;
    /**
     * Search text already URL-encoded by the text watcher and appended to the query as is; empty
     * means no filter.
     */
    private String search="";

    //header
    private RelativeLayout llTitle;
    private ImageView imgLeft;
    private TextView txvTitle;
    private ImageView imgNote;
    private LinearLayout llMiddle;
    private RelativeLayout viewRlImageRight;
    private ImageView imgMiddle;
    private TextView txvMiddle;
    private ImageView imgRight;

    private LinearLayout llSortContent;
    private LinearLayout llSortTitle;
    private TextView txvSortCancle;
    private TextView txvSortTitle;
    private TextView txvSortSure;
    private LinearLayout llSortUpSale;
    private TextView txvSortUpSale;
    private LinearLayout llSortDownSale;
    private TextView txvSortDownSale;
    private LinearLayout llSortUpMoney;
    private TextView txvSortUpMoney;
    private LinearLayout llSortDownMoney;
    private TextView txvSortDownMoney;

    /**
     * Picker currently shown by showSelectTime; it is reassigned at each step, so callbacks that
     * use it act on whichever picker was built last.
     */
    private TimePickerView pvStartTime;

    /**
     * True for day granularity, false for month; set by the picker toggles or derived from type 8
     * or 9 in changeBtnStatu, and it decides the date format, the end-step range and the saved
     * code.
     */
    private boolean isSelectedDay = true;
    /**
     * Custom range bounds in milliseconds, persisted through TimeUtil and sent to the server
     * divided by 1000.
     */
    private long beginTimestamp = 0;
    private long endTimestamp = 0;

    /**
     * Built on first use and reused by later calls.
     */
    private CustomPopWindow notePopWindow;
    /**
     * Rebuilt every time the sort popup opens.
     */
    private CustomPopWindow sortPopWindow;

    /**
     * Reads the entry mode, builds the views, then restores the saved range code and replays it
     * through changeBtnStatu, which starts the first load. The stored custom timestamps are read
     * only after that call, so preset codes send their first request with begin and end still 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        Intent intent=getIntent();
        if (intent!=null){
            wheretype=intent.getIntExtra("type",0);
        }
        initView();
        //沿用之前保存的日期类型选择
        int preDateType = PrefUtils.getInt(getActivity(),"date_type", 1);
        // Same as assigning the stored value outright; the default of 1 applies when nothing has
        // been saved.
        if (type != preDateType){
            type = preDateType;
        }
        changeBtnStatu();
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
    }

    /**
     * 切换激活的btn
     */
    private void changeBtnStatu() {
        // Any type without its own case lands in default and clicks today, which resets type to 1.
        switch (type){
            // Preset codes replay a tap on their button instead of setting state here, so the
            // label and the fetch come from that tap's handling.
            default:
                Button  butToday = dateChooseView.getButToday();
                if (butToday != null){
                    butToday.performClick();
                }
                break;
            case 2:
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null){
                    butWeek.performClick();
                }
                break;
            case 3:
                Button butMonth = dateChooseView.getButMonth();
                if (butMonth != null){
                    butMonth.performClick();
                }
                break;
            case 4:
                Button butYear = dateChooseView.getButYear();
                if (butYear != null){
                    butYear.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null){
                    butYesterday.performClick();
                }
                break;
            // Custom ranges have no button to replay, so the highlight, the granularity and the
            // label are rebuilt from the stored timestamps, and the data is fetched directly.
            // Example: type 9 makes isSelectedDay false, so both ends are shown in yyyy-MM form.
            case 8:
            case 9:
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);
                // The stored pair must be loaded before formatting and fetching, because onCreate
                // reads it only after this method returns.
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);
                isSelectedDay=type==8;
                SimpleDateFormat startFormat = new SimpleDateFormat(isSelectedDay?"yyyy-MM-dd":"yyyy-MM");
                String startTime = startFormat.format(new Date(beginTimestamp));
                SimpleDateFormat endFormat = new SimpleDateFormat(isSelectedDay?"yyyy-MM-dd":"yyyy-MM");
                String endTime = endFormat.format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point),startTime,endTime));
                getData();
                break;
        }
    }

    /**
     * Starts a fresh query from page 1. Clearing the static loading flag of
     * EndlessRecyclerOnScrollListener re-arms infinite scroll. getRefreshUI sets the flag again
     * once the last page is reached, and the page-1 response replaces the list instead of
     * appending to it.
     */
    private void getData() {
        EndlessRecyclerOnScrollListener.loading=false;
        nowpage=1;
        getGoodDatas(type,nowpage,sortType);
    }

    /**
     * The parameters shadow the fields of the same names, which is why the response handler writes
     * the page back through GoodsActivity.this. Sending clears mIsRefreshing, so scrolling cannot
     * queue another page until this response is applied.
     */
    private void getGoodDatas(int type,int nowpage,int sortType) {
        mIsRefreshing = false;
        String url;
        if (wheretype==0){
            url = "Api/Turnover/getGoodsStatistic";
        }else {
            url = "Api/Turnover/getPackageStatistic";
        }
        // The callback has two parts: back parses the JSON into GoodManager and updates paging,
        // and updateUI acts on the result code. Query values are passed as name=value strings;
        // begin and end are integer-divided to whole seconds, so 90,500 ms is sent as 90.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String msg) {
                if (jsonObject!=null){
                    // GoodManager holds the parsed list, totals and page numbers statically, so
                    // getRefreshUI reads them from there rather than from this response object.
                    GoodManager.setFoods(jsonObject);
                    GoodsActivity.this.nowpage=GoodManager.nowpage;
                    total=GoodManager.totalpage;
                }
            }

            @Override
            public void updateUI(int backCode, String msg) {
                // Only code 0 applies the result; any other code leaves the list, totals and
                // mIsRefreshing unchanged, while the pull-to-refresh spinner is stopped in either
                // case.
                if (backCode==0){
                    getRefreshUI();
                }
                refreshLayout.setRefreshing(false);
            }
        },false,this,false,url,"shopId="+UserInfoManager.getInstance().getShopId(),
                "type="+type,"sort="+sortType,"page="+nowpage,"search="+search
                ,"begin="+beginTimestamp/1000,"end="+endTimestamp/1000);
    }

    /**
     * Copies the parsed totals and current page to the screen. Page 1 replaces the list and later
     * pages append to it. For example, with total 3, page 2 keeps the loading footer, and page 3
     * switches to the finished footer.
     */
    private void getRefreshUI() {
        txvCost.setText(NumberFormatUtils.getPrice(Double.valueOf(GoodManager.originalPrice)));
        txvDerate.setText(NumberFormatUtils.getPrice(Double.valueOf(GoodManager.wholeOrderReducion)));
        txvReceivable.setText(NumberFormatUtils.getPrice(Double.valueOf(GoodManager.realPrice)));
        if (nowpage==1) {
            goods.clear();
        }
        goods.addAll(GoodManager.getFoods());
        goodsAdapter.notifyDataSetChanged();
        // Re-enables onLoadMore now that this page is in the list.
        mIsRefreshing = true;
        // An empty result shows the no-data panel, except that while the search button is disabled
        // the no-search panel takes its place.
        if (goods.isEmpty()){
            includeNodata.setVisibility(View.VISIBLE);
            if (!goodSerchBt.isEnabled()){
                goodNosearch.setVisibility(View.VISIBLE);
                includeNodata.setVisibility(View.GONE);
            }
        }else {
            includeNodata.setVisibility(View.GONE);
            goodNosearch.setVisibility(View.GONE);
        }
        // On the last page the finished footer is shown and the shared loading flag is set to
        // true; otherwise the loading footer stays and the flag is cleared for the next scroll.
        if (nowpage>=total) {
            loadLoding.setVisibility(View.GONE);
            loadFinish.setVisibility(View.VISIBLE);
            EndlessRecyclerOnScrollListener.loading=true;
            itemLoad.setVisibility(View.GONE);
        }else {
            loadLoding.setVisibility(View.VISIBLE);
            loadFinish.setVisibility(View.GONE);
            EndlessRecyclerOnScrollListener.loading=false;
            itemLoad.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the views and wires every listener. The title bar views are looked up last, which
     * works because the listeners that use llTitle only run later.
     */
    private void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));

        txvCostTitle = (TextView) findViewById(R.id.txv_cost_title);
        txvCost = (TextView) findViewById(R.id.txv_cost);
        txvDerateTitle = (TextView) findViewById(R.id.txv_derate_title);
        txvDerate = (TextView) findViewById(R.id.txv_derate);
        txvReceivableTitle = (TextView) findViewById(R.id.txv_receivable_title);
        txvReceivable = (TextView) findViewById(R.id.txv_receivable);
        llMainContent = (LinearLayout) findViewById(R.id.ll_main_content);
        dateChooseView = (DateChooseView) findViewById(R.id.good_datechooseview);
        activityGoods = (LinearLayout)findViewById(R.id.activity_goods);
        goodRecycleview = (RecyclerView) findViewById(R.id.good_recycleview);
        goodSerchRl = (RelativeLayout) findViewById(R.id.good_serch_rl);
        goodSerchBt =  (Button) findViewById(R.id.good_serch_bt);
        goodNosearch = (LinearLayout) findViewById(R.id.good_nosearch);
        edtGoods = (EditText) findViewById(R.id.goods_edt);
        goodSerchClear = (RelativeLayout) findViewById(R.id.good_serch_clear);
        includeNodata = (LinearLayout) findViewById(R.id.include_nodata);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        //设置刷新的颜色
        refreshLayout.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh reloads page 1 with the current range, sort and search.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        goodSerchRl.setVisibility(View.GONE);
        goodNosearch.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodRecycleview.setLayoutManager(linearLayoutManager);

        goodsAdapter=new GoodsAdapter(goods);
        // The goods adapter is wrapped so a footer view can follow the list rows; the footer holds
        // the loading and finished indicators that getRefreshUI toggles.
        stringAdapter=new HeaderViewRecyclerAdapter(goodsAdapter);
        goodRecycleview.setAdapter(stringAdapter);
        // Inflated against the RecyclerView without attaching, so it gets that parent's layout
        // parameters and is added only through addFooterView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_load_more, goodRecycleview, false);
        stringAdapter.addFooterView(view);
        itemLoad = (RelativeLayout) view.findViewById(R.id.item_load);
        loadLoding = (LinearLayout) view.findViewById(R.id.load_loding);
        loadFinish = (TextView) view.findViewById(R.id.load_finish);
        itemLoad.setVisibility(View.GONE);

        // Opens the detail screen with the tapped item, the entry mode and the current range code;
        // the item is cast to Serializable for the extra.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra(StringConstant.SELECT_GOOD,(Serializable)goodsAdapter.getData().get(position));
                intent.putExtra("wheretype",wheretype);
                intent.putExtra("type",type);
                intent.setClass(GoodsActivity.this,GoodDetailActivity.class);
                startActivity(intent);
            }
        });
        // Each preset button sets its range code, reloads from page 1 and writes the matching
        // label. Only the custom picker stores date_type, so onResume may later replace a preset
        // chosen here with the stored code when the two differ.
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 1;
                getData();
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 2;
                getData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 3;
                getData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 4;
                getData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                type = 6;
                getData();
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        // Custom starts the two-step picker at the start-date step; type and the data change only
        // when the end step is confirmed.
        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });

        // The search button starts disabled and is enabled only inside search mode; getRefreshUI
        // reads its enabled state to choose the empty panel.
        goodSerchBt.setEnabled(false);
        // Loaded once and kept final so the exit handler below can reuse it on every tap.
        final Animation animation=AnimationUtils.loadAnimation(this,R.anim.search_alpha_out);
        // Leaves search mode: restores the title, content and date chooser, disables the button,
        // resets the sort to 1 and the search text to empty, reloads, and hides the keyboard.
        goodSerchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llTitle.setVisibility(View.VISIBLE);
                goodSerchRl.setVisibility(View.GONE);
                goodSerchRl.startAnimation(animation);
                llMainContent.setVisibility(View.VISIBLE);
                dateChooseView.setVisibility(View.VISIBLE);
                goodNosearch.setVisibility(View.GONE);
                goodSerchBt.setEnabled(false);
                sortType=1;
                search="";
                getData();
                //隐藏键盘
                hideSoftKeyboard();
            }

        });
        // Clearing the field first fires the text watcher with empty text, which hides the title
        // and shows the no-search panel without a request; the reload with an empty filter follows
        // here.
        goodSerchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtGoods.setText("");
                sortType=1;
                search="";
                getData();
            }
        });
        edtGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit that leaves non-blank text sends a new query from page 1 with sort 1.
            // Blank or whitespace-only text sends nothing and leaves search at its previous value.
            // The text is encoded with URLEncoder's default-charset form, so a space becomes a
            // plus sign.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edtGoodsTxt=edtGoods.getText().toString();
                if (TextUtils.isEmptyOrOnlyWhiteSpace(edtGoodsTxt)){
                    llTitle.setVisibility(View.GONE);
                    goodNosearch.setVisibility(View.VISIBLE);
                }else {
                    goodNosearch.setVisibility(View.GONE);
                    sortType=1;
                    search= URLEncoder.encode(edtGoodsTxt);
                    getData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Infinite scroll ignores the listener's page argument and advances nowpage instead, but
        // only while mIsRefreshing is true and pages remain. For example, nowpage 2 of total 4
        // requests page 3, and the response then overwrites nowpage with GoodManager's value.
        goodRecycleview.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mIsRefreshing) {
                    itemLoad.setVisibility(View.VISIBLE);
                    if (nowpage < total) {
                        nowpage++;
                        getGoodDatas(type, nowpage,sortType);
                    }
                }
            }
        });

        //header
        llTitle = (RelativeLayout) findViewById(R.id.ll_title);
        imgLeft = (ImageView) findViewById(R.id.img_left);
        txvTitle = (TextView) findViewById(R.id.txv_title);
        imgNote = (ImageView) findViewById(R.id.img_note);
        llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
        viewRlImageRight = (RelativeLayout) findViewById(R.id.view_rl_Image_right);
        imgMiddle = (ImageView) findViewById(R.id.img_middle);
        txvMiddle = (TextView) findViewById(R.id.txv_middle);
        imgRight = (ImageView) findViewById(R.id.img_right);

        findViewById(R.id.ll_back).setOnClickListener(this);
        imgLeft.setOnClickListener(this);
        imgNote.setOnClickListener(this);
        imgMiddle.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        // Title follows the entry mode; values other than 0 and 1 keep the layout's default title.
        if (wheretype==0){
            txvTitle.setText(R.string.good_name);
        }else if (wheretype==1){
            txvTitle.setText(R.string.good_package);
        }
    }

    /**
     * Handles the header icons: back, search entry, the note popup and the sort popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.img_left:
                onBackPressed();
                break;
            // Enters search mode by hiding the title, date chooser and content and by showing the
            // animated search bar and the no-search panel. Clearing the field here fires the text
            // watcher with empty text, so no request is sent.
            case R.id.img_right://搜索
                llTitle.setVisibility(View.GONE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.search_alpha_in);
                goodSerchRl.setVisibility(View.VISIBLE);
                goodSerchRl.startAnimation(animation);
                dateChooseView.setVisibility(View.GONE);
                llMainContent.setVisibility(View.GONE);
                goodNosearch.setVisibility(View.VISIBLE);
                edtGoods.setText("");
                edtGoods.requestFocus();
                // The search button is enabled 100 ms later through a Handler on the current
                // thread's looper, which is the UI thread in a click handler.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        goodSerchBt.setEnabled(true);
                    }
                }, 100);
                break;
            case R.id.img_note:
                showNotePopWindow();
                break;
            case R.id.img_middle:
                showSortPickerWindow();
                break;
        }
    }

    /**
     * Only resets the page counter after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        nowpage=1;
    }

    /**
     * Replays the stored range code only when it differs from the current one. The first resume
     * after onCreate finds them equal and returns, so it does not start a second load. As in
     * onCreate, the stored timestamps are reloaded after changeBtnStatu.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int preDateType = PrefUtils.getInt(getActivity(),"date_type", 1);
        if (type == preDateType){
            return;
        }
        type = preDateType;
        changeBtnStatu();
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);
    }

    /**
     * 备注弹出框
     */
    private void showNotePopWindow() {
        // Shows the note popup below the note icon over a background dimmed to alpha 0.7. The
        // window is built from the first inflated view and reused later, and tapping that view's
        // blank area dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.note_view_package, null);
        contentView.findViewById(R.id.viewBlank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notePopWindow != null){
                    notePopWindow.dissmiss();
                }
            }
        });
        if (notePopWindow == null){
            notePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .setBgDarkAlpha(0.7f)
                    .enableBackgroundDark(true)
                    .create();
        }
        notePopWindow.showAsDropDown(imgNote);
    }

    /**
     * 选择时间弹出框
     */
    private void showSelectTime(final int showTimeType) {
        // Builds and shows one step of the custom range picker: showTimeType 1 picks the start,
        // and any other value picks the end. Step 1 stores beginTimestamp, and its confirm button
        // opens step 2. Step 2 stores endTimestamp, saves type 8 or 9 to date_type and reloads.
        // Both steps persist the pair through TimeUtil, so cancelling step 2 keeps the new begin
        // with the old end.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // The start step opens on the stored begin, or on the current time when none is stored.
        if (showTimeType == 1){
            if (beginTimestamp != 0){
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }else {
            if (endTimestamp == 0){
                selectedDate.setTime(new Date(beginTimestamp));
            }else {
                // In the end step the picker falls back to the begin date when the stored end is
                // not after it, or when the difference reaches 365 days (365L*24*60*60*1000 ms).
                if ((endTimestamp - beginTimestamp) <= 0 || (endTimestamp - beginTimestamp) >= 365L*24*60*60*1000){
                    selectedDate.setTime(new Date(beginTimestamp));
                }else {
                    selectedDate.setTime(new Date(endTimestamp));
                }
            }
        }
        // The initial date is moved to midnight; milliseconds are not cleared.
        selectedDate.set(Calendar.HOUR_OF_DAY,0);
        selectedDate.set(Calendar.MINUTE,0);
        selectedDate.set(Calendar.SECOND,0);
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY,0);
        startDate.set(Calendar.MINUTE,0);
        startDate.set(Calendar.SECOND,0);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.set(Calendar.HOUR_OF_DAY,23);
        endDate.set(Calendar.MINUTE,59);
        endDate.set(Calendar.SECOND,59);
        // The start step allows five years on either side of the initial year. With an initial
        // year Y, the range runs from 1 January of Y-5 to 31 December of Y+5, because the
        // DAY_OF_YEAR call is set last and overrides the month set just before it.
        if (showTimeType == 1){
            startDate.add(Calendar.YEAR,-5);
            startDate.set(Calendar.MONTH,1);
            startDate.set(Calendar.DAY_OF_YEAR,1);

            endDate.add(Calendar.YEAR,+5);
            endDate.set(Calendar.MONTH,Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH,31);

        }else {
            // The end step starts at the exact begin timestamp and allows 90 days after it in day
            // mode or one year in month mode, up to 23:59:59 of the last day.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay){
                endDate.add(Calendar.DAY_OF_YEAR,+90);
            }else {
                endDate.add(Calendar.YEAR,+1);
            }
            endDate.set(Calendar.HOUR_OF_DAY,23);
            endDate.set(Calendar.MINUTE,59);
            endDate.set(Calendar.SECOND,59);
        }

        // onTimeSelect runs when the confirm button calls returnData.
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start step stores the picked date as is; the end value, the label and the
                // fetch wait for step 2.
                if (showTimeType == 1){
                    beginTimestamp = date.getTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR,23);
                    calendar.set(Calendar.MINUTE,59);
                    calendar.set(Calendar.SECOND,59);
                    endTimestamp = calendar.getTime().getTime();

                    SimpleDateFormat startFormat = new SimpleDateFormat(isSelectedDay?"yyyy-MM-dd":"yyyy-MM");
                    String startTime = startFormat.format(new Date(beginTimestamp));
                    SimpleDateFormat endFormat = new SimpleDateFormat(isSelectedDay?"yyyy-MM-dd":"yyyy-MM");
                    String endTime = endFormat.format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point),startTime,endTime));

                    // The granularity chosen in step 1 fixes the code saved for onCreate and
                    // onResume: day mode saves 8, and month mode saves 9.
                    if (isSelectedDay){
                        type = 8;
                        PrefUtils.setInt(getActivity(),"date_type",8);
                    } else {
                        type = 9;
                        PrefUtils.setInt(getActivity(),"date_type",9);
                    }

                    getData();
                }
                // Runs after either step and writes both values, even though only one changed.
                TimeUtil.setBeginTimestamp(getActivity(),beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(),endTimestamp);
                // Dismisses the picker held in pvStartTime at this moment; because confirm calls
                // returnData before opening step 2, this closes the step-1 picker and not its
                // successor.
                pvStartTime.dismiss();
            }
        })
                .setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_title).setOnClickListener(null);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText(showTimeType==1?R.string.order_start:R.string.order_end);
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        tvSubmit.setText(showTimeType==1?R.string.order_next:R.string.app_sure);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must come first: it stores the picked value and
                                // closes this picker before showSelectTime(2) builds the next one
                                // and reassigns pvStartTime.
                                pvStartTime.returnData();
                                if (showTimeType == 1) {
                                    showSelectTime(2);
                                } else {
                                    dateChooseView.getButCustom().setSelected(true);
                                    dateChooseView.getButToday().setSelected(false);
                                    dateChooseView.getButYesterday().setSelected(false);
                                    dateChooseView.getButWeek().setSelected(false);
                                    dateChooseView.getButMonth().setSelected(false);
                                    dateChooseView.getButYear().setSelected(false);
                                    dateChooseView.getButHistory().setSelected(false);
                                }
                            }
                        });
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartTime.dismiss();
                            }
                        });

                        // The day/month toggle appears only in the start step, so step 2 keeps the
                        // granularity chosen there.
                        final LinearLayout llCondition = (LinearLayout) v.findViewById(R.id.ll_condition);
                        if (showTimeType == 1){
                            llCondition.setVisibility(View.VISIBLE);
                        }else {
                            llCondition.setVisibility(View.GONE);
                        }
                        final TextView txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
                        final TextView txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);
                        txvSelectDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switching mode shows or hides the day column. isSelectedDay
                                // then drives the date format, the end range in step 2 and the
                                // type saved when step 2 is confirmed.
                                pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                                isSelectedDay = true;
                                txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });
                        txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                                isSelectedDay = false;
                                txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                                txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                            }
                        });

                        // The initial highlight follows the current granularity, which setType
                        // below also uses to show or hide the day column.
                        if (isSelectedDay){
                            txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                        }else {
                            // In month mode the month option is highlighted.
                            txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                            txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                        }
                    }
                })
                .setContentTextSize(18)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0,0,0,40,0,-40)
                .setType(new boolean[]{true,true,isSelectedDay,false,false,false})
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {}
        });
        pvStartTime.show();
    }

    /**
     * 排序弹出框
     */
    private void showSortPickerWindow() {
        // Builds a new sort popup each time and shows it at the bottom of the window that holds
        // imgRight. Each row sets its sort code, reloads from page 1 and dismisses the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_good_sort, null);
        contentView.findViewById(R.id.view_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortPopWindow != null){
                    sortPopWindow.dissmiss();
                }
            }
        });


        llSortContent = (LinearLayout) contentView.findViewById(R.id.ll_sort_content);
        llSortTitle = (LinearLayout) contentView.findViewById(R.id.ll_sort_title);
        txvSortCancle = (TextView) contentView.findViewById(R.id.txv_sort_cancle);
        txvSortTitle = (TextView) contentView.findViewById(R.id.txv_sort_title);
        txvSortSure = (TextView) contentView.findViewById(R.id.txv_sort_sure);
        llSortUpSale = (LinearLayout) contentView.findViewById(R.id.ll_sort_up_sale);
        txvSortUpSale = (TextView) contentView.findViewById(R.id.txv_sort_up_sale);
        // The rows map to codes 1 to 4 in layout order: up sale, down sale, up money, down money.
        llSortUpSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType=1;
                getData();
                sortPopWindow.dissmiss();
            }
        });
        llSortDownSale = (LinearLayout) contentView.findViewById(R.id.ll_sort_down_sale);
        txvSortDownSale = (TextView) contentView.findViewById(R.id.txv_sort_down_sale);
        llSortDownSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType=2;
                getData();
                sortPopWindow.dissmiss();
            }
        });
        llSortUpMoney = (LinearLayout) contentView.findViewById(R.id.ll_sort_up_money);
        txvSortUpMoney = (TextView) contentView.findViewById(R.id.txv_sort_up_money);
        llSortUpMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType=3;
                getData();
                sortPopWindow.dissmiss();
            }
        });
        llSortDownMoney = (LinearLayout) contentView.findViewById(R.id.ll_sort_down_money);
        txvSortDownMoney = (TextView) contentView.findViewById(R.id.txv_sort_down_money);
        llSortDownMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType=4;
                getData();
                sortPopWindow.dissmiss();
            }
        });

        sortPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(1f)
                .create();
        sortPopWindow.showAtLocation(imgRight, Gravity.BOTTOM, 0, 0);
    }
}
