package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.PayChannelActivity;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.mvp.ui.activity.TakeoutActivity;
import net.britevel.app.mvp.ui.activity.TakeoutStatisticsActivity;
import net.britevel.app.mvp.ui.activity.WaimaiOrderActivity;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity;
import net.britevel.app.v15.quickpay.BrandQuickPayActivity;
import net.britevel.app.v15.quickpay.StoreQuickPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Jobs 12-15 and 21-23: the order summary, the channel trend, the takeout platform split, the brand's channels by
 * shop, the quick-pay / equity reports and the payment channels, each reached as a user reaches it.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so the workbench's brand group and the report lists are laid out in full
@Config(qualifiers = "w411dp-h2000dp")
public class ChannelJobsTest {

    private static final String STORE = "川味小馆(人民广场店)";

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void orderSummaryShowsEachChannelsOrdersAndShareAndLinksToItsOrders() {
        Activity summary = open(storeWorkbench(), "订单统计");
        assertTrue(summary instanceof SummaryOrderActivity);
        // today at 101: 48 dine-in, 21 takeout, 9 self-run and 15 quick-pay orders of 93
        shows(summary, "堂食", "48", "51.61%", "外卖", "21", "22.58%", "自营外卖", "9", "9.68%", "快捷支付", "15", "16.13%");

        assertTrue(open(summary, "外卖") instanceof WaimaiOrderActivity);
    }

    @Test
    public void orderSummaryAsksForThePeriodChosen() {
        Activity summary = open(storeWorkbench(), "订单统计");
        shows(summary, "48");
        AppRun.tap(summary.getWindow().getDecorView(), "本月");
        // this month at 101: 792 of 1534 orders were dine-in
        shows(summary, "792", "51.63%", "346", "148", "248");
        assertFalse(AppRun.texts(summary).contains("48"));
    }

    @Test
    public void orderSummaryTakesAnEndBeforeTheEndOfTheRangeBefore() {
        Activity summary = open(storeWorkbench(), "订单统计");
        shows(summary, "48");
        // today to today: 554 dine-in orders
        pick(summary, Calendar.getInstance());
        shows(summary, "554");
        // then a month ago to a month ago, an end before the last one's
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        pick(summary, monthAgo);
        AppRun.waitFor("no orders a month ago", () -> !AppRun.texts(summary).contains("554"));
    }

    @Test
    public void channelTrendShowsTheDineInTotalsAndHours() {
        Activity trend = open(storeBusiness(), "堂食");
        assertTrue(trend instanceof TakeoutActivity);
        shows(trend, "堂食统计", "3392.00", "3200.00", "48", "66.67", "11:00-11:59", "572.40", "18:00-18:59", "784.40");

        // yesterday has no records: zero totals, and the no-data panel stands in for the chart and its hours
        AppRun.tap(trend.getWindow().getDecorView(), "昨日");
        shows(trend, "0.00");
        AppRun.waitFor("today's hours gone", () -> !AppRun.texts(trend).contains("572.40"));
        assertFalse(AppRun.texts(trend).contains("784.40"));
        // the start's own tap on 今日 holds it for a second
        waitOutTheRepeatGuard();
        AppRun.tap(trend.getWindow().getDecorView(), "今日");
        shows(trend, "3392.00", "572.40", "784.40");
    }

    @Test
    public void channelTrendTitleAndRecordsFollowTheChannel() {
        Activity business = storeBusiness();
        Activity selfRun = open(business, "自营外卖");
        shows(selfRun, "自营外卖", "445.20", "420.00", "9", "12:00-12:59", "148.40");

        // a takeout platform: the trend of that platform alone
        Activity eleme = open(open(business, "外卖"), "饿了么");
        shows(eleme, "饿了么", "380.00", "311.60", "9", "34.62", "12:00-12:59", "106.60");
        assertFalse(AppRun.texts(eleme).contains("103.32"));
    }

    @Test
    public void takeoutSplitShowsEachPlatformAndItsRowOpensThatPlatform() {
        Activity split = open(storeBusiness(), "外卖");
        assertTrue(split instanceof TakeoutStatisticsActivity);
        // shares of the 705.20 takeout turnover
        shows(split, "美团", "10单", "344.40元", "48.84%", "饿了么", "9单", "311.60元", "44.19%", "百度", "2单", "49.20元", "6.98%");

        Activity meituan = open(split, "美团");
        assertTrue(meituan instanceof TakeoutActivity);
        shows(meituan, "美团", "420.00", "344.40", "10", "11:00-11:59", "103.32");
    }

