/*
 * Robolectric tests that open a range of screens for a doctor logged in on team T001 and wait for
 * the texts and backend data they should show. The screens cover to-dos, critical values, team
 * messages, settings, phone and video services, registering, topics and the course screen. The
 * open helper builds each activity, records its controller, waits for every expected text, and
 * returns the decor view for further lookups. After each test every recorded controller is paused,
 * stopped and destroyed, the team id is cleared, and the doctor is logged out. Some tests change
 * backend records or tap through dialogs and then wait for the screen to follow.
 */
package com.fenrivan.followup.view;

import static com.fenrivan.followup.view.MainScreens.find;
import static com.fenrivan.followup.view.MainScreens.shows;
import static com.fenrivan.followup.view.MainScreens.texts;
import static com.fenrivan.followup.view.MainScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.R;
import com.fenrivan.followup.base.MyApplication;
import com.fenrivan.followup.base.TestMyApplication;
import com.fenrivan.followup.view.account.CompleteRegisterActivity;
import com.fenrivan.followup.view.user.ModifyPwdActivity;
import com.fenrivan.followup.view.video_consultation.VideoConsultationSettingActivity;
import com.fenrivan.library.utils.SPUtils;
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
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The older versions of built screens that the tree keeps (to-dos, critical values, team messages,
 * the older settings, phone and video service screens, registering) open for the logged-in doctor
 * and show their texts and the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class)
public class OtherVersionsScreensTest {

