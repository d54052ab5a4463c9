/*
 * Robolectric tests that drive the registration screen against a shared in-process backend by
 * typing into fields, clicking views and answering picker screens with shadow activity results.
 * Each test resets the store and builds a fresh RegisterActivity. registerThePhone is the shared
 * first step: it reads back the SMS code the server recorded and waits for the profile form. The
 * tests then check the doctor record the server stored, that a deleted certificate photo's
 * attachment is gone, or that an already registered phone is refused in the screen's own toast
 * view. Server replies are awaited with the shared waitUntil helper.
 */
package com.fenrivan.followup.view.account;

import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Registering: phone, code and password, then the doctor's data, then the wait for the audit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class RegisterActivityTest {

    private static BackendServer server;
    private RegisterActivity register;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void open() {
        server.store().reset();
        // setup() runs the activity through create, start and resume, so findViewById works at
        // once.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        // Advances the main looper's clock by two seconds, running any delayed tasks due in that
        // span, before each click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        register.findViewById(id).performClick();
    }

    /** A picker the row opens answers as the picker screen does. */
    private void pick(int row, String... extras) {
        tap(row);
        // The intent started by the row's click; receiveResult needs it to route the answer back
        // to the request that opened the picker.
        Intent picker = shadowOf(register).getNextStartedActivity();
        Intent answer = new Intent();
        // Extras are read as alternating key and value, e.g. ("hospitalName", "滨江市中心医院",
        // "hospitalId", "H002") gives two extras; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) answer.putExtra(extras[i], extras[i + 1]);
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK, answer);
    }

    /** The first step: phone, its SMS code and a password; the profile step shows. */
    private void registerThePhone() {
        type(R.id.mEtPhoneNumber, "13900000001");
        tap(R.id.mBtnVerifyCode);
        // Waits until the backend has recorded a code for this phone, which is then read back and
        // typed as the user would.
        waitUntil(() -> server.sentSmsCode("13900000001").isPresent());
        type(R.id.mEtVerifyCode, server.sentSmsCode("13900000001").get());
        type(R.id.mEtPassword, "Spring#2026");
        type(R.id.mEtConfirmPassword, "Spring#2026");
        // Ticks the privacy box directly instead of clicking it.
        register.<android.widget.CheckBox>findViewById(R.id.mCbPrivacyPolicy).setChecked(true);
        tap(R.id.mBtnRegister);
        // The profile form becoming visible marks the end of the phone step.
        waitUntil(() -> register.findViewById(R.id.sv_commit_info).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aNewDoctorRegistersAndWaitsForTheAudit() {
        registerThePhone();

        type(R.id.mEtName, "许知远");
        pick(R.id.mTvHospital, "hospitalName", "滨江市中心医院", "hospitalId", "H002");
        pick(R.id.mTvDepartment, "desc", "糖尿病病区", "departId", "DP02", "departSubId", "DP0201");
        pick(R.id.mTvDuties, "name", "主治医师", "id", "TT03");
        type(R.id.mEtIdCard, "110101199003078515");
        tap(R.id.mBtnFinish);
        waitUntil(() -> register.findViewById(R.id.cl_waiting).getVisibility() == View.VISIBLE);
        // The doctor is looked up by the phone registered above; get() fails the test if the
        // server stored no such doctor.
        JsonObject doctor = server.store().findBy("doctors", "phone", "13900000001").get();
        assertEquals("1", Store.text(doctor, "auditStatus"));
        assertEquals("内分泌科", Store.text(doctor, "department"));
    }

    @Test
    public void anUploadedCertificatePhotoIsDeleted() {
        registerThePhone();
        // the album hands back the picked photo (request 1001: certificate photos)
        String photo = new java.io.File("src/main/res/drawable/pic_id_card_sample.png").getAbsolutePath();
        // The test opened no album, so the album's result is fed straight into onActivityResult
        // with the request code for certificate photos.
        register.onActivityResult(1001, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo))));
        androidx.recyclerview.widget.RecyclerView photos = register.findViewById(R.id.mRvCertificate);
        waitUntil(() -> photos.getChildCount() == 1);
        // Takes the last attachment in the store as the one just uploaded, so this relies on the
        // upload being appended at the end.
        String kept = Store.text(server.store().all("attachments").get(server.store().all("attachments").size() - 1), "id");

        photos.getChildAt(0).findViewById(R.id.iv_del).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the adapter's count rather than laid-out children, then checks the server no
        // longer has the attachment id.
        waitUntil(() -> photos.getAdapter().getItemCount() == 0);
        assertEquals(false, server.store().byId("attachments", kept).isPresent());
    }

    @Test
    public void aRegisteredPhoneIsRefused() {
        // A phone the reset store already holds as a registered doctor.
        type(R.id.mEtPhoneNumber, "13800000001");
        tap(R.id.mBtnVerifyCode);
        // The refusal appears in the screen's own tv_toast view, not an Android Toast.
        TextView toast = register.findViewById(R.id.tv_toast);
        waitUntil(() -> toast.getVisibility() == View.VISIBLE);
        assertEquals(register.getString(R.string.register_phone_registered), toast.getText().toString());
    }
}
