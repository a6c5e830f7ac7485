/* Stand-in for the JPush SDK (cn.jpush.android), written for this app: the service the push SDK runs
   in the app's process. With no push host it does nothing and cannot be bound. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
