package net.britevel.app;

import android.app.Activity;

import net.britevel.app.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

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
        AppRun.tap(main.getWindow().getDecorView(), "工作台");
        String[] items = System.getProperty("items", "订单统计").split(",");
        for (String item : items) {
            AppRun.tap(main.getWindow().getDecorView(), item);
            Activity screen = AppRun.next();
            long end = System.currentTimeMillis() + 3000;
            AppRun.waitFor("settle", () -> System.currentTimeMillis() > end);
            System.out.println("== " + screen.getClass().getName());
            for (String t : AppRun.texts(screen)) {
                System.out.println("   " + t.replace('\n', ' '));
            }
        }
    }
}
