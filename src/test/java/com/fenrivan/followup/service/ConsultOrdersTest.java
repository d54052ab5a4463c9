/*
 * Checks the consultation-order rules by calling OrderProcessService, ApiManager and Rx1Service
 * against a BackendServer started once for the class and reset after each test. Rx calls from
 * either RxJava 1 or RxJava 2 are subscribed with one AtomicReference that catches the value or
 * the error. await then pumps the main looper until that reference fills. Order state is
 * afterwards read straight from the server's store under its lock, so a test can check both the
 * answer and what was kept.
 */
package com.fenrivan.followup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.backend.Store;
import com.fenrivan.followup.api.ApiManager;
import com.fenrivan.followup.entity.OrderDetail4Json;
import com.fenrivan.followup.entity.OrderReply;
import com.fenrivan.followup.rxnetwork.service.Rx1Service;
import com.fenrivan.library.api.BizContent;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the patients' consultation orders rest on (phone order detail, sending a video order
 * back, ending one, replying in an order), as the app's services meet them at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultOrdersTest {

    /**
     * Static so every test reuses the one server; resetBackend undoes each test's changes.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    /** What the call ends with: its value, or the error. */
    private static Object outcome(io.reactivex.Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error land in the same reference, so callers tell them apart by
        // checking for Throwable.
        call.subscribe(result::set, result::set);
        return await(result);
    }

    /**
     * The same for rx.Observable, the RxJava 1 type, which is a separate class from
     * io.reactivex.Observable.
     */
    private static Object outcome(rx.Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        return await(result);
    }

    private static Object await(AtomicReference<Object> result) {
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper and sleeps 20 ms per pass for up to 10 seconds; on timeout it
        // returns null.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }

    private static String status(String orderNo) {
        synchronized (server.store()) {
            // Reads the order's status field directly from the consultOrders records; get()
            // expects the order to exist.
            return Store.text(server.store().findBy("consultOrders", "orderNo", orderNo).get(), "status");
        }
    }

    /**
     * Builds a send-back request: userId, orderNo and flag "0" go in the params, and the reason
     * text with from "ywapp" goes in the body.
     */
    private static BizContent returnOf(String orderNo, String userId, String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderNo", orderNo);
        params.put("flag", "0");
        HashMap<String, Object> body = new HashMap<>();
        body.put("text", reason);
        body.put("from", "ywapp");
        return new BizContent(body, params);
    }

    @Test
    public void phoneOrderDetailNamesThePatientAndTheBookedCall() {
        // getAskOrderResult answers with the parsed reply directly rather than an Observable; its
        // msg serves as the assertion message if success is false.
        OrderDetail4Json detail = OrderProcessService.getInstance().getAskOrderResult("DH0004");
        assertTrue(detail.msg, detail.success);
        assertEquals("李建国", detail.data.name);
        assertEquals("1", detail.data.gender);
        assertEquals("2024-09-06 20:00", detail.data.call_time);
        assertEquals("http://localhost/files/ecg-0902.png", detail.data.attachmentList.get(0).attachmentURL);
    }

    @Test
    public void anOrderThatIsNotAPhoneOrderHasNoPhoneDetail() {
        OrderDetail4Json detail = OrderProcessService.getInstance().getAskOrderResult("HZ0001");
        // HZ0001 is not a phone order, so the detail call answers with success false and the
        // server's reason.
        assertFalse(detail.success);
        assertEquals("不是电话咨询订单", detail.msg);
    }

    @Test
    public void aFinishedVideoOrderCannotBeSentBack() {
        // HZ0002 is already finished, so the send-back fails as a stream error and the stored
        // status stays "3".
        Object result = outcome(ApiManager.returnOrder(returnOf("HZ0002", "P2000002", "时间冲突")));
        assertTrue(result instanceof Throwable);
        assertEquals("订单已结束，不能退单", ((Throwable) result).getMessage());
        assertEquals("3", status("HZ0002"));
    }

    @Test
    public void anOrderIsSentBackOnlyForItsOwnPatient() {
        // HZ0001 is booked by P2000001, as the last test shows, so a send-back for P2000002 fails
        // and the status stays "1".
        Object result = outcome(ApiManager.returnOrder(returnOf("HZ0001", "P2000002", "时间冲突")));
        assertEquals("订单与患者不符", ((Throwable) result).getMessage());
        assertEquals("1", status("HZ0001"));
    }

    @Test
    public void anEmptyReplyIsRefused() {
        OrderReply reply = new OrderReply();
        reply.orderNo = "TW0003";
        reply.userId = "D1000001";
        reply.msgType = "1";
        // Content of a single space counts as empty; the refusal arrives as an HttpResult value
        // with success false, not as a stream error.
        reply.replyContent = " ";
        Object result = outcome(Rx1Service.getInstance().sendAdvReply(reply));
        assertFalse(((com.fenrivan.followup.rxnetwork.http.HttpResult<?>) result).isSuccess());
        assertEquals("回复内容不能为空", ((com.fenrivan.followup.rxnetwork.http.HttpResult<?>) result).getMsg());
    }

    private static BizContent endOf(String orderNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // Flag "7" is the status the order moves to; the test reads "7" back from the store
        // afterwards.
        params.put("flag", "7");
        return new BizContent(null, params, null, com.fenrivan.library.api.BizContentKt.buildHeaders());
    }

    @Test
    public void anOrderIsEndedOnlyOnce() {
        // The first end succeeds and stores a videoFinishTime of 16 characters, the length of a
        // date with hours and minutes such as 2024-09-06 20:00.
        assertFalse(outcome(ApiManager.updateAdvOrderStatus(endOf("HZ0001"))) instanceof Throwable);
        assertEquals("7", status("HZ0001"));
        synchronized (server.store()) {
            assertEquals(16, Store.text(server.store().findBy("consultOrders", "orderNo", "HZ0001").get(), "videoFinishTime").length());
        }
        // Ending the same order a second time comes back as an error rather than a value.
        Object again = outcome(ApiManager.updateAdvOrderStatus(endOf("HZ0001")));
        assertEquals("订单已结束", ((Throwable) again).getMessage());
    }

    @Test
    public void aReturnedOrderTakesOnlyTheStatusLine() {
        // The order is first sent back by its own patient; this outcome is not checked.
        outcome(ApiManager.returnOrder(returnOf("HZ0001", "P2000001", "时间冲突")));
        OrderReply reply = new OrderReply();
        reply.orderNo = "HZ0001";
        reply.userId = "D1000001";
        reply.replyContent = "还可以再约吗";
        // On a returned order, a reply without msgType "2" is refused as an HttpResult value
        // carrying the refusal message.
        Object answer = outcome(Rx1Service.getInstance().sendAdvReply(reply));
        assertEquals("订单已退单", ((com.fenrivan.followup.rxnetwork.http.HttpResult<?>) answer).getMsg());

        // Setting msgType "2" lets a reply through on the same returned order.
        reply.msgType = "2";
        reply.replyContent = "2024-09-04 10:00 医生已退回";
        answer = outcome(Rx1Service.getInstance().sendAdvReply(reply));
        assertTrue(((com.fenrivan.followup.rxnetwork.http.HttpResult<?>) answer).isSuccess());
    }
}
