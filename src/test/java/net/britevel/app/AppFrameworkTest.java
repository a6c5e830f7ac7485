/*
 * Starts the real application under Robolectric and checks that models built on its repository
 * manager reach the in-process back end. Before each test AppRun starts that server and points the
 * app's host property at it, and after each test it stops the server and clears the property. The
 * test first calls a service without a token, then logs in and stores the token itself, then
 * checks the areas a model reads.
 */
package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.britevel.app.mvp.model.LoginModel;
import net.britevel.app.mvp.model.ShopListModel;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app starts from its manifest: MyApplication builds the framework from GlobalConfiguration. */
@RunWith(RobolectricTestRunner.class)
public class AppFrameworkTest {

    @Before
    public void setUp() throws Exception {
        // startServer first stops any earlier server, so each test begins on freshly loaded sample
        // data.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void modelsReachTheServiceThroughTheRepositoryAndTheAppsHttpHandler() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();

        // without a token the back end answers "logged out": the handler sent the call to the urlname's host
        assertTrue(component.repositoryManager().obtainRetrofitService(CommonService.class)
                .getAllArea().blockingFirst().isLoginOut());

        HashMap<String, String> account = new HashMap<>();
        account.put("mobile", "13800000000");
        account.put("password", "123456");
        // The login answer carries the token that the second half needs. Storing it under
        // "accessToken" is what changes the next call's outcome.
        String token = new LoginModel(component.repositoryManager()).startLogin(account).blockingFirst().getAccessToken();
        PrefUtils.setString(app, "accessToken", token);

        // now the handler adds the stored token to every call
        HashMap<String, String> brand = new HashMap<>();
        brand.put("shopId", "1");
        List<String> areas = new ArrayList<>();
        // Names are collected in the order the model emits them, so the assertion checks order as
        // well as content.
        for (ShopArea area : new ShopListModel(component.repositoryManager()).getAllArea(brand).blockingFirst()) {
            areas.add(area.getName());
        }
        assertEquals("[上海区, 浙江区]", areas.toString());
    }
}
