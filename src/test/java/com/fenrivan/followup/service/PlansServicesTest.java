/*
 * Drives the blocking service singletons CsmTopicService, IllRecordService, MassMessageService and
 * DoctorInfoService against a BackendServer started once for the class. Every call goes through
 * call, which runs it on a new thread and rethrows whatever it threw. The answers are the parsed
 * reply objects with their success, msg and data fields. Because the store is reset after each
 * test, ids such as TP01, HL4001 and PL02 and the expected counts refer to the seeded data.
 * Several tests chain calls: a save or change first, then a query that shows what was kept.
 */
package com.fenrivan.followup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.CourseSave;
import com.fenrivan.followup.entity.FindCourse4Json;
import com.fenrivan.followup.entity.FindCourseForm4Json;
import com.fenrivan.followup.entity.GetForms4Json;
import com.fenrivan.followup.entity.HealPlan4Json;
import com.fenrivan.followup.entity.OrCodeUrlInfo4Json;
import com.fenrivan.followup.entity.HealingListNew4Json;
import com.fenrivan.followup.entity.PatientListOfMassMessage4Json;
import com.fenrivan.followup.entity.Topic4Json1;
import com.fenrivan.followup.entity.dossier.SaveTopic;
import com.fenrivan.followup.service.dossier.CsmTopicService;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The topic, healing-record, plan and mass-message calls of the old services (CsmTopicService,
 * IllRecordService, MassMessageService) as the plan screens make them, off the main thread, to the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlansServicesTest {

    /**
     * Static because it is started once for the class and every test reaches the same server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
        // The app's Application starts the key-value store the plan calls read the current team from.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        // The reset runs under the store's own monitor, the same lock other code takes on the
        // store, and restores the seed for the next test.
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    // ---- one test a job ----

    @Test
    public void doctorCreatesATopicForTheTeam() throws Exception {
        // The reply's msg doubles as the assertion message, so a refusal shows the server's
        // reason.
        BaseBeanMy saved = call(() -> CsmTopicService.getInstance().saveTopic(topic("T001", "房颤随访")));
        assertTrue(saved.msg, saved.success);

        // The new topic lists after the two seeded ones, as the third entry, with a real_num of
        // "0".
        Topic4Json1 topics = call(() -> CsmTopicService.getInstance().queryTopicList("D1000001", "T001", "0"));
        assertTrue(topics.success);
        assertEquals(3, topics.data.size());
        assertEquals("房颤随访", topics.data.get(2).topic_name);
        assertEquals("0", topics.data.get(2).real_num);
    }

    @Test
    public void topicsShowWhichOnesAHealingRecordIsIn() throws Exception {
        // With a healing id as the third argument, each topic carries isRelated: "1" for a topic
        // that the record is in and "0" otherwise.
        Topic4Json1 topics = call(() -> CsmTopicService.getInstance().queryTopicList("D1000001", "T001", "HL4001"));
        assertEquals("冠心病术后随访", topics.data.get(0).name);
        assertEquals("1", topics.data.get(0).isRelated);
        assertEquals("2", topics.data.get(0).real_num);
        assertEquals("0", topics.data.get(1).isRelated);
    }

    @Test
    public void massMessagePatientsComeGroupedByTopic() throws Exception {
        // Patients come grouped under their topics, and each dossier entry carries a name and a
        // phone.
        PatientListOfMassMessage4Json list = call(() -> MassMessageService.getInstance().getPatientListURL("D1000001", "T001"));
        assertTrue(list.success);
        assertEquals(2, list.data.size());
        assertEquals("冠心病术后随访", list.data.get(0).topic_name);
        assertEquals(2, list.data.get(0).dossierList.size());
        assertEquals("李建国", list.data.get(0).dossierList.get(0).name);
        assertEquals("13900000101", list.data.get(0).dossierList.get(0).phone);
    }

    @Test
    public void dossierShowsItsHealingRecordsAndTheirPlans() throws Exception {
        // getHealingNew takes the dossier id and answers with the dossier and its healing records,
        // each of which lists its topic names.
        HealingListNew4Json healings = call(() -> IllRecordService.getInstance().getHealingNew("DS3001"));
        assertTrue(healings.success);
        assertEquals("李建国", healings.data.dossier.name);
        assertEquals(1, healings.data.healings.size());
        assertEquals("HL4001", healings.data.healings.get(0).id);
        assertEquals("冠心病术后随访", healings.data.healings.get(0).topics.get(0));

        // Plans come grouped by topic kind; the first plan of the first group is already done.
        HealPlan4Json plans = call(() -> IllRecordService.getInstance().findAllHealPlan("HL4001"));
        assertEquals("冠心病术后随访", plans.data.planList.get(0).kind_name);
        assertEquals(2, plans.data.planList.get(0).plan.size());
        assertEquals("术后一月随访表", plans.data.planList.get(0).plan.get(0).title);
        assertEquals("已完成", plans.data.planList.get(0).plan.get(0).status_desc);
    }

    @Test
    public void planNotYetDoneIsMovedToAnotherDay() throws Exception {
        // PL02 is not done, so its date can move; it shows as the second plan of HL4001's first
        // group.
        assertTrue(call(() -> IllRecordService.getInstance().modifyPlanDate("PL02", "2024-09-01")).success);

        HealPlan4Json plans = call(() -> IllRecordService.getInstance().findAllHealPlan("HL4001"));
        assertEquals("2024-09-01", plans.data.planList.get(0).plan.get(1).plan_exec_date);
    }

    @Test
    public void plansAreWrittenFromTheFormsOfTheRecordsTopics() throws Exception {
        // HL4003 yields three forms, drawn from the forms of its topics.
        GetForms4Json forms = call(() -> IllRecordService.getInstance().getFormsByHealingId("HL4003"));
        assertTrue(forms.success);
        assertEquals(3, forms.data.size());
        assertEquals("术后一月随访表", forms.data.get(0).title);
        assertEquals("血压随访表", forms.data.get(2).title);
    }

    @Test
    public void treatmentRecordLinksTheFormsChosen() throws Exception {
        CourseSave course = course("2024-06-12", "F02");
        assertTrue(call(() -> IllRecordService.getInstance().submitCourse(course)).success);

        // submitCourse does not return the new id, so it is looked up in the store's courses by
        // the healing id HL4001.
        String id = server.store().first("courses", c -> "HL4001".equals(c.get("healingId").getAsString()))
                .get().get("id").getAsString();
        FindCourse4Json saved = call(() -> IllRecordService.getInstance().findCourse(id));
        assertEquals("复查", saved.data.name);
        assertEquals("2024-06-12", saved.data.happeningDate);
        // The record's forms are listed with an isCheck flag; only the second entry is marked "1",
        // matching the single form F02 chosen.
        FindCourseForm4Json forms = call(() -> IllRecordService.getInstance().findCourseForm("HL4001", id));
        assertEquals("0", forms.data.get(0).isCheck);
        assertEquals("1", forms.data.get(1).isCheck);
    }

    @Test
    public void doctorShowsTheCodePatientsScanToJoinTheTeam() throws Exception {
        // The QR code URL carries the doctor and team ids as query parameters; the same call for
        // D1000003 is refused.
        OrCodeUrlInfo4Json code = call(() -> DoctorInfoService.getInstance().getOrCodeUrl("D1000001", "T001"));
        assertTrue(code.success);
        assertTrue(code.data.QrCodeUrl, code.data.QrCodeUrl.contains("doctorId=D1000001&teamId=T001"));
        assertFalse(call(() -> DoctorInfoService.getInstance().getOrCodeUrl("D1000003", "T001")).success);
    }

    // ---- rules and error paths ----

    @Test
    public void treatmentRecordLinksOnlyFormsOfItsTopics() throws Exception {
        // F03 is not among the forms of HL4001's topics, so the save is refused; a date such as
        // "6月12日" that is not yyyy-MM-dd is refused too.
        BaseBeanMy saved = call(() -> IllRecordService.getInstance().submitCourse(course("2024-06-12", "F03")));
        assertFalse(saved.success);
        assertFalse(call(() -> IllRecordService.getInstance().submitCourse(course("6月12日", "F01"))).success);
    }

    @Test
    public void topicNameMustBeNewInTheTeam() throws Exception {
        // A topic of that name already exists in T001, so the save is refused with the server's
        // message.
        BaseBeanMy saved = call(() -> CsmTopicService.getInstance().saveTopic(topic("T001", "高血压随访")));
        assertFalse(saved.success);
        assertEquals("专题名称已存在", saved.msg);
    }

    @Test
    public void topicWithPlansIsNotDeleted() throws Exception {
        // TP01 still has plans, so it is kept; a fresh topic with none can be deleted, which
        // brings the list back to two.
        BaseBeanMy deleted = call(() -> CsmTopicService.getInstance().delTopic("TP01"));
        assertFalse(deleted.success);

        call(() -> CsmTopicService.getInstance().saveTopic(topic("T001", "临时专题")));
        Topic4Json1 topics = call(() -> CsmTopicService.getInstance().queryTopicList("D1000001", "T001", "0"));
        String id = topics.data.get(2).id;
        assertTrue(call(() -> CsmTopicService.getInstance().delTopic(id)).success);
        assertEquals(2, call(() -> CsmTopicService.getInstance().queryTopicList("D1000001", "T001", "0")).data.size());
    }

    @Test
    public void donePlanKeepsItsDate() throws Exception {
        // PL01 is already done, so its date cannot change.
        BaseBeanMy moved = call(() -> IllRecordService.getInstance().modifyPlanDate("PL01", "2024-09-01"));
        assertFalse(moved.success);
        assertEquals("随访计划已完成，不能修改", moved.msg);
    }

    @Test
    public void planAheadShowsItsDateInsteadOfItsStatus() throws Exception {
        // Taking the date a week from today keeps the test valid on any run day; for example, on
        // 2024-09-01 PL02 moves to 2024-09-08 and shows "false", while the done PL01 shows "true".
        String ahead = java.time.LocalDate.now().plusDays(7).toString();
        assertTrue(call(() -> IllRecordService.getInstance().modifyPlanDate("PL02", ahead)).success);

        HealPlan4Json plans = call(() -> IllRecordService.getInstance().findAllHealPlan("HL4001"));
        assertEquals("true", plans.data.planList.get(0).plan.get(0).showStatus);
        assertEquals("false", plans.data.planList.get(0).plan.get(1).showStatus);
    }

    @Test
    public void healingRecordWithOpenPlansIsNotDeleted() throws Exception {
        // HL4001 still has open plans and is kept; HL4003 is deleted, which leaves dossier DS3004
        // with no healing records.
        assertFalse(call(() -> IllRecordService.getInstance().deleteHealing("HL4001")).success);
        assertTrue(call(() -> IllRecordService.getInstance().deleteHealing("HL4003")).success);
        assertEquals(0, call(() -> IllRecordService.getInstance().getHealingNew("DS3004")).data.healings.size());
    }

    @Test
    public void massMessageListNeedsADoctorOfTheTeam() throws Exception {
        // D1000003 is not in T001, so the list is refused with the server's message instead of
        // patients.
        PatientListOfMassMessage4Json list = call(() -> MassMessageService.getInstance().getPatientListURL("D1000003", "T001"));
        assertFalse(list.success);
        assertEquals("医生不在该团队中", list.msg);
    }

    /**
     * Every course targets HL4001 for D1000001 under the name 复查; only the date and the single
     * linked form vary.
     */
    private static CourseSave course(String date, String formId) {
        CourseSave course = new CourseSave();
        course.healingId = "HL4001";
        course.createId = "D1000001";
        course.name = "复查";
        course.happeningDate = date;
        course.formIds = java.util.Collections.singletonList(formId);
        return course;
    }

    /**
     * Builds a topic owned and created by D1000001 with disable "0", for the given team and name.
     */
    private static SaveTopic topic(String teamId, String name) {
        SaveTopic topic = new SaveTopic();
        topic.createUser = "D1000001";
        topic.owner = "D1000001";
        topic.disable = "0";
        topic.teamId = teamId;
        topic.topicName = name;
        return topic;
    }

    /** The services block on the network, so the screens call them off the main thread. */
    private static <T> T call(Callable<T> work) throws Exception {
        // One reference carries back either the service's answer or the exception it threw on the
        // worker thread.
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                result.set(e);
            }
        });
        worker.start();
        // Waits at most 20 seconds; whatever the reference holds then is rethrown if it is an
        // exception, or otherwise cast to T.
        worker.join(20_000);
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }
}
