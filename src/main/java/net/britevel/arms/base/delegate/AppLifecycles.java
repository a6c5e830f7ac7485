package net.britevel.arms.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * Application lifecycle hooks a {@link net.britevel.arms.integration.ConfigModule} contributes.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
