// Stand-in for JPush (cn.jpush.android), not served by Maven Central: the service JPush asks the app to
// declare. With no push host it does nothing and is not bound to.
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