    @Test
    public void brandChannelBreakdownListsTheBrandsShopsByTakings() {
        Activity dineIn = open(brandWorkbench(), "堂食统计");
        assertTrue(dineIn instanceof BrandSelfSellingActivity);
        // the brand's dine-in today, and each of its shops' share of it, most takings first
        shows(dineIn, "8140.80", "116", "川味小馆(徐家汇店)", "4070.40", "50.00", "川味小馆(人民广场店)", "3392.00", "41.67",
                "川味小馆(杭州西湖店)", "678.40", "8.33");
        assertOrder(dineIn, "川味小馆(徐家汇店)", "川味小馆(人民广场店)", "川味小馆(杭州西湖店)");

        Activity trend = open(dineIn, STORE);
        shows(trend, "堂食统计", "3392.00", "572.40");

        // the month: the brand's month and its shops' month rows
        AppRun.tap(dineIn.getWindow().getDecorView(), "本月");
        shows(dineIn, "126721.77", "2588", "川味小馆(徐家汇店)", "60646.07", "47.86", "川味小馆(人民广场店)", "55968.00", "44.17",
                "川味小馆(杭州西湖店)", "10107.70", "7.98");
        assertFalse(AppRun.texts(dineIn).contains("3392.00"));

        // yesterday has no records: zero totals, and none of the month's rows
        AppRun.tap(dineIn.getWindow().getDecorView(), "昨日");
        shows(dineIn, "0.00");
        AppRun.waitFor("the month's rows gone", () -> !AppRun.texts(dineIn).contains("126721.77")
                && !AppRun.texts(dineIn).contains("60646.07"));
    }

