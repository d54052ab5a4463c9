/*
 * Robolectric tests of picking a department for D1000003, a doctor who has none, starting from the
 * profile screen. Setup logs in, keeps the doctor in MyApplication, opens EditPersonalInfoActivity
 * and waits for the name. It then taps ll_classB and builds DepartmentListSelectActivity from the
 * intent that tap started, and waits until the second-level list fills. tapRow waits until a list
 * has the row and an item listener before clicking. A second-level tap closes the screen, and the
 * department and sub-department are then read back from the doctor's backend record.
 */
package com.fenrivan.followup.view.user;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.loggedInAs;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

/** 何嘉宁 (no department yet) picks one from the profile: first level, then second level, kept and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class DepartmentListSelectActivityTest {

    private static BackendServer server;
    /**
     * The department screen built in setup and tapped in each test.
     */
    private DepartmentListSelectActivity departments;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void openFromTheProfile() {
        server.store().reset();
        loggedInAs("D1000003");
        Utils.init(RuntimeEnvironment.getApplication());
        DoctorInfo doctor = new DoctorInfo();
        doctor.doctor_id = "D1000003";
        doctor.name = "何嘉宁";
        doctor.phone = "13800000003";
        // Only the id, name and phone are filled in; the department is left to the test.
        MyApplication.getInstance().setDoctorICareAndHosUser(doctor);
        EditPersonalInfoActivity profile = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        // The name showing marks the profile as loaded before the tap.
        waitUntil(() -> "何嘉宁".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
        click(profile.findViewById(R.id.ll_classB));
        // The department screen is built from the intent the profile started, extras included.
        Intent next = shadowOf(profile).getNextStartedActivity();
        departments = Robolectric.buildActivity(DepartmentListSelectActivity.class, next).setup().get();
        // The first department's second level loads by itself; a tap before its answer would race it.
        ListView second = departments.findViewById(R.id.lv_list2);
        waitUntil(() -> second.getAdapter().getCount() > 0);
    }

    private void tapRow(int listId, int position) {
        ListView list = departments.findViewById(listId);
        // Both the row and the listener must exist before the click, or the tap could be lost.
        waitUntil(() -> list.getAdapter().getCount() > position && list.getOnItemClickListener() != null);
        // getView builds a fresh row view for the position, and the position is used as the item
        // id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aDepartmentPickedIsKept() {
        // Row 1 of the first level is 内分泌科, as the stored department shows below.
        tapRow(R.id.lv_list1, 1);
        ListView second = departments.findViewById(R.id.lv_list2);
        // The second level reloads for the new department, and the old list is non-empty too, so
        // the first row reading 糖尿病病区 marks the reload as done.
        waitUntil(() -> second.getAdapter().getCount() > 0 && "糖尿病病区".equals(
                ((TextView) second.getAdapter().getView(0, null, second)).getText().toString()));
        tapRow(R.id.lv_list2, 0);
        // Picking a second-level row saves the choice and closes the screen.
        waitUntil(departments::isFinishing);
        // Store.text reads a field of the doctor's record as text.
        assertEquals("内分泌科", Store.text(server.store().byId("doctors", "D1000003").get(), "department"));
        assertEquals("糖尿病病区", Store.text(server.store().byId("doctors", "D1000003").get(), "subDepartment"));
    }

    @Test
    public void aSecondLevelNeedsTheFirstChosen() {
        // The first level shown selected (the first department) counts as chosen.
        tapRow(R.id.lv_list2, 0);
        waitUntil(departments::isFinishing);
        // With no first-level tap, the first department 心血管内科 and its first ward 高血压病区 are kept.
        assertEquals("心血管内科", Store.text(server.store().byId("doctors", "D1000003").get(), "department"));
        assertEquals("高血压病区", Store.text(server.store().byId("doctors", "D1000003").get(), "subDepartment"));
    }
}
