package cn.com.dorlatec.me.view.visit;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.com.dorlatec.me.R;

/** The weekly outpatient hours: the open service's grid and notice, and adding a slot through its editor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitTimeActivityTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
    }

    private JsonObject slot(String doctorId, String day, String period) {
        return server.store().first("doctorSchedules", s -> doctorId.equals(s.get("doctorId").getAsString())
                && day.equals(s.get("dayOfWeek").getAsString()) && period.equals(s.get("timePeriod").getAsString()))
                .orElse(null);
    }

    private static TextView person(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(R.id.tv_person);
    }

    @Test
    public void addsAnAfternoonSlotThroughTheEditor() {
        loggedInAs("D1000001");
        ActivityController<VisitTimeActivity> screen = Robolectric.buildActivity(VisitTimeActivity.class).create();
        // Each request of the screen shows the loading popup until its answer: those not answered yet.
        int[] pending = {0};
        new ViewModelProvider(screen.get()).get(VisitTimeViewModel.class).getShowLoading()
                .observeForever(loading -> pending[0] += loading ? 1 : -1);
        VisitTimeActivity activity = screen.start().postCreate(null).resume().visible().get();
        RecyclerView grid = activity.findViewById(R.id.rv_visit_time);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 21);
        assertTrue(((SwitchButton) activity.findViewById(R.id.sb_visit)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sc_view).getVisibility());
        EditText notice = activity.findViewById(R.id.et_stop_notice);
        waitUntil(() -> "春节期间停诊".equals(notice.getText().toString()));
        waitUntil(() -> person(grid, 0) != null && "20人".equals(person(grid, 0).getText().toString()));

        // The switch's listener, put on a moment after the first answer, can still take the switch's
        // own change and open the service again, which loads the grid again: the editor is opened
        // once every request is answered, or that second answer rebinds the row tapped.
        waitUntil(() -> pending[0] == 0);
        // Monday afternoon (position 1) is empty: its editor has nothing to delete. Its row is
        // taken after the screen has settled, as a later answer may rebind the grid's rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.GONE, popupView(activity, R.id.iv_delete).getVisibility());
        ((EditText) popupView(activity, R.id.et_place)).setText("门诊楼5楼");
        ((EditText) popupView(activity, R.id.et_person)).setText("15");
        click(popupView(activity, R.id.ok));

        waitUntil(() -> person(grid, 1) != null && "15人".equals(person(grid, 1).getText().toString()));
        JsonObject saved = slot("D1000001", "1", "B");
        assertEquals(15, saved.get("quota").getAsInt());
        assertEquals("门诊楼5楼", saved.get("resourceAddr").getAsString());
        assertEquals(activity.getString(R.string.general_outpatient), saved.get("resourceName").getAsString());
    }
}
