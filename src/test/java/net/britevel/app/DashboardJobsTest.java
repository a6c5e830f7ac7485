package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.britevel.app.mvp.ui.activity.BrandTurnoverActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.SearchActivity;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.TakeoutActivity;
import net.britevel.app.mvp.ui.activity.TakeoutStatisticsActivity;
import net.britevel.app.v15.quickpay.StoreQuickPayActivity;
import net.britevel.app.v3.home.BrandHomeFragment;
import net.britevel.arms.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Jobs 7-11: the store and brand home dashboards, the brand shop search, the store and brand turnover reports.
 * A tall screen, so every row of a list is laid out and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DashboardJobsTest {

    private static final String STORE = "川味小馆(人民广场店)";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void storeHomeShowsTheStoresFiguresAndKeepsItsOpeningHour() {
        MainActivity main = AppRun.signIn(STORE);
        // today's records of shop 101: total, channel amounts with shares, orders, discounts, members, returns
        AppRun.waitFor("today's figures", () -> AppRun.texts(main).contains("5200.00"));
        List<String> shown = AppRun.texts(main);
        assertTrue(shown.containsAll(Arrays.asList("3,200.00", "(61.54)", "860.00", "(16.54)", "3,456.00", "85.00", "4次",
                "1,000.00", "880.00", "96.00")));
        // the shop's openTime "570,1320" is kept as the opening hour
        AppRun.waitFor("the opening hour", () -> PrefUtils.getInt(app, "open_time", -1) == 9);

        // the total opens the store turnover report
        main.findViewById(R.id.home_txv_real).performClick();
        StoreBusinessActivity report = AppRun.next(StoreBusinessActivity.class);
        AppRun.waitFor("the report", () -> AppRun.texts(report).contains("5512.00"));
    }

    @Test
    public void periodButtonsAskForTheirTypeAndAllButYesterdayAreKept() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.waitFor("today's figures", () -> AppRun.texts(main).contains("5200.00"));

        AppRun.tap(main.findViewById(R.id.home_but_month), "本月");
        AppRun.waitFor("the month's figures", () -> AppRun.texts(main).contains("85800.00"));
        assertEquals(3, PrefUtils.getInt(app, "date_type", 0));
        // yesterday (type 6) is shown but not kept
        AppRun.tap(main.findViewById(R.id.home_but_yesterday), "昨日");
        AppRun.waitFor("yesterday's figures", () -> AppRun.texts(main).contains("4680.00"));
        assertEquals(3, PrefUtils.getInt(app, "date_type", 0));

        // the next start opens on the kept period
        MainActivity again = AppRun.launch(MainActivity.class, null);
        AppRun.waitFor("the month's figures", () -> AppRun.texts(again).contains("85800.00"));
        assertTrue(again.findViewById(R.id.home_but_month).isSelected());
        assertFalse(again.findViewById(R.id.home_but_today).isSelected());
    }

    @Test
    public void theHomeLinksFollowTheRolesPermissions() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.waitFor("today's figures", () -> AppRun.texts(main).contains("5200.00"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txv_vip_more).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txv_return_more).getVisibility());

        // a role without the turnover (5021), member (5031) and return (5013) reports
        JsonArray groups = new JsonParser().parse(PrefUtils.getString(app, "accessInfo101")).getAsJsonArray();
        for (JsonElement group : groups) {
            JsonArray children = group.getAsJsonObject().getAsJsonArray("child");
            for (int i = children.size() - 1; i >= 0; i--) {
                int id = children.get(i).getAsJsonObject().get("id").getAsInt();
                if (id == 5021 || id == 5031 || id == 5013) {
                    children.remove(i);
                }
            }
        }
        PrefUtils.setString(app, "accessInfo101", groups.toString());
        MainActivity limited = AppRun.launch(MainActivity.class, null);
        AppRun.waitFor("today's figures", () -> AppRun.texts(limited).contains("5200.00"));
        assertEquals(View.GONE, limited.findViewById(R.id.txv_vip_more).getVisibility());
        assertEquals(View.GONE, limited.findViewById(R.id.iv_return_more).getVisibility());
        assertEquals(View.VISIBLE, limited.findViewById(R.id.txv_order_more).getVisibility());
        assertEquals(View.VISIBLE, limited.findViewById(R.id.txv_discount_more).getVisibility());
        // the total stays but no longer opens the turnover report
        limited.findViewById(R.id.home_txv_real).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            // system screens (a permission request) are not the app's
            assertTrue(started.getComponent() == null);
        }
    }

    @Test
    public void brandHomeShowsTheBrandTotalsAndItsShopsByAmount() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        RecyclerView list = main.findViewById(R.id.rv_brand_shop);
        AppRun.waitFor("the brand's shops", () -> AppRun.find(list, "川味小馆(杭州西湖店)") != null);
        List<String> shown = AppRun.texts(main);
        // brand totals of today, 2 direct and 1 join-in shops
        assertTrue(shown.containsAll(Arrays.asList("12480.00", "7,680.00", "店内(61.54)", "外送(16.54)", "2家", "1家")));
        // all pages in: sorted by amount, highest first; the share is of the brand total
        List<String> rows = AppRun.texts(list);
        assertOrder(rows, "川味小馆(徐家汇店)", "6,614.40", "53.0%", "川味小馆(人民广场店)", "5,512.00", "44.2%",
                "川味小馆(杭州西湖店)", "1,102.40", "8.8%");

        // the month: the brand's month totals, kept as the period of the reports
        AppRun.tap(main.findViewById(R.id.home_but_month), "本月");
        AppRun.waitFor("the month's totals", () -> AppRun.texts(main).contains("205920.00")
                && AppRun.find(list, "川味小馆(杭州西湖店)") != null);
        assertEquals(3, PrefUtils.getInt(app, "date_type", 0));

        // the shops' rows of the month, the share of the brand's month
        AppRun.waitFor("the shops' month", () -> AppRun.texts(list).contains("90,948.00"));
        assertOrder(AppRun.texts(list), "川味小馆(徐家汇店)", "98,547.40", "47.9%", "川味小馆(人民广场店)", "90,948.00", "44.2%",
                "川味小馆(杭州西湖店)", "16,424.60", "8.0%");
        // a row's eat-in line opens the shop's turnover report of the month, keeping its opening hour
        AppRun.tap(list, "川味小馆(人民广场店)");
        View eatIn = row(list, "川味小馆(人民广场店)").findViewById(R.id.ll_turnover);
        assertTrue(AppRun.texts(eatIn).containsAll(Arrays.asList("店内(61.54)", "55,968.00", "792", "2,640")));
        eatIn.performClick();
        StoreBusinessActivity report = AppRun.next(StoreBusinessActivity.class);
        AppRun.waitFor("the shop's month", () -> AppRun.texts(report).contains("90948.00"));
        assertEquals(9, PrefUtils.getInt(app, "open_time", -1));

        // the brand total opens the brand turnover report
        AppRun.tap(list, "205920.00");
        BrandTurnoverActivity brand = AppRun.next(BrandTurnoverActivity.class);
        AppRun.waitFor("the brand's month", () -> AppRun.texts(brand).contains("218275.20"));

        // a week without records: zero totals, and the shops' list shows its no-data view
        AppRun.tap(main.findViewById(R.id.home_but_week), "本周");
        AppRun.waitFor("the week's totals", () -> AppRun.texts(main).contains("0.00")
                && main.findViewById(R.id.include_nodata).isShown());
        assertFalse(AppRun.texts(main).contains("205920.00"));
        assertFalse(AppRun.texts(main).contains("34,056.00"));
    }

    @Test
    public void whenTheShopFiguresFailTheBrandHomeListsTheShopNamesOnly() throws Exception {
        MainActivity main = AppRun.signInBrand("川味小馆");
        RecyclerView list = main.findViewById(R.id.rv_brand_shop);
        AppRun.waitFor("the brand's shops", () -> AppRun.find(list, "川味小馆(杭州西湖店)") != null);

        // a new stand-in no longer knows the session: the refresh's shop page fails
        AppRun.startServer();
        // a pull on the list: the page's refresh listener
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof BrandHomeFragment) {
                ((BrandHomeFragment) page).onRefresh();
            }
        }
        AppRun.waitFor("the failure's message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor("the names-only list", () -> AppRun.find(list, "川味小馆(杭州西湖店)") != null);
        List<String> rows = AppRun.texts(list);
        assertTrue(rows.containsAll(Arrays.asList("川味小馆(人民广场店)", "川味小馆(徐家汇店)")));
        assertFalse(rows.contains("6,614.40"));
    }

    @Test
    public void brandSearchListsTheBrandsShopsAndOffersTheSearchesMade() {
        SearchActivity search = openSearch();
        RecyclerView shops = search.findViewById(R.id.rv_shop);
        // all the brand's shops that have figures, with today's amounts
        AppRun.waitFor("the brand's shops", () -> AppRun.find(shops, "川味小馆(杭州西湖店)") != null);
        assertTrue(AppRun.texts(shops).containsAll(Arrays.asList("川味小馆(人民广场店)", "5,512.00", "川味小馆(徐家汇店)", "6,614.40")));

        search(search, "徐家汇");
        AppRun.waitFor("the match", () -> AppRun.find(shops, "川味小馆(人民广场店)") == null
                && AppRun.find(shops, "川味小馆(徐家汇店)") != null);
        assertEquals("[\"徐家汇\"]", PrefUtils.getString(app, "history").replace(" ", ""));

        // an emptied box shows the searches made; tapping one searches it again
        EditText box = search.findViewById(R.id.edt_search);
        box.requestFocus();
        box.setText("");
        View history = search.findViewById(R.id.rv_history);
        assertEquals(View.GONE, shops.getVisibility());
        AppRun.tap(history, "徐家汇");
        AppRun.waitFor("the match again", () -> AppRun.find(shops, "川味小馆(徐家汇店)") != null);
        assertEquals("徐家汇", box.getText().toString());
    }

    @Test
    public void brandSearchFiltersByNameTypeAndArea() {
        SearchActivity search = openSearch();
        View shops = search.findViewById(R.id.rv_shop);
        AppRun.waitFor("the brand's shops", () -> AppRun.find(shops, "川味小馆(杭州西湖店)") != null);

        // franchise tab: only the join-in shop
        AppRun.tap(search.findViewById(R.id.tab_switch), "加盟");
        AppRun.waitFor("the franchise shops", () -> AppRun.find(shops, "川味小馆(人民广场店)") == null
                && AppRun.find(shops, "川味小馆(杭州西湖店)") != null);
        // direct tab with a name: the matching direct shop only
        AppRun.tap(search.findViewById(R.id.tab_switch), "直营");
        AppRun.waitFor("the direct shops", () -> AppRun.find(shops, "川味小馆(徐家汇店)") != null);
        search(search, "人民");
        AppRun.waitFor("the direct match", () -> AppRun.find(shops, "川味小馆(徐家汇店)") == null
                && AppRun.find(shops, "川味小馆(人民广场店)") != null);
        assertEquals(Arrays.asList("川味小馆(人民广场店)"), names(shops));

        // area 浙江区 (shops 103, 104) on the direct tab with no name: nothing
        search(search, "");
        AppRun.tap(search.findViewById(R.id.txv_filter), "筛选");
        AppRun.tap(popup(), "浙江区");
        AppRun.waitFor("the empty answer", () -> AppRun.find(shops, "无相关信息哟~") != null);
        // all types in that area: the join-in shop
        AppRun.tap(search.findViewById(R.id.tab_switch), "全部");
        AppRun.waitFor("the area's shop", () -> AppRun.find(shops, "川味小馆(杭州西湖店)") != null);
        assertEquals(Arrays.asList("川味小馆(杭州西湖店)"), names(shops));
    }

    @Test
    public void storeTurnoverSumsTheChannelsAndAveragesWithoutEquity() {
        StoreBusinessActivity report = openStoreReport();
        List<String> shown = AppRun.texts(report);
        // received 5512.00 and turnover 5200.00 over the 5 channels, 97 orders; the average leaves
        // equity out: 5020.00 / 93 = 53.978 -> 53.98
        assertTrue(shown.containsAll(Arrays.asList("5512.00", "5200.00", "97", "53.98")));
        RecyclerView rows = report.findViewById(R.id.rv_order_type);
        assertOrder(AppRun.texts(rows), "堂食", "3392.00元", "61.54%", "外卖", "911.60元", "16.54%", "自营外卖", "445.20元",
                "快捷支付", "572.40元", "权益卡", "190.80元", "3.46%");
        assertEquals(3392f, pie(report).getEntryForIndex(0).getValue(), 0.001f);
    }

    @Test
    public void aRangeChosenOnThePickerIsHandedToTheReport() throws InterruptedException {
        StoreBusinessActivity report = openStoreReport();
        View screen = report.getWindow().getDecorView();
        report.findViewById(R.id.but_custom).performClick();
        // the start day, then the end day: both wheels open on today
        AppRun.tap(screen, "下一步");
        AppRun.tap(screen, "确定");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        AppRun.waitFor("the range's figures", () -> AppRun.texts(report).contains("6611.22元"));
        assertEquals(today + " 至 " + today, ((android.widget.TextView) report.findViewById(R.id.txv_select_time)).getText().toString());
        assertEquals(8, PrefUtils.getInt(app, "date_type", 0));

        // the same days a year before hold no records: the report shows none of the range's figures
        // (the button takes one tap a second)
        Thread.sleep(1000);
        report.findViewById(R.id.but_custom).performClick();
        yearBefore(screen);
        AppRun.tap(screen, "下一步");
        yearBefore(screen);
        AppRun.tap(screen, "确定");
        AppRun.waitFor("the empty range", () -> !AppRun.texts(report).contains("6611.22元"));
        assertTrue(AppRun.texts(report).contains("0.00元"));
    }

    /** Turns the shown picker's year wheel (its first wheel) back by one. */
    private static void yearBefore(View view) {
        AppRun.waitFor("the picker", () -> wheel(view.getRootView()) != null);
        android.widget.NumberPicker year = wheel(view.getRootView());
        year.setValue(year.getValue() - 1);
    }

    static android.widget.NumberPicker wheel(View view) {
        if (view instanceof android.widget.NumberPicker && view.isShown()) {
            return (android.widget.NumberPicker) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void storeTurnoverTabsSwitchRowsAndPieAndRowsOpenTheirScreens() {
        StoreBusinessActivity report = openStoreReport();
        RecyclerView rows = report.findViewById(R.id.rv_order_type);

        report.findViewById(R.id.ll_order_num).performClick();
        AppRun.waitFor("order counts", () -> AppRun.texts(rows).contains("49.48%"));
        assertOrder(AppRun.texts(rows), "堂食", "48", "49.48%", "权益卡", "4", "4.12%");
        assertEquals(48f, pie(report).getEntryForIndex(0).getValue(), 0.001f);
        assertEquals(4f, pie(report).getEntryForIndex(4).getValue(), 0.001f);

        report.findViewById(R.id.rl_turnover).performClick();
        AppRun.waitFor("turnover", () -> AppRun.texts(rows).contains("3200.00元"));
        assertOrder(AppRun.texts(rows), "堂食", "3200.00元", "61.54%", "权益卡", "180.00元", "3.46%");
        assertEquals(540f, pie(report).getEntryForIndex(1).getValue(), 0.001f);

        // rows: eat-in and self-run -> channel trend (platform 1 / 4), takeout -> platform split,
        // fast pay -> quick pay, equity -> quick pay of equity cards
        Intent eatIn = open(rows, "堂食", TakeoutActivity.class);
        assertEquals(1, eatIn.getIntExtra("platform", 0));
        open(rows, "外卖", TakeoutStatisticsActivity.class);
        assertEquals(4, open(rows, "自营外卖", TakeoutActivity.class).getIntExtra("platform", 0));
        assertEquals(0, open(rows, "快捷支付", StoreQuickPayActivity.class).getIntExtra("quanyi", 0));
        Intent equity = open(rows, "权益卡", StoreQuickPayActivity.class);
        assertEquals(1, equity.getIntExtra("quanyi", 0));
        assertEquals("101", equity.getStringExtra("shopId"));
    }

    @Test
    public void brandTurnoverRanksTheShopsByTheChosenMetric() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        RecyclerView home = main.findViewById(R.id.rv_brand_shop);
        AppRun.waitFor("the brand's shops", () -> AppRun.find(home, "川味小馆(杭州西湖店)") != null);
        AppRun.tap(home, "12480.00");
        BrandTurnoverActivity report = AppRun.next(BrandTurnoverActivity.class);
        RecyclerView rows = report.findViewById(R.id.rv_brand_turnover);
        AppRun.waitFor("the shop rows", () -> AppRun.find(rows, "川味小馆(杭州西湖店)") != null);
        // brand totals of today; 12480.00 / 233 orders = 53.56 per order
        assertTrue(AppRun.texts(report).containsAll(Arrays.asList("13228.80", "12480.00", "233", "53.56")));
        // by amount: share of the brand's 13228.80
        assertOrder(AppRun.texts(rows), "1", "川味小馆(徐家汇店)", "6,614.40", "50.0", "2", "川味小馆(人民广场店)", "5,512.00",
                "41.7", "3", "川味小馆(杭州西湖店)", "1,102.40", "8.3");

        // by order count: re-sorted
        report.findViewById(R.id.ll_order_num).performClick();
        AppRun.waitFor("the order ranking", () -> AppRun.texts(rows).contains("97"));
        assertOrder(AppRun.texts(rows), "1", "川味小馆(人民广场店)", "97", "41.6", "2", "川味小馆(杭州西湖店)", "80", "34.3",
                "3", "川味小馆(徐家汇店)", "56", "24.0");

        // the detail: each channel's share of the brand amount
        report.findViewById(R.id.tv_more).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertNotNull(detail);
        View shown = detail.getWindow().getDecorView();
        AppRun.waitFor("the detail rows", () -> AppRun.texts(shown).contains("权益统计(3.46%)"));
        assertOrder(AppRun.texts(shown), "堂食(61.54%)", "8140.80", "7680.00", "115", "66.78", "外卖(16.54%)");
        detail.dismiss();

        // a row opens that shop's turnover report
        AppRun.tap(rows, "川味小馆(杭州西湖店)");
        StoreBusinessActivity shop = AppRun.next(StoreBusinessActivity.class);
        AppRun.waitFor("the shop's report", () -> AppRun.texts(shop).contains("1102.40"));
    }

    /** Brand mode, then the search icon of the title. */
    private SearchActivity openSearch() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        AppRun.waitFor("the brand's shops", () -> !PrefUtils.getString(app, "SHOP_ALL").isEmpty());
        main.findViewById(R.id.view_rl_Image2_right).performClick();
        return AppRun.next(SearchActivity.class);
    }

    /** The store's home, then its total: the turnover report of today. */
    private static StoreBusinessActivity openStoreReport() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.waitFor("today's figures", () -> AppRun.texts(main).contains("5200.00"));
        main.findViewById(R.id.home_txv_real).performClick();
        StoreBusinessActivity report = AppRun.next(StoreBusinessActivity.class);
        AppRun.waitFor("the report", () -> AppRun.texts(report).contains("5512.00"));
        return report;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        View view = AppRun.find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types the text and sends the keyboard's search action. */
    private static void search(SearchActivity screen, String text) {
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The shop names a result list shows. */
    private static List<String> names(View shops) {
        List<String> out = new java.util.ArrayList<>();
        for (String text : AppRun.texts(shops)) {
            if (text.startsWith("川味小馆(") || text.startsWith("茶语时光(")) {
                out.add(text);
            }
        }
        return out;
    }

    /** The shown popup window's content. */
    private static View popup() {
        AppRun.waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static com.github.mikephil.charting.interfaces.datasets.IPieDataSet pie(StoreBusinessActivity report) {
        PieChart chart = report.findViewById(R.id.pieChartView);
        return chart.getData().getDataSet();
    }

    /** Taps the row and answers the screen it opens, which must be of the given type. */
    private static Intent open(View rows, String row, Class<? extends Activity> type) {
        AppRun.tap(rows, row);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(row + " opened nothing", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The texts hold the expected ones in this order (others may come between). */
    private static void assertOrder(List<String> texts, String... expected) {
        int at = 0;
        for (String text : texts) {
            if (at < expected.length && text.equals(expected[at])) {
                at++;
            }
        }
        assertEquals("in order " + Arrays.toString(expected) + " within " + texts, expected.length, at);
    }
}
