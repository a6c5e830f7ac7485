package net.britevel.app;

import android.app.Activity;

import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.v1.login.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void explore() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        AppRun.waitFor("x", () -> AppRun.texts(main).contains("5200.00") );
        System.out.println("STORE " + AppRun.texts(main));
    }

    @Test
    public void exploreBrand() {
        AppRun.launch(LoadingActivity.class, null);
        AppRun.logIn(AppRun.next(LoginActivity.class), "13800000000", "123456");
        ChooseStoreActivity chooser = AppRun.next(ChooseStoreActivity.class);
        AppRun.tap(chooser.findViewById(R.id.view_pager), "川味小馆");
        MainActivity main = AppRun.next(MainActivity.class);
        try { AppRun.waitFor("x", () -> AppRun.texts(main).contains("川味小馆(杭州西湖店)")); } catch (AssertionError e) { System.out.println(e); }
        System.out.println("BRAND " + AppRun.texts(main));
    }
}
