/*
 * Drives the camera screen under Robolectric and reads back how it finishes. One test adds a path
 * to the activity's file list and presses OK. It expects a RESULT_OK intent whose "files" string
 * list starts with that path. The other presses cancel and expects RESULT_CANCELED.
 */
package cn.com.dorlatec.dossier.view.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.dorlatec.dossier.R;

/** The camera screen hands the captures back to the dossier screen that opened it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Camera2ActivityTest {

    @Test
    public void doneHandsBackTheCapturedFiles() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // getFileList() is written to directly, so the result is built from whatever this list
        // holds at the click; no capture is taken.
        activity.getFileList().add("/sdcard/DCIM/Camera/IMG_1.jpg");
        // Moves the main looper's clock on two seconds before clicking, the same wait the other
        // screen tests use to get past a one-click-per-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_ok).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra is read as a string ArrayList, so the screen must put the paths under "files"
        // in that form for this to pass.
        assertEquals("/sdcard/DCIM/Camera/IMG_1.jpg", shadow.getResultIntent().getStringArrayListExtra("files").get(0));
    }

    @Test
    public void cancelClosesWithoutResult() {
        Camera2Activity activity = Robolectric.buildActivity(Camera2Activity.class).setup().get();
        // Also pins the OK button's label to the add_prescription_complete string before cancel is
        // pressed.
        assertEquals(activity.getString(R.string.add_prescription_complete),
                ((TextView) activity.findViewById(R.id.btn_ok)).getText().toString());
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
