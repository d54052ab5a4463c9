package com.fenrivan.followup.view.dossier;

import static cn.com.dorlatec.me.view.service.ServiceScreens.click;
import static cn.com.dorlatec.me.view.service.ServiceScreens.clickText;
import static cn.com.dorlatec.me.view.service.ServiceScreens.waitUntil;
import static com.fenrivan.followup.view.DossierScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.DossierScreens;
import com.fenrivan.followup.view.MainScreens;
import com.fenrivan.followup.view.medical.AddPlansActivity;
import com.flyco.tablayout.SegmentTabLayout;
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

/** A patient's dossier as the doctor opens it from the list: the patient, the disease course, the follow-up plans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class DossierDetailActivityTest {

    private static BackendServer server;
    private DossierDetailActivity activity;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void loggedIn() {
        server.store().reset();
        DossierScreens.asLin(server);
    }

    private void open(String dossierId, String healingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DossierDetailActivity.class)
                .putExtra("finishFlag", "0").putExtra("dossierId", dossierId).putExtra("healingId", healingId);
        activity = Robolectric.buildActivity(DossierDetailActivity.class, intent).setup().get();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void thePatientAndHisDiseaseCourse() {
        open("DS3002", "HL4002");
        waitUntil(() -> "孙秀兰".equals(((TextView) activity.findViewById(R.id.mTvCourseName)).getText().toString()));
        assertEquals("心房颤动", ((TextView) activity.findViewById(R.id.mTvHealingName)).getText().toString());
        assertEquals("2024-06-02", ((TextView) activity.findViewById(R.id.mTvHealingDate)).getText().toString());
        // The visit's course records, newest first.
        waitUntil(() -> shows(screen(), "凝血功能正常，继续抗凝治疗"));
        // Another visit's records are not among them.
        assertFalse(shows(screen(), "心脏超声示射血分数38%，予利尿治疗"));
    }

    @Test
    public void theFollowUpTabListsTheVisitsPlans() {
        open("DS3002", "HL4002");
        waitUntil(() -> "孙秀兰".equals(((TextView) activity.findViewById(R.id.mTvCourseName)).getText().toString()));
        // The follow-up tab (its title's view is in the tab the user taps).
        SegmentTabLayout tabs = activity.findViewById(R.id.mTabLayout);
        click(DossierScreens.tapTarget(tabs.getTitleView(1)));
        waitUntil(() -> shows(screen(), "血压随访表"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mIvAddPlan).getVisibility());

        click(activity.findViewById(R.id.mIvAddPlan));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HL4002", next.getStringExtra("healingId"));
        assertEquals("P2000002", next.getStringExtra("userId"));
    }

    /** 郑丽华's visit holds the hospital's records: each kind opens its report with the stored data; the orders are the admission's. */
    @Test
    public void theHospitalRecordsOpenWithTheirData() throws Exception {
        open("DS3004", "HL4003");
        waitUntil(() -> activity.findViewById(R.id.mLlViewEmr).getVisibility() == View.VISIBLE);
        // All the visit's records (the hospital's 体检小结 of 2024-08-28) load first; a kind picked before their answer would race it.
        waitUntil(() -> shows(screen(), "2024-08-28"));
        opens("检验", "心衰标志物", "N末端脑钠肽前体");
        opens("穿刺", "胸腔积液检查", "蛋白定量");
        opens("病理", "病理报告", "心肌细胞肥大，间质轻度纤维化");
        opens("手术", "心内膜心肌活检术", "经皮心内膜心肌活检术");
        opens("体检小结", "体检小结", "审核医生:周敏");
        opens("医嘱单", "住院医嘱", "沙库巴曲缬沙坦钠片");
        type("医嘱");
        waitUntil(() -> shows(screen(), "(2) 呋塞米片"));
    }

    /** 孙秀兰's visit: the outpatient medicines open with their list, the heart ultrasound with its measurements. */
    @Test
    public void theMedicinesOpenWithTheirData() throws Exception {
        synchronized (server.store()) {
            JsonObject report = server.store().byId("hisRecords", "HR003").get().getAsJsonObject("detail");
            report.addProperty("isLevel", true);
            report.add("itemInfo1", JsonParser.parseString("[{\"itemName\":\"左房内径\",\"itemNo\":\"45\",\"unit\":\"mm\"}]"));
        }
        open("DS3002", "HL4002");
        waitUntil(() -> activity.findViewById(R.id.mLlViewEmr).getVisibility() == View.VISIBLE);
        // As above, the visit's course first.
        waitUntil(() -> shows(screen(), "凝血功能正常，继续抗凝治疗"));
        opens("用药", "门诊带药", "酒石酸美托洛尔片　1盒\n用法：片剂　每日两次　口服");
        // A measurement shows its name in one cell and its value with the unit in the next.
        opens("检查", "心脏彩超", "左房内径", "45mm");
    }

    /** An ended follow-up shows as a course record whose 编辑 reopens the end dialog, where the reason changes. */
    @Test
    public void theEndedFollowUpsReasonChangesFromItsRecord() throws Exception {
        com.fenrivan.followup.entity.EndCsm end = new com.fenrivan.followup.entity.EndCsm();
        end.setId("DS3002");
        end.setDossierId("DS3002");
        end.setDoctorId("D1000001");
        end.setFinishCsmFlag("1");
        Thread ending = new Thread(() -> com.fenrivan.followup.service.dossier.DossierService.getInstance().finishCsm(end));
        ending.start();
        ending.join();
        open("DS3002", "HL4002");
        waitUntil(() -> shows(screen(), "结束原因：治愈"));
        View row = withText(screen(), "结束随访");
        while (row.findViewById(R.id.tv_edit) == null) row = (View) row.getParent();
        click(row.findViewById(R.id.tv_edit));
        click(cn.com.dorlatec.me.view.service.ServiceScreens.popupView(activity, R.id.cb_lose));
        click(cn.com.dorlatec.me.view.service.ServiceScreens.popupView(activity, R.id.tv_ok));
        waitUntil(() -> shows(screen(), "结束原因：失访"));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().strip())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the kind in the column of kinds (its label stands one character a line). */
    private void type(String name) {
        ViewGroup types = activity.findViewById(R.id.mDCTypeView);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (name.equals(((TextView) types.getChildAt(i)).getText().toString().replace("\n", "").strip())) click(types.getChildAt(i));
        }
    }

    /** Picks the kind, taps the record's row and sees the report show the texts. */
    @SuppressWarnings("unchecked")
    private void opens(String type, String row, String... texts) throws Exception {
        type(type);
        waitUntil(() -> shows(screen(), row));
        clickText(activity, row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity report = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        for (String text : texts) {
            // Laid out as on the phone, so a list's rows show.
            waitUntil(() -> MainScreens.shows(report.getWindow().getDecorView(), text));
        }
        report.finish();
    }
}
