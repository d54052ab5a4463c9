/*
 * Robolectric test of the two practice-record screens against the shared backend. It stores a
 * record for D1000001 and a stamp attachment, then opens the editing screen with status 0 and the
 * screen for a record under check with status 1. open waits until every expected text appears
 * anywhere in the window. Each controller opened is kept, so closeScreens can take each one
 * through pause, stop and destroy after the test.
 */
package com.fenrivan.followup.view.record;

import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.texts;
import static com.fenrivan.followup.view.MainScreens.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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

/** The doctor's multi-site practice record: filling it in, and reading it while it is checked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiPointRecordActivityTest {

    private static BackendServer server;
    /**
     * Controllers of the screens this test opened, closed in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        server.store().reset();
        loggedInAs("D1000001");
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Ends each screen's lifecycle so that nothing from it runs into the next test.
            screen.pause().stop().destroy();
        }
    }

    /**
     * status is the only extra passed, and the texts are waited for one after another.
     */
    private void open(Class<? extends Activity> screen, String status, String... texts) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                new Intent().putExtra("status", status)).setup();
        opened.add(controller);
        // The decor view holds the whole window, so shows finds a text in any part of the screen.
        View root = controller.get().getWindow().getDecorView();
        for (String text : texts) {
            // On failure, the message lists every text on screen, to show what was there instead.
            waitUntil(text + " among " + texts(root), () -> shows(root, text));
        }
    }

    @Test
    public void theRecordScreensShowTheDoctorsRecord() {
        JsonObject record = new JsonObject();
        // The record's id is the doctor's id, and its id_card is the number that both screens must
        // show.
        record.addProperty("id", "D1000001");
        record.addProperty("id_card", "110101195603021234");
        server.store().insert("practiceRecords", "PR", record);
        // The stamp the doctor drew, as saveSignPic keeps it; a record under check always has one.
        JsonObject stamp = new JsonObject();
        stamp.addProperty("businessId", "BA-D1000001-sign");
        stamp.addProperty("fileUrl", "data:image/png;base64,iVBORw0KGgo=");
        server.store().insert("attachments", "AT", stamp);

        // Status 0: the form, with the ID number filled in and the submit button shown.
        open(MultiPointRecordActivity.class, "0", "多点执业实名认证", "110101195603021234", "医师执业许可证明", "提交");
        // Status 1: the under-check view, with the ID number and the doctor's photo section.
        open(MultiPointRecordAuditingActivity.class, "1", "备案审核中", "110101195603021234", "医师认证照片");
    }
}
