package net.britevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.britevel.app.http.HostSetting;
import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.v1.login.LoadingActivity;
import net.britevel.app.widget.CleanEditText;
import net.britevel.arms.utils.PrefUtils;
import net.britevel.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its launcher starts it, against the back-end stand-in started in-process: follows the screens
 * it opens, waits for their answers, reads what they show. Used by the tests and by the start (AppStart).
 */
public final class AppRun {

    private static StubServer server;
    private static String base;

    private AppRun() {
    }

    /** Starts a fresh stand-in on the shipped sample data and points the app's hosts at it. */
    public static String startServer() throws Exception {
        stopServer();
        server = new StubServer(new File("stubs/server/data"), 0);
        base = server.start();
        System.setProperty(HostSetting.KEY, base);
        return base;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty(HostSetting.KEY);
    }

    /** Lets the main looper and the app's background threads work until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // the app's clock moves on with the wait, so delayed work (messages, snackbars) runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits until some screen starts an activity, then opens it as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity next() {
        Intent[] started = new Intent[1];
        waitFor("a screen to be started", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // system screens (a permission request) are not the app's
            return started[0] != null && started[0].getComponent() != null;
        });
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            return launch(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next started screen and checks its type. */
    public static <T extends Activity> T next(Class<T> type) {
        Activity activity = next();
        if (!type.isInstance(activity)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but " + activity.getClass().getSimpleName() + " was opened");
        }
        return type.cast(activity);
    }

    /** Types the account on the login screen and taps 登录. */
    public static void logIn(Activity login, String phone, String password) {
        // a tap right after another is dropped (ButterKnife's debouncing) until the frame is done
        shadowOf(Looper.getMainLooper()).idle();
        ((CleanEditText) login.findViewById(R.id.edt_account)).getEditText().setText(phone);
        ((CleanEditText) login.findViewById(R.id.edt_password)).getEditText().setText(password);
        login.findViewById(R.id.login_tv).performClick();
    }

    /** Taps the store or brand whose name is shown on the store chooser. */
    public static void choose(Activity chooser, String name) {
        tap(chooser.getWindow().getDecorView(), name);
    }

    /** Waits for the text to be shown within the view, then taps it (or the item that holds it). */
    public static void tap(View within, String name) {
        View[] found = new View[1];
        waitFor(name + " to be shown", () -> (found[0] = find(within, name)) != null);
        View item = found[0];
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The shown view whose text is exactly the given one, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** From the app's start: logs in with the sample account and chooses the store, up to the main screen. */
    public static MainActivity signIn(String store) {
        launch(LoadingActivity.class, null);
        logIn(next(LoginActivity.class), "13800000000", "123456");
        choose(next(ChooseStoreActivity.class), store);
        return next(MainActivity.class);
    }

    /** From the app's start: logs in unless logged in, and chooses the brand itself (brand mode), up to the main screen. */
    public static MainActivity signInBrand(String brand) {
        launch(LoadingActivity.class, null);
        Activity screen = next();
        if (screen instanceof LoginActivity) {
            logIn(screen, "13800000000", "123456");
            screen = next();
        }
        tap(screen.findViewById(R.id.view_pager), brand);
        MainActivity main = next(MainActivity.class);
        // the brand's home page keeps the brand's shops (SHOP_ALL), which the brand reports list
        waitFor("the brand's shops", () -> !PrefUtils.getString(main, "SHOP_ALL").isEmpty());
        return main;
    }

    /** From the main screen: the Workbench tab, then the menu item (scrolled to); waits for the screen it opens. */
    public static <T extends Activity> T openMenu(MainActivity main, String item, Class<T> type) {
        tap(main.findViewById(R.id.tabLayout), "工作台");
        waitFor("the workbench", () -> main.findViewById(R.id.navigation_recyclerview) != null);
        RecyclerView groups = main.findViewById(R.id.navigation_recyclerview);
        // the groups further down are laid out when scrolled to
        for (int i = 0; find(groups, item) == null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            waitFor("the scroll", () -> true);
        }
        tap(groups, item);
        return next(type);
    }

    /** The texts a screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view and its children show. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
