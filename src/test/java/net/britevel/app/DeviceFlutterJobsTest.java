package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import net.britevel.app.activity.CodeManagerActivity;
import net.britevel.app.activity.TableCodeManagerActivity;
import net.britevel.app.base.BaseWebViewActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.WebActivity;
import net.britevel.app.v14.device.DeviceHomeActivity;
import net.britevel.app.v14.device.RouterInfoDetailActivity;
import net.britevel.app.v14.device.RouterInfoFunctionActivity;
import net.britevel.app.v14.device.RouterSettingActivity;
import net.britevel.arms.utils.PrefUtils;
import net.telleria.flutter.BaseFlutterActivity;
import net.telleria.flutter.channel.MerchantMethodChannel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** Jobs 40, 46, 47 and 48: table codes, the Flutter host's channel, routers and devices, the static web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class DeviceFlutterJobsTest {

    private static final String STORE = "川味小馆(人民广场店)";

    private Application app;
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppRun.startServer();
        // the user let the app use the camera before
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void tableCodesListTheAreasTablesAndBindTheCodeTheScannedLinkCarries() {
        TableCodeManagerActivity tables = AppRun.openMenu(AppRun.signIn(STORE), "桌台码", TableCodeManagerActivity.class);
        see(tables, "大厅", "A01 (4人桌)", "A03 (2人桌)", "包间", "B01 (10人桌)");

        // B01: scan a code to bind it, paying first
        row(tables, R.id.recyclerView, "B01 (10人桌)").findViewById(R.id.img_scan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_pay_first).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        scan(tables, "https://m.shop-api.example/q?code=NEW9&from=table");
        AppRun.waitFor("the bind", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        String kept = read("/m.shop-api.example/api/shorturl/getTableQrcodeByArea?areaId=2&tableId=404");
        assertTrue(kept, kept.contains("\"code\":\"NEW9\"") && kept.contains("\"type\":\"0\""));

        // a scanned link without "code=" binds its last path segment
        row(tables, R.id.recyclerView, "A02 (4人桌)").findViewById(R.id.img_scan).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        scan(tables, "https://m.shop-api.example/t/AB12");
        AppRun.waitFor("AB12 to be bound to A02", () -> read("/m.shop-api.example/api/shorturl/getTableQrcodeByArea?areaId=1&tableId=402")
                .contains("\"code\":\"AB12\""));
    }

    @Test
    public void aTablesCodesShowWithTheirPayOrderAndReleasingTheLastLeavesTheEmptyView() {
        TableCodeManagerActivity tables = AppRun.openMenu(AppRun.signIn(STORE), "桌台码", TableCodeManagerActivity.class);
        see(tables, "A01 (4人桌)");
        AppRun.tap(row(tables, R.id.recyclerView, "A01 (4人桌)"), "查看");
        CodeManagerActivity codes = AppRun.next(CodeManagerActivity.class);
        see(codes, "大厅-A01", "商家-先吃后付", "1", "绑定桌台码");

        AppRun.tap(codes.getWindow().getDecorView(), "解绑");
        AppRun.waitFor("the release", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        see(codes, "无桌台码,请扫码绑定", "0");
        assertTrue(read("/m.shop-api.example/api/shorturl/getTableQrcodeByArea?areaId=1&tableId=401").contains("\"data\":[]"));
    }

    @Test
    public void aFlutterItemOpensTheHostWithItsRouteAndTheChannelAnswersTheFlutterSide() {
        MainActivity main = AppRun.signIn(STORE);
        BaseFlutterActivity flutter = AppRun.openMenu(main, "打印机", BaseFlutterActivity.class);
        String token = PrefUtils.getString(app, "accessToken");
        String route = flutter.getIntent().getStringExtra(BaseFlutterActivity.FLUTTER_INTENT_EXTRA);
        assertEquals(Intent.ACTION_RUN, flutter.getIntent().getAction());
        assertTrue(route, route.contains("printer_list") && route.contains(token) && route.contains("101"));

        assertEquals(token, call(flutter, "getToken", null).value);
        Answer list = call(flutter, "netRequest", null);
        AppRun.waitFor("the code list", () -> list.done);
        assertEquals("", list.value);

        Answer scanned = call(flutter, "scanCode", null);
        scan(flutter, "https://m.shop-api.example/q?code=QR601");
        assertEquals("https://m.shop-api.example/q?code=QR601", scanned.value);

        // the web page the Flutter side asks for shows in WebActivity
        Map<String, Object> page = new HashMap<>();
        page.put("url", server + "/help.html");
        Answer web = call(flutter, "webview", page);
        ShadowActivity.IntentForResult started = shadowOf(flutter).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        WebActivity webActivity = AppRun.next(WebActivity.class);
        assertEquals(server + "/help.html", shadowOf((WebView) webActivity.findViewById(R.id.web_webview)).getLastLoadedUrl());
        shadowOf(flutter).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("1", web.value);

        call(flutter, "flutterPop", null);
        assertTrue(flutter.isFinishing());
    }

    @Test
    public void theDeviceListPutsTheRoutersFirstCountsTheAlarmsAndOpensARoutersDetail() {
        MainActivity main = AppRun.signIn(STORE);
        DeviceHomeActivity home = AppRun.openMenu(main, "设备管理", DeviceHomeActivity.class);
        see(home, "点餐平板");
        assertEquals(Arrays.asList("前台路由器", "收银机", "厨房打印机", "点餐平板", "店长手机"), names(home));
        assertEquals("1", AppRun.texts(home.findViewById(R.id.txv_pop)).get(0));
        see(home, "已断开");

        // the alarm devices only
        home.findViewById(R.id.ll_right).performClick();
        AppRun.waitFor("the alarm list", () -> names(home).equals(Arrays.asList("厨房打印机")));
        see(home, "网络不稳定");
        home.findViewById(R.id.ll_right).performClick();
        AppRun.waitFor("all devices", () -> names(home).size() == 5);

        row(home, R.id.recyclerView, "前台路由器").findViewById(R.id.rl_content).performClick();
        RouterInfoFunctionActivity router = AppRun.next(RouterInfoFunctionActivity.class);
        router.findViewById(R.id.ll_view_details).performClick();
        RouterInfoDetailActivity detail = AppRun.next(RouterInfoDetailActivity.class);
        see(detail, "2.3.6", "MT7621 880MHz");

        RouterSettingActivity routers = AppRun.openMenu(main, "路由设置", RouterSettingActivity.class);
        see(routers, "前台路由器", "192.168.10.1", "正常");
    }

    @Test
    public void theDeviceSortAndFilterKeepTheRoutersRuleAndNarrowByStatusAndType() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        see(home, "点餐平板");

        home.findViewById(R.id.ll_left).performClick();
        AppRun.tap(popup(), "时间由近到远");
        // the routers stay first, the devices newest first
        assertEquals(Arrays.asList("前台路由器", "店长手机", "厨房打印机", "收银机", "点餐平板"), names(home));
        home.findViewById(R.id.ll_left).performClick();
        AppRun.tap(popup(), "时间由远到近");
        // all oldest first, the router among them
        assertEquals(Arrays.asList("点餐平板", "前台路由器", "收银机", "厨房打印机", "店长手机"), names(home));

        home.findViewById(R.id.view_textview_right).performClick();
        View filter = popup();
        AppRun.tap(filter, "已断开");
        AppRun.tap(filter, "确定");
        assertEquals(Arrays.asList("店长手机"), names(home));

        home.findViewById(R.id.view_textview_right).performClick();
        AppRun.tap(filter, "已断开");
        AppRun.tap(filter, "店内打印机");
        AppRun.tap(filter, "确定");
        assertEquals(Arrays.asList("厨房打印机"), names(home));
    }

    @Test
    public void theMineTabsUpdateLogShowsTheLogPage() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.tap(main.findViewById(R.id.tabLayout), "我的");
        AppRun.tap(main.getWindow().getDecorView(), "更新日志");
        BaseWebViewActivity log = AppRun.next(BaseWebViewActivity.class);
        WebView page = log.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.yuque.com/docs/share/"));
        see(log, "更新日志");
        View placeholder = log.findViewById(R.id.ll_no_page);
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // the page loads: it shows in place of the placeholder; a failed load brings the placeholder back
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void theRoutersSettingScreensShowItsWifiLanAndBlacklistAndKeepAnAlarmSwitch() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        see(home, "前台路由器");
        row(home, R.id.recyclerView, "前台路由器").findViewById(R.id.rl_content).performClick();
        RouterInfoFunctionActivity router = AppRun.next(RouterInfoFunctionActivity.class);
        see(router, "R2-A", "2.3.6", "电信", "100Mbps");

        // the admin gate takes the login password and refuses another
        router.findViewById(R.id.ll_setting_maneger).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(R.id.edt_password)).setText("654321");
        gate.findViewById(R.id.btn_ensure).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(gate.isShowing());
        ((EditText) gate.findViewById(R.id.edt_password)).setText("123456");
        gate.findViewById(R.id.btn_ensure).performClick();
        Activity manager = AppRun.next();
        see(manager, "ChuanWei", "ChuanWei-5G", "192.168.10.100", "192.168.10.200", "24分");

        AppRun.tap(manager.getWindow().getDecorView(), "告警设置");
        manager.findViewById(R.id.router_printer_break_reminder).performClick();
        AppRun.waitFor("the printer alarm to be kept", () -> read("/smart.device-api.example/api/router/getAlarmSetting?shopId=101&routerId=1")
                .contains("\"printer\":\"1\""));

        AppRun.tap(manager.getWindow().getDecorView(), "安全设置");
        AppRun.tap(manager.getWindow().getDecorView(), "黑名单");
        Activity blacklist = AppRun.next();
        see(blacklist, "黑名单", "未知设备", "访客设备");
    }

    /** What the Flutter side gets back from a channel call. */
    private static final class Answer implements MethodChannel.Result {
        volatile boolean done;
        volatile Object value;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = "error";
            done = true;
        }

        @Override
        public void notImplemented() {
            value = "notImplemented";
            done = true;
        }
    }

    /** Calls a method of the app's channel as the Flutter side would. */
    private static Answer call(BaseFlutterActivity flutter, String method, Object arguments) {
        Answer answer = new Answer();
        flutter.getMessenger().deliver(MerchantMethodChannel.METHOD_CHANNEL_NAME, new MethodCall(method, arguments), answer);
        return answer;
    }

    /** Waits for the screen to start the scanner, then answers it with the code as the scanner would. */
    private static void scan(Activity screen, String code) {
        AppRun.waitFor("the scanner", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, code));
    }

    /** Waits until the screen shows all the texts. */
    private static void see(Activity screen, String... texts) {
        try {
            AppRun.waitFor(Arrays.toString(texts), () -> AppRun.texts(screen).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + AppRun.texts(screen));
        }
    }

    /** The shown row of the list that holds the text. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is not shown in " + AppRun.texts(rows));
    }

    /** The device names the list shows, top down. */
    private static List<String> names(DeviceHomeActivity home) {
        AppRun.waitFor("the list", () -> true);
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.txv_device_title);
            if (name != null && name.isShown()) {
                out.add(AppRun.texts(name).get(0));
            }
        }
        return out;
    }

    /** The shown popup window's content. */
    private static View popup() {
        AppRun.waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A record list as the stand-in answers it to the app's token. */
    private String read(String path) {
        try (InputStream in = new URL(server + path + "&token=" + PrefUtils.getString(app, "accessToken")).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
