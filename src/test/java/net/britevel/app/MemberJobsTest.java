package net.britevel.app;

import android.app.Activity;

import net.britevel.app.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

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
        String[] items = {"会员统计", "会员列表", "会员等级", "储值积分", "实体卡"};
        for (String item : items) {
            AppRun.tap(main.findViewById(R.id.view_pager), item);
            Activity a = AppRun.next();
            for (int i = 0; i < 30; i++) {
                AppRun.waitFor("x", () -> true);
            }
            System.out.println("### " + item + " " + a.getClass().getSimpleName() + " " + AppRun.texts(a));
        }
    }
}
