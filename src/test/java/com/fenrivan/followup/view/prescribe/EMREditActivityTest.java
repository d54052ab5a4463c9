/*
 * Runs with a plain Application instead of the test application, so each test logs in with
 * loggedInAs and initializes Utils itself. The test inserts a prescription order with one
 * diagnosis and one medicine, opens the medical record sheet for it, and waits for each expected
 * text. It then saves the empty sheet and expects a toast that asks for the chief complaint.
 */
package com.fenrivan.followup.view.prescribe;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.texts;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The consultation's medical record sheet: the patient, the histories to write, the order's prescriptions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EMREditActivityTest {

    private static BackendServer server;
    private ActivityController<EMREditActivity> screen;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
        loggedInAs("D1000001");
        // Utils is given the Application here because this configuration does not use the test
        // application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeScreen() {
        // The null check covers a test that failed before the screen was built.
        if (screen != null) screen.pause().stop().destroy();
    }

    @Test
    public void theSheetShowsThePatientAndTheOrdersPrescription() {
        JsonObject rx = new JsonObject();
        rx.addProperty("orderNo", "RX20240001");
        rx.addProperty("doctorId", "D1000001");
        rx.addProperty("status", "1");
        rx.addProperty("createDate", "2024-06-02");
        rx.addProperty("seq", 1);
        // Diagnoses and medicines are stored as JSON arrays inside the order record.
        rx.add("diagnoses", JsonParser.parseString("[{\"diagnostic\":\"原发性高血压 I10.x00\",\"add_date\":\"2024-06-02\"}]"));
        rx.add("medicines", JsonParser.parseString("[{\"medicineName\":\"苯磺酸氨氯地平片\",\"specs\":\"5mg*7片/盒\","
                + "\"medicationFrequency\":\"每日一次\",\"deliveryRoute\":\"口服\"}]"));
        server.store().insert("prescriptions", "R", rx);

        // userInfo carries the patient summary as a single string.
        Intent intent = new Intent().putExtra("orderNo", "RX20240001").putExtra("userInfo", "李建国 男 68岁");
        screen = Robolectric.buildActivity(EMREditActivity.class, intent).setup();
        View root = screen.get().getWindow().getDecorView();
        for (String text : new String[] {"电子病历", "李建国", "原发性高血压 I10.x00", "苯磺酸氨氯地平片", "已审核", "获取电子签名"}) {
            // The failure message lists every text on screen next to the one awaited.
            waitUntil(text + " among " + texts(root), () -> shows(root, text));
        }

        // Nothing written yet: saving asks for the chief complaint first.
        click(screen.get().findViewById(R.id.btn_save));
        assertEquals("请输入主诉", latestToast());
    }
}
