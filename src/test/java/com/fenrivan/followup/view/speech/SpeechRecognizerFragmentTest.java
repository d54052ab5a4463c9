/*
 * Robolectric test of voice input on the course record screen. It logs in through
 * DossierScreens.asLin, opens HealingModifyActivity for HL4002 with an empty courseId, grants the
 * microphone permission and taps the voice icon, which shows a dialog. The test waits for the
 * session to end, fills the dialog's field and checks that OK copies the text into et_zhu_su. Then
 * it recreates the screen with the dialog showing and checks that no SpeechRecognizerFragment is
 * left. keep registers the controller so closeAll can finish it.
 */
package com.fenrivan.followup.view.speech;

import static com.fenrivan.followup.view.ConsultScreens.click;
import static com.fenrivan.followup.view.ConsultScreens.closeAll;
import static com.fenrivan.followup.view.ConsultScreens.keep;
import static com.fenrivan.followup.view.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.HealingModifyActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Speech input on a course record: the voice dialog listens through iFlytek and OK hands its text to the field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class SpeechRecognizerFragmentTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void theVoiceDialogListensAndHandsItsTextToTheField() {
        server.store().reset();
        DossierScreens.asLin(server);
        // keep hands the controller to closeAll, which closeScreens calls after the test.
        ActivityController<HealingModifyActivity> screen = keep(Robolectric.buildActivity(HealingModifyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HealingModifyActivity.class).putExtra("healingId", "HL4002").putExtra("courseId", "")).setup());
        HealingModifyActivity course = screen.get();
        // Granted before the tap, so the voice icon runs with RECORD_AUDIO held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(course.findViewById(R.id.iv_zhu_su));
        // The voice dialog is the latest dialog Robolectric recorded.
        Dialog voice = ShadowDialog.getLatestDialog();
        assertTrue(voice.isShowing());
        // The dictation service can't be had here: the session ends at once with its error.
        waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        ((EditText) voice.findViewById(R.id.tv_voice_text)).setText("偶有心悸");
        click(voice.findViewById(R.id.tv_course_ok));
        assertEquals("偶有心悸", ((EditText) course.findViewById(R.id.et_zhu_su)).getText().toString());
        // The voice icon stays visible after the dialog closes, so it can be tapped again below.
        assertEquals(View.VISIBLE, course.findViewById(R.id.iv_zhu_su).getVisibility());

        // Turned while the dialog shows (the screen recreated): the dialog, its field gone, closes.
        click(course.findViewById(R.id.iv_zhu_su));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // recreate() destroys the activity and builds a new one; the new activity's framework
        // fragment manager holds no speech fragment.
        assertTrue(screen.recreate().get().getFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof SpeechRecognizerFragment));
    }
}
