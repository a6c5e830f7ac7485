/*
 * Robolectric tests of the main screen once a store or brand is chosen: its tabs and title bar,
 * the Workbench menu, the message centre, push notifications, logout and a lost session. Each test
 * gets a fresh local server from AppRun.startServer and signs in through AppRun helpers. The
 * helpers model what Android does outside the test: tapped-notification and registration
 * broadcasts are built by push() and register(), recorded PushRegService starts are run by
 * runPushService(), and intents aimed at the already running main screen are handed to it by
 * deliver(). nextStarted() takes recorded activity starts off Robolectric's queue one at a time,
 * so tests that use it must take the starts in the order the app made them.
 */
package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import net.britevel.app.activity.GoodsActivity;
import net.britevel.app.activity.JobListActivity;
import net.britevel.app.activity.StatisticsActivity;
import net.britevel.app.activity.TableCodeManagerActivity;
import net.britevel.app.activity.TableStatisticsActivity;
import net.britevel.app.activity.WasteorderActivity;
import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity;
import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.PayChannelActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity;
import net.britevel.app.mvp.ui.activity.SearchActivity;
import net.britevel.app.mvp.ui.activity.StaffListActivity;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.push.PushRegService;
import net.britevel.app.v1.login.LoadingActivity;
import net.britevel.app.v10.membergrow.VipGrowthActivity;
import net.britevel.app.v11.memberrank.VipLevelActivity;
import net.britevel.app.v12.deposit.MemberDepositActivity;
import net.britevel.app.v13.employeelist.EmployeeStsActivity;
import net.britevel.app.v14.device.DeviceHomeActivity;
import net.britevel.app.v14.device.RouterSettingActivity;
import net.britevel.app.v15.quickpay.BrandQuickPayActivity;
import net.britevel.app.v3.home.BrandHomeFragment;
import net.britevel.app.v3.home.HomeFragment;
import net.britevel.app.v4.memberlist.BrandMemberListActivity;
import net.britevel.app.v5.report.MessageListActivity;
import net.britevel.app.v5.report.WebViewActivity;
import net.britevel.app.v6.returnfood.ReturnGoodsActivity;
import net.britevel.app.v8.discount.BrandDiscountActivity;
import net.britevel.arms.utils.PrefUtils;
import net.telleria.flutter.BaseFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/**
 * Jobs 4-6 and 41-44: the main screen's tabs, the Mine tab, the Workbench menu, the message centre, push registration
 * and notifications, and the end of a session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ShellJobsTest {

    /**
     * The store name that signIn chooses and that the title, the Mine tab and report names show.
     */
    private static final String STORE = "川味小馆(人民广场店)";

    /** Workbench item title -> the screen it opens and its extra (a Flutter item: its route). */
    private static final Object[][] MENU_SCREENS = {
            {"商品销售", GoodsActivity.class, "type", 0},
            {"套餐销售", GoodsActivity.class, "type", 1},
            {"退菜统计", ReturnGoodsActivity.class, null, null},
            {"废单统计", WasteorderActivity.class, null, null},
            {"桌台统计", TableStatisticsActivity.class, null, null},
            {"营业统计", StoreBusinessActivity.class, null, null},
            {"收款通道", PayChannelActivity.class, null, null},
            {"订单统计", SummaryOrderActivity.class, null, null},
            {"区域统计", StatisticsActivity.class, "type", 0},
            {"人员统计", StatisticsActivity.class, "type", 1},
            {"支付统计", StatisticsActivity.class, "type", 2},
            {"会员统计", VipGrowthActivity.class, null, null},
            {"会员列表", BrandMemberListActivity.class, null, null},
            {"会员等级", VipLevelActivity.class, null, null},
            {"储值积分", MemberDepositActivity.class, null, null},
            {"实体卡", PhysicalCardActivity.class, null, null},
            {"堂食统计", BrandSelfSellingActivity.class, "isSelf", 1},
            {"外卖统计", BrandSelfSellingActivity.class, "isSelf", 2},
            {"快捷支付", BrandSelfSellingActivity.class, "isSelf", 3},
            {"自营外卖", BrandSelfSellingActivity.class, "isSelf", 4},
            {"品牌优惠", BrandDiscountActivity.class, null, null},
            {"品牌快捷支付", BrandQuickPayActivity.class, null, null},
            {"员工统计", EmployeeStsActivity.class, null, null},
            {"员工快捷支付", EmployeeFastPaymentActivity.class, null, null},
            {"员工列表", StaffListActivity.class, null, null},
            {"职位权限", JobListActivity.class, null, null},
            {"入库统计", InventoryStatisticsActivity.class, "statisticsType", 0},
            {"耗损统计", InventoryStatisticsActivity.class, "statisticsType", 1},
            {"盘库统计", InventoryStatisticsActivity.class, "statisticsType", 2},
            {"调度统计", InventoryStatisticsActivity.class, "statisticsType", 3},
            {"设备管理", DeviceHomeActivity.class, null, null},
            {"路由设置", RouterSettingActivity.class, null, null},
            {"桌台码", TableCodeManagerActivity.class, null, null},
            {"设备列表", BaseFlutterActivity.class, "route", "device_list"},
            {"权益卡", BaseFlutterActivity.class, "route", "equitycard"},
            {"品牌权益卡", BaseFlutterActivity.class, "route", "brandequitycard"},
            {"餐桌分区打印", BaseFlutterActivity.class, "route", "desk_area"},
            {"对账单打印", BaseFlutterActivity.class, "route", "reconciliation"},
            {"口味打印", BaseFlutterActivity.class, "route", "taste"},
            {"打印机", BaseFlutterActivity.class, "route", "printer_list"},
            {"触屏点餐", BaseFlutterActivity.class, "route", "smallprogramcode"},
            {"商品列表", BaseFlutterActivity.class, "route", "shopgoodlistPage"},
    };

    /** Screens that nothing but the Workbench opens. */
    private static final List<Class<?>> MENU_ONLY = Arrays.<Class<?>>asList(GoodsActivity.class,
            WasteorderActivity.class, TableStatisticsActivity.class, PayChannelActivity.class, StatisticsActivity.class,
            BrandMemberListActivity.class, VipLevelActivity.class, MemberDepositActivity.class, PhysicalCardActivity.class,
            BrandSelfSellingActivity.class, BrandDiscountActivity.class, BrandQuickPayActivity.class,
            EmployeeStsActivity.class, EmployeeFastPaymentActivity.class, StaffListActivity.class, JobListActivity.class,
            InventoryStatisticsActivity.class, DeviceHomeActivity.class, RouterSettingActivity.class,
            TableCodeManagerActivity.class, BaseFlutterActivity.class);

    /**
     * The Robolectric application: the context for preferences and broadcasts, and the shadow that
     * records started activities and services.
     */
    private Application app;
    /**
     * Base address from startServer; get() builds request addresses on it, and the lost-session
     * test replaces it with a new server's address.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server for each test, so registrations, read marks and deletions from one test do
        // not reach another.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void aStoreGetsItsHomeWorkbenchAndMineTabs() {
        MainActivity main = AppRun.signIn(STORE);
        // A store gets exactly three tabs in this order.
        assertEquals(Arrays.asList("首页", "工作台", "我的"), AppRun.texts(main.tabLayout));
        assertEquals(STORE, main.menuInfoTitle.getTitleView().getText().toString());
        assertTrue(page(main, 0) instanceof HomeFragment);
        // The right-hand icon of the title bar stays hidden for a store's home; only a brand's
        // home shows it.
        assertFalse(main.menuInfoTitle.getViewImageview2Right().isShown());

        tab(main, "我的");
        assertEquals("我的", main.menuInfoTitle.getTitleView().getText().toString());
        tab(main, "工作台");
        assertEquals(STORE, main.menuInfoTitle.getTitleView().getText().toString());
        // the store's own menu: its record has no brand group
        List<String> menu = AppRun.texts(page(main, 1).getView());
        // Groups and items that the store's menu shows.
        assertTrue(menu.containsAll(Arrays.asList("菜品", "商品销售", "营业", "营业统计")));
        assertFalse(menu.contains("品牌"));
        tab(main, "首页");
        assertFalse(main.menuInfoTitle.getViewImageview2Right().isShown());
    }

    @Test
    public void aBrandGetsItsHomeAndTheShopSearch() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        assertTrue(page(main, 0) instanceof BrandHomeFragment);
        assertEquals("川味小馆", main.menuInfoTitle.getTitleView().getText().toString());
        // A brand's home shows the search icon, which is hidden on the Workbench and shown again
        // when the tab returns to home.
        assertTrue(main.menuInfoTitle.getViewImageview2Right().isShown());

        tab(main, "工作台");
        assertFalse(main.menuInfoTitle.getViewImageview2Right().isShown());
        tab(main, "首页");
        assertTrue(main.menuInfoTitle.getViewImageview2Right().isShown());
        // The second right-hand action opens the shop search.
        main.menuInfoTitle.getRight2().performClick();
        AppRun.next(SearchActivity.class);
    }

    @Test
    public void mineShowsTheAccountAndLoggingOutStopsThePushAndEndsTheSession() {
        MainActivity main = AppRun.signIn(STORE);
        // the push host hands the app its registration id; the app registers it for the store
        register("rid-77");
        runPushService();
        // The token is read now because logout empties accessToken, and the later check still has
        // to ask the server about this session.
        String token = PrefUtils.getString(app, "accessToken");
        AppRun.waitFor("the registration", () -> get("/bc.shop-api.example/api/push/devices", token).contains("rid-77"));

        tab(main, "我的");
        View mine = page(main, 2).getView();
        assertTrue(AppRun.texts(mine).containsAll(Arrays.asList("13800000000", STORE)));
        AppRun.tap(mine, "消息中心");
        // Leaving the message centre starts the main screen again; deliver hands that start to the
        // running instance instead of opening a new one.
        AppRun.next(MessageListActivity.class).onBackPressed();
        deliver(main, nextStarted());

        // Logout empties the token, finishes the main screen and starts the push service again;
        // running that service must remove the registration on the server.
        AppRun.tap(mine, "退出登录");
        AppRun.next(LoginActivity.class);
        assertEquals("", PrefUtils.getString(app, "accessToken"));
        assertTrue(main.isFinishing());
        runPushService();
        AppRun.waitFor("the registration to be dropped", () -> !get("/bc.shop-api.example/api/push/devices", token).contains("rid-77"));
    }

    @Test
    public void eachWorkbenchItemOpensItsScreenAndEveryMenuScreenIsReached() {
        MainActivity main = AppRun.signInBrand("川味小馆");
        tab(main, "工作台");
        RecyclerView groups = page(main, 1).getView().findViewById(R.id.navigation_recyclerview);
        List<String> groupTitles = new ArrayList<>();
        Set<Class<?>> opened = new HashSet<>();
        // A brand account is used so that every group, the brand group included, is shown.
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows on screen, so each group is scrolled to and waited for
            // before its holder is read.
            groups.scrollToPosition(i);
            int position = i;
            RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
            AppRun.waitFor("menu group " + i, () -> (row[0] = groups.findViewHolderForAdapterPosition(position)) != null);
            groupTitles.add(((TextView) row[0].itemView.findViewById(R.id.item_navigation_type)).getText().toString());
            RecyclerView items = row[0].itemView.findViewById(R.id.item_navigation_recycleview);
            // Every item of the group has to be a laid-out child, or the loop over children would
            // skip items; the test's tall screen allows this.
            assertEquals(items.getAdapter().getItemCount(), items.getChildCount());
            for (int j = 0; j < items.getChildCount(); j++) {
                View item = items.getChildAt(j);
                String title = ((TextView) item.findViewById(R.id.item_navigation_child_name)).getText().toString();
                // Looked up before the click, so an item the table does not know fails the test
                // before anything is opened.
                Object[] expected = expected(title);
                item.performClick();
                // Taking the start off the queue means each item is checked against the intent of
                // its own click.
                Intent intent = shadowOf(app).getNextStartedActivity();
                assertNotNull(title + " opens nothing", intent);
                assertEquals(title, ((Class<?>) expected[1]).getName(), intent.getComponent().getClassName());
                if ("route".equals(expected[2])) {
                    // The route extra is a string that contains the route name in quotes, so the
                    // quoted name is searched for.
                    assertTrue(title, intent.getStringExtra("route").contains("\"" + expected[3] + "\""));
                } else if (expected[2] != null) {
                    // The default of -1 makes the check fail when the extra is absent.
                    assertEquals(title, expected[3], intent.getIntExtra((String) expected[2], -1));
                }
                opened.add((Class<?>) expected[1]);
            }
        }
        assertEquals(Arrays.asList("菜品", "营业", "会员", "品牌", "员工", "库存", "设备与桌台码", "商户管理"), groupTitles);
        // Every screen that only the menu opens must have been opened by at least one item.
        for (Class<?> screen : MENU_ONLY) {
            assertTrue(screen.getSimpleName() + " is not reached from the menu", opened.contains(screen));
        }
    }

    @Test
    public void theMessageCentreListsDailyAndMonthlyReportsNewestFirstAndOpeningOneMarksItRead() {
        MainActivity main = AppRun.signIn(STORE);
        tab(main, "我的");
        AppRun.tap(page(main, 2).getView(), "消息中心");
        MessageListActivity list = AppRun.next(MessageListActivity.class);
        // More than one entry means at least one report has loaded besides its month header.
        AppRun.waitFor("the daily reports", () -> reports(list).size() > 1);
        // Month headers lead their reports, newest month and newest day first; the list starts on
        // daily reports.
        assertEquals(Arrays.asList("2026年12月", STORE + "日报(12月16日)", STORE + "日报(12月15日)",
                STORE + "日报(12月14日)", "2026年11月", STORE + "日报(11月29日)"), reports(list));

        AppRun.tap(list.findViewById(R.id.ll_right), "月报");
        AppRun.waitFor("the monthly reports", () -> reports(list).contains(STORE + "月报(11月)"));
        assertEquals(Arrays.asList("2026年11月", STORE + "月报(11月)", "2026年10月", STORE + "月报(10月)"), reports(list));

        AppRun.tap(list.findViewById(R.id.ll_left), "日报");
        AppRun.waitFor("the daily reports", () -> reports(list).contains(STORE + "日报(12月16日)"));
        AppRun.tap(list.findViewById(R.id.rv_message), STORE + "日报(12月16日)");
        Intent web = AppRun.next(WebViewActivity.class).getIntent();
        // Opening a report passes the report address with the store's id and the report date.
        assertEquals("https://portal.example/report/daily?shopId=101&date=2026-12-16", web.getStringExtra("web_url"));
        // Runs the service requests recorded since opening the report, before the list is reopened
        // and checked for read marks.
        runPushService();
        // on reopening, the report shows as read
        list.onBackPressed();
        deliver(main, nextStarted());
        // Polled, because the read state comes from the server after the list reloads.
        AppRun.waitFor("the read mark to be kept", () -> unread(openMessages(main)).isEmpty());
    }

    @Test
    public void markingAllReadSendsOnlyTheUnreadAndDeletingSendsEverySelectedReport() {
        MainActivity main = AppRun.signIn(STORE);
        tab(main, "我的");
        AppRun.tap(page(main, 2).getView(), "消息中心");
        MessageListActivity list = AppRun.next(MessageListActivity.class);
        AppRun.waitFor("the daily reports", () -> reports(list).size() > 1);

        AppRun.tap(list.findViewById(R.id.ll_title), "编辑");
        AppRun.tap(list.findViewById(R.id.ll_title), "全选");
        // Only the 16 December report carries the unread dot, so marking all as read concerns just
        // that one.
        assertEquals(Arrays.asList(STORE + "日报(12月16日)"), unread(list));
        AppRun.tap(list.findViewById(R.id.ll_edit), "全部已读");
        // success leaves edit mode
        AppRun.waitFor("edit mode to end", () -> AppRun.texts(list.findViewById(R.id.ll_title)).contains("编辑"));
        list.onBackPressed();
        deliver(main, nextStarted());

        // on reopening, all are read
        MessageListActivity again = openMessages(main);
        assertTrue(unread(again).isEmpty());
        AppRun.tap(again.findViewById(R.id.ll_title), "编辑");
        AppRun.tap(again.findViewById(R.id.ll_title), "全选");
        AppRun.tap(again.findViewById(R.id.ll_edit), "全部删除");
        // Deleting asks for confirmation first; the request is sent only after btn_ensure is
        // tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("是否删除此消息？"));
        confirm.findViewById(R.id.btn_ensure).performClick();
        // the reload after the deletion: no daily report is left, the monthly ones stay
        AppRun.waitFor("the deletion", () -> reports(again).isEmpty() && again.findViewById(R.id.ll_nodata).isShown());
        AppRun.tap(again.findViewById(R.id.ll_right), "月报");
        AppRun.waitFor("the monthly reports", () -> reports(again).contains(STORE + "月报(11月)"));
    }

    @Test
    public void aReportPushOpensTheMessageCentreAndLeavingItShowsMine() {
        MainActivity main = AppRun.signIn(STORE);
        // Type 10002 carries no report: it opens the message centre of the chosen store.
        openPush("{\"pushType\":\"10002\"}");
        // the push starts the message centre, then the main screen as well (the latest start comes first here)
        deliver(main, nextStarted());
        // The main screen's start is delivered first and leaves it on its first page; the message
        // centre then opens above it.
        assertEquals(0, main.viewPager.getCurrentItem());
        MessageListActivity list = AppRun.next(MessageListActivity.class);
        AppRun.waitFor("the store's reports", () -> reports(list).contains(STORE + "日报(12月16日)"));

        list.findViewById(R.id.ll_back).performClick();
        deliver(main, nextStarted());
        // Leaving the centre by its back button shows the main screen on its Mine page, where the
        // logout entry is found.
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(AppRun.texts(main).contains("退出登录"));
    }

    @Test
    public void pushesOpenTheReportTheUpdateOrTheStartWithoutAStore() {
        // without a chosen store, a report push opens the start and nothing else
        openPush("{\"pushType\":\"10001\",\"collectionId\":\"10101\",\"url\":\"report/daily\"}");
        // With no store chosen, the push leads only to the start screen, and no further start is
        // recorded.
        assertEquals(LoadingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());

        AppRun.signIn(STORE);
        // a push without a type opens the main screen
        openPush("{}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // a relative report address is put under the report host, and the report is marked read
        openPush("{\"pushType\":\"10001\",\"collectionId\":\"10100\",\"url\":\"report/daily?shopId=101\",\"content\":\"日报\"}");
        // each push starts the main screen after its own screen (the latest start comes first here)
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The start just before the main screen's is the report view.
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://portal.example/report/daily?shopId=101", web.getStringExtra("web_url"));
        // Runs the service request recorded for the report, which marks it read.
        runPushService();

        // an update newer than this version opens its address; one not newer opens nothing but the main screen
        openPush("{\"pushType\":\"10003\",\"updateUrl\":\"https://www.pgyer.com/app.apk\",\"currentVersion\":\"2\"}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.pgyer.com/app.apk", view.getDataString());
        openPush("{\"pushType\":\"10003\",\"updateUrl\":\"https://www.pgyer.com/app.apk\",\"currentVersion\":\"1\"}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aLostSessionOffersReloginOnOlderScreensAndOpensLoginOnNewerOnes() throws Exception {
        MainActivity main = AppRun.signIn(STORE);
        tab(main, "我的");
        AppRun.tap(page(main, 2).getView(), "消息中心");
        MessageListActivity list = AppRun.next(MessageListActivity.class);
        AppRun.waitFor("the reports", () -> reports(list).size() > 1);

        // the back end forgets the session: its calls are answered with code 1002
        server = AppRun.startServer();
        // a receiver the screen registered gets the screen (and its theme) as its context, as on a device
        list.getBaseContext().setTheme(R.style.AppTheme);
        // A refresh makes a request whose session error shows the prompt.
        list.onRefresh();
        AppRun.waitFor("the offline prompt", () -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号已在其他设备登录，请重新登录"));
        // The relogin button finishes the list and goes back to the start screen.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新登录");
        AppRun.next(LoadingActivity.class);
        assertTrue(list.isFinishing());

        // the start keeps the stored token and opens the store chooser, whose calls the back end refuses
        ChooseStoreActivity chooser = AppRun.next(ChooseStoreActivity.class);
        // The start keeps the stored token and opens the chooser; when the chooser's requests are
        // refused, login opens and every earlier screen is finishing.
        AppRun.next(LoginActivity.class);
        assertTrue(chooser.isFinishing());
        assertTrue(main.isFinishing());
    }

    private static void tab(MainActivity main, String title) {
        // The condition is already true, so the wait ends after AppRun.waitFor's first pass.
        AppRun.tap(main.tabLayout, title);
        AppRun.waitFor(title + " to be shown", () -> true);
    }

    private static Fragment page(MainActivity main, int position) {
        // Fragments of the main pager by position: 0 home, 1 Workbench, 2 Mine.
        return ((FragmentPagerItemAdapter) main.viewPager.getAdapter()).getPage(position);
    }

    /** The month headers and report names the message centre shows, in order. */
    private static List<String> reports(MessageListActivity list) {
        List<String> out = new ArrayList<>();
        for (String text : AppRun.texts(list.findViewById(R.id.rv_message))) {
            // A header is four digits of year and two of month, such as 2026年12月; any other text
            // counts only if it names a daily or monthly report, which drops dates and other
            // labels.
            if (text.matches("\\d{4}年\\d{2}月") || text.contains("日报") || text.contains("月报")) {
                out.add(text);
            }
        }
        return out;
    }

    /** Delivers an intent for the main screen as Android would: to the running one when it is single-task. */
    private void deliver(MainActivity main, Intent intent) {
        // Only starts aimed at the main screen may be delivered here.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        try {
            // The launch mode is read from the manifest; in single-task mode Android gives the
            // intent to the running instance through onNewIntent, which this reproduces.
            ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                new Instrumentation().callActivityOnNewIntent(main, intent);
                AppRun.waitFor("the main screen", () -> true);
                return;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Otherwise a launch must return the same instance, and a new main screen fails the test.
        MainActivity other = AppRun.launch(MainActivity.class, intent);
        assertEquals("a new main screen was opened", main, other);
    }

    private Intent nextStarted() {
        // The one-element array lets the lambda hand out the intent it took.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next start in the order the app made them.
        AppRun.waitFor("a screen to be started", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The push host's broadcast of a tapped notification with the given extras. */
    private void openPush(String extras) {
        // A tapped-notification broadcast carrying the given extras, which is JSON text.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, extras));
    }

    private Intent push(String action, String extras) {
        Intent intent = new Intent(action);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "报表");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "您有一条新消息");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // The package category and the explicit package restrict delivery to the app's own
        // receiver, as for register().
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        return intent;
    }

    private void register(String registrationId) {
        Intent registration = new Intent(JPushInterface.ACTION_REGISTRATION_ID);
        registration.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, registrationId);
        registration.addCategory(app.getPackageName());
        registration.setPackage(app.getPackageName());
        app.sendBroadcast(registration);
        // Polls until the receiver has stored the id.
        AppRun.waitFor("the registration id", () -> registrationId.equals(JPushInterface.getRegistrationID(app)));
    }

    /** Runs the push service's started requests as Android would. */
    private void runPushService() {
        Intent service;
        // Drains the recorded service starts; only PushRegService intents are run, and any others
        // are dropped from the queue.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            if (PushRegService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildIntentService(PushRegService.class, service).create().get().onStart(service, 1);
            }
        }
    }

    /** From the main screen: the Mine tab's message centre, once its daily reports are shown. */
    private static MessageListActivity openMessages(MainActivity main) {
        tab(main, "我的");
        AppRun.tap(page(main, 2).getView(), "消息中心");
        MessageListActivity list = AppRun.next(MessageListActivity.class);
        // Returns only after more than one entry shows, as in the tests that open the list
        // directly.
        AppRun.waitFor("the daily reports", () -> reports(list).size() > 1);
        return list;
    }

    /** The reports the message centre marks unread (with its dot). */
    private static List<String> unread(MessageListActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.rv_message);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row counts as unread when its txv_pop dot is shown; rows without the dot, or with
            // it hidden, add nothing.
            View dot = rows.getChildAt(i).findViewById(R.id.txv_pop);
            for (String text : dot != null && dot.isShown() ? AppRun.texts(rows.getChildAt(i)) : new ArrayList<String>()) {
                // Only report names are collected, not month headers or other texts of the row.
                if (text.contains("日报") || text.contains("月报")) {
                    out.add(text);
                }
            }
        }
        return out;
    }

    private String get(String path, String token) {
        // The token goes as a query parameter; the whole body is read in one piece, and any
        // failure fails the test.
        try (InputStream in = new URL(server + path + "?token=" + token).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Object[] expected(String title) {
        // A linear scan of the menu table by title, so each title may appear only once.
        for (Object[] row : MENU_SCREENS) {
            if (row[0].equals(title)) {
                return row;
            }
        }
        // A title absent from the table fails the test, so a new menu item needs a row of its own.
        throw new AssertionError("the menu shows an unknown item: " + title);
    }
}
