/*
 * Drives the app from LoadingActivity through each screen that AppRun.next reports, printing each
 * screen's class, texts and any dialog that is showing. The loop logs in on a login screen and
 * picks the first store on a store-choice screen. It stops at the first screen it does not handle.
 * The server is started first and stopped after the loop.
 */
package net.britevel.app;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.v1.login.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app from its launcher in Robolectric against the back-end stand-in and prints each screen it
 * reaches. With -Dstart.account=PHONE:PASSWORD it logs in and chooses the first store, as a user would.
 * Run: mvn -B -q test -Dtest=AppStart -Dstart.account=13800000000:123456
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("back-end stand-in at " + AppRun.startServer());
        // The limit of 2 keeps any colons in the password. An unset property gives a one-element
        // array, so the login branch is skipped.
        String[] account = System.getProperty("start.account", "").split(":", 2);
        Activity screen = AppRun.launch(LoadingActivity.class, null);
        print(screen);
        screen = AppRun.next();
        while (true) {
            settle();
            print(screen);
            if (screen instanceof LoginActivity && account.length == 2) {
                System.out.println("-- logging in as " + account[0]);
                AppRun.logIn(screen, account[0], account[1]);
            } else if (screen instanceof ChooseStoreActivity) {
                // Tries the lists in this order and takes the first one that is shown and has
                // rows.
                RecyclerView shops = firstShown(screen, R.id.rv_direct, R.id.rv_franchise, R.id.rv_shop);
                View first = shops.getChildAt(0);
                System.out.println("-- choosing " + AppRun.texts(first));
                first.performClick();
            } else {
                break;
            }
            // Cleared after every handled screen, so at most one login happens. A second login
            // screen then ends the loop.
            account = new String[0];
            screen = AppRun.next();
        }
        AppRun.stopServer();
    }

    private static RecyclerView firstShown(Activity screen, int... ids) {
        for (int id : ids) {
            RecyclerView list = screen.findViewById(id);
            if (list != null && list.isShown() && list.getChildCount() > 0) {
                return list;
            }
        }
        // Fails when none of the given lists is shown with at least one row.
        throw new AssertionError("no store is shown");
    }

    /** Gives the screen's requests a moment to answer. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // Polls until 1500 ms have passed rather than sleeping once.
        AppRun.waitFor("the screen to settle", () -> System.currentTimeMillis() > end);
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be one already dismissed, so it is printed only while it is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" / ", AppRun.texts(dialog.getWindow().getDecorView())).replace('\n', ' '));
        }
    }
}
