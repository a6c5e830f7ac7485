/*
 * Robolectric tests follow the app from its start screen through login and the store chooser,
 * against a local server that AppRun.startServer starts before each test and tearDown stops after
 * it. Every test launches LoadingActivity and then follows the screens it starts with AppRun.next.
 * The assertions read what each step wrote to the preferences through PrefUtils: the session
 * token, the shop and brand ids and the store's menu. The push test sends the registration
 * broadcast, runs the recorded PushRegService intents by hand, and then reads the server's device
 * list back using the stored token.
 */
package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.push.PushRegService;
import net.britevel.app.v1.login.LoadingActivity;
import net.britevel.arms.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

/** Jobs 1-3: the start, logging in, choosing a store or brand; with the update check and push registration. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /**
     * The Robolectric application, used as the context for PrefUtils, for broadcasts and for the
     * shadow that records started services.
     */
    private Application app;
    /**
     * Base address returned by AppRun.startServer; devices() puts the server's request path after
     * it.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new server for each test, so no test sees device registrations or sessions left by
        // another.
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void startOpensLoginWithoutTokenAndTheStoreChooserWithOne() {
        // No token is stored yet, so the start screen has to lead to login; the second launch
        // stores a token without any login call and must lead straight to the chooser.
        AppRun.launch(LoadingActivity.class, null);
        AppRun.next(LoginActivity.class);

        PrefUtils.setString(app, "accessToken", "stored-token");
        AppRun.launch(LoadingActivity.class, null);
        AppRun.next(ChooseStoreActivity.class);
    }

    @Test
    public void loginChecksItsFieldsThenTheServerThenStoresTheSession() {
        AppRun.launch(LoadingActivity.class, null);
        LoginActivity login = AppRun.next(LoginActivity.class);

        // The checks come in this order: a phone made only of spaces is rejected before the
        // password is looked at, then a blank password, then the server's refusal; message() waits
        // for each text to appear and then to go, so the next attempt is not judged by an old
        // message.
        AppRun.logIn(login, "  ", "123456");
        message(login, "请输入手机号");
        AppRun.logIn(login, "13800000000", " ");
        message(login, "请输入密码");
        AppRun.logIn(login, "13800000000", "wrong");
        message(login, "手机号或密码错误");
        // A seven-digit number is caught on the device and reported by toast rather than by the
        // on-screen message, and none of the failed attempts has stored a token.
        AppRun.logIn(login, "1380000", "123456");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefUtils.getString(app, "accessToken"));

        // A successful login saves the token under two keys, copies sdkey into key, and keeps the
        // phone number as typed.
        AppRun.logIn(login, "13800000000", "123456");
        AppRun.next(ChooseStoreActivity.class);
        String token = PrefUtils.getString(app, "accessToken");
        assertFalse(token.isEmpty());
        assertEquals(token, PrefUtils.getString(app, "token"));
        assertEquals(PrefUtils.getString(app, "sdkey"), PrefUtils.getString(app, "key"));
        assertEquals("13800000000", PrefUtils.getString(app, "phone"));
        // shops whose status is not "0" are left out
        String shops = PrefUtils.getString(app, "shoplist");
        assertTrue(shops.contains("老街面馆"));
        assertFalse(shops.contains("停业小店"));
        // Login is finishing once the chooser has opened.
        assertTrue(login.isFinishing());
    }

    @Test
    public void choosingAStoreLoadsItsMenuAndOpensTheMainScreen() throws Exception {
        AppRun.launch(LoadingActivity.class, null);
        AppRun.logIn(AppRun.next(LoginActivity.class), "13800000000", "123456");
        ChooseStoreActivity chooser = AppRun.next(ChooseStoreActivity.class);
        // the update check offers the stand-in's newer version with its notes
        // (another dialog may be shown before or after it)
        AppRun.waitFor("the update offer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && "新版本更新".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
                && "最新版本v1.1，更新内容：\n修复已知问题".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        // The chooser lists each brand, the group for shops without a brand, and the area filter's
        // default entry.
        List<String> shown = AppRun.texts(chooser);
        assertTrue(shown.containsAll(java.util.Arrays.asList("川味小馆", "茶语时光", "无品牌", "全部区域")));

        // push registration: the push host hands the app its registration id
        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION");
        // The intent carries what the push library's receiver reads: the id extra, the app's
        // package as category, and an explicit package so only this app receives it; the wait
        // below polls until the id has been stored.
        registration.putExtra("cn.jpush.android.REGISTRATION_ID", "rid-42");
        registration.addCategory("net.britevel.app");
        registration.setPackage(app.getPackageName());
        app.sendBroadcast(registration);
        AppRun.waitFor("the registration id", () -> "rid-42".equals(cn.jpush.android.api.JPushInterface.getRegistrationID(app)));

        // The shop and brand ids are already stored when the main screen is reached.
        AppRun.choose(chooser, "川味小馆(人民广场店)");
        // a store (ischain not 3) keeps its brand's id
        assertEquals("101", PrefUtils.getString(app, "shopid"));
        assertEquals("1", PrefUtils.getString(app, "brand_id"));
        MainActivity main = AppRun.next(MainActivity.class);
        // The store's menu is kept under a key that ends with its shop id, 101.
        assertTrue(PrefUtils.getString(app, "accessInfo101").contains("营业统计"));
        AppRun.waitFor("the store's home page", () -> AppRun.texts(main).contains("川味小馆(人民广场店)"));

        // the push service posts the registration for the chosen store
        Intent service;
        // Robolectric only records started services, so each recorded intent is built into a
        // PushRegService and its onStart is called to send the registration request.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildIntentService(PushRegService.class, service).create().get().onStart(service, 1);
        }
        // Polls the server until the registration sent for the chosen store shows in its device
        // list.
        AppRun.waitFor("the registration to reach the stand-in", () -> devices().contains("rid-42"));
    }

    @Test
    public void theAreaFilterAndTheSearchNarrowTheShopsAndABrandIsItsOwnBrand() {
        AppRun.launch(LoadingActivity.class, null);
        AppRun.logIn(AppRun.next(LoginActivity.class), "13800000000", "123456");
        ChooseStoreActivity chooser = AppRun.next(ChooseStoreActivity.class);

        // Choosing an area hides the shops outside it.
        AppRun.choose(chooser, "浙江区");
        AppRun.waitFor("the area's shops", () -> AppRun.find(chooser.getWindow().getDecorView(), "川味小馆(人民广场店)") == null);
        assertNotNull(AppRun.find(chooser.getWindow().getDecorView(), "川味小馆(杭州西湖店)"));

        EditText search = chooser.findViewById(R.id.edt_search);
        // The search list rv_search is read while the field has focus; the focus is cleared before
        // the brand is tapped in view_pager.
        search.requestFocus();
        search.setText("徐家汇");
        AppRun.waitFor("the search result", () -> AppRun.find(chooser.findViewById(R.id.rv_search), "川味小馆(徐家汇店)") != null);
        assertNull(AppRun.find(chooser.findViewById(R.id.rv_search), "茶语时光(南京西路店)"));
        // a shop without a brand is found too
        search.setText("老街");
        AppRun.waitFor("the shop without a brand", () -> AppRun.find(chooser.findViewById(R.id.rv_search), "老街面馆") != null);
        search.clearFocus();

        // a brand (ischain 3) is chosen as its own brand: brand_id is its own id
        AppRun.tap(chooser.findViewById(R.id.view_pager), "川味小馆");
        // For a brand, shopid and brand_id both hold the brand's own id, 1.
        assertEquals("1", PrefUtils.getString(app, "shopid"));
        assertEquals("1", PrefUtils.getString(app, "brand_id"));
        AppRun.next(MainActivity.class);
    }

    @Test
    public void allAreasShowABrandThatHasOnlyDirectShops() {
        AppRun.launch(LoadingActivity.class, null);
        // A second account, whose brand has direct shops and no franchise list.
        AppRun.logIn(AppRun.next(LoginActivity.class), "13900000000", "654321");
        ChooseStoreActivity chooser = AppRun.next(ChooseStoreActivity.class);
        AppRun.choose(chooser, "上海区");
        // the brand has no franchise list: 全部区域 shows its one direct shop again
        AppRun.choose(chooser, "全部区域");
        // The shop appears again together with its count label.
        assertTrue(AppRun.texts(chooser).containsAll(java.util.Arrays.asList("面点坊(静安店)", "(1家)")));
    }

    /** Waits for the screen's message to show, then to go. */
    private static void message(Activity screen, String text) {
        // Waiting for the text to go as well keeps the next check from seeing a message left over
        // from this one.
        AppRun.waitFor(text, () -> AppRun.texts(screen).contains(text));
        AppRun.waitFor(text + " to go", () -> !AppRun.texts(screen).contains(text));
    }

    /** The push registrations the stand-in keeps, read as the app's token. */
    private String devices() {
        // The request carries the stored token as a query parameter, so the device list returned
        // is the one for this session.
        try (InputStream in = new URL(server + "/bc.shop-api.example/api/push/devices?token="
                + PrefUtils.getString(app, "accessToken")).openStream()) {
            // Scanner with the delimiter \A (start of input) returns the whole body from a single
            // next(); any failure is rethrown as AssertionError, so callers need no throws clause.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
