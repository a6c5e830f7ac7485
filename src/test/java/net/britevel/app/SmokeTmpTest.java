package net.britevel.app;

import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.v1.login.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTmpTest {
    @Test
    public void start() throws Exception {
        AppRun.startServer();
        AppRun.launch(LoadingActivity.class, null);
        LoginActivity login = AppRun.next(LoginActivity.class);
        System.out.println("SCREEN " + login.getClass().getSimpleName() + " " + AppRun.texts(login));
    }
}
