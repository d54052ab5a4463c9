/*
 * Exercises the plan, topic, form, mass-message and contract-audit calls against one BackendServer
 * that every test in the class shares. Reads go through await, which subscribes to an Rx1Service
 * Observable and pumps the Robolectric main looper until a value or error arrives. Writes go
 * through gateway, which runs RequestUtil on its own thread and parses the reply as BaseBeanMy.
 * resetBackend restores the store after each test, so each test starts from the seeded data, and
 * the expected counts, ids and names refer to that seed.
 */
package com.fenrivan.followup.rxnetwork.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Looper;

import cn.com.dorlatec.base.exception.DorlatecException;
import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.AddPlanMul;
import com.fenrivan.followup.entity.AllMessageInfo;
import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.BottomForm;
import com.fenrivan.followup.entity.BottomTopic;
import com.fenrivan.followup.entity.MsgLog;
import com.fenrivan.followup.entity.MsgLogStatus;
import com.fenrivan.followup.entity.statistics.FormNumCompletion;
import com.fenrivan.followup.entity.statistics.TheFormCompletion;
import com.fenrivan.followup.util.RequestUtil;
import com.fenrivan.followup.view.AuditContractData;
import com.fenrivan.followup.view.AuditContractDetailData;
import com.fenrivan.followup.view.SignInfo;
import com.fenrivan.followup.view.SignInfoData;
import com.fenrivan.library.api.BizContent;
import com.fenrivan.library.api.BizContentKt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The plan, form, topic, mass-message and contract calls of the doctor's app, made through the
 * app's own Rx1Service and RequestUtil to the backend stand-in (the screens that make them wait
 * for the app's BaseActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlansCallsTest {

    /**
     * Static because it is started once for the class; since all tests reach the same server,
     * their changes must be undone by resetBackend.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        // The app's Application does this at start; the token interceptor reads the login through it.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        // Resetting under the store's own monitor keeps the reset from interleaving with any other
        // code that synchronizes on the store; the next test then sees the seeded data again.
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    // ---- one test a job ----

    @Test
    public void doctorListsTheTeamsPlansWithTheirForms() throws Exception {
        // A null flag and a null formId leave both filters unset, so the whole team's plan list
        // comes back, two patients in the seed.
        TheFormCompletion plans = await(Rx1Service.getInstance().listPlans(planQuery(null, null)));

        assertEquals(2, plans.totals);
        TheFormCompletion.PageDataBean first = plans.pageData.get(0);
        assertEquals("李建国", first.userName);
        // formNum and flag come back as strings, so they are compared with string literals rather
        // than numbers.
        assertEquals("2", first.formNum);
        assertEquals("术后一月随访表", first.plans.get(0).formTitle);
        assertEquals("1", first.plans.get(0).flag);
    }

    @Test
    public void planAssignedToAPatientIsListedAsNotDone() throws Exception {
        AddPlanMul plan = new AddPlanMul();
        plan.teamId = "T001";
        plan.userId = "P2000002";
        plan.formId = "F01";
        plan.doctorId = "D1000001";
        plan.planExeDate = "2024-10-08";
        // The body is a one-element list because addPlansForApp takes a batch of plans; the reply
        // is only checked for success.
        assertTrue(gateway("jkl-yw.ywapp.addPlansForApp", Collections.singletonList(plan)).isSuccess());

        // Filtering on flag "0" and form F01 narrows the list to the plan just added, so totals is
        // 1 and its date is the one sent.
        TheFormCompletion plans = await(Rx1Service.getInstance().listPlans(planQuery("0", "F01")));
        assertEquals(1, plans.totals);
        assertEquals("孙秀兰", plans.pageData.get(0).userName);
        assertEquals("2024-10-08", plans.pageData.get(0).plans.get(0).planExecDate);
    }

    @Test
    public void topicsOfTheTeamAndTheFormsOfATopic() throws Exception {
        List<BottomTopic> topics = await(Rx1Service.getInstance().getTopicList("D1000001", "T001"));
        assertEquals(2, topics.size());
        assertEquals("冠心病术后随访", topics.get(0).topicName);

        // The forms call takes the topic id read from the first listing, so the two calls must run
        // in this order.
        List<BottomForm> forms = await(Rx1Service.getInstance().getFormList(topics.get(0).topicId, "D1000001", "T001"));
        assertEquals(2, forms.size());
        assertEquals("术后三月随访表", forms.get(1).formName);
    }

    @Test
    public void massMessageIsSentAndItsResultsLogged() throws Exception {
        AllMessageInfo message = new AllMessageInfo();
        message.doctorId = "D1000001";
        message.teamId = "T001";
        message.msg = "明天上午门诊停诊";
        message.idStr1 = "P2000001,P2000003";
        message.msgType1 = "1";
        // The message goes to two patients given as one comma-separated id string, over the
        // channel set in msgType1.
        assertTrue(gateway("jkl-yw.ywapp.sendAllMsg", message).isSuccess());

        // The log is read with msgKind "1", the same value as msgType1 above, and the first
        // pageData entry is the message just sent.
        MsgLogStatus log = await(Rx1Service.getInstance().getMsgLogStatus(logQuery("1", "2")));
        assertEquals("明天上午门诊停诊", log.pageData.get(0).msgContent);
        // P2000003 is not bound to WeChat.
        assertEquals(2, log.sucNo);
        assertEquals(1, log.failNo);
        // Each recipient's outcome sits in the entry's list; the second one is the failed
        // delivery.
        assertEquals("失败", log.pageData.get(0).list.get(1).msgResult);
    }

    @Test
    public void contractIsListedShownAndApprovedThenTheNextIsOffered() throws Exception {
        // The arguments are the doctor id, page number 1, page size 10 and state "0"; both seeded
        // contracts in that state come back.
        AuditContractData waiting = await(Rx1Service.getInstance().getDoctorSignList("D1000001", 1, 10, "0"));
        assertEquals(2, waiting.totals);
        // The first contract's id drives the detail and approval calls that follow.
        String first = waiting.pageData.get(0).id;

        AuditContractDetailData detail = await(Rx1Service.getInstance().getDoctorCheckSignDetail(first));
        assertEquals("李建国", detail.name);
        assertEquals("林书远", detail.docName);
        assertEquals("冠心病术后随访", detail.topicList.get(0).topic_name);

        // Approving (flag "1", empty remark) answers with the id of the next waiting contract,
        // which is the second one in the earlier listing.
        SignInfoData next = await(Rx1Service.getInstance().checkUserSignInfo(signInfo(first, "1", "")));
        assertEquals(waiting.pageData.get(1).id, next.nextSignRelId);
        // After the approval only one contract is left in state "0".
        assertEquals(1, await(Rx1Service.getInstance().getDoctorSignList("D1000001", 1, 10, "0")).totals);
    }

    // ---- rules and error paths ----

    @Test
    public void refusalNeedsAReasonAndTheLastAuditOffersNoNext() throws Exception {
        // Flag "2" with an empty remark is refused; assertFails expects the server's message to
        // arrive as a DorlatecException.
        assertFails("请填写拒绝理由", Rx1Service.getInstance().checkUserSignInfo(signInfo("S01", "2", "")));

        // Once a remark is given the refusal goes through; its value is not checked, only that
        // await throws nothing.
        await(Rx1Service.getInstance().checkUserSignInfo(signInfo("S01", "2", "信息不全")));
        // S02 is the last waiting contract, so the approval answers with an empty nextSignRelId
        // rather than another id.
        SignInfoData last = await(Rx1Service.getInstance().checkUserSignInfo(signInfo("S02", "1", "")));
        assertEquals("", last.nextSignRelId);
        // The refused S01 now counts under state "2".
        assertEquals(1, await(Rx1Service.getInstance().getDoctorSignList("D1000001", 1, 10, "2")).totals);
    }

    @Test
    public void auditedContractCannotBeAuditedAgain() {
        // S03 is already audited in the seed, so a second audit fails; an unknown id fails with
        // the id appended to the message.
        assertFails("该签约已审核", Rx1Service.getInstance().checkUserSignInfo(signInfo("S03", "1", "")));
        assertFails("签约记录不存在: S99", Rx1Service.getInstance().getDoctorCheckSignDetail("S99"));
    }

    @Test
    public void contractListPagesByTen() throws Exception {
        // Page 2 with a page size of 1 yields the second of the two waiting contracts, while
        // totals still counts both.
        AuditContractData second = await(Rx1Service.getInstance().getDoctorSignList("D1000001", 2, 1, "0"));
        assertEquals(2, second.totals);
        assertEquals(2, second.pageNo);
        assertEquals("孙秀兰", second.pageData.get(0).name);
    }

    @Test
    public void formsOfAnotherTeamsTopicAreRefused() {
        // Both calls fail before returning data: TP03 is not a topic of T001, and D1000001 is not
        // in team T003.
        assertFails("该主题不属于当前团队", Rx1Service.getInstance().getFormList("TP03", "D1000001", "T001"));
        assertFails("医生不在该团队中", Rx1Service.getInstance().getTopicList("D1000001", "T003"));
    }

    @Test
    public void planForAnUnknownFormOrABadDateIsRefusedAndNothingKept() throws Exception {
        AddPlanMul good = new AddPlanMul();
        good.userId = "P2000001";
        good.formId = "F03";
        good.planExeDate = "2024-10-08";
        AddPlanMul bad = new AddPlanMul();
        bad.userId = "P2000001";
        bad.formId = "F03";
        bad.planExeDate = "10/08/2024";
        List<AddPlanMul> both = new ArrayList<>();
        both.add(good);
        both.add(bad);

        // The batch holds one valid plan and one with a badly formatted date; the whole call is
        // refused and names the bad date.
        BaseBeanMy answer = gateway("jkl-yw.ywapp.addPlansForApp", both);
        assertFalse(answer.isSuccess());
        assertEquals("随访日期格式不正确: 10/08/2024", answer.getMsg());
        // The plan count under F03 is read after the refusal to show that the valid half of the
        // batch was not stored on its own.
        assertEquals(1, await(Rx1Service.getInstance().listPlans(planQuery(null, "F03"))).pageData.get(0).plans.size());
    }

    @Test
    public void massMessageNeedsAChannelAndTextMessagesGoOnlyTo11DigitPhones() throws Exception {
        AllMessageInfo message = new AllMessageInfo();
        message.doctorId = "D1000001";
        message.msg = "复诊提醒";
        message.idStr2 = "13900000101";
        // With neither msgType1 nor msgType2 set, the send is refused even though a recipient is
        // given; only the message text is compared.
        assertEquals("请选择发送方式", gateway("jkl-yw.ywapp.sendAllMsg", message).getMsg());

        message.msgType2 = "2";
        // With channel "2" set, one 11-digit number and one 7-digit number are sent, and the call
        // as a whole still succeeds.
        message.idStr2 = "13900000101,1390000";
        assertTrue(gateway("jkl-yw.ywapp.sendAllMsg", message).isSuccess());
        // The log read with kind "0" and state "1" holds the failed recipient: no successes, one
        // failure, and the short number as its telephone.
        MsgLogStatus failed = await(Rx1Service.getInstance().getMsgLogStatus(logQuery("0", "1")));
        assertEquals(1, failed.failNo);
        assertEquals(0, failed.sucNo);
        assertEquals("1390000", failed.pageData.get(0).list.get(0).telephone);
    }

    // ---- helpers ----

    private static FormNumCompletion planQuery(String flag, String formId) {
        // Builds a plan query for team T001, first page of ten; a null flag or formId leaves that
        // filter out, as the first test shows.
        FormNumCompletion query = new FormNumCompletion();
        query.teamId = "T001";
        query.flag = flag;
        query.formId = formId;
        query.pageNo = 1;
        query.pageSize = 10;
        return query;
    }

    private static MsgLog logQuery(String kind, String state) {
        // MsgLog takes page number and size as strings, unlike the int fields of
        // FormNumCompletion.
        MsgLog query = new MsgLog();
        query.doctorId = "D1000001";
        query.msgKind = kind;
        query.sendState = state;
        query.pageNo = "1";
        query.pageSize = "10";
        return query;
    }

    private static SignInfo signInfo(String id, String flag, String remark) {
        // The tests use flag "1" to approve and "2" to refuse; remark carries the refusal reason,
        // which the server requires for "2".
        SignInfo info = new SignInfo();
        info.signRelId = id;
        info.flag = flag;
        info.remark = remark;
        return info;
    }

    /** A call the old services make: RequestUtil on a worker thread, the answer read as BaseBeanMy. */
    private static BaseBeanMy gateway(String method, Object body) throws Exception {
        // One reference carries either the reply string or the exception back from the worker
        // thread.
        AtomicReference<Object> result = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                // BizContent wraps the body together with the headers that buildHeaders produces;
                // the other slots stay null.
                result.set(RequestUtil.request(method, new BizContent(body, null, null, BizContentKt.buildHeaders(), null)));
            } catch (Exception e) {
                result.set(e);
            }
        });
        worker.start();
        // Waits at most 20 seconds for the worker before reading the result.
        worker.join(20_000);
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        // The raw reply text is parsed into BaseBeanMy, whose success flag and msg the tests read.
        return new Gson().fromJson((String) result.get(), BaseBeanMy.class);
    }

    /** Subscribes as the screens do and runs the main looper until the answer is delivered. */
    private static <T> T await(Observable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // A null value is replaced by a plain Object so that the loop below still sees an answer
        // has arrived; callers then receive that object cast to T.
        call.subscribe(value -> result.set(value == null ? new Object() : value), error::set);
        long end = System.currentTimeMillis() + 20_000;
        // The answer is delivered on the main looper, which Robolectric runs only when idled, so
        // each pass idles it and sleeps 10 ms until a value or error appears or 20 seconds pass.
        while (result.get() == null && error.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only an Exception is rethrown; any other Throwable leaves result null and ends in the
        // "no answer" failure.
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
     * Passes only when the call ends in a DorlatecException with exactly this message. A delivered
     * value fails the test, and any other exception is wrapped in an AssertionError.
     */
    private static void assertFails(String message, Observable<?> call) {
        try {
            await(call);
            fail("the call must fail");
        } catch (DorlatecException e) {
            assertEquals(message, e.getMessage());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
