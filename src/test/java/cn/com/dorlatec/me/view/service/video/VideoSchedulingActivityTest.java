/*
 * Tests video consultation scheduling against a shared backend store. Before each test the store
 * is reset, a doctor logged in and an active video service inserted; its generated id is handed to
 * the screens as "serviceId". addFor builds AddSchedulingActivity with that id and the chosen
 * dates, and slots() reads every "videoSlots" record to check what was saved. The removal test
 * seeds two slots directly, then lays the calendar out at a fixed size so tapDay can work out a
 * day's position. It waits for the view model's record info, taps tomorrow and deletes the first
 * slot listed.
 */
package cn.com.dorlatec.me.view.service.video;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorlatec.me.R;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video consultation schedule: time slots set for chosen days, and one slot of a day taken off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSchedulingActivityTest {

    /**
     * Tomorrow's date is worked out once, when the class loads, so scheduled days lie in the
     * future. Its month can differ from today's, which aSlotOfADayIsTakenOff handles.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    private static BackendServer server;
    private String serviceId;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void videoServiceOpen() {
        server.store().reset();
        loggedInAs("D1000001");
        // The utilcode library is initialised with the test application before any screen is
        // built.
        Utils.init(RuntimeEnvironment.getApplication());
        JsonObject service = new JsonObject();
        service.addProperty("doctorId", "D1000001");
        service.addProperty("type", "video");
        service.addProperty("serviceCost", "50.00");
        service.addProperty("activeFlag", "1");
        // The insert returns the saved record. Its "id" is kept, and it ties the seeded slots and
        // the screens' intents to this service.
        serviceId = server.store().insert("services", "S", service).get("id").getAsString();
    }

    private List<JsonObject> slots() {
        return server.store().all("videoSlots");
    }

    private AddSchedulingActivity addFor(String... days) {
        // These are the two extras the screen gets: the service id, and the chosen dates as a
        // string ArrayList.
        Intent intent = new Intent().putExtra("serviceId", serviceId)
                .putStringArrayListExtra("allSelectDate", new ArrayList<>(Arrays.asList(days)));
        return Robolectric.buildActivity(AddSchedulingActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenSlotsAreSetForEveryChosenDay() {
        String dayAfter = TOMORROW.plusDays(1).toString();
        AddSchedulingActivity add = addFor(TOMORROW.toString(), dayAfter);
        // Ticks the 08:00 morning slot, presses its reduce control once, then ticks the 20:00
        // night slot before saving.
        click(add.findViewById(R.id.cb_morning_8));
        click(add.findViewById(R.id.tv_morning_8_reduce));
        click(add.findViewById(R.id.cb_night_20));
        click(add.findViewById(R.id.tv_save));

        // The screen finishing after save is the sign that the save request has answered.
        waitUntil(add::isFinishing);
        // Two ticked slots over two chosen days give 2 × 2 = 4 records, one per slot per day.
        assertEquals(4, slots().size());
        JsonObject morning = server.store().first("videoSlots", s -> dayAfter.equals(s.get("service_date").getAsString())
                && "08:00".equals(s.get("start_time").getAsString())).get();
        // The single reduce press leaves the 08:00 slot with 3 places on the second day too, so
        // the reduced count is applied to every chosen day.
        assertEquals(3, morning.get("places").getAsInt());
        assertEquals(serviceId, morning.get("service_id").getAsString());
    }

    @Test
    public void aScheduleNeedsOneSlotAtLeast() {
        AddSchedulingActivity add = addFor(TOMORROW.toString());
        click(add.findViewById(R.id.tv_save));
        // Saving with no slot ticked shows this prompt and writes no record.
        assertEquals("请选择排班信息", latestToast());
        assertTrue(slots().isEmpty());
    }

    @Test
    public void aSlotOfADayIsTakenOff() {
        // Seeds two one-hour slots for tomorrow: replacing ":00" gives end times 09:59 and 10:59.
        for (String start : new String[]{"09:00", "10:00"}) {
            JsonObject slot = new JsonObject();
            slot.addProperty("doctor_id", "D1000001");
            slot.addProperty("service_id", serviceId);
            slot.addProperty("service_date", TOMORROW.toString());
            slot.addProperty("start_time", start);
            slot.addProperty("end_time", start.replace(":00", ":59"));
            slot.addProperty("places", 4);
            slot.addProperty("limit_unit", 4);
            slot.addProperty("time_type", "1");
            server.store().insert("videoSlots", "VS", slot);
        }
        VideoSchedulingActivity schedule = Robolectric.buildActivity(VideoSchedulingActivity.class,
                new Intent().putExtra("serviceId", serviceId)).setup().get();
        View calendar = schedule.findViewById(R.id.calendar_view);
        // Measuring and laying out at 700x700 gives the calendar the width and height that tapDay
        // divides into seven columns and seven rows; without it both are 0 and every tap lands at
        // (0, 0).
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        // The days already scheduled come in first (the screen has nothing to show for a day before).
        VideoSchedulingViewModel model = new ViewModelProvider(schedule).get(VideoSchedulingViewModel.class);
        waitUntil(() -> model.getVideoRecordInfo().getValue() != null);
        // When tomorrow falls in the next month (today being the month's last day), iv_next turns
        // the calendar to that month before the tap.
        if (TOMORROW.getMonthValue() != LocalDate.now().getMonthValue()) {
            click(schedule.findViewById(R.id.iv_next));
        }
        tapDay(calendar, TOMORROW);

        RecyclerView list = schedule.findViewById(R.id.recycler_view);
        // The tapped day lists its two seeded slots.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list is laid out so that its first row exists as a child view that can be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.iv_delete));

        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Row 0 is the 09:00 slot, so deleting it leaves only the 10:00 record in the store.
        assertEquals(1, slots().size());
        assertEquals("10:00", slots().get(0).get("start_time").getAsString());
    }

    /** A tap on the day's cell of the month grid (a header row, then weeks starting on Sunday). */
    private static void tapDay(View calendar, LocalDate day) {
        // DayOfWeek runs from Monday (1) to Sunday (7), so % 7 turns Sunday into 0 and gives the
        // column of the month's first day in a Sunday-first week.
        int firstWeekday = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // For a month starting on a Wednesday (3), day 10 falls in cell 3 + 10 - 1 = 12, which is
        // row 1, column 5.
        int cell = firstWeekday + day.getDayOfMonth() - 1;
        // The x coordinate is the centre of the column: with a width of 700, 700 / 7 × (5 + 0.5) =
        // 550.
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        // The extra row skips the header. With a height of 700, cell 12 gives 700 / 7 × (1 + 1.5)
        // = 250.
        float y = calendar.getHeight() / 7f * (cell / 7 + 1.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
