/*
 * Checks the statistics figures the app asks for, through StatisticsApi and Rx1Service, against
 * the backend's starting data. Two helpers build the queries: groupQuery makes the map the dossier
 * counts take, and formQuery makes the FormNum form counts take, both for doctor D1000001 in team
 * T001. await subscribes, runs the main looper until a value or error arrives, and rethrows
 * errors. assertFails uses await to expect a DorlatecException carrying a given message.
 */
package com.fenrivan.followup.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.com.dorlatec.base.exception.DorlatecException;
import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.FormNum;
import com.fenrivan.followup.entity.TheForm;
import com.fenrivan.followup.entity.UserIdPhone;
import com.fenrivan.followup.entity.statistics.CompletionRateResult;
import com.fenrivan.followup.entity.statistics.GroupCount;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * The rules behind the statistics figures, asked through the app's own StatisticsApi and
 * Rx1Service of the backend stand-in (seed: team T001 has dossiers DS3001 and DS3002 with plans of
 * topics TP01 and TP02, and DS3004 without plans, all joined in 2024; PL01 done by a doctor, PL02
 * and PL03 not done).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticsCallsTest {

    @BeforeClass
    public static void startBackend() {
        // One backend serves every test in the class; no test here changes its data, so nothing is
        // reset between tests.
        BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        // Re-pointed at each test's new application, since Robolectric creates one per test.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dossiersJoiningEachTopicAreCountedWithTheirShare() throws Exception {
        List<GroupCount> rows = await(StatisticsApi.getIns().countDossierGroup(groupQuery("year", "2024")));

        // Row 0 carries the team's total: the three dossiers T001 has.
        assertEquals("3", rows.get(0).dossierNum);
        assertEquals("冠心病术后随访", rows.get(1).topicName);
        // a dossier counts in a topic its plans or its visits joined
        assertEquals("2", rows.get(1).dossierNum);
        // The share is taken against that total: 2 of 3 dossiers gives 66.67%, rounded to two
        // decimals.
        assertEquals("66.67%", rows.get(1).percentage);
        // No dossier joined in 2023, so the total row reads 0.
        assertEquals("0", await(StatisticsApi.getIns().countDossierGroup(groupQuery("year", "2023"))).get(0).dossierNum);
    }

    @Test
    public void yearBarsCountTheDossiersJoinedEachMonth() throws Exception {
        List<Integer> months = await(StatisticsApi.getIns().countDossier(groupQuery("year", "2024")));
        // Each of the twelve slots is a month, January first: one dossier each in May, June and
        // August, three in all, matching the 2024 total above.
        assertEquals(Arrays.asList(0, 0, 0, 0, 1, 1, 0, 1, 0, 0, 0, 0), months);
        // A month query gives one bar per day instead, 31 for May.
        assertEquals(31, await(StatisticsApi.getIns().countDossier(groupQuery("month", "2024-05"))).size());
    }

    @Test
    public void doneFormsCountOnlyThoseOfTheWriterAskedFor() throws Exception {
        // An empty writer sets no writer limit: of the three plans, PL01 is done and PL02 and PL03
        // are not.
        FormNum all = await(Rx1Service.getInstance().getFormNum(formQuery("2", "")));
        assertEquals("1", all.doneNum);
        assertEquals("2", all.undoneNum);

        // Writer "0" keeps only forms written by patients; the one done form was written by a
        // doctor, so none is counted.
        FormNum byPatients = await(Rx1Service.getInstance().getFormNum(formQuery("0", "0")));
        assertEquals("0", byPatients.doneNum);
        FormNum oneTopic = formQuery("1", "");
        oneTopic.topicId = "TP02";
        // With the topic narrowed to TP02, undone falls from 2 to 1, so the "0000" in formQuery
        // sets no topic limit.
        assertEquals("1", await(Rx1Service.getInstance().getFormNum(oneTopic)).undoneNum);
    }

    @Test
    public void undoneListShowsEachPatientWithTheFormsDue() throws Exception {
        FormNum query = formQuery("1", "");
        query.pageNo = 1;
        // Asks for the first page of at most ten patients.
        query.pageSize = 10;
        TheForm forms = await(Rx1Service.getInstance().getTheForms(query));

        // totals counts patients, not forms: two patients have undone forms.
        assertEquals(2, forms.totals);
        assertEquals("孙秀兰", forms.pageData.get(0).userName);
        // Each patient row nests topics, and each topic nests its due forms.
        assertEquals("血压随访表", forms.pageData.get(0).topicList.get(0).formList.get(0).formName);
    }

    @Test
    public void everyPatientBehindACountCanBeMessaged() throws Exception {
        UserIdPhone users = await(Rx1Service.getInstance().queryingAllUsers(formQuery("1", "")));
        // Here totals is a String, while TheForm's totals above compares as an int.
        assertEquals("2", users.totals);
        // The ids come back in this order, which the assertion relies on.
        assertEquals(Arrays.asList("P2000001", "P2000002"), users.userIds);
        assertEquals("13900000102", users.userTels.get(1));
    }

    @Test
    public void completionRateIsTakenFormByForm() throws Exception {
        CompletionRateResult result = await(Rx1Service.getInstance().getFormCompletionRateStatisticsResult(
                Arrays.asList("F01", "F02", "F03"), "", "", "", "", "0", "D1000001", "T001", "", ""));

        // The sum covers all three forms' plans: 1 done of 3 gives 33.33%.
        assertEquals("3", result.getSum().getAllPlansNum());
        assertEquals("33.33%", result.getSum().getCompletionRate());
        CompletionRateResult.AllTopicStatisticsResultsBean first = result.getAllTopicStatisticsResults().get(0);
        assertEquals("冠心病术后随访", first.getTopicName());
        assertEquals("100%", first.getStatisticsResultsUnderATopic().get(0).getCompletionRate());
        // A form's unfinished plans are listed by id, so a screen can reach the patients behind
        // them.
        assertEquals(Arrays.asList("PL02"), first.getStatisticsResultsUnderATopic().get(1).getUnFinishedPlanIds());
    }

    @Test
    public void reversedDateRangesAreRefused() {
        FormNum query = formQuery("2", "");
        query.startDate = "2024-09-01";
        query.endDate = "2024-08-01";
        // The two endpoints reject a reversed range with different messages, and each is checked
        // exactly.
        assertFails("填写开始日期不能晚于结束日期", Rx1Service.getInstance().getFormNum(query));
        // A customize query carries both dates in time as "start,end".
        assertFails("开始日期不能晚于结束日期",
                StatisticsApi.getIns().countDossierGroup(groupQuery("customize", "2024-09-01,2024-08-01")));
    }

    private static Map<String, String> groupQuery(String timeFlag, String time) {
        Map<String, String> query = new HashMap<>();
        query.put("doctorId", "D1000001");
        query.put("teamId", "T001");
        // timeFlag picks the period ("year", "month" or "customize"), and time must match it:
        // "2024", "2024-05" or "2024-09-01,2024-08-01".
        query.put("timeFlag", timeFlag);
        query.put("time", time);
        return query;
    }

    private static FormNum formQuery(String flag, String writer) {
        FormNum query = new FormNum();
        query.doctorId = "D1000001";
        query.teamId = "T001";
        // The tests expect "0000" in topicId and formId to set no limit, as the TP02 case shows;
        // flag and writer are left to each test.
        query.topicId = "0000";
        query.formId = "0000";
        query.flag = flag;
        query.writer = writer;
        return query;
    }

    /** Subscribes as the screens do and runs the main looper until the answer is delivered. */
    private static <T> T await(Observable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // A null value is replaced with a placeholder, so a call that answers with null still ends
        // the wait rather than running to the timeout.
        call.subscribe(value -> result.set(value == null ? new Object() : value), error::set);
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only Exceptions are rethrown; an Error delivered as the failure leaves result empty and
        // ends in "no answer".
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (result.get() == null) {
            fail("no answer");
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }

    /**
     * The fail inside the try throws AssertionError, which is an Error rather than an Exception,
     * so neither catch swallows it and the test fails.
     */
    private static void assertFails(String message, Observable<?> call) {
        try {
            await(call);
            fail("the call must fail");
        } catch (DorlatecException e) {
            assertEquals(message, e.getMessage());
        } catch (Exception e) {
            // Any other exception, including a timeout with no answer, fails the test with the
            // cause kept.
            throw new AssertionError(e);
        }
    }
}
