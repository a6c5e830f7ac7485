/*
 * Drives the merchant app's screens under Robolectric against a server started before each test,
 * signing in as one store and checking its table codes, the Flutter host's method channel, the
 * device and router screens and a web log page. Each test moves through the screens with taps and
 * waits on AppRun.waitFor, directly or through see, until the expected texts or states appear.
 * Scanner, gallery and web results are answered by hand through the shadow of the activity that
 * started them. The helpers at the end find list rows by their text, read device names, reach
 * popups and picker wheels, and pass a router's password gate with the login password.
 */
package net.britevel.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.common.Constant;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import net.britevel.app.activity.CodeManagerActivity;
import net.britevel.app.activity.LanSettingActivity;
import net.britevel.app.activity.TableCodeManagerActivity;
import net.britevel.app.base.BaseWebViewActivity;
import net.britevel.app.date.widget.LoopView;
import net.britevel.app.http.HostSetting;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.WebActivity;
import net.britevel.app.v14.device.DeviceHomeActivity;
import net.britevel.app.v14.device.DeviceInfoDetailActivity;
import net.britevel.app.v14.device.RouterEquipmentActivity;
import net.britevel.app.v14.device.RouterInfoDetailActivity;
import net.britevel.app.v14.device.RouterInfoFunctionActivity;
import net.britevel.app.v14.device.RouterSettingActivity;
import net.britevel.app.v14.device.WiFiSettingActivity;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Jobs 40, 46, 47 and 48: table codes, the Flutter host's channel, routers and devices, the static web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DeviceFlutterJobsTest {

    /**
     * Every test signs in with this store name, and the texts each test waits for belong to this
     * store's data.
     */
    private static final String STORE = "川味小馆(人民广场店)";

    /**
     * The Robolectric application, used to grant permissions and to read PrefUtils values such as
     * the access token and the image address.
     */
    private Application app;
    /**
     * Base address returned by AppRun.startServer, from which the web page address is built.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Tests change the data by binding, releasing, renaming and blocking, yet others expect
        // the starting values again (A01 shows one code here while another test releases it), so
        // each test needs its server to begin from the same data.
        server = AppRun.startServer();
        // the user let the app use the camera before
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the next test's startServer does not
        // meet a running server.
        AppRun.stopServer();
    }

    @Test
    public void tableCodesListTheAreasTablesAndBindTheCodeTheScannedLinkCarries() {
        // AppRun.openMenu opens the menu item with this label from the signed-in main screen and
        // returns the screen it starts.
        TableCodeManagerActivity tables = AppRun.openMenu(AppRun.signIn(STORE), "桌台码", TableCodeManagerActivity.class);
        see(tables, "大厅", "A01 (4人桌)", "A03 (2人桌)", "包间", "B01 (10人桌)");
        // The starting data: A01 already has one bound code, B01 none.
        assertEquals("1", codeCount(tables, "A01 (4人桌)"));
        assertEquals("0", codeCount(tables, "B01 (10人桌)"));

        // B01: scan a code to bind it, paying first; the reloaded list counts it
        row(tables, R.id.recyclerView, "B01 (10人桌)").findViewById(R.id.img_scan).performClick();
        // The scan icon first opens a dialog that asks for the pay order; confirming it starts the
        // scanner.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_pay_first).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The link carries code=NEW9, so the code bound to B01 is the query value, not the whole
        // link.
        scan(tables, "https://m.shop-api.example/q?code=NEW9&from=table");
        AppRun.waitFor("the bind", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count is read again until it changes, because the list reloads after the bind answer
        // arrives.
        AppRun.waitFor("B01's code to be counted", () -> "1".equals(codeCount(tables, "B01 (10人桌)")));

        // a scanned link without "code=" binds its last path segment
        row(tables, R.id.recyclerView, "A02 (4人桌)").findViewById(R.id.img_scan).performClick();
        // The dialog found for B01 is confirmed again, this time without picking a pay order.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With no code= in the link, the code bound is its last path segment, AB12.
        scan(tables, "https://m.shop-api.example/t/AB12");
        AppRun.waitFor("A02's code to be counted", () -> "1".equals(codeCount(tables, "A02 (4人桌)")));

        // B01's codes: the one bound, by the merchant, paying first; 保存 writes its QR picture
        AppRun.tap(row(tables, R.id.recyclerView, "B01 (10人桌)"), "查看");
        CodeManagerActivity codes = AppRun.next(CodeManagerActivity.class);
        // The code screen labels the table as area-table, shows who bound it with the pay order
        // picked in the dialog, and the count.
        see(codes, "包间-B01", "商家-先付后吃", "1");
        // Saving the QR picture writes to shared storage, so storage permissions are granted
        // before the tap.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File folder = new File("/sdcard/wanxin/img/code");
        // Files already in the folder are noted first so that only the picture this save writes is
        // counted; a missing folder counts as empty.
        List<String> before = folder.exists() ? Arrays.asList(folder.list()) : new ArrayList<>();
        // (the gallery entry that follows needs an image decoder, which this host lacks)
        codes.findViewById(R.id.tv_save).performClick();
        // Only new PNG names pass the filter, so exactly one file means exactly one picture was
        // written by the tap.
        File[] written = folder.listFiles((dir, name) -> !before.contains(name) && name.endsWith(".png"));
        assertEquals(1, written.length);
        assertTrue(written[0].length() > 0);
        // The written picture is removed so the folder does not grow from one run to the next.
        written[0].delete();
    }

    @Test
    public void aTablesCodesShowWithTheirPayOrderAndReleasingTheLastLeavesTheEmptyView() {
        MainActivity main = AppRun.signIn(STORE);
        TableCodeManagerActivity tables = AppRun.openMenu(main, "桌台码", TableCodeManagerActivity.class);
        see(tables, "A01 (4人桌)");
        AppRun.tap(row(tables, R.id.recyclerView, "A01 (4人桌)"), "查看");
        CodeManagerActivity codes = AppRun.next(CodeManagerActivity.class);
        // The code A01 starts with was bound by the merchant with eat-first-pay-later, unlike
        // B01's pay-first code in the other test.
        see(codes, "大厅-A01", "商家-先吃后付", "1", "绑定桌台码");

        // The release button is found by its text anywhere in the window, not in a particular list
        // row.
        AppRun.tap(codes.getWindow().getDecorView(), "解绑");
        AppRun.waitFor("the release", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        // Releasing the only code shows the empty text and sets the count to 0 on the same screen.
        see(codes, "无桌台码,请扫码绑定", "0");
        // the table list, opened again, counts no code for A01
        TableCodeManagerActivity again = AppRun.openMenu(main, "桌台码", TableCodeManagerActivity.class);
        see(again, "A01 (4人桌)");
        assertEquals("0", codeCount(again, "A01 (4人桌)"));
    }

    @Test
    public void aFlutterItemOpensTheHostWithItsRouteAndTheChannelAnswersTheFlutterSide() throws Exception {
        MainActivity main = AppRun.signIn(STORE);
        // The printer menu item opens the Flutter host instead of a native screen.
        BaseFlutterActivity flutter = AppRun.openMenu(main, "打印机", BaseFlutterActivity.class);
        String token = PrefUtils.getString(app, "accessToken");
        String route = flutter.getIntent().getStringExtra(BaseFlutterActivity.FLUTTER_INTENT_EXTRA);
        assertEquals(Intent.ACTION_RUN, flutter.getIntent().getAction());
        // The route handed to the Flutter side carries the page name, the signed-in token and 101;
        // the route is the failure message so a wrong one shows in full.
        assertTrue(route, route.contains("printer_list") && route.contains(token) && route.contains("101"));

        // No wait here: the token answer is given during the call itself.
        assertEquals(token, call(flutter, "getToken", null).value);
        Answer list = call(flutter, "netRequest", null);
        AppRun.waitFor("the code list", () -> list.done);
        // The request with no arguments ends with an empty string as its answer.
        assertEquals("", list.value);

        Answer scanned = call(flutter, "scanCode", null);
        scan(flutter, "https://m.shop-api.example/q?code=QR601");
        // The scanner's text comes back to the Flutter side unchanged, and it is there as soon as
        // the scan result is handed in.
        assertEquals("https://m.shop-api.example/q?code=QR601", scanned.value);

        // an image picked from the gallery is uploaded: the Flutter side gets its name, and the image address the
        // app keeps from the login serves the picked image under it
        File picked = new File(app.getCacheDir(), "dish.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picked.length() > 0);
        Answer upload = call(flutter, "selectAndUploadImage", null);
        AppRun.waitFor("the picker", () -> shadowOf(flutter).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(flutter).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The gallery answers with a file Uri of the picture, as a picker would.
        shadowOf(flutter).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppRun.waitFor("the upload", () -> upload.done);
        assertTrue(String.valueOf(upload.value), String.valueOf(upload.value).endsWith(".png"));
        // The image address saved at login plus the returned name must serve exactly the picked
        // file's bytes, proving the upload kept them whole.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), bytes(PrefUtils.getString(app, "imageurl") + upload.value));

        // the web page the Flutter side asks for shows in WebActivity
        Map<String, Object> page = new HashMap<>();
        page.put("url", server + "/help.html");
        Answer web = call(flutter, "webview", page);
        // The web request starts WebActivity for a result, which is how the channel learns the
        // page was closed.
        ShadowActivity.IntentForResult started = shadowOf(flutter).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        WebActivity webActivity = AppRun.next(WebActivity.class);
        assertEquals(server + "/help.html", shadowOf((WebView) webActivity.findViewById(R.id.web_webview)).getLastLoadedUrl());
        // The page is closed without a result, the case of the user backing out.
        shadowOf(flutter).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The channel's answer is read only after the web screen's result comes back.
        assertEquals("1", web.value);

        // Saving an image with a code argument answers during the call.
        assertTrue(call(flutter, "saveImage", "QR601").done);
        call(flutter, "flutterPop", null);
        // flutterPop closes the host activity.
        assertTrue(flutter.isFinishing());
    }

    @Test
    public void theDeviceListPutsTheRoutersFirstCountsTheAlarmsAndARoutersRebootSaysItRestarts() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        see(home, "后厨平板");
        // Routers come first, then the other devices; the exact order is the default sort.
        assertEquals(Arrays.asList("前台路由器", "后厨路由器", "收银机", "厨房打印机", "点餐平板", "店长手机", "未知设备", "后厨平板"), names(home));
        // The badge shows the number of alarm devices, one here.
        assertEquals("1", AppRun.texts(home.findViewById(R.id.txv_pop)).get(0));
        see(home, "已断开");
        // a router counts its devices
        assertTrue(AppRun.texts(row(home, R.id.recyclerView, "前台路由器")).contains("5"));

        // the alarm devices only
        home.findViewById(R.id.ll_right).performClick();
        AppRun.waitFor("the alarm list", () -> names(home).equals(Arrays.asList("厨房打印机")));
        see(home, "网络不稳定");
        home.findViewById(R.id.ll_right).performClick();
        AppRun.waitFor("all devices", () -> names(home).size() == 8);

        RouterInfoFunctionActivity router = openRouter(home, "前台路由器");
        router.findViewById(R.id.ll_view_details).performClick();
        RouterInfoDetailActivity detail = AppRun.next(RouterInfoDetailActivity.class);
        see(detail, "2.3.6", "MT7621 880MHz");

        // the reboot, past the admin gate, says the router is restarting
        router.findViewById(R.id.ll_reboot_router).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(R.id.edt_password)).setText("123456");
        gate.findViewById(R.id.btn_ensure).performClick();
        // The reboot toast uses a custom view, so its text is read from that view rather than from
        // the toast's own text.
        AppRun.waitFor("the reboot message", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && AppRun.texts(ShadowToast.getLatestToast().getView()).contains("路由器正在重启，请稍候…"));
    }

    @Test
    public void theDeviceSortAndFilterKeepTheRoutersRuleAndNarrowByStatusAndType() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        see(home, "后厨平板");

        home.findViewById(R.id.ll_left).performClick();
        // Newest first keeps the routers on top and sorts only the other devices.
        AppRun.tap(popup(), "时间由近到远");
        // the routers stay first, the devices newest first
        assertEquals(Arrays.asList("前台路由器", "后厨路由器", "店长手机", "未知设备", "厨房打印机", "后厨平板", "收银机", "点餐平板"), names(home));
        home.findViewById(R.id.ll_left).performClick();
        AppRun.tap(popup(), "时间由远到近");
        // all oldest first, the routers among them
        assertEquals(Arrays.asList("点餐平板", "前台路由器", "后厨路由器", "收银机", "后厨平板", "厨房打印机", "未知设备", "店长手机"), names(home));

        home.findViewById(R.id.view_textview_right).performClick();
        // The filter popup's view is kept and tapped again later, so the same content view must
        // serve each showing.
        View filter = popup();
        AppRun.tap(filter, "已断开");
        AppRun.tap(filter, "确定");
        // Only the two disconnected devices pass the confirmed status filter.
        assertEquals(Arrays.asList("店长手机", "未知设备"), names(home));
        // sorting keeps the filter
        home.findViewById(R.id.ll_left).performClick();
        AppRun.tap(popup(), "时间由近到远");
        // Sorting sorts the filtered rows and does not bring the hidden ones back.
        assertEquals(Arrays.asList("店长手机", "未知设备"), names(home));

        home.findViewById(R.id.view_textview_right).performClick();
        // Tapping the status again clears it, so this filter narrows by device type only.
        AppRun.tap(filter, "已断开");
        AppRun.tap(filter, "店内打印机");
        AppRun.tap(filter, "确定");
        assertEquals(Arrays.asList("厨房打印机"), names(home));
        // a choice left unconfirmed by a tap beside the popup is not kept: sorting keeps the confirmed filter
        home.findViewById(R.id.view_textview_right).performClick();
        AppRun.tap(filter, "店内打印机");
        // A tap on the blank area beside the popup closes it without confirming the type chosen.
        filter.findViewById(R.id.viewBlank).performClick();
        home.findViewById(R.id.ll_left).performClick();
        AppRun.tap(popup(), "时间由近到远");
        // Had the unconfirmed choice been kept, this sort would have shown other rows than the
        // printer.
        assertEquals(Arrays.asList("厨房打印机"), names(home));
    }

    @Test
    public void aRenamedAndRetypedDeviceShowsOnTheListAndARouterRowOfRouterSettingsOpensItsDevices() {
        MainActivity main = AppRun.signIn(STORE);
        DeviceHomeActivity home = AppRun.openMenu(main, "设备管理", DeviceHomeActivity.class);
        see(home, "收银机");
        row(home, R.id.recyclerView, "收银机").findViewById(R.id.rl_content).performClick();
        DeviceInfoDetailActivity device = AppRun.next(DeviceInfoDetailActivity.class);
        see(device, "收银机", "门店设备", "前台路由器");

        // Tapping the name opens a dialog whose text field has the password field's id, used here
        // for the new name.
        device.findViewById(R.id.txv_router_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edt_password)).setText("前台收银机");
        rename.findViewById(R.id.btn_ensure).performClick();
        AppRun.waitFor("the rename", () -> !rename.isShowing());
        device.findViewById(R.id.txv_device_type).performClick();
        // The type is chosen on a picker wheel and confirmed, which updates the detail screen.
        pick("访客设备");
        see(device, "前台收银机", "访客设备");

        // the device list, opened again, shows the new name and type
        DeviceHomeActivity again = AppRun.openMenu(main, "设备管理", DeviceHomeActivity.class);
        see(again, "前台收银机");
        assertFalse(names(again).contains("收银机"));
        // On the device list the retyped device's row shows 用户设备, while the detail screen and the
        // router's device list show 访客设备.
        assertTrue(AppRun.texts(row(again, R.id.recyclerView, "前台收银机")).contains("用户设备"));

        // 路由设置: a router's row opens the devices of the shop's routers, the first router's first
        RouterSettingActivity routers = AppRun.openMenu(main, "路由设置", RouterSettingActivity.class);
        // Each router row shows its address, mode and status.
        see(routers, "前台路由器", "192.168.10.1", "自由模式", "后厨路由器", "192.168.20.1", "门店模式", "正常");
        AppRun.tap(routers.findViewById(R.id.router_recyclerview), "前台路由器");
        RouterEquipmentActivity equipment = AppRun.next(RouterEquipmentActivity.class);
        View devices = equipment.findViewById(R.id.equipment_recycle_buttom);
        // The device list opens on the first router's devices, so the kitchen tablet, which is on
        // the other router, is missing.
        see(equipment, "前台收银机", "厨房打印机", "点餐平板", "店长手机", "未知设备");
        assertFalse(AppRun.texts(devices).contains("后厨平板"));
        assertTrue(AppRun.texts(row(equipment, R.id.equipment_recycle_buttom, "前台收银机")).contains("访客设备"));
        AppRun.tap(equipment.findViewById(R.id.equipment_recycle_top), "后厨路由器");
        // Choosing the second router in the top list swaps the bottom list to its devices.
        AppRun.waitFor("the second router's devices", () -> AppRun.texts(devices).contains("后厨平板")
                && !AppRun.texts(devices).contains("前台收银机"));

        // the second router's row opens on that router's devices
        equipment.finish();
        AppRun.tap(routers.findViewById(R.id.router_recyclerview), "后厨路由器");
        RouterEquipmentActivity kitchen = AppRun.next(RouterEquipmentActivity.class);
        see(kitchen, "后厨平板");
        assertFalse(AppRun.texts(kitchen.findViewById(R.id.equipment_recycle_buttom)).contains("前台收银机"));
    }

    @Test
    public void theMineTabsUpdateLogShowsTheLogPage() {
        MainActivity main = AppRun.signIn(STORE);
        AppRun.tap(main.findViewById(R.id.tabLayout), "我的");
        AppRun.tap(main.getWindow().getDecorView(), "更新日志");
        BaseWebViewActivity log = AppRun.next(BaseWebViewActivity.class);
        WebView page = log.findViewById(R.id.webView);
        // The log page is loaded from a shared document address.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.yuque.com/docs/share/"));
        see(log, "更新日志");
        View placeholder = log.findViewById(R.id.ll_no_page);
        // The placeholder shows until the page reports that it finished loading.
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        // the page loads: it shows in place of the placeholder; a failed load brings the placeholder back
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, placeholder.getVisibility());
        // Error code -2 through the older error callback hides the page and brings the placeholder
        // back.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
    }

    @Test
    public void theRoutersSettingScreensShowItsWifiLanAndBlacklistAndKeepAnAlarmSwitch() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        see(home, "店长手机");
        // a guest device blocked from the list
        row(home, R.id.recyclerView, "店长手机").findViewById(R.id.right_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        // A blocked device's menu then offers cancel, its two characters split by a line break.
        AppRun.waitFor("the block to show on the reloaded list", () -> "取\n消".equals(
                ((TextView) row(home, R.id.recyclerView, "店长手机").findViewById(R.id.right_menu)).getText().toString()));

        RouterInfoFunctionActivity router = openRouter(home, "前台路由器");
        see(router, "R2-A", "2.3.6", "电信", "100Mbps");

        // the admin gate takes the login password and refuses another; the password itself is not kept
        assertFalse(PrefUtils.getString(app, "pwd").contains("123456"));
        router.findViewById(R.id.ll_setting_maneger).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(R.id.edt_password)).setText("654321");
        gate.findViewById(R.id.btn_ensure).performClick();
        // A wrong password gets the same prompt as an empty one and leaves the gate open.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(gate.isShowing());
        ((EditText) gate.findViewById(R.id.edt_password)).setText("123456");
        gate.findViewById(R.id.btn_ensure).performClick();
        // AppRun.next() without a class is used because the settings screen's class is not named
        // here.
        Activity manager = AppRun.next();
        // The first router's settings show its two wireless names, address range and lease time.
        see(manager, "ChuanWei", "ChuanWei-5G", "192.168.10.100", "192.168.10.200", "24分");

        AppRun.tap(manager.getWindow().getDecorView(), "告警设置");
        ImageView printer = manager.findViewById(R.id.router_printer_break_reminder);
        // The printer alarm starts off; the icon's source resource tells the state.
        AppRun.waitFor("the printer alarm, off", () -> icon(printer) == R.drawable.router_close);
        printer.performClick();
        // One tap switches it on, and the test waits for the icon to change.
        AppRun.waitFor("the printer alarm, on", () -> icon(printer) == R.drawable.router_open);

        // the blacklist holds the device blocked from the list; the devices taken off it are gone from the reloaded list
        AppRun.tap(manager.getWindow().getDecorView(), "安全设置");
        AppRun.tap(manager.getWindow().getDecorView(), "黑名单");
        Activity blacklist = AppRun.next();
        // The blacklist holds a device already on it and the one just blocked from the device
        // list.
        see(blacklist, "黑名单", "未知设备", "店长手机", "访客设备");
        blacklist.findViewById(R.id.backlist_edit).performClick();
        row(blacklist, R.id.blacklist_list, "未知设备").findViewById(R.id.router_select).performClick();
        row(blacklist, R.id.blacklist_list, "店长手机").findViewById(R.id.router_select).performClick();
        // Edit mode lets rows be selected and counts the selection.
        see(blacklist, "已选择2个设备");
        // The second tap on the edit button removes the selected devices.
        blacklist.findViewById(R.id.backlist_edit).performClick();
        AppRun.waitFor("the emptied blacklist", () -> blacklist.findViewById(R.id.include_nodata).isShown());
        assertFalse(AppRun.texts(blacklist).contains("未知设备") || AppRun.texts(blacklist).contains("店长手机"));

        // the settings, opened again, keep the printer alarm on
        Activity reopened = manage(router);
        AppRun.tap(reopened.getWindow().getDecorView(), "告警设置");
        AppRun.waitFor("the kept printer alarm", () -> icon(reopened.findViewById(R.id.router_printer_break_reminder)) == R.drawable.router_open);
    }

    @Test
    public void theOpenedRoutersWifiAndLanSavesShowOnReopeningItsSettingsAndLeaveTheOtherRouters() {
        DeviceHomeActivity home = AppRun.openMenu(AppRun.signIn(STORE), "设备管理", DeviceHomeActivity.class);
        RouterInfoFunctionActivity kitchen = openRouter(home, "后厨路由器");
        see(kitchen, "R1-C", "联通");
        Activity manager = manage(kitchen);
        // The kitchen router has its own wireless names, range and lease, unlike the front router.
        see(manager, "ChuanWei-Kitchen", "ChuanWei-Kitchen-5G", "192.168.20.100", "192.168.20.150", "12分");

        // 2.4G: a new name and a channel picked on the wheel
        manager.findViewById(R.id.router_setting1).performClick();
        WiFiSettingActivity wifi = AppRun.next(WiFiSettingActivity.class);
        // The 2.4G screen shows the current name and channel 1.
        see(wifi, "2.4G WiFi设置", "ChuanWei-Kitchen", "1");
        ((EditText) wifi.findViewById(R.id.router_enter_wifi_name)).setText("ChuanWei-Back");
        wifi.findViewById(R.id.router_wireless_channel).performClick();
        pick("11");
        wifi.findViewById(R.id.view_textview_right).performClick();
        // A saved page closes itself, so its finishing marks the save.
        AppRun.waitFor("the WiFi to be saved", wifi::isFinishing);

        // LAN: the range's last parts and the lease
        manager.findViewById(R.id.router_setting).performClick();
        LanSettingActivity lan = AppRun.next(LanSettingActivity.class);
        // The LAN screen shows the fixed first part of the address and lets only the last parts
        // and the lease change.
        see(lan, "192.168.20.", "12");
        ((EditText) lan.findViewById(R.id.router_openip_et)).setText("50");
        ((EditText) lan.findViewById(R.id.router_closeip_et)).setText("150");
        ((EditText) lan.findViewById(R.id.router_lease_et)).setText("30");
        lan.findViewById(R.id.view_textview_right).performClick();
        AppRun.waitFor("the LAN to be saved", lan::isFinishing);

        // opened again, this router's settings show what was saved
        Activity again = manage(kitchen);
        // The range start changed from 100 to 50, and the 30-minute lease replaced 12.
        see(again, "ChuanWei-Back", "192.168.20.50", "192.168.20.150", "30分");
        again.findViewById(R.id.router_setting1).performClick();
        see(AppRun.next(WiFiSettingActivity.class), "ChuanWei-Back", "11");

        // the shop's other router keeps its own
        Activity front = manage(openRouter(home, "前台路由器"));
        see(front, "ChuanWei", "192.168.10.100", "192.168.10.200", "24分");
        front.findViewById(R.id.router_setting1).performClick();
        see(AppRun.next(WiFiSettingActivity.class), "ChuanWei", "6");
    }

    /** What the Flutter side gets back from a channel call. */
    private static final class Answer implements MethodChannel.Result {
        /**
         * volatile so that a result set on another thread is seen by the polling wait.
         */
        volatile boolean done;
        volatile Object value;

        @Override
        public void success(Object result) {
            // Keeps the Flutter side's answer; done is set after the value so that a poll that
            // sees done also sees the value.
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // Errors become the text error, so a test comparing values fails with a readable
            // value, and the error code and details are dropped.
            value = "error";
            done = true;
        }

        @Override
        public void notImplemented() {
            // An unknown method name becomes the text notImplemented.
            value = "notImplemented";
            done = true;
        }
    }

    /** Calls a method of the app's channel as the Flutter side would. */
    private static Answer call(BaseFlutterActivity flutter, String method, Object arguments) {
        Answer answer = new Answer();
        // The call goes to the host's messenger under the app channel's name; the answer may
        // already be done on return or be filled in later.
        flutter.getMessenger().deliver(MerchantMethodChannel.METHOD_CHANNEL_NAME, new MethodCall(method, arguments), answer);
        return answer;
    }

    /** Waits for the screen to start the scanner, then answers it with the code as the scanner would. */
    private static void scan(Activity screen, String code) {
        // The screen starts the scanner for a result, possibly after a dialog or a request, so the
        // test waits for that start.
        AppRun.waitFor("the scanner", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The same start is taken off the application's list of started activities as well, so it
        // is not read later as the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The scanned text goes back in the extra the scanner library defines for its result.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, code));
    }

    /** Waits until the screen shows all the texts. */
    private static void see(Activity screen, String... texts) {
        try {
            AppRun.waitFor(Arrays.toString(texts), () -> AppRun.texts(screen).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            // The failure adds every text the screen shows, so a wrong or late screen can be told
            // apart.
            throw new AssertionError(e.getMessage() + "; the screen shows " + AppRun.texts(screen));
        }
    }

    /** The shown row of the list that holds the text. */
    private static View row(Activity screen, int list, String text) {
        // Only the rows laid out as children are searched, so a row scrolled out of view is not
        // found.
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        // A missing row fails the test with the list's texts instead of returning null.
        throw new AssertionError(text + " is not shown in " + AppRun.texts(rows));
    }

    /** The device names the list shows, top down. */
    private static List<String> names(DeviceHomeActivity home) {
        // The condition is always true, so this wait ends on its first check before the rows are
        // read.
        AppRun.waitFor("the list", () -> true);
        RecyclerView rows = home.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.txv_device_title);
            // Rows without a title and hidden titles are skipped, so only devices shown on screen
            // are listed.
            if (name != null && name.isShown()) {
                out.add(AppRun.texts(name).get(0));
            }
        }
        return out;
    }

    /** The shown popup window's content. */
    private static View popup() {
        // The latest popup must be showing, because a dismissed one stays the latest until another
        // opens.
        AppRun.waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The count of codes that the table list shows for a table. */
    private static String codeCount(TableCodeManagerActivity tables, String table) {
        // The count is compared as text, so 0 and 1 are the strings shown.
        return ((TextView) row(tables, R.id.recyclerView, table).findViewById(R.id.tv_code_num)).getText().toString();
    }

    /** Taps a router on the device list and waits for its screen. */
    private static RouterInfoFunctionActivity openRouter(DeviceHomeActivity home, String name) {
        // The row must be shown before it is searched for, since row fails at once.
        see(home, name);
        row(home, R.id.recyclerView, name).findViewById(R.id.rl_content).performClick();
        return AppRun.next(RouterInfoFunctionActivity.class);
    }

    /** Opens the router's settings through its admin gate with the login password. */
    private static Activity manage(RouterInfoFunctionActivity router) {
        router.findViewById(R.id.ll_setting_maneger).performClick();
        Dialog gate = ShadowDialog.getLatestDialog();
        ((EditText) gate.findViewById(R.id.edt_password)).setText("123456");
        gate.findViewById(R.id.btn_ensure).performClick();
        return AppRun.next();
    }

    /** Turns the shown picker's first wheel to the text and confirms it. */
    private static void pick(String text) {
        View picker = popup();
        // The wheel is found by place: the first child of the popup content's second child.
        LoopView wheel = (LoopView) ((ViewGroup) ((ViewGroup) picker).getChildAt(1)).getChildAt(0);
        // Positions are tried from 0 upwards until the wheel selects the text; after 100 tries the
        // text counts as absent and the test fails.
        for (int i = 0; !text.equals(wheel.getSelectedText()); i++) {
            assertTrue(text + " is not on the wheel", i < 100);
            wheel.setPosition(i);
        }
        // Confirming applies the chosen value; the wheel alone only moves the selection.
        AppRun.tap(picker, "确定");
    }

    /** The drawable an icon shows. */
    private static int icon(ImageView view) {
        // The resource id the drawable came from is compared with the open and closed icons; no
        // drawable gives 0.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The bytes the address serves, as the app's hosts are reached here. */
    private static byte[] bytes(String url) {
        // The address is passed through HostSetting.apply before it is opened.
        try (InputStream in = new URL(HostSetting.apply(url)).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until the stream reports no more bytes, so a file of any length is read whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            // Any failure to reach the address or read it fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
