/*
 * Robolectric tests that walk the three prescription steps and the medicine search screen against
 * the shared backend. open builds a screen from an intent the test makes. openNext takes the
 * intent the previous screen started and checks its class, so one test can chain step one, the
 * search, steps two and three and the detail screen as the app does. Data moves forward in intent
 * extras (order number, patient line, replyId, flag, medicine JSON, diagnosis list) and backward
 * through activity results. Saved prescriptions are checked in the store's prescriptions
 * collection. Setup also keeps a doctor named 林书远 in MyApplication, the name the tests expect on
 * the prescriber line.
 */
package com.fenrivan.followup.view.prescribe;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.popupView;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.ConsultScreens.rows;
import static com.fenrivan.followup.view.ConsultScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writing a prescription for a consultation order in three steps: the diagnoses (step one), the
 * medicines found and dosed (search, step two), the whole prescription to sign (step three).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class PrescribeStepsTest {

    /**
     * Patient line passed as userInfo: name, gender and age separated by full-width spaces.
     */
    private static final String PATIENT = "李建国　男　68岁";
    /**
     * Shared by every test in the class and reset before each one.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        // Empties the store so that onlyPrescription sees only what this test saved.
        server.store().reset();
        loggedInAs("D1000001");
        Utils.init(RuntimeEnvironment.getApplication());
        // The doctor kept in MyApplication, apart from the login set by loggedInAs; only the name
        // and phone are filled in.
        DoctorInfo doctor = new DoctorInfo();
        doctor.name = "林书远";
        doctor.phone = "13800000001";
        MyApplication.getInstance().setDoctorICareAndHosUser(doctor);
    }

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start and resume, so the returned screen has its views inflated and its
     * listeners set.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends Activity> T openNext(Class<T> type) {
        // Takes the next recorded started-activity intent off the application's queue and fails if
        // it targets another screen; the same intent, extras included, then builds that screen.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JsonObject onlyPrescription() {
        // Checking the count first makes a missing or extra save fail here instead of reading the
        // wrong record.
        assertEquals(1, server.store().all("prescriptions").size());
        return server.store().all("prescriptions").get(0);
    }

    /**
     * Extras that every step reads: the order number, the patient line and an empty avatar.
     */
    private static Intent order() {
        return new Intent().putExtra("orderNo", "RX20240001").putExtra("userInfo", PATIENT)
                .putExtra("userAvatar", "");
    }

    /**
     * Extras of a screen that comes after step one: prescription id R1, flag 1, the chosen
     * medicines as a JSON array, and one diagnosis.
     */
    private static Intent chosen(String medicineJson) {
        return order().putExtra("replyId", "R1").putExtra("flag", "1").putExtra("medicineInfo", medicineJson)
                .putStringArrayListExtra("diagnosisList", new ArrayList<>(Arrays.asList("原发性高血压 I10.x00")));
    }

    @Test
    public void stepOneKeepsTheDiagnosesAndGoesOnToChoosingAMedicine() {
        PrescribeStepOneActivity one = open(PrescribeStepOneActivity.class, order());
        // The doctor taps the first diagnosis box, picks one in the dictionary and comes back.
        click(one.findViewById(R.id.dvOne));
        // Taking this intent off the queue leaves the later check to see only the screen that step
        // one starts next.
        Intent search = shadowOf(app()).getNextStartedActivity();
        assertEquals(SearchDiagnoseActivity.class.getName(), search.getComponent().getClassName());
        // Hands step one the same diagnose extra that the dictionary screen returns when a row is
        // picked.
        shadowOf(one).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("diagnose", "原发性高血压 I10.x00"));
        click(one.findViewById(R.id.btnGo));

        // peek leaves the intent queued for getNextStartedActivity; the store is read only after
        // the next screen has started, by which time the prescription is saved.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        JsonObject rx = onlyPrescription();
        assertEquals("原发性高血压 I10.x00",
                rx.getAsJsonArray("diagnoses").get(0).getAsJsonObject().get("diagnostic").getAsString());
        // No medicine yet on the order's prescription: the doctor first searches one.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SearchMedicineActivity.class.getName(), next.getComponent().getClassName());
        // The id the store gave the saved prescription goes on as replyId, which ties later steps
        // to the same record.
        assertEquals(rx.get("id").getAsString(), next.getStringExtra("replyId"));
        assertEquals("one", next.getStringExtra("from"));
    }

    @Test
    public void stepOneNeedsTheFirstDiagnosis() {
        PrescribeStepOneActivity one = open(PrescribeStepOneActivity.class, order());
        // Taps on with no diagnosis picked.
        click(one.findViewById(R.id.btnGo));
        assertEquals("请完善信息", latestToast());
        // Nothing is saved while the first diagnosis is missing.
        assertTrue(server.store().all("prescriptions").isEmpty());
    }

    @Test
    public void aMedicineFoundAndDosedGoesToStepTwo() {
        // Extras as step one sends them, with replyId R1 and one diagnosis.
        SearchMedicineActivity search = open(SearchMedicineActivity.class, order().putExtra("from", "one")
                .putExtra("replyId", "R1")
                .putStringArrayListExtra("diagnosisList", new ArrayList<>(Arrays.asList("原发性高血压 I10.x00"))));
        // A dose of 1, for 14 days, 2 boxes, on the one medicine found for 氨氯地平.
        dose(search, "氨氯地平", "14", "2");
        // Dialog views are fetched before any option list opens over the dialog.
        View go = popupView(search, R.id.btnGo);
        // The unit and the route are picked from their lists: 片/次 and 口服, the first of each.
        View route = popupView(search, R.id.tvWay);
        pickFirstOption(search, popupView(search, R.id.tvUsageUnit));
        pickFirstOption(search, route);
        click(go);

        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        PrescribeStepTwoActivity two = openNext(PrescribeStepTwoActivity.class);
        RecyclerView medicines = two.findViewById(R.id.recyclerView);
        assertEquals(1, medicines.getAdapter().getItemCount());
        // Robolectric does not lay out a RecyclerView by itself; a measure and layout pass at
        // 1080x1920 creates the rows, so getChildAt(0) is not null.
        medicines.measure(0, 0);
        medicines.layout(0, 0, 1080, 1920);
        View row = medicines.getChildAt(0);
        assertEquals("苯磺酸氨氯地平片", ((TextView) row.findViewById(R.id.tv_med_name)).getText().toString());
        // The 2 boxes typed in the dialog, shown with the box unit as 2盒.
        assertEquals("2盒", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        // Built as route, dose and unit, frequency, then days: 口服 and 1片/次, 每日一次, then 用药14天; no
        // frequency was picked in this test.
        assertEquals("口服1片/次 每日一次 用药14天", ((TextView) row.findViewById(R.id.tv_frequency)).getText().toString());
    }

    /** Searches the medicine, opens the dose dialog of the one found and gives 1 a dose, the days and the boxes. */
    private static void dose(SearchMedicineActivity search, String medicine, String days, String boxes) {
        ((EditText) search.findViewById(R.id.et_search)).setText(medicine);
        // Runs the search, then holds until exactly one medicine is listed.
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        found.measure(0, 0);
        found.layout(0, 0, 1080, 1920);
        click(found.getChildAt(0).findViewById(R.id.tv_add));
        ((EditText) popupView(search, R.id.etUsage)).setText("1");
        ((EditText) popupView(search, R.id.etMedDays)).setText(days);
        ((EditText) popupView(search, R.id.etMedCount)).setText(boxes);
    }

    /** Opens the dose dialog's option list of the field and picks its first option. */
    private static void pickFirstOption(Activity screen, View field) {
        // Tapping the field opens its option list, which is found among the popups and laid out so
        // that its first row exists to click.
        click(field);
        RecyclerView options = popupView(screen, R.id.recyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        click(options.getChildAt(0));
    }

    @Test
    public void stepTwoHandsTheDosedMedicinesToStepThree() {
        // The medicine JSON uses snake_case keys and carries every usage field, so step two lets
        // the doctor go on.
        PrescribeStepTwoActivity two = open(PrescribeStepTwoActivity.class, chosen("[{\"medicine_id\":\"M001\","
                + "\"medicine_name\":\"苯磺酸氨氯地平片\",\"single_dose\":\"1\",\"dose_unit\":\"片/次\",\"total_days\":\"14\","
                + "\"dosage_medicine\":\"2\",\"rate_id\":\"14\",\"medication_frequency\":\"每日一次\",\"delivery_route\":\"口服\"}]"));
        // Step two starts step three at once, so openNext follows with no wait.
        click(two.findViewById(R.id.btnGo));

        PrescribeStepThreeActivity three = openNext(PrescribeStepThreeActivity.class);
        // The name comes with the userInfo line, and the only diagnosis sent in diagnosisList
        // fills tvOneResult.
        assertEquals("李建国", text(three, R.id.tvName));
        assertEquals("原发性高血压 I10.x00", text(three, R.id.tvOneResult));
        assertEquals("林书远", text(three, R.id.tvPrescriberName));
        assertEquals(1, ((RecyclerView) three.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void stepTwoNeedsEveryMedicinesUsage() {
        // This medicine has only an id, a name and a box count: no dose, unit, days, frequency or
        // route.
        PrescribeStepTwoActivity two = open(PrescribeStepTwoActivity.class,
                chosen("[{\"medicine_id\":\"M001\",\"medicine_name\":\"苯磺酸氨氯地平片\",\"dosage_medicine\":\"2\"}]"));
        click(two.findViewById(R.id.btnGo));
        // Step two stops with a toast and starts no screen.
        assertEquals("请填写用法用量", latestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void signingInTheAppsOrderSavesThePrescriptionAndOpensItsDetail() {
        // Step one keeps the diagnosis; the order has no medicine yet, so one is searched and dosed.
        PrescribeStepOneActivity one = open(PrescribeStepOneActivity.class, order());
        click(one.findViewById(R.id.dvOne));
        shadowOf(one).receiveResult(shadowOf(app()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("diagnose", "原发性高血压 I10.x00"));
        click(one.findViewById(R.id.btnGo));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        SearchMedicineActivity search = openNext(SearchMedicineActivity.class);
        dose(search, "氨氯地平", "14", "2");
        // Unlike aMedicineFoundAndDosedGoesToStepTwo, the unit and route are not picked here, and
        // the search still moves on.
        click(popupView(search, R.id.btnGo));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        click(openNext(PrescribeStepTwoActivity.class).findViewById(R.id.btnGo));

        // Step three signs first, then saves the medicines (flag "1"), and opens the saved prescription.
        PrescribeStepThreeActivity three = openNext(PrescribeStepThreeActivity.class);
        // The flag reached step three through the chain of screens, not from an intent the test
        // built.
        assertEquals("1", three.getIntent().getStringExtra("flag"));
        // Granted before the tap, so signing runs with the phone-state permission held.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        click(three.findViewById(R.id.btnSign));
        // The detail screen being started is the sign that signing and saving went through.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        PrescribeDetailActivity detail = openNext(PrescribeDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.nestedScrollView).getVisibility() == View.VISIBLE);
        assertEquals("李建国", text(detail, R.id.tvName));
        // rows collects the list's row views that hold tv_med_name, and texts reads the given view
        // from each of them.
        List<View> medicines = rows(detail.findViewById(R.id.recyclerView), R.id.tv_med_name);
        assertEquals(Arrays.asList("苯磺酸氨氯地平片"), texts(medicines, R.id.tv_med_name));
        // The detail row writes the count as x2盒, unlike the 2盒 shown in step two.
        assertEquals(Arrays.asList("x2盒"), texts(medicines, R.id.tv_count));
        // The one saved record has status 4, the value the detail tests treat as signed.
        assertEquals("signed", "4", onlyPrescription().get("status").getAsString());
    }

    @Test
    public void moreBoxesThanInStockAreRefused() {
        SearchMedicineActivity search = open(SearchMedicineActivity.class, order().putExtra("from", "one")
                .putExtra("replyId", "R1")
                .putStringArrayListExtra("diagnosisList", new ArrayList<>(Arrays.asList("高脂血症 E78.500"))));
        // 5 boxes for 30 days, more than the stock of 3.
        dose(search, "阿托伐他汀", "30", "5");
        click(popupView(search, R.id.btnGo));

        // The stock (3 boxes) is asked for first and the doctor is told.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The alert's body is the platform's android.R.id.message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("库存不足，当前库存3", message.getText().toString());
        // No screen is started while the stock is short.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
