/*
 * Opens ChooseJobTitleActivity against the freshly reset shared BackendServer and waits for the
 * server's six posts to fill the list. It then taps one and checks the result handed back to the
 * calling form.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Registering's 行政职务: the posts the server lists, and the one tapped goes back to the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class ChooseJobTitleActivityTest {

    @Test
    public void theTappedPostIsAnswered() {
        BackendServer.startShared().store().reset();
        ChooseJobTitleActivity choose = Robolectric.buildActivity(ChooseJobTitleActivity.class).setup().get();
        ListView list = choose.findViewById(R.id.lv_data);
        // Waits for the adapter to exist and hold all six posts before tapping.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        // Position 2 is the third post. It comes back as tagId AD03 with its name, under
        // RESULT_OK.
        list.performItemClick(null, 2, 2);

        Intent answer = shadowOf(choose).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("AD03", answer.getStringExtra("tagId"));
        assertEquals("科主任", answer.getStringExtra("tagName"));
    }
}
