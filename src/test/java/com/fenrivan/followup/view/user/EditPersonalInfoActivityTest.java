/*
 * Robolectric tests of the doctor's profile screen and the screens it opens, against the shared
 * backend. Setup logs in as D1000001, keeps a DoctorInfo in MyApplication, builds
 * EditPersonalInfoActivity and waits until it shows the name. Tests follow the intent a row tap
 * starts into EditTextItemActivity or TitleSelectActivity, save there and check the doctor's
 * backend record. Results that go back to the profile are passed by hand through receiveResult or
 * onActivityResult. One test drives the photo result path and checks that the certificate
 * attachments share the UUID kept in MyApplication.
 */
package com.fenrivan.followup.view.user;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.latestToast;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.entity.user.DoctorInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The doctor's profile: read from the backend, a field edited on its own screen or a title picked, and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class EditPersonalInfoActivityTest {

    private static BackendServer server;
    /**
     * Kept as a controller so that a test can pause and resume the profile.
     */
    private ActivityController<EditPersonalInfoActivity> profile;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openProfile() {
        server.store().reset();
        loggedInAs("D1000001");
        Utils.init(RuntimeEnvironment.getApplication());
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = "D1000001";
        doctor.name = "林书远";
        doctor.phone = "13800000001";
        doctor.hos_name = "滨江市第一人民医院";
        doctor.work_no = "H001-0158";
        // The DoctorInfo that the profile and the editors read from MyApplication.
        MyApplication.getInstance().setDoctorICareAndHosUser(doctor);
        profile = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup();
        // The name showing marks the profile as loaded.
        waitUntil(() -> "林书远".equals(text(R.id.tv_name)));
    }

    private String text(int id) {
        return ((TextView) profile.get().findViewById(id)).getText().toString();
    }

    private EditTextItemActivity editGoodAt() {
        click(profile.get().findViewById(R.id.ll_good_at));
        // The intent started by the good-at row, checked to target the text editor before it is
        // used.
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(EditTextItemActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditTextItemActivity.class, next).setup().get();
    }

    @Test
    public void anEditedFieldIsKeptAndShownOnTheProfile() {
        EditTextItemActivity edit = editGoodAt();
        ((EditText) edit.findViewById(R.id.et_title)).setText("高血压、冠心病");
        // tv_rightImage is the editor's save action.
        click(edit.findViewById(R.id.tv_rightImage));
        // The editor closes once its save succeeds, and the store is read only after that.
        waitUntil(edit::isFinishing);

        // The good-at text is kept as skilledIn in the doctor's record.
        assertEquals("高血压、冠心病", server.store().byId("doctors", "D1000001").get().get("skilledIn").getAsString());
        // Pausing and resuming makes the profile show the new text, which the wait below checks.
        profile.pause().resume();
        waitUntil(() -> "高血压、冠心病".equals(text(R.id.tv_good_at)));
    }

    @Test
    public void theButterKnifeBindingsSaveTapSavesTheTypedText() {
        EditTextItemActivity edit = editGoodAt();
        // Creating the ButterKnife binding fills etTitle and tvRightImage and wires the save tap,
        // so the test can use the fields directly.
        new EditTextItemActivity_ViewBinding(edit);
        edit.etTitle.setText("高血压");
        click(edit.tvRightImage);
        waitUntil(edit::isFinishing);

        assertEquals("高血压", server.store().byId("doctors", "D1000001").get().get("skilledIn").getAsString());
    }

    @Test
    public void theNameCannotBeCleared() {
        click(profile.get().findViewById(R.id.ll_name));
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        EditTextItemActivity edit = Robolectric.buildActivity(EditTextItemActivity.class, next).setup().get();
        assertEquals("林书远", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_title)).setText(" ");
        click(edit.findViewById(R.id.tv_rightImage));

        assertEquals("名称不能为空", latestToast());
        // The editor stays open, and the stored name below is unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("林书远", server.store().byId("doctors", "D1000001").get().get("name").getAsString());
    }

    @Test
    public void certificatesPickedTogetherGoUnderTheDoctorsOneUuid() {
        // The doctor has no certificate UUID yet; the album hands back two photos (request 0x01).
        String photo = new java.io.File("src/main/res/drawable/pic_id_card_sample.png").getAbsolutePath();
        // Called directly with the album's request code and result, as no album screen runs.
        profile.get().onActivityResult(0x01, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(photo, photo))));
        // Certificate uploads are told apart by businessType B, and the wait holds until both are
        // stored.
        waitUntil(() -> server.store().where("attachments", a -> "B".equals(Store.text(a, "businessType"))).size() == 2);
        // The UUID the profile kept on the doctor in MyApplication.
        String kept = MyApplication.getInstance().getCurrDoctorICare().fileUuid_reg;
        // Both attachments are filed under that one UUID, not under one each.
        server.store().where("attachments", a -> "B".equals(Store.text(a, "businessType")))
                .forEach(a -> assertEquals(kept, Store.text(a, "businessId")));
    }

    @Test
    public void aTitlePickedFromTheListIsKept() {
        // The title stored for D1000001 before any change.
        assertEquals("主任医师", text(R.id.tv_title));
        click(profile.get().findViewById(R.id.ll_title));
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        TitleSelectActivity titles = Robolectric.buildActivity(TitleSelectActivity.class, next).setup().get();
        RecyclerView list = titles.findViewById(R.id.rv_doctor_title);
        // Four titles are listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The title held now is marked.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_is_selected).getVisibility());
        // Row 1 is 副主任医师, which is saved as the new title.
        click(list.getChildAt(1));

        waitUntil(titles::isFinishing);
        assertEquals("副主任医师", server.store().byId("doctors", "D1000001").get().get("title").getAsString());
        // Passing the title screen's result code and intent to the profile by hand lets it update
        // its title row.
        shadowOf(profile.get()).receiveResult(next, shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        assertEquals("副主任医师", text(R.id.tv_title));
    }
}
