package cn.com.dorlatec.me.view.account;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Opens the local store and the utilities as the app's application does; the manifest's application
 * (MyApplication) is not in the build yet.
 */
public class AccountTestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        Utils.init(this);
    }
}
