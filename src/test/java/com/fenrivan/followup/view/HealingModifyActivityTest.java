/*
 * Opens HealingModifyActivity for visit HL4002 with a "courseId" extra that is empty for a new
 * record or an existing id for a change, and waits until R.id.rl_form is visible. The fields are
 * filled by setText, R.id.tv_rightImage is tapped to save, and the test waits for the activity to
 * finish before it reads the "courses" collection. The store is reset and the doctor logged in
 * with DossierScreens.asLin before each test.
 */
package com.fenrivan.followup.view;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctor writes a course record of a visit (the dossier's "add course"), or changes one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class HealingModifyActivityTest {

    /**
     * Shared by every test of the class, started once in startBackend.
     */
    private static BackendServer server;
    private HealingModifyActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        DossierScreens.asLin(server);
    }

    /**
     * courseId is empty for a new record and the id of an existing record to change one.
     */
    private void open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealingModifyActivity.class)
                .putExtra("healingId", "HL4002").putExtra("courseId", courseId);
        activity = Robolectric.buildActivity(HealingModifyActivity.class, intent).setup().get();
        // The forms of the visit's topics have arrived.
        waitUntil(() -> activity.findViewById(R.id.rl_form).getVisibility() == View.VISIBLE);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewCourseRecordIsKeptWithTheVisitsForms() {
        open("");
        ((TextView) activity.findViewById(R.id.tv_course_date)).setText("2024-09-01");
        type(R.id.et_process_type, "复查");
        type(R.id.et_zhu_su, "偶有心悸");
        type(R.id.et_process_mark, "心电图窦性心律，继续抗凝");
        click(activity.findViewById(R.id.tv_rightImage));
        // The activity finishing is what tells the test the save has gone through, so the store is
        // read only after it.
        waitUntil(activity::isFinishing);

        // The new record is found by its date, since the backend gives it an id the test does not
        // know.
        List<JsonObject> kept = server.store().where("courses", c -> "2024-09-01".equals(Store.text(c, "happeningDate")));
        assertEquals(1, kept.size());
        assertEquals("HL4002", Store.text(kept.get(0), "healingId"));
        assertEquals("心电图窦性心律，继续抗凝", Store.text(kept.get(0), "content"));
        // A new record starts with every form of the visit's topic linked.
        assertEquals("F03", kept.get(0).getAsJsonArray("formIds").get(0).getAsString());
    }

    @Test
    public void changingARecordKeepsItUnderItsId() {
        open("DC6002");
        // Waits for the record's saved text to fill the field first, so a late load cannot
        // overwrite the text typed next.
        waitUntil(() -> "凝血功能正常，继续抗凝治疗".equals(((EditText) activity.findViewById(R.id.et_process_mark)).getText().toString()));
        type(R.id.et_process_mark, "凝血功能正常，华法林减量");
        click(activity.findViewById(R.id.tv_rightImage));
        waitUntil(activity::isFinishing);
        assertEquals("凝血功能正常，华法林减量", Store.text(server.store().byId("courses", "DC6002").get(), "content"));
        // The record count is checked too, so a change saved as an extra record would fail the
        // test.
        assertEquals(3, server.store().all("courses").size());
    }
}