    private static BackendServer server;
    /**
     * Each test instance starts with an empty list; open and the tests that build screens directly
     * add their controllers here so closeScreens can tear them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void logIn() {
        server.store().reset();
        // Gives the utilcode library the application before any screen uses its utilities.
        Utils.init(RuntimeEnvironment.getApplication());
        MainScreens.logInAsLinShuyuan();
        // Team-scoped screens load T001's data because of this; closeScreens sets the id back to
        // an empty string.
        MyApplication.getInstance().setCurrentTeamId("T001");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Each screen is taken through pause, stop and destroy in lifecycle order, so none
            // stays alive into the next test.
            screen.pause().stop().destroy();
        }
        MyApplication.getInstance().setCurrentTeamId("");
        MainScreens.logOut();
    }

    /**
     * Builds the activity from the given intent, records its controller, sets it up, and waits for
     * each text in turn on its decor view.
     */
    private View open(Class<? extends Activity> type, Intent intent, String... texts) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        View root = screen.setup().get().getWindow().getDecorView();
        for (String text : texts) {
            // The failure message is built once, before the wait starts, so it lists the texts
            // shown at that moment and not at the timeout.
            waitUntil(text + " among " + texts(root), () -> shows(root, text));
        }
        return root;
    }

    private View open(Class<? extends Activity> screen, String... texts) {
        // Opens the screen with an intent that carries no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen), texts);
    }

    @Test
    public void theOlderListsShowTheDoctorsData() {
        // The to-dos: patients with follow-up plans due, each with the count of its plans.
        open(TodoActivity.class, "待办", "孙秀兰", "李建国");
        open(DangerousnessListActivity.class, "危急值提醒", "心血管内科", "报告人:检验科  王晓");
        open(TeamMessageActivity.class, "团队消息", "周敏");
    }

    @Test
    public void theToDosHideTheEmptyNoteOnceRowsCome() {
        // With the team's plans done there is nothing to do; once they are due again, the rows take the note's place.
        List<JsonObject> due = server.store().where("plans", p -> "0".equals(Store.text(p, "flag")));
        due.forEach(p -> p.addProperty("flag", "1"));
        ActivityController<TodoActivity> screen = Robolectric.buildActivity(TodoActivity.class);
        opened.add(screen);
        View root = screen.setup().get().getWindow().getDecorView();
        View empty = root.findViewById(R.id.ll_no_todo);
        // With no plans due, the empty note must be visible before the plans are restored.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The plans are due again, but the screen only shows them after it reloads.
        due.forEach(p -> p.addProperty("flag", "0"));
        // The test relies on the pause and resume making the screen fetch again; without it the
        // rows would never appear.
        screen.pause().resume();
        waitUntil("孙秀兰 among " + texts(root), () -> shows(root, "孙秀兰"));
        // Once rows have arrived, the empty note is GONE, not just hidden behind the rows.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aToDosFormLinkWithEscapesOpensAsItIs() {
        // The page's link carries an escaped text (%E5...), which goes into the form's address unchanged.
        TodoList4Json.TodoPlan plan = new TodoList4Json.TodoPlan();
        plan.plan_id = "PL03";
        plan.title = "血压随访表";
        plan.type_flag = "1";
        plan.link = "form/fill.htm?formId=F03&from=%E5%BE%85%E5%8A%9E";
        TodoList4Json.TodoListData patient = new TodoList4Json.TodoListData();
        patient.name = "孙秀兰";
        patient.plans = new ArrayList<>(List.of(plan));
        // The list of patients and position 0 tell the web screen which patient's plans to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodoInfoWebViewActivity.class)
                .putExtra("todoPlansNext", new ArrayList<>(List.of(patient))).putExtra("position", 0);
        View root = open(TodoInfoWebViewActivity.class, intent, "血压随访表");
        String address = shadowOf((android.webkit.WebView) root.findViewById(R.id.wv_show)).getLastLoadedUrl();
        // The expected address is the link with a "csm/" prefix, its escaped text unchanged, and
        // the planId appended with "&dto.params.planId". The address itself is the failure
        // message.
        assertTrue(address, address.contains("csm/form/fill.htm?formId=F03&from=%E5%BE%85%E5%8A%9E&dto.params.planId=PL03"));
    }

    @Test
    public void theOlderSettingsShowTheirRows() {
        open(SetingActivityLegacy.class, "设置", "出诊时间", "接收患者免费消息", "退出登录");
        open(TelCounselingActivity.class, "电话咨询", "添加电话咨询服务");
        open(VideoConsultationSettingActivity.class, "视频问诊", "《服务说明》");
        open(ModifyPwdActivity.class, "修改密码", "保存");
        // With no doctor, a screen hands over to the login naming itself, over a target it was given.
        MyApplication.getInstance().setDoctorICareAndHosUser(null);
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "doctor", "");
        ActivityController<ModifyPwdActivity> alone = Robolectric.buildActivity(ModifyPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("target", "x"));
        opened.add(alone);
        // The target "x" passed in is replaced by the screen's own class name in the login intent
        // it starts.
        assertEquals(ModifyPwdActivity.class.getName(),
                shadowOf(alone.setup().get()).getNextStartedActivity().getStringExtra("target"));
    }

    @Test
    public void theOlderRegisterScreensShowTheirForms() {
        open(RegisterOneActivity.class, "注册", "获取验证码", "收不到验证码？");
        Intent complete = new Intent(RuntimeEnvironment.getApplication(), CompleteRegisterActivity.class)
                .putExtra("unifiedUserId", "U1001").putExtra("telephone", "13800000001");
        // The completion form needs unifiedUserId and telephone extras to open.
        open(CompleteRegisterActivity.class, complete, "完成", "医师执业证书");
    }

    @Test
    public void theTopicScreensShowTheTopicsAndTheirPatients() {
        open(TopicListActivity.class, "选择专题", "冠心病术后随访", "高血压随访");
        Intent send = new Intent(RuntimeEnvironment.getApplication(), TopicSendMessageActivity.class)
                .putExtra("topicId", "TP01");
        // The topicId TP01 extra selects the topic whose patients are named together in one line.
        open(TopicSendMessageActivity.class, send, "消息内容", "李建国、郑丽华", "发送");
    }

    @Test
    public void theTopicDossierListShowsATopicsPatientsAndDeletesOne() {
        View root = open(TopicAndUserListActivity.class, "病历列表", "全部", "高血压随访", "李建国", "孙秀兰");
        // A topic's tab lists only the dossiers in that topic.
        find(root, "冠心病术后随访").performClick();
        waitUntil("the topic's patients among " + texts(root), () -> shows(root, "郑丽华") && !shows(root, "孙秀兰"));
        // A row's delete, once confirmed, deletes the dossier and takes its row off.
        ((View) find(root, "李建国").getParent().getParent()).findViewById(R.id.tv_delete).performClick();
        // The delete asks for confirmation in an AlertDialog; its positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both conditions are checked, so an emptied list cannot pass as the one row removed.
        waitUntil("李建国 gone from " + texts(root), () -> !shows(root, "李建国") && shows(root, "郑丽华"));
    }

    @Test
    public void theCourseScreenShowsTheHealingRecord() {
        Intent course = new Intent(RuntimeEnvironment.getApplication(), FindCourseByHealingActivity.class)
                .putExtra("dossierId", "DS3002").putExtra("healingId", "HL4002");
        // The dossierId and healingId extras select the record whose diagnosis, prescription and
        // result texts are expected.
        open(FindCourseByHealingActivity.class, course, "孙秀兰", "诊断  心房颤动", "健康教育处方", "凝血功能正常，继续抗凝治疗");
    }

    @Test
    public void theCourseScreensCheckUpSummaryOpensForItsHealingRecord() {
        Intent course = new Intent(RuntimeEnvironment.getApplication(), FindCourseByHealingActivity.class)
                .putExtra("dossierId", "DS3004").putExtra("healingId", "HL4003");
        View root = open(FindCourseByHealingActivity.class, course, "郑丽华", "体检小结");
        find(root, "体检小结").performClick();
        // The started intent is read from the application's shadow, not the activity's.
        Intent summary = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SumDetailActivity.class.getName(), summary.getComponent().getClassName());
        // The summary screen receives the same healingId the course screen was opened with.
        assertEquals("HL4003", summary.getStringExtra("healingId"));
    }

    @Test
    public void theCourseScreenOpenedFromAReplyOffersToAddAPlan() {
        Intent course = new Intent(RuntimeEnvironment.getApplication(), FindCourseByHealingActivity.class)
                .putExtra("dossierId", "DS3002").putExtra("healingId", "HL4002").putExtra("isFromReply", true);
        View root = open(FindCourseByHealingActivity.class, course, "孙秀兰");
        // A reply opens the follow-up view, whose add button adds a plan, not a course record.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_add_plans).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_show_course_dialog).getVisibility());
    }
}
