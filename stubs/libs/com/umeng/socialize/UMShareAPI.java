// Stand-in for Umeng Share (com.umeng.socialize), not served by Maven Central. No share app returns results
// here, so activity results handed to it are only counted.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private int resultsSeen;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultsSeen++;
    }

    public int getResultsSeen() {
        return resultsSeen;
    }
}
