package com.fenrivan.followup.view.call;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened as a call screen closes: a screen with nothing of its own that closes at once, so the
 * app's task comes back to the front on the screen below the call.
 */
public class TempActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
