/*
 * Shows a brand's discount statistics for a chosen date range. A first request fetches the
 * brand-wide discount total. When it finishes, the shops cached under the "SHOP_ALL" preference
 * are queried three IDs at a time to build a per-shop list, with each shop's share of that total.
 * The date buttons and a two-step start/end picker set timeType and the timestamps, then call
 * getBrandTurnoverData, which bumps loadGeneration so callbacks from an older range drop their
 * results. Shop pages chain from each response's updateUI until every cached shop has an entry,
 * then the list is sorted and handed to the adapter.
 */
package net.britevel.app.v8.discount;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v8.discount.entity.DiscountEntity;
import net.britevel.app.v9.turnover.adapter.BrandTurnoverAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopEntity;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandDiscountActivity extends BaseActivity {

    public static final int CHART_TYPE_ORDER = 1;//下单量图表
    public static final int CHART_TYPE_MONEY = 2;//金额图表
    private static final String TAG = "优惠统计";
    /**
     * Number of shop IDs sent per page request: page n covers cached indices (n-1)*3 up to but not
     * including n*3.
     */
    private static final int MAX_SHOPIDS = 3;
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * Brand-wide discount total from getBrandPreferentialStat. Each shop's percentage divides by
     * this, so it must be set before shop pages arrive, and a value of 0 turns every percentage
     * into "0".
     */
    private double recordAmount = 0.00;
    /**
     * Chooses which list goes to the adapter once all shops are loaded: orderList in response
     * order for CHART_TYPE_ORDER, otherwise moneyList sorted by amount.
     */
    private int chartType = CHART_TYPE_MONEY;
    private TextView txvSelectTime;
    private TextView tvOrdernum;
    private DateChooseView dateChooseView;
    /**
     * Range type sent as the type parameter. The listeners and the picker set it to 1 for today, 2
     * for week, 3 for month, 4 for year, 6 for yesterday, 8 for a custom range by day and 9 for a
     * custom range by month.
     */
    private int timeType = 1;
    /**
     * Collects per-shop entries across pages for the current range. Its size compared with the
     * cached shop count decides whether another page is needed.
     */
    private List<BrandShopEntity> detailEntityList = new ArrayList<>();
    /**
     * Filled from detailEntityList once every shop is in. orderList keeps arrival order and
     * moneyList is sorted by amount, largest first.
     */
    private List<BrandShopEntity> orderList = new ArrayList<>();
    private List<BrandShopEntity> moneyList = new ArrayList<>();
    private BrandTurnoverAdapter anaysisAdapter;
    private TextView tvMore;
    /**
     * Next page of shop IDs to request. It is reset to 1 whenever the range changes and advanced
     * after each page response.
     */
    private int pageIndex = DEFAULT_PAGE_INDEX;
    private SwipeRefreshLayout srlDiscountAnalysis;
    /**
     * True when the custom picker works in days, false in months. It decides the date format,
     * whether the picker shows a day column, and whether the custom type is 8 or 9.
     */
    private boolean isSelectedDay = true;
    private long beginTimestamp = 0;//起始时间戳
    private long endTimestamp = 0;//结束时间戳
    private TimePickerView pvStartTime;
    private RecyclerView rvBanrdTurnover;
    /**
     * Last parsed total response. The "more" view reads its four channel breakdowns from it, and
     * it stays null until the first total arrives.
     */
    private DiscountEntity discountEntity;
    /**
     * Incremented for every new range load. Each callback captures the value at request time and
     * ignores its result if the value no longer matches, so responses for a superseded range
     * cannot fill the list. It is volatile so a write on one thread is seen by callbacks on
     * another.
     */
    private volatile int loadGeneration = 0;
    /**
     * True while a shop page request is outstanding, so the adapter's load-more callback does not
     * start a second request for the same page.
     */
    private boolean shopsLoading = false;

    /**
     * Restores the range selection from timeType. For preset types it clicks the matching button,
     * so that button's listener both fetches and sets the header text. Custom types 8 and 9 cannot
     * go through a click, since the custom button opens the picker. For them the highlight,
     * timestamps and header are set here and the fetch is started directly. Unknown values fall
     * back to today.
     */
    private void changBtnStatu() {
        switch (timeType) {
            case 1:
                Button butToday = dateChooseView.getButToday();
                if (butToday != null) {
                    butToday.performClick();
                }
                break;
            case 2:
                Button butWeek = dateChooseView.getButWeek();
                if (butWeek != null) {
                    butWeek.performClick();
                }
                break;
            case 3:
                Button butMonth = dateChooseView.getButMonth();
                if (butMonth != null) {
                    butMonth.performClick();
                }
                break;
            case 4:
                Button butYear = dateChooseView.getButYear();
                if (butYear != null) {
                    butYear.performClick();
                }
                break;
            case 6:
                Button butYesterday = dateChooseView.getButYesterday();
                if (butYesterday != null) {
                    butYesterday.performClick();
                }
                break;
            case 8:
            case 9:
                dateChooseView.getButCustom().setSelected(true);
                dateChooseView.getButToday().setSelected(false);
                dateChooseView.getButYesterday().setSelected(false);
                dateChooseView.getButWeek().setSelected(false);
                dateChooseView.getButMonth().setSelected(false);
                dateChooseView.getButYear().setSelected(false);
                dateChooseView.getButHistory().setSelected(false);

                // Custom ranges reuse the timestamps TimeUtil saved when the picker last confirmed
                // a range.
                beginTimestamp = TimeUtil.getBeginTimestamp(this);
                endTimestamp = TimeUtil.getEndTimestamp(this);

                // Type 8 is a custom range counted in days and 9 one counted in months. The header
                // format follows: yyyy-MM-dd for days against yyyy-MM for months.
                isSelectedDay = timeType == 8;

                String begin = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM")
                        .format(new Date(beginTimestamp));
                String end = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                txvSelectTime.setText(String.format(getString(R.string.text_between_point), begin, end));
                pageIndex = DEFAULT_PAGE_INDEX;
                getBrandTurnoverData();
                break;

            default:
                Button todayButton = dateChooseView.getButToday();
                if (todayButton != null) {
                    todayButton.performClick();
                }
                break;

        }
    }

    /**
     * Loads the brand-wide total for the current range, then starts the shop list. The list is
     * cleared and a new generation taken before the request. shopsLoading is reset so the
     * load-more guard is not left blocked by a page request from the previous range, whose
     * callback will now be ignored.
     */
    private void getBrandTurnoverData() {
        detailEntityList.clear();
        final int generation = ++loadGeneration;
        shopsLoading = false;
        // Timestamps are held in milliseconds and sent in seconds, e.g. 86,400,000 ms is sent as
        // 86,400.
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String info) {
                // A null body or a newer generation leaves recordAmount and discountEntity as they
                // were.
                if (object == null || generation != loadGeneration) return;
                String date = object.toString();
                if (date != null) {
                    discountEntity = GsonUtil.parseJsonWithClass(date.toString(), DiscountEntity.class);
                    // A missing or unparsable discount price becomes 0.00, which later makes every
                    // shop percentage "0".
                    recordAmount = NumberFormatUtils.obj2double(discountEntity.getDiscountPrice(), 0.00);
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                // This still runs after back received a null body, in which case the header shows
                // the previous total.
                if (generation != loadGeneration) return;
                srlDiscountAnalysis.setRefreshing(false);
                tvOrdernum.setText(String.valueOf(recordAmount));
                // The first shop page is requested here, after recordAmount is set, so percentages
                // use the new total. With no cached shop list the per-shop section stays empty.
                String shopList = PrefUtils.getString(getActivity(), "SHOP_ALL");
                if (!TextUtils.isEmpty(shopList)) {
                    List<ShopInfo> shops = GsonUtil.parseJsonWithGson(shopList, ShopInfo.class);
                    //获取品牌下门店优惠数据
                    getBrandTurnoverShops(pageIndex, shops);
                }
            }
        }, true, this, false,
                "Api/Turnover/getBrandPreferentialStat",
                "shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")),
                "type=" + timeType,
                "begin=" + beginTimestamp / 1000,
                "end=" + endTimestamp / 1000
        );
    }

    /**
     * Requests one page of shop figures, sending the page's shop IDs as a bracketed,
     * comma-separated list. Example with 7 cached shops: page 1 sends indices 0-2 and page 2 sends
     * indices 3-5. Page 3 takes the partial branch because 7 < 9 and sends only index 6. The
     * pageIndex parameter shadows the field, and the field is what updateUI advances.
     */
    private void getBrandTurnoverShops(int pageIndex, List<ShopInfo> cacheShops) {
        StringBuilder stringBuilder = new StringBuilder("");
        final int cacheSiz = cacheShops.size();
        // Page 1 restarts the list and re-enables load-more, which a finished earlier range may
        // have switched off.
        if (pageIndex == 1) {
            detailEntityList.clear();
            anaysisAdapter.notifyDataSetChanged();
            this.pageIndex = DEFAULT_PAGE_INDEX;
            anaysisAdapter.setEnableLoadMore(true);
        }

        // Nothing is left to request once every cached shop has an entry. An empty cache of size 0
        // ends here at once.
        if (detailEntityList.size() >= cacheSiz) {
            anaysisAdapter.loadMoreEnd();
            anaysisAdapter.setEnableLoadMore(false);
            return;
        }
        stringBuilder.append("[");

        // Full page: there are enough cached shops to fill all three slots.
        if (cacheSiz >= MAX_SHOPIDS * pageIndex) {
            for (int i = (pageIndex - 1) * MAX_SHOPIDS; i < MAX_SHOPIDS * pageIndex; i++) {
                stringBuilder.append(TextUtils.valueOfNoNull(cacheShops.get(i).getShopId()));
                stringBuilder.append(",");
            }
        } else {
            // Partial last page. If the start index is already past the list, nothing is appended
            // and the closing else branch ends load-more.
            if ((pageIndex - 1) * MAX_SHOPIDS < cacheSiz) {
                for (int i = (pageIndex - 1) * MAX_SHOPIDS; i < cacheSiz; i++) {
                    stringBuilder.append(TextUtils.valueOfNoNull(cacheShops.get(i).getShopId()));
                    stringBuilder.append(",");
                }
            }
        }

        // A trailing comma means at least one ID was added. The comma is swapped for the closing
        // bracket, e.g. "[11,12,13," becomes "[11,12,13]".
        if (stringBuilder.toString().endsWith(",")) {
            stringBuilder.replace(stringBuilder.length() - 1, stringBuilder.length(), "");
            stringBuilder.append("]");
            // Takes the current generation without incrementing it, so every page of one range
            // shares the value set in getBrandTurnoverData.
            final int generation = loadGeneration;
            shopsLoading = true;
            CommonUtil.makeThreadGetForUI(new HttpCallBack() {
                @Override
                public void back(JSONObject object, String info) {
                    if (object != null && generation == loadGeneration) {
                        try {
                            // Each array element yields one entry with its shopId and price.
                            // optString turns a missing field into an empty string.
                            JSONArray jsonArray = object.optJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BrandShopEntity brandShopEntity = new BrandShopEntity();
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    brandShopEntity.setShopId(jsonObject.optString("shopId"));
                                    brandShopEntity.setRecordAmount(jsonObject.optString("price"));
                                    double amount = NumberFormatUtils.obj2double(brandShopEntity.getRecordAmount(), 0.00);
                                    // Share of the brand total in percent. For example, price 25
                                    // with a total of 200 gives 25 / 200 * 100 = 12.5 before
                                    // getRoundPoint with 1. A zero total yields "0" instead of
                                    // dividing by zero.
                                    brandShopEntity.setMoneyPer(recordAmount == 0 ? "0" : NumberFormatUtils.getRoundPoint(amount / recordAmount * 100, 1));
                                    // The index restarts at 0 for every page response, so colors
                                    // follow each row's position within its page, not within the
                                    // whole list.
                                    brandShopEntity.setColor(CommonUtil.COLORS[i % 60]);

                                    // Caps the list at the cached shop count, so a response with
                                    // more rows than requested cannot push the list past the total
                                    // that ends paging.
                                    if (cacheSiz > detailEntityList.size()) {
                                        detailEntityList.add(brandShopEntity);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "back: 品牌下门店列表数据解析失败\n" + TextUtils.valueOfNoNull(object));
                        }
                    }
                }

                @Override
                public void updateUI(int code, String message) {
                    // A stale generation returns before touching shopsLoading or pageIndex, which
                    // now belong to the newer load.
                    if (generation != loadGeneration) return;
                    shopsLoading = false;
                    // The field is advanced after every response for the current range. The else branch below then
                    // requests the next page at once, so pages chain until every cached shop has
                    // an entry rather than waiting for the user to scroll.
                    BrandDiscountActivity.this.pageIndex++;

                    // All shops are in, so both display lists are rebuilt from the collected
                    // entries.
                    if (detailEntityList.size() >= cacheSiz) {
                        anaysisAdapter.loadMoreComplete();
                        orderList.clear();
                        moneyList.clear();
                        orderList.addAll(detailEntityList);
                        moneyList.addAll(detailEntityList);
                        // Sorts by amount, largest first, treating unparsable amounts as 0. For
                        // example, amounts 5, 30 and 12 end up ordered 30, 12, 5.
                        Collections.sort(moneyList, new Comparator<BrandShopEntity>() {
                            @Override
                            public int compare(BrandShopEntity o1, BrandShopEntity o2) {
                                double amount01 = NumberFormatUtils.obj2double(o1.getRecordAmount(), 0.00);
                                double amount02 = NumberFormatUtils.obj2double(o2.getRecordAmount(), 0.00);
                                if (amount01 > amount02) return -1;
                                else if (amount01 == amount02) return 0;
                                else return 1;
                            }
                        });

                        if (chartType == CHART_TYPE_ORDER) {
                            anaysisAdapter.setNewData(orderList);
                        } else {
                            anaysisAdapter.setNewData(moneyList);
                        }
                        // Marks load-more finished so the adapter stops asking for pages for this
                        // range.
                        anaysisAdapter.loadMoreEnd();
                    } else {
                        // The shop cache is read and parsed again for every chained page, so each
                        // page uses the preference as it is at that moment.
                        String shops = PrefUtils.getString(getActivity(), "SHOP_ALL");
                        if (!TextUtils.isEmpty(shops)) {
                            List<ShopInfo> shopEntities = GsonUtil.parseJsonWithGson(shops, ShopInfo.class);
                            getBrandTurnoverShops(BrandDiscountActivity.this.pageIndex, shopEntities);
                        }
                    }

                }
            }, false, this, false, "Api/Turnover/getBrandPreferentialStatByShopIds",
                    "shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")),
                    "shopIds=" + stringBuilder,
                    "type=" + timeType,
                    "begin=" + beginTimestamp / 1000,
                    "end=" + endTimestamp / 1000
            );
        } else {
            // No IDs fall on this page index, so paging ends.
            anaysisAdapter.loadMoreEnd();
            anaysisAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Wires the date buttons. Each preset clears the list, resets the page, sets its timeType,
     * fetches and writes the header text. The custom button only opens the start picker; a custom
     * range is fetched once its end date is confirmed.
     */
    private void initListenter() {
        dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                pageIndex = DEFAULT_PAGE_INDEX;
                timeType = 1;
                getBrandTurnoverData();
                txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
            }
        });
        dateChooseView.getButWeek().setVisibility(View.GONE);

        dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                pageIndex = DEFAULT_PAGE_INDEX;
                timeType = 2;
                getBrandTurnoverData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                        Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                pageIndex = DEFAULT_PAGE_INDEX;
                timeType = 3;
                getBrandTurnoverData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                        Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                pageIndex = DEFAULT_PAGE_INDEX;
                timeType = 4;
                getBrandTurnoverData();
                txvSelectTime.setText(String.format(getString(R.string.text_between_point),
                        Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
            }
        });
        dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                detailEntityList.clear();
                anaysisAdapter.notifyDataSetChanged();
                pageIndex = DEFAULT_PAGE_INDEX;
                timeType = 6;
                getBrandTurnoverData();
                txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));

            }
        });

        dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
            @Override
            public void onClick() {
                showSelectTime(1);
            }
        });
    }

    /**
     * Binds the views and installs the refresh, detail, paging and item-click handlers. It must
     * run before initListenter and changBtnStatu in onCreate, since both use dateChooseView,
     * txvSelectTime and the adapter created here.
     */
    private void initView() {
        txvSelectTime = (TextView) findViewById(R.id.txv_select_time);
        txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));

        tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
        dateChooseView = (DateChooseView) findViewById(R.id.datachooseview);
        dateChooseView.getButWeek().setVisibility(View.GONE);

        tvMore = (TextView) findViewById(R.id.tv_more);
        srlDiscountAnalysis = (SwipeRefreshLayout) findViewById(R.id.srl_discount_analysis);
        srlDiscountAnalysis.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh reloads the current range from page 1 with the same timeType and
        // timestamps.
        srlDiscountAnalysis.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = DEFAULT_PAGE_INDEX;
                getBrandTurnoverData();
            }
        });

        // Does nothing until a total response has been parsed. After that it shows that response's
        // four channel amounts and proportions in a dialog.
        tvMore.setOnClickListener(v -> {
            if (discountEntity != null) {
                List<DetailEntity> list = new ArrayList<>();
                DetailEntity detailEntity = new DetailEntity();
                detailEntity.setAmount(discountEntity.getEatInPrice());
                detailEntity.setSingleAverage(discountEntity.getEaiInProportion());
                detailEntity.setTitle("堂食");
                list.add(detailEntity);

                DetailEntity detailEntity1 = new DetailEntity();
                detailEntity1.setAmount(discountEntity.getTakeoutPrice());
                detailEntity1.setSingleAverage(discountEntity.getTakeoutProportion());
                detailEntity1.setTitle("外卖");
                list.add(detailEntity1);

                DetailEntity detailEntity2 = new DetailEntity();
                detailEntity2.setAmount(discountEntity.getSelfPrice());
                detailEntity2.setSingleAverage(discountEntity.getSelfProportion());
                detailEntity2.setTitle("自营外卖");
                list.add(detailEntity2);

                DetailEntity detailEntity3 = new DetailEntity();
                detailEntity3.setAmount(discountEntity.getFastPrice());
                detailEntity3.setSingleAverage(discountEntity.getFastProportion());
                detailEntity3.setTitle("快捷支付");
                list.add(detailEntity3);
                new DiscountDetailDialog.Builder(getActivity()).create("查看详情", list).show();
            }
        });

        rvBanrdTurnover = (RecyclerView) findViewById(R.id.rv_brand_turnover);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBanrdTurnover.setLayoutManager(layoutManager);
        // The adapter starts on detailEntityList. Once every shop is loaded, setNewData gives it
        // orderList or moneyList instead.
        anaysisAdapter = new BrandTurnoverAdapter(detailEntityList);
        anaysisAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips while a page request is in flight. pageIndex only advances in updateUI, so
                // a second call now would request the same page again.
                if (shopsLoading) return;
                String shopList = PrefUtils.getString(getActivity(), "SHOP_ALL");
                if (!TextUtils.isEmpty(shopList)) {
                    List<ShopInfo> shops = GsonUtil.parseJsonWithGson(shopList, ShopInfo.class);
                    //获取品牌下门店优惠数据
                    getBrandTurnoverShops(pageIndex, shops);
                }
            }
        }, rvBanrdTurnover);
        anaysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches the list as
                // displayed, including its sorted order.
                BrandShopEntity detailEntity = (BrandShopEntity) adapter.getData().get(position);
                Intent intent = new Intent(BrandDiscountActivity.this, StoreDiscountActivity.class);
                String shopId = TextUtils.valueOfNoNull(detailEntity.getShopId());
                ShopInfo shopInfo = (ShopInfo) UserInfoManager.getCacheShopMap().get(shopId);
                String openTime = "";
                if (shopInfo != null) {
                    openTime = TextUtils.valueOfNoNull(shopInfo.getOpenTime());
                }
                // openTime is split on commas and its first value is turned into whole hours by
                // integer division. For example, "570,1320" gives 570 / 60 = 9, saved as
                // "open_time". Without a comma nothing is saved and any earlier value stays.
                if (openTime.contains(",")) {
                    String[] split = openTime.split(",");
                    if (split.length > 0) {
                        int start = NumberFormatUtils.obj2int(split[0], 0);
                        int hours = start / 60;
                        PrefUtils.setInt(BrandDiscountActivity.this, "open_time", hours);
                    }
                }
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        });
        rvBanrdTurnover.setAdapter(anaysisAdapter);

    }

    /**
     * Order matters: the views come first, then the saved range type and timestamps, then the
     * listeners. changBtnStatu runs last because its performClick calls rely on the listeners
     * installed by initListenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_discount);
        initView();

        timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        beginTimestamp = TimeUtil.getBeginTimestamp(this);
        endTimestamp = TimeUtil.getEndTimestamp(this);

        initListenter();
        changBtnStatu();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the range only when the saved date_type differs from the current one, so
        // coming back with the same type does not refetch.
        int preTimeType = PrefUtils.getInt(getActivity(), "date_type", 1);
        if (timeType == preTimeType)
            return;
        timeType = preTimeType;
        changBtnStatu();
    }

    //showTimeType 1 ,start;2,end
    private void showSelectTime(final int showTimeType) {
        // Builds and shows the date picker. Step 1 picks the start and its confirm button opens
        // step 2, which is limited to 90 days in day mode or one year in month mode after the
        // begin date. Only step 2 sets timeType, saves date_type and fetches.
        Calendar selectedDate = Calendar.getInstance();
        if (showTimeType == 1) {
            if (beginTimestamp != 0) {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        } else {
            // The old end date is shown only if it is after begin and less than 60*60*24*365*1000
            // = 31,536,000,000 ms (365 days) later; otherwise the picker opens on the begin date.
            // The L suffix is on the last factor, so 31,536,000 is first computed as an int, which
            // fits.
            if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 60 * 60 * 24 * 365 * 1000L) {
                selectedDate.setTime(new Date(endTimestamp));
            } else {
                selectedDate.setTime(new Date(beginTimestamp));
            }
        }
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 0);
        selectedDate.set(Calendar.SECOND, 0);

        Calendar startDate = Calendar.getInstance();
        startDate.setTime(selectedDate.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(selectedDate.getTime());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        if (showTimeType == 1) {
            // Calendar settles conflicting fields in favor of the most recently set one. Setting
            // DAY_OF_YEAR last therefore overrides the month, making the lower bound January 1 of
            // the year five years back, with the upper bound December 31 five years ahead.
            startDate.add(Calendar.YEAR, -5);
            startDate.set(Calendar.MONTH, Calendar.FEBRUARY);
            startDate.set(Calendar.DAY_OF_YEAR, 1);
            endDate.add(Calendar.YEAR, 5);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
        } else {
            // The end picker's range starts at the chosen begin date, so the end cannot come
            // before it.
            startDate.setTime(new Date(beginTimestamp));
            endDate.setTime(new Date(beginTimestamp));
            if (isSelectedDay)//按天浏览 起始日期后90天内
                endDate.add(Calendar.DAY_OF_YEAR, 90);
            else//按月浏览 起始月份后一年内
                endDate.add(Calendar.YEAR, 1);

            endDate.set(Calendar.HOUR_OF_DAY, 23);
            endDate.set(Calendar.MINUTE, 59);
            endDate.set(Calendar.SECOND, 59);
        }
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showTimeType == 1) {
                    // Step 1 only stores the start; nothing is fetched until the end is chosen.
                    beginTimestamp = date.getTime();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.HOUR, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    endTimestamp = calendar.getTime().getTime();
                    String begin = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
                    String end = new SimpleDateFormat(isSelectedDay ? "yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
                    txvSelectTime.setText(String.format(getString(R.string.text_between_point), begin, end));
                    if (isSelectedDay) {
                        timeType = 8;
                        PrefUtils.setInt(getActivity(), "date_type", 8);
                    } else {
                        timeType = 9;
                        PrefUtils.setInt(getActivity(), "date_type", 9);
                    }
                    // The range is now complete, so the list restarts at page 1 and loads.
                    pageIndex = DEFAULT_PAGE_INDEX;
                    getBrandTurnoverData();
                }

                // Both timestamps are saved after either step. changBtnStatu reads them back for
                // types 8 and 9.
                TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
                TimeUtil.setEndTimestamp(getActivity(), endTimestamp);

                pvStartTime.dismiss();
            }
        }).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.ll_title).setOnClickListener(null);
                ((TextView) v.findViewById(R.id.tv_title)).setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
                TextView tvTop = (TextView) v.findViewById(R.id.tv_finish);
                tvTop.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
                tvTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel selection to onTimeSelect above, which
                        // dismisses this picker. In step 1 the end picker then opens.
                        pvStartTime.returnData();
                        if (showTimeType == 1) {
                            showSelectTime(2);
                        } else {
                            // After the end is confirmed, the custom button is highlighted and all
                            // the others are cleared.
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
                ((TextView) v.findViewById(R.id.iv_cancel)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvStartTime.dismiss();
                    }
                });


                // The day/month toggle is offered only in step 1, so the end picker uses whatever
                // mode was chosen for the start.
                LinearLayout condition = (LinearLayout) v.findViewById(R.id.ll_condition);
                if (showTimeType == 1)//showTimeType == 1 ,start;2,end
                    condition.setVisibility(View.VISIBLE);
                else condition.setVisibility(View.GONE);

                final TextView txvSelectDay = (TextView) v.findViewById(R.id.txv_select_day);
                final TextView txvSelectMonth = (TextView) v.findViewById(R.id.txv_select_month);
                txvSelectDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching to day mode shows the day column again. The type is saved
                        // only when the end is picked.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
                        isSelectedDay = true;
                        txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                txvSelectMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Month mode hides the day column. The end picker is then built without
                        // one, because setType reads isSelectedDay.
                        pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
                        isSelectedDay = false;
                        txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                        txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                    }
                });
                // The toggle's starting colors follow the mode left by the last picker.
                if (isSelectedDay) {
                    txvSelectDay.setTextColor(getResources().getColor(R.color.black));
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
                } else {
                    txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
                    txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
                }
            }
        }).setContentTextSize(18).setDate(selectedDate).setRangDate(startDate, endDate).setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.5f).setTextXOffset(0, 0, 0, 40, 0, -40)
                .setType(new boolean[]{true, true, isSelectedDay, false, false, false})
                .isCenterLabel(false).setTextColorCenter(getResources().getColor(R.color.color_888888))
                .build();
        pvStartTime.show();
    }
}
