/*
 * Base for started services: onBind returns null so nothing can bind to the service, and onCreate
 * hands setup to the subclass's init after the platform's own onCreate.
 */
package net.britevel.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Service 基类，onCreate 时调用 init
 */
public abstract class BaseService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * 初始化
     */
    public abstract void init();
}
