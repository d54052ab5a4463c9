/*
 * Checks three refusals the backend gives through the app's own client calls and services. One
 * backend is started for the class, and the store is reset after each test. Each call's Observable
 * result is collected by outcome(), which pumps the main looper until the call answers. The group
 * test chains two calls: the id returned by createGroup becomes the target of the message sent
 * next.
 */
package com.fenrivan.followup.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.ChatMessageReq;
import com.fenrivan.followup.entity.CreateGroup;
import com.fenrivan.followup.entity.ReplyList4Json;
import com.fenrivan.followup.rxnetwork.http.HttpResult;
import com.fenrivan.followup.service.MessageService;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The rules the expert, team-chat and patient-message jobs rest on, as the app's services meet them
 * at the backend stand-in: an expert is added once, only members write in a team chat, a doctor
 * reads only his own patients' messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultRulesTest {

    /**
     * Set once in startBackend and used by resetBackend to reach the store.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test in the class, so every test talks to the same running backend.
        server = BackendServer.startShared();
    }

    @Before
    public void initUtils() {
        // Robolectric gives each test a fresh application, so both libraries are pointed at it
        // again before every test rather than keeping an earlier test's instance.
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetBackend() {
        // Resetting while holding the store's monitor keeps it from interleaving with any server
        // code that locks the same object.
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    /** What the call ends with: its value, or the error. */
    private static Object outcome(rx.Observable<?> call) {
        // Both the value and the error go into the same slot, so the caller tells them apart by
        // casting; the loop below ends on whichever comes first.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        // Waits at most 10 seconds; if nothing arrives, null is returned, and the casts in the
        // tests then fail.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            // Answers are delivered on the main looper, which Robolectric only runs when asked, so
            // each pass drains it before sleeping 20 ms.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }

    @Test
    public void anExpertIsAddedOnceAndNeverOneself() {
        // The call is made once here but still expects the duplicate refusal, so D1000003 must
        // already be D1000001's expert when the test starts.
        HttpResult<?> twice = (HttpResult<?>) outcome(JklApi.getIns().addOrDeleteFriend("D1000001", "D1000003", "1"));
        assertEquals("该专家已添加", twice.getMsg());
        HttpResult<?> self = (HttpResult<?>) outcome(JklApi.getIns().addOrDeleteFriend("D1000002", "D1000002", "1"));
        assertEquals("不能添加自己为专家", self.getMsg());
    }

    @Test
    public void onlyMembersWriteInATeamChat() {
        CreateGroup group = new CreateGroup();
        group.doctorId = "D1000001";
        group.groupName = "高血压随访讨论";
        group.members = Collections.singletonList(new CreateGroup.Members("D1000002"));
        // The group holds only its creator D1000001 and the listed member D1000002, and the new
        // group's id is the call's value.
        String groupId = (String) outcome(JklApi.getIns().createGroup(group));

        ChatMessageReq message = new ChatMessageReq();
        message.fromId = "D1000003";
        message.toId = groupId;
        message.msgType = "T";
        message.msgCategory = "G";
        message.content = "我也来看看";
        // D1000003 is in neither role, so the send ends in an error rather than a value, and the
        // next line casts it to Throwable.
        Object answer = outcome(JklApi.getIns().sendMessage(message));
        assertEquals("您不是该群成员", ((Throwable) answer).getMessage());
    }

    @Test
    public void aDoctorReadsOnlyHisOwnPatientsMessages() {
        // This service answers synchronously, without an Observable, and reports the refusal in
        // its success and msg fields.
        ReplyList4Json others = MessageService.getInstance().queryReplyList("D1000003", "P2000001");
        assertFalse(others.success);
        assertEquals("不是您的患者", others.msg);
    }
}
