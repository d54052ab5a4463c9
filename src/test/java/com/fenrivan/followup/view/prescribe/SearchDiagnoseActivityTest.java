/*
 * Robolectric tests of the diagnosis dictionary search, opened with sequence 2 against the shared
 * backend. Typing a keyword and tapping search fills the list, and the tip is visible when there
 * are results and gone when there are none. Tapping a row sets RESULT_OK with the row's whole
 * diagnosis under the diagnose extra and finishes the screen, which is the extra that step one
 * reads.
 */
package com.fenrivan.followup.view.prescribe;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Looking a diagnosis up in the dictionary while writing a prescription, and picking it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchDiagnoseActivityTest {

    /**
     * Started once for the class and reset before each test.
     */
    private static BackendServer server;
    /**
     * Rebuilt fresh in open before each test.
     */
    private SearchDiagnoseActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void open() {
        server.store().reset();
        loggedInAs("D1000001");
        // The progress dialog goes on the top activity, which the utilities track from the app's start.
        Utils.init(RuntimeEnvironment.getApplication());
        // The sequence extra is shown back in tv_sequence.
        activity = Robolectric.buildActivity(SearchDiagnoseActivity.class,
                new Intent().putExtra("sequence", "2")).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Sets the keyword, then taps the search label; results arrive later, so callers wait on the
     * list.
     */
    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(keyword);
        click(activity.findViewById(R.id.tv_search));
    }

    @Test
    public void pickingAFoundDiagnosisHandsItBack() {
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_sequence)).getText().toString());
        search("高血压");
        // 高血压 matches two dictionary entries.
        waitUntil(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTip).getVisibility());
        // A measure and layout pass creates the row views, so getChildAt(0) returns the first row.
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1920);
        View first = list().getChildAt(0);
        // startsWith allows for text that the row shows after the name.
        assertTrue(((TextView) first.findViewById(R.id.tv_diagnose_name)).getText().toString().startsWith("原发性高血压"));

        // performClick runs the row's click listener directly.
        first.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The whole entry, name and code, is handed back.
        assertEquals("原发性高血压 I10.x00", shadow.getResultIntent().getStringExtra("diagnose"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingFoundHidesTheTip() {
        search("骨折");
        // The test waits on the tip rather than on the count, because an empty list is also the
        // state before any answer.
        waitUntil(() -> activity.findViewById(R.id.tvTip).getVisibility() == View.GONE);
        assertEquals(0, list().getAdapter().getItemCount());
    }
}