    @Test
    public void brandChannelBreakdownResortsByOrdersAndDetailsThePlatformsShares() {
        Activity workbench = brandWorkbench();
        Activity dineIn = open(workbench, "堂食统计");
        shows(dineIn, "川味小馆(杭州西湖店)");
        dineIn.findViewById(R.id.ll_order_num).performClick();
        // by orders: 48, 40 and 28 of 116
        shows(dineIn, "48", "41.38", "40", "34.48", "28", "24.14");
        assertOrder(dineIn, "川味小馆(人民广场店)", "川味小馆(杭州西湖店)", "川味小馆(徐家汇店)");

        Activity takeout = open(workbench, "外卖统计");
        shows(takeout, "2064.00", "50");
        AppRun.tap(takeout.getWindow().getDecorView(), "查看详情");
        Dialog detail = ShadowDialog.getLatestDialog();
        // each platform's share of the brand's 2064.00 takeout
        AppRun.waitFor("the detail", () -> AppRun.texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList("饿了么", "912.00", "44.19%", "美团", "1008.00", "48.84%", "百度", "144.00", "6.98%")));
    }

    @Test
    public void storeQuickPayShowsItsTotalsAndHoursAndLinksToItsOrders() {
        Activity quickPay = open(storeBusiness(), "快捷支付");
        assertTrue(quickPay instanceof StoreQuickPayActivity);
        shows(quickPay, "快捷支付统计", "572.83", "550.80", "16", "34.42", "11:00-11:59", "75.60", "19:00-19:59", "108.00");
        // the order area opens the quick-pay orders
        quickPay.findViewById(R.id.ll_order_area).performClick();
        assertTrue(AppRun.next() instanceof ZiyingWaimaiActivity);
    }

    @Test
    public void equityVariantReadsTheEquityRecordsAndHidesTheOrderLink() {
        Activity equity = open(storeBusiness(), "权益卡");
        assertTrue(equity instanceof StoreQuickPayActivity);
        shows(equity, "权益统计", "163.20", "142.80", "28.56", "11:00-11:59", "19.60");
        assertFalse(AppRun.texts(equity).contains("550.80"));
        assertEquals(View.INVISIBLE, equity.findViewById(R.id.rl_order).getVisibility());
    }

    @Test
    public void brandQuickPaySplitsTheBrandByShopAndOpensAShop() {
        Activity brand = open(brandWorkbench(), "品牌快捷支付");
        assertTrue(brand instanceof BrandQuickPayActivity);
        // 36 quick-pay orders today: 15, 12 and 9
        shows(brand, "川味小馆(人民广场店)", "41.7", "15", "川味小馆(徐家汇店)", "33.3", "12", "川味小馆(杭州西湖店)", "25.0", "9");

        Activity shop = open(brand, STORE);
        assertTrue(shop instanceof StoreQuickPayActivity);
        shows(shop, "550.80", "16");
    }

    @Test
    public void payChannelReportSplitsThePaymentsAndRanksTheChannels() {
        Activity pay = open(storeWorkbench(), "收款通道");
        assertTrue(pay instanceof PayChannelActivity);
        shows(pay, "5,180.00", "3,360.00", "860.00", "420.00", "540.00");
        // the tabs' shares of the 5,180.00, to 0.1%
        shows(pay, "堂食(64.9%)", "外卖(16.6%)", "自营外卖(8.1%)", "快捷支付(10.4%)");
        // dine-in payments: 微信支付 is 9,800.00 of 21,700.00
        shows(pay, "微信支付", "9,800.00", "45.2");
    }

    @Test
    public void payChannelTabsListTheirOwnChannelsLargestFirst() {
        Activity pay = open(storeWorkbench(), "收款通道");
        shows(pay, "微信支付");
        AppRun.tap(pay.findViewById(R.id.viewpagertab), "外卖");
        // the takeout tab: 美团 2,940.00 before 饿了么 2,660.00, each with its share of 5,600.00
        shows(pay, "美团", "2,940.00", "52.5");
        List<String> shown = AppRun.texts(pay.findViewById(R.id.viewpager));
        int meituan = shown.indexOf("美团");
        assertTrue(meituan > 0 && "1".equals(shown.get(meituan - 1)));
    }

    @Test
    public void payChannelListFollowsTheCustomRangeConfirmed() {
        Activity pay = open(storeWorkbench(), "收款通道");
        shows(pay, "9,800.00");
        // the same day a year ago: its dine-in 微信支付 is 700.00 of 1,000.00
        pickDay(pay, 1);
        shows(pay, "1,000.00", "微信支付", "700.00", "70.0");
        assertFalse(AppRun.texts(pay).contains("9,800.00"));
        // two years ago, without records: none of the first range's rows
        pickDay(pay, 2);
        ViewPager pages = pay.findViewById(R.id.viewpager);
        AppRun.waitFor("the empty range", () -> !AppRun.texts(pay).contains("1,000.00") && AppRun.texts(
                ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(pages.getCurrentItem()).getView()).contains("无相关信息哟~"));
        assertFalse(AppRun.texts(pay).contains("700.00"));
    }

    @Test
    public void aPickCancelledInMonthModeKeepsTodaysPayments() {
        Activity pay = open(storeWorkbench(), "收款通道");
        shows(pay, "9,800.00");
        waitOutTheRepeatGuard();
        AppRun.tap(pay.getWindow().getDecorView(), "自定义");
        pay.findViewById(R.id.txv_select_month).performClick();
        pay.findViewById(R.id.iv_cancel).performClick();
        AppRun.tap(pay.getWindow().getDecorView(), "外卖");
        shows(pay, "美团", "2,940.00");
    }

    /** Confirms 自定义 from and to the same day, the given number of years before today. */
    private static void pickDay(Activity screen, int yearsBack) {
        waitOutTheRepeatGuard();
        AppRun.tap(screen.getWindow().getDecorView(), "自定义");
        // the wheels stand in the row of the day wheel: year, month, day
        NumberPicker year = (NumberPicker) ((ViewGroup) screen.findViewById(R.id.day).getParent()).getChildAt(0);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - yearsBack);
        AppRun.tap(screen.getWindow().getDecorView(), "下一步");
        // the end opens on the start's day
        AppRun.tap(screen.getWindow().getDecorView(), "确定");
    }

    /** Confirms 自定义 from and to the given day, set on the year, month and day wheels. */
    private static void pick(Activity screen, Calendar day) {
        waitOutTheRepeatGuard();
        AppRun.tap(screen.getWindow().getDecorView(), "自定义");
        for (String step : Arrays.asList("下一步", "确定")) {
            ViewGroup wheels = (ViewGroup) screen.findViewById(R.id.day).getParent();
            ((NumberPicker) wheels.getChildAt(0)).setValue(day.get(Calendar.YEAR));
            ((NumberPicker) wheels.getChildAt(1)).setValue(day.get(Calendar.MONTH) + 1);
            ((NumberPicker) wheels.getChildAt(2)).setValue(day.get(Calendar.DAY_OF_MONTH));
            AppRun.tap(screen.getWindow().getDecorView(), step);
        }
    }

    /** The date buttons take no second tap within a second. */
    private static void waitOutTheRepeatGuard() {
        long now = System.currentTimeMillis();
        AppRun.waitFor("a second", () -> System.currentTimeMillis() > now + 1000);
    }

    // --- navigation as a user goes

    private static Activity storeWorkbench() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.tap(main.getWindow().getDecorView(), "工作台");
        return main;
    }

    private static Activity storeBusiness() {
        Activity business = open(storeWorkbench(), "营业统计");
        assertTrue(business instanceof StoreBusinessActivity);
        shows(business, "权益卡");
        return business;
    }

    /** From the app's start: logs in and chooses the brand 川味小馆 itself, then opens the workbench. */
    private static Activity brandWorkbench() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        AppRun.tap(main.getWindow().getDecorView(), "工作台");
        return main;
    }

    /** Taps the text on the screen and answers the screen it opens. */
    private static Activity open(Activity from, String text) {
        AppRun.tap(from.getWindow().getDecorView(), text);
        return AppRun.next();
    }

    private static void shows(Activity screen, String... texts) {
        List<String> wanted = Arrays.asList(texts);
        AppRun.waitFor(wanted + " on " + screen.getClass().getSimpleName(), () -> AppRun.texts(screen).containsAll(wanted));
    }

    private static void assertOrder(Activity screen, String... texts) {
        List<String> shown = AppRun.texts(screen);
        for (int i = 1; i < texts.length; i++) {
            assertTrue(texts[i - 1] + " before " + texts[i], shown.indexOf(texts[i - 1]) < shown.indexOf(texts[i]));
        }
    }
}
