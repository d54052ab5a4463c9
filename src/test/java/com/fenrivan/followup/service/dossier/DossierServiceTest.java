/*
 * Drives DossierService's list, enrol and end-follow-up calls against the shared BackendServer and
 * checks what comes back. Each call goes through call(), which makes it on a new worker thread and
 * passes the result or checked exception back to the test thread. Requests are built by query(),
 * newPatient() and end(), which fix doctor D1000001 and team T001 unless a test overrides them.
 * The store is reset after each test, so every test starts from the seeded data and writes such as
 * an ended follow-up never reach the next test.
 */
package com.fenrivan.followup.service.dossier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.AddDossierNew;
import com.fenrivan.followup.entity.DossierAndHealingAndCourse;
import com.fenrivan.followup.entity.DossierList4Json;
import com.fenrivan.followup.entity.EndCsm;
import com.fenrivan.followup.entity.dossier.EndCsmResult;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * The dossier calls of the first tab and the add-dossier screen (DossierService) as they make them,
 * off the main thread, to the backend stand-in: the team's list and its search, a new patient, and
 * ending a follow-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DossierServiceTest {

    /**
     * Shared by every test in the class: it is started once and reset after each test rather than
     * restarted.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        // Re-initialised before each test because Robolectric creates a new application for every
        // test.
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        // The reset holds the store's monitor, so it cannot interleave with other code that locks
        // the same store object.
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    // ---- one test a job ----

    @Test
    public void teamDossiersComeNewestVisitFirst() throws Exception {
        DossierList4Json list = call(() -> DossierService.getInstance().dossierList(query("all", "", "1")));
        assertTrue(list.msg, list.success);
        // totals counts all matches of the query. With pageSize 20, all three fit on page one, so
        // the order of pageData is the full ordering.
        assertEquals(3, list.data.totals);
        assertEquals(List.of("郑丽华", "孙秀兰", "李建国"), names(list));
        assertEquals("DS3004", list.data.pageData.get(0).dossier_id);
    }

    @Test
    public void newPatientIsEnrolledAndListed() throws Exception {
        AddDossierNew saved = call(() -> DossierService.getInstance().saveDossier4photo(newPatient("王小明", "13900000199")));
        assertTrue(saved.msg, saved.success);

        // Searching for the new name in topic TP01, which newPatient sets, must find only the new
        // dossier, carrying the ids the save answered with.
        DossierList4Json list = call(() -> DossierService.getInstance().dossierList(query("all", "王小明", "TP01")));
        assertEquals(1, list.data.totals);
        assertEquals(saved.data.dossierId, list.data.pageData.get(0).dossier_id);
        assertEquals(saved.data.healingId, list.data.pageData.get(0).recently_healing_id);
    }

    @Test
    public void endedFollowUpShowsItsReasonAndTheReasonCanChange() throws Exception {
        // end() puts the dossier id into both id and dossierId. Flag "1" needs no dead date.
        EndCsmResult ended = call(() -> DossierService.getInstance().finishCsm(end("DS3002", "1", null)));
        assertTrue(ended.msg, ended.success);
        assertEquals("1", dossier("DS3002").finish_csm_flag);

        // updateEndCsm changes the flag of a follow-up that has already ended, and a fresh list
        // shows the new value.
        assertTrue(call(() -> DossierService.getInstance().updateEndCsm(end("DS3002", "3", null))).success);
        assertEquals("3", dossier("DS3002").finish_csm_flag);
    }

    // ---- rules and error paths ----

    @Test
    public void searchFiltersByKeywordTopicAndGender() throws Exception {
        // With searchFlag "all", the keyword narrows the list to one dossier. An empty keyword
        // with topic TP02 keeps newest-first order. With searchFlag "gender", keyWord carries the
        // gender code instead of free text.
        assertEquals(List.of("孙秀兰"), names(call(() -> DossierService.getInstance().dossierList(query("all", "心房", "1")))));
        assertEquals(List.of("郑丽华", "孙秀兰"), names(call(() -> DossierService.getInstance().dossierList(query("all", "", "TP02")))));
        assertEquals(List.of("李建国"), names(call(() -> DossierService.getInstance().dossierList(query("gender", "1", "1")))));
    }

    /**
     * For date flags, keyWord holds "start,end".
     */
    @Test
    public void dateConditionsReadTheStaysAndTheSurgeries() throws Exception {
        // Stays: 李建国 left on 2024-08-30, 孙秀兰 on 2024-08-28 and came in again on 2024-09-02.
        assertEquals(List.of("孙秀兰", "李建国"), names(call(() -> DossierService.getInstance().dossierList(query("outHosDate", "2024-08-25,2024-08-31", "1")))));
        // The 09-01 to 09-30 admission range keeps only the stay that began on 09-02. On the next
        // line, an end date of 10-12 still includes a surgery at 10-12 09:00, so the end bound
        // covers that whole day, while 10-15 falls outside.
        assertEquals(List.of("孙秀兰"), names(call(() -> DossierService.getInstance().dossierList(query("inHosDate", "2024-09-01,2024-09-30", "1")))));
        // Surgeries: 李建国's on 2024-10-12 09:00, 孙秀兰's on 2024-10-15.
        assertEquals(List.of("李建国"), names(call(() -> DossierService.getInstance().dossierList(query("surgeDate", "2024-10-01,2024-10-12", "1")))));
    }

    @Test
    public void doctorSearchFindsTheChargeDoctorsPatients() throws Exception {
        // Two patients share this charge doctor. A doctor with no patients gives an empty list,
        // not a failure.
        assertEquals(List.of("孙秀兰", "李建国"), names(call(() -> DossierService.getInstance().dossierList(query("supervisor", "林书远", "1")))));
        assertEquals(List.of(), names(call(() -> DossierService.getInstance().dossierList(query("supervisor", "何嘉宁", "1")))));
    }

    @Test
    public void dateRangeEndingBeforeItStartsIsRefused() throws Exception {
        // 2024-09-01 to 2024-01-01 ends before it starts, so the call fails with a message instead
        // of returning no rows.
        DossierList4Json list = call(() -> DossierService.getInstance().dossierList(query("inHosDate", "2024-09-01,2024-01-01", "1")));
        assertFalse(list.success);
        assertEquals("开始日期不能晚于结束日期", list.msg);
    }

    @Test
    public void doctorOutsideTheTeamGetsNoList() throws Exception {
        Map<String, Object> params = query("all", "", "1");
        // Only the doctor changes and the team stays T001. The answer is a refusal, not an empty
        // list.
        params.put("doctorId", "D1000003");
        assertFalse(call(() -> DossierService.getInstance().dossierList(params)).success);
    }

    @Test
    public void patientWithADossierIsRefusedWithThatDossier() throws Exception {
        // A name and phone matching the seeded DS3001 patient fail with status "9527", yet data
        // still carries the existing dossier and healing ids.
        AddDossierNew saved = call(() -> DossierService.getInstance().saveDossier4photo(newPatient("李建国", "13900000101")));
        assertFalse(saved.success);
        assertEquals("9527", saved.status);
        assertEquals("DS3001", saved.data.dossierId);
        assertEquals("HL4001", saved.data.healingId);
    }

    @Test
    public void badPhoneIsRefused() throws Exception {
        // The phone has seven digits instead of the eleven in newPatient's other calls, so the
        // save is refused with a format message.
        AddDossierNew saved = call(() -> DossierService.getInstance().saveDossier4photo(newPatient("王小明", "1390000")));
        assertFalse(saved.success);
        assertEquals("手机号格式不正确", saved.msg);
    }

    @Test
    public void followUpEndsOnceAndDeathNeedsItsDate() throws Exception {
        // Flag "2" without a dead date is refused, but a month-only "2024-10" is accepted. After
        // that, a second finish on DS3001 is refused whatever the flag. updateEndCsm on DS3002,
        // which this test never ended, is refused too, so only an ended follow-up can have its
        // reason changed.
        assertFalse(call(() -> DossierService.getInstance().finishCsm(end("DS3001", "2", null))).success);
        assertTrue(call(() -> DossierService.getInstance().finishCsm(end("DS3001", "2", "2024-10"))).success);
        EndCsmResult again = call(() -> DossierService.getInstance().finishCsm(end("DS3001", "1", null)));
        assertFalse(again.success);
        assertEquals("该档案已结束随访", again.msg);
        assertFalse(call(() -> DossierService.getInstance().updateEndCsm(end("DS3002", "1", null))).success);
    }

    /**
     * searchFlag chooses which condition keyWord holds. Page 1 of 20 rows is enough for the seeded
     * team. The map is mutable, so a test can override an entry before sending it.
     */
    private static Map<String, Object> query(String searchFlag, String keyWord, String topicId) {
        Map<String, Object> params = new HashMap<>();
        params.put("queryFlag", "1");
        params.put("searchFlag", searchFlag);
        params.put("keyWord", keyWord);
        params.put("topicId", topicId);
        params.put("doctorId", "D1000001");
        params.put("teamId", "T001");
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        params.put("inHosFlag", "2");
        return params;
    }

    /**
     * Only name and phone vary between calls, which the duplicate and bad-phone tests rely on.
     */
    private static DossierAndHealingAndCourse newPatient(String name, String phone) {
        DossierAndHealingAndCourse dhc = new DossierAndHealingAndCourse();
        dhc.setName(name);
        dhc.setTelephone(phone);
        dhc.setGender("1");
        dhc.setDoctorId("D1000001");
        dhc.setTeamId("T001");
        dhc.setTopicId("TP01");
        dhc.setDiagnose("高血压");
        dhc.setTreatDate("2024-10-08");
        return dhc;
    }

    private static EndCsm end(String dossierId, String flag, String deadDate) {
        EndCsm endCsm = new EndCsm();
        endCsm.setId(dossierId);
        endCsm.setDossierId(dossierId);
        endCsm.setDoctorId("D1000001");
        endCsm.setFinishCsmFlag(flag);
        endCsm.setDeadDate(deadDate);
        return endCsm;
    }

    /**
     * Fetches a fresh list on every call, so it reflects the write made just before. A dossier
     * outside topic "1" or beyond the first 20 rows is reported as not listed.
     */
    private static DossierList4Json.DossierInfo dossier(String id) throws Exception {
        for (DossierList4Json.DossierInfo info : call(() -> DossierService.getInstance().dossierList(query("all", "", "1"))).data.pageData) {
            if (id.equals(info.dossier_id)) {
                return info;
            }
        }
        throw new AssertionError("not listed: " + id);
    }

    /**
     * Keeps pageData order, so list assertions also check the sort.
     */
    private static List<String> names(DossierList4Json list) {
        List<String> names = new ArrayList<>();
        for (DossierList4Json.DossierInfo info : list.data.pageData) {
            names.add(info.name);
        }
        return names;
    }

    /**
     * Runs work on its own thread and waits up to 20 seconds. An Exception is stored and rethrown
     * here. An Error thrown by work is not caught, which leaves the slot empty. A call still
     * running at the timeout also leaves it empty, and in both cases null is returned.
     */
    private static <T> T call(Callable<T> work) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                result.set(e);
            }
        });
        worker.start();
        worker.join(20_000);
        // The one slot holds either the value or the exception, and instanceof tells them apart. A
        // work whose value is itself an Exception would be rethrown.
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }
}
