/*
 * Robolectric tests of the prescription detail screen against the shared in-process backend. Each
 * test clears the store, logs a doctor in, inserts one prescription record through
 * signedPrescription, and opens PrescribeDetailActivity with that record's id and the order
 * number. It then waits until the scroll view is visible before reading the text views. The
 * record's status and remark decide which state line and refusal reason appear, and its doctorId
 * decides whether the logged-in doctor sees the prescription at all.
 */
package com.fenrivan.followup.view.prescribe;

import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A signed prescription as the doctor reads it back: patient, diagnoses, medicines and its state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrescribeDetailActivityTest {

    /**
     * One backend for the whole class, started once; the tests share it and depend on the store
     * reset before each one.
     */
    private static BackendServer server;
    /**
     * The screen opened by the current test; open sets it and text reads from it.
     */
    private PrescribeDetailActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void resetData() {
        // Clears records left by an earlier test, so the inserted prescription is the store's only
        // one.
        server.store().reset();
        // The logged-in doctor is compared with the record's doctorId;
        // anotherDoctorsPrescriptionIsNotShown logs in as someone else before opening.
        loggedInAs("D1000001");
        // Runs before any screen opens, so the utility library already holds the application when
        // the activity starts.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The prescription D1000001 wrote for order RX20240001 and signed: two diagnoses, one medicine. */
    private String signedPrescription(String status, String remark) {
        // Fields use the backend's camelCase names; only status and remark vary between tests, and
        // everything else stays fixed.
        JsonObject rx = new JsonObject();
        rx.addProperty("orderNo", "RX20240001");
        rx.addProperty("doctorId", "D1000001");
        rx.addProperty("doctorName", "林书远");
        rx.addProperty("status", status);
        rx.addProperty("remark", remark);
        rx.addProperty("createDate", "2024-06-02");
        rx.addProperty("rxCode", "CF0001");
        rx.addProperty("seq", 1);
        // The two diagnoses keep their array order, and the screen numbers them from 1 in that
        // order.
        rx.add("diagnoses", JsonParser.parseString(
                "[{\"diagnostic\":\"原发性高血压 I10.x00\"},{\"diagnostic\":\"高脂血症 E78.500\"}]").getAsJsonArray());
        // A single medicine, so the detail list has exactly one row; its extraDesc 晨起服用 is the
        // text checked in tvExtra.
        rx.add("medicines", JsonParser.parseString("[{\"medicineId\":\"M001\",\"medicineName\":\"苯磺酸氨氯地平片\","
                + "\"specs\":\"5mg*7片/盒\",\"singleDose\":\"1\",\"doseUnit\":\"片/次\",\"totalDays\":\"14\",\"rateId\":\"14\","
                + "\"medicationFrequency\":\"每日一次\",\"dosageMedicine\":\"2\",\"extraDesc\":\"晨起服用\",\"deliveryRoute\":\"口服\"}]")
                .getAsJsonArray());
        // The store assigns the new record's id, and that id, not the order number, is what open
        // passes as replyId.
        return server.store().insert("prescriptions", "R", rx).get("id").getAsString();
    }

    private void open(String replyId) {
        Intent intent = new Intent().putExtra("replyId", replyId).putExtra("orderNo", "RX20240001");
        // setup() takes the activity through create, start and resume; the prescription is shown
        // later, so each test waits on the scroll view.
        activity = Robolectric.buildActivity(PrescribeDetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readingASignedPrescription() {
        open(signedPrescription("4", ""));
        // The scroll view turning visible marks the loaded prescription as shown; reading earlier
        // would see the layout's defaults.
        waitUntil(() -> activity.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);

        // The patient's name and gender are not in the inserted record, so the screen takes them
        // from the backend's data for order RX20240001.
        assertEquals("李建国", text(R.id.tvName));
        assertEquals("男", text(R.id.tvGender));
        // The fixed label is joined to rxCode, so CF0001 gives 处方单号：CF0001.
        assertEquals("处方单号：CF0001", text(R.id.tvPrescribeNumber));
        // Entries are numbered and joined with a newline: entry 1 becomes 1.原发性高血压 I10.x00 and
        // entry 2 becomes 2.高脂血症 E78.500.
        assertEquals("1.原发性高血压 I10.x00\n2.高脂血症 E78.500", text(R.id.tvMultiResult));
        assertEquals("林书远", text(R.id.tvPrescriberName));
        assertEquals("晨起服用", text(R.id.tvExtra));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Signed and waiting for the pharmacist: no state shown on the prescription.
        assertEquals(View.GONE, activity.findViewById(R.id.tvPrescribeStatusInside).getVisibility());
    }

    @Test
    public void aRefusedPrescriptionShowsWhy() {
        // Status 2 with a remark: the remark is given as the reason for the refusal.
        open(signedPrescription("2", "剂量过大"));
        waitUntil(() -> activity.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);

        assertEquals("处方审核未通过", text(R.id.tvPrescribeStatusInside));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvRefuseReason).getVisibility());
        // The reason is the remark after a fixed prefix: 剂量过大 becomes 原因：剂量过大.
        assertEquals("原因：剂量过大", text(R.id.tvRefuseReason));
    }

    @Test
    public void anotherDoctorsPrescriptionIsNotShown() {
        // Overrides the login from resetData, while the record still names D1000001 as its author.
        loggedInAs("D1000003");
        open(signedPrescription("4", ""));
        // The refusal shows only as a toast, so the test waits on the toast's text rather than on
        // a view.
        waitUntil(() -> "不是您开具的处方".equals(latestToast()));
        // The scroll view stays hidden, so no part of the prescription is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.nestedScrollView).getVisibility());
    }
}
