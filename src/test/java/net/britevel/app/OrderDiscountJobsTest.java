package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;

import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.OrderDetailMoreActivity;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.mvp.ui.activity.WaimaiOrderActivity;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.v7.order.OrderActivity;
import net.britevel.app.v7.order.OrderDetailActivity;
import net.britevel.app.v8.discount.BrandDiscountActivity;
import net.britevel.app.v8.discount.DiscountActivity;
import net.britevel.app.widget.DateChooseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Jobs 16-20: the platform takeout, self-run takeout / quick-pay and dine-in order lists with their details; the
 * store discount report with its analysis, and the brand discount report. A tall screen, so lists show every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrderDiscountJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // the order list keeps its filter entries in a static list until the screen is destroyed; an order list
        // left open by an earlier test in this process would hand over its entries
        ((List<?>) ReflectionHelpers.getStaticField(OrderActivity.class, "mSearchList")).clear();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void platformTakeoutOrdersOpenTheFetchedDetail() {
        Activity orders = fromOrderSummary("外卖", WaimaiOrderActivity.class);
        // 饿了么 is the platform it opens on: its order of today and the day's totals
        shows(orders, "T20261217001", "62.80");
        assertNull(AppRun.find(root(orders), "T20261217002"));
        assertNull(AppRun.find(root(orders), "T20261216003"));

        AppRun.tap(orders.findViewById(R.id.order_recycle), "T20261217001");
        Activity detail = AppRun.next(OrderDetailMoreActivity.class);
        // the list's amount at once, then the fetched detail: original price, platform discount, goods
        shows(detail, "￥62.80", "T20261217001", "￥68.00", "￥8.16", "水煮鱼", "入账金额");
    }

    @Test
    public void eachPlatformListsItsOwnOrdersAndAnEmptyOneSaysSo() {
        Activity orders = fromOrderSummary("外卖", WaimaiOrderActivity.class);
        shows(orders, "T20261217001");

        orders.findViewById(R.id.btn_baidu).performClick();
        shows(orders, "T20261217002", "82.35");
        assertNull(AppRun.find(root(orders), "T20261217001"));
        assertNull(AppRun.find(root(orders), "T20261214004"));

        orders.findViewById(R.id.btn_meituan).performClick();
        shows(orders, "没有查找到订单信息", "0.00");
        assertNull(AppRun.find(root(orders), "T20261217002"));
    }

    @Test
    public void selfRunAndQuickPayOrdersShowThePassedOrderWithItsDiscount() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        SummaryOrderActivity summary = openSummary(main);

        AppRun.tap(summary.findViewById(R.id.rv_order_type), "自营外卖");
        Activity selfRun = AppRun.next(ZiyingWaimaiActivity.class);
        // today's order only
        shows(selfRun, "自营外卖订单", "113.50", "Z20261217001");
        assertNull(AppRun.find(root(selfRun), "Z20261216002"));
        AppRun.tap(selfRun.findViewById(R.id.order_recycle), "Z20261217001");
        Activity detail = AppRun.next(OrderDetailMoreActivity.class);
        // discount = original 130.00 - vouchers 6.50 - paid 113.50
        shows(detail, "￥113.50", "￥130.00", "￥10.00", "水煮鱼");
        // 昨日: yesterday's order, none of the week's others
        selfRun.<DateChooseView>findViewById(R.id.date_choose_view).getButYesterday().performClick();
        shows(selfRun, "Z20261216002", "64.60");
        assertNull(AppRun.find(root(selfRun), "Z20261217001"));
        assertNull(AppRun.find(root(selfRun), "Z20261215003"));

        AppRun.tap(summary.findViewById(R.id.rv_order_type), "快捷支付");
        Activity quickPay = AppRun.next(ZiyingWaimaiActivity.class);
        // opened on the period chosen last: yesterday's quick-pay order
        shows(quickPay, "快捷支付订单", "84.55", "Q20261216002");
        assertNull(AppRun.find(root(quickPay), "Z20261216002"));
    }

    @Test
    public void dineInOrdersOpenTheOrderDetail() {
        Activity orders = fromOrderSummary("堂食", OrderActivity.class);
        // today's dine-in orders of 101: 2 of its 7, together 244.80
        shows(orders, "2", "244.80", "D20261217001", "D20261217002");
        assertNull(AppRun.find(root(orders), "D20261216003"));

        AppRun.tap(orders.findViewById(R.id.order_recycle), "D20261217001");
        Activity detail = AppRun.next(OrderDetailActivity.class);
        shows(detail, "¥140.40", "已结账", "大厅-A01", "156.00元", "微信支付", "-¥15.60", "麻婆豆腐");
    }

    @Test
    public void theFilterExpandsAnAreaIntoItsTablesAndFollowsTheStatusTab() {
        Activity orders = fromOrderSummary("堂食", OrderActivity.class);
        shows(orders, "D20261217001");

        View filter = openFilter(orders);
        AppRun.tap(filter, "大厅");
        AppRun.waitFor("the hall's tables", () -> AppRun.find(filter, "A03") != null);
        List<String> shown = AppRun.texts(filter);
        // the tables come under their own heading, after the areas and before the last group
        assertTrue(shown.indexOf("露台") < shown.indexOf("桌台"));
        assertTrue(shown.indexOf("桌台") < shown.indexOf("A01"));
        assertTrue(shown.indexOf("A03") < shown.indexOf("其他"));
        assertFalse(shown.contains("B01"));

        AppRun.tap(filter, "大厅");
        AppRun.waitFor("the tables to fold", () -> AppRun.find(filter, "A01") == null);
        assertNull(AppRun.find(filter, "桌台"));

        // only paid orders are filtered by payment, customer and discount
        assertNotNull(AppRun.find(filter, "支付方式"));
        AppRun.tap(filter, "确定");
        AppRun.tap(root(orders), "未结账");
        View unpaid = openFilter(orders);
        AppRun.waitFor("the areas", () -> AppRun.find(unpaid, "大厅") != null);
        assertNull(AppRun.find(unpaid, "支付方式"));
        assertNull(AppRun.find(unpaid, "整单折扣"));
    }

    @Test
    public void orderListsLoadTheNextPageUntilEveryOrderIsShown() {
        SummaryOrderActivity summary = openSummary(AppRun.signIn("川味小馆(徐家汇店)"));

        // dine-in: 35 orders, the reply names the pages (2 of 30)
        AppRun.tap(summary.findViewById(R.id.rv_order_type), "堂食");
        Activity dineIn = AppRun.next(OrderActivity.class);
        shows(dineIn, "3,587.50", "D1020001");
        scrollToTheEnd(dineIn, 35);
        shows(dineIn, "D1020035");
        assertEquals(35, rows(dineIn));

        // platform takeout: 33 orders, more pages are asked for while fewer rows than the count are shown
        AppRun.tap(summary.findViewById(R.id.rv_order_type), "外卖");
        Activity takeout = AppRun.next(WaimaiOrderActivity.class);
        shows(takeout, "2,255.88", "T1020001");
        scrollToTheEnd(takeout, 33);
        shows(takeout, "T1020033");
        assertEquals(33, rows(takeout));
    }

    @Test
    public void storeDiscountSharesLeadToTheAnalysisAndItsOrders() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        AppRun.waitFor("the store's home page", () -> AppRun.texts(main).contains("川味小馆(人民广场店)"));
        main.findViewById(R.id.txv_discount_more).performClick();
        StoreDiscountActivity report = AppRun.next(StoreDiscountActivity.class);
        // each channel's share of the total 601.00
        shows(report, "601.00", "420.00", "69.88%", "23.00", "3.83%", "32.00", "5.32%", "126.00", "20.97%");

        AppRun.tap(report.findViewById(R.id.rv_brand_turnover), "堂食");
        DiscountActivity analysis = AppRun.next(DiscountActivity.class);
        // the totals, and each type's share of 309.00; 赠菜 was not used and gets no slice of the pie
        shows(analysis, "351.90", "21", "整单折扣", "27.5", "优惠券", "19.4", "赠菜");
        PieChart pie = analysis.findViewById(R.id.pieChartView);
        AppRun.waitFor("the pie", () -> pie.getData() != null);
        assertEquals(5, pie.getData().getDataSet().getEntryCount());

        AppRun.tap(analysis.findViewById(R.id.rv_discounts), "整单折扣");
        Activity orders = AppRun.next(OrderActivity.class);
        shows(orders, "D20261217001");
        // the orders come filtered by the type tapped
        View filter = openFilter(orders);
        AppRun.waitFor("the discount types", () -> AppRun.find(filter, "整单折扣") != null);
        assertTrue(checked(AppRun.find(filter, "整单折扣")));
        assertFalse(checked(AppRun.find(filter, "单品折扣")));

        // 昨日 had no discounts: zero totals and the no-data view, none of today's types
        analysis.<DateChooseView>findViewById(R.id.dateChooseView).getButYesterday().performClick();
        AppRun.waitFor("yesterday's zeros", () -> !AppRun.texts(analysis).contains("351.90")
                && analysis.findViewById(R.id.include_nodata).isShown());
        shows(analysis, "0.00");
        assertNull(AppRun.find(analysis.findViewById(R.id.rv_discounts), "整单折扣"));
    }

    @Test
    public void brandDiscountRanksItsShopsByShareAndOpensAShop() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        AppRun.tap(root(main), "工作台");
        AppRun.tap(root(main), "品牌优惠");
        BrandDiscountActivity report = AppRun.next(BrandDiscountActivity.class);

        shows(report, "1442.4", "川味小馆(杭州西湖店)", "川味小馆(人民广场店)", "川味小馆(徐家汇店)");
        List<String> shown = AppRun.texts(report.findViewById(R.id.rv_brand_turnover));
        // largest share first: 721.20, 432.72 and 288.48 of 1442.40
        assertTrue(shown.indexOf("50.0") < shown.indexOf("川味小馆(人民广场店)"));
        assertTrue(shown.indexOf("川味小馆(杭州西湖店)") < shown.indexOf("30.0"));
        assertTrue(shown.indexOf("30.0") < shown.indexOf("川味小馆(徐家汇店)"));
        assertTrue(shown.indexOf("川味小馆(徐家汇店)") < shown.indexOf("20.0"));

        AppRun.tap(report.findViewById(R.id.rv_brand_turnover), "川味小馆(杭州西湖店)");
        StoreDiscountActivity shop = AppRun.next(StoreDiscountActivity.class);
        shows(shop, "721.20", "500.00", "69.33%");

        // 昨日 had no discounts: a zero total, and each shop listed with nothing
        report.<DateChooseView>findViewById(R.id.datachooseview).getButYesterday().performClick();
        View rows = report.findViewById(R.id.rv_brand_turnover);
        AppRun.waitFor("yesterday's shops", () -> AppRun.texts(report).contains("0.0") && !AppRun.texts(rows).contains("50.0"));
        assertTrue(AppRun.texts(rows).containsAll(Arrays.asList("川味小馆(杭州西湖店)", "川味小馆(人民广场店)", "川味小馆(徐家汇店)", "0.00")));
        assertFalse(AppRun.texts(report).contains("1442.4"));
    }

    /** From the app's start at the store: 工作台 → 订单统计 → the row of the order type. */
    private static <T extends Activity> T fromOrderSummary(String row, Class<T> screen) {
        SummaryOrderActivity summary = openSummary(AppRun.signIn("川味小馆(人民广场店)"));
        AppRun.tap(summary.findViewById(R.id.rv_order_type), row);
        return AppRun.next(screen);
    }

    private static SummaryOrderActivity openSummary(MainActivity main) {
        AppRun.tap(root(main), "工作台");
        AppRun.tap(root(main), "订单统计");
        return AppRun.next(SummaryOrderActivity.class);
    }

    /** Scrolls the order list to its end, as a user does to see more, until it holds that many rows. */
    private static void scrollToTheEnd(Activity orders, int count) {
        RecyclerView list = orders.findViewById(R.id.order_recycle);
        AppRun.waitFor(count + " orders", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rows(orders) >= count;
        });
    }

    /** The rows an order list holds. */
    private static int rows(Activity orders) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.order_recycle)).getAdapter()).getData().size();
    }

    /** Taps 筛选 on the order list and answers the pop-up's view. */
    private static View openFilter(Activity orders) {
        ((TitleView) orders.findViewById(R.id.tv_order_title)).getToobarRightText().performClick();
        PopupWindow[] popup = new PopupWindow[1];
        AppRun.waitFor("the filter", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        return popup[0].getContentView();
    }

    /** Whether the filter entry with this name shows its check mark. */
    private static boolean checked(View name) {
        assertNotNull(name);
        View entry = name;
        while (entry.findViewById(R.id.ivSelectedImg) == null) {
            entry = (View) entry.getParent();
        }
        return entry.findViewById(R.id.ivSelectedImg).getVisibility() == View.VISIBLE;
    }

    private static void shows(Activity screen, String... texts) {
        for (String text : texts) {
            AppRun.waitFor(text + " on " + screen.getClass().getSimpleName(), () -> AppRun.texts(screen).contains(text));
        }
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }
}
