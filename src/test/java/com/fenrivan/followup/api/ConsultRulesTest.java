package com.fenrivan.followup.api;

import static com.fenrivan.followup.ConsultScreens.logIn;
import static com.fenrivan.followup.ConsultScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenrivan.backend.BackendServer;
import com.fenrivan.followup.entity.ChatMessageReq;
import com.fenrivan.followup.entity.CreateGroup;
import com.fenrivan.followup.rxnetwork.http.HttpResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/** The rules the expert and team-chat screens rest on, as the app's JklApi meets them. */
@RunWith(RobolectricTestRunner.class)
public class ConsultRulesTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.startShared();
    }

    @After
    public void resetBackend() {
        synchronized (server.store()) {
            server.store().reset();
        }
    }

    /** The answer's message, or the error's for a call that fails. */
    private static <T> Object answer(Observable<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, error -> result.set(error));
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void anExpertCannotBeAddedTwice() {
        logIn("D1001", "林书远", "T001");
        HttpResult<?> result = (HttpResult<?>) answer(JklApi.getIns().addOrDeleteFriend("D1001", "D1003", "1"));
        assertFalse(result.isSuccess());
        assertEquals("该专家已添加", result.getMsg());
    }

    @Test
    public void aGroupNameLongerThanTwentyIsRefused() {
        logIn("D1001", "林书远", "T001");
        CreateGroup group = new CreateGroup();
        group.doctorId = "D1001";
        group.groupName = "一二三四五六七八九十一二三四五六七八九十一";
        group.members = Collections.singletonList(new CreateGroup.Members("D1003"));
        Object result = answer(JklApi.getIns().createGroup(group));
        assertEquals("群名称不能超过20个字", ((Throwable) result).getMessage());
    }

    @Test
    public void onlyMembersWriteToAGroup() {
        logIn("D1004", "陈立", "T001");
        ChatMessageReq message = new ChatMessageReq();
        message.fromId = "D1004";
        message.toId = "G001";
        message.msgType = "T";
        message.msgCategory = "G";
        message.content = "大家好";
        Object result = answer(JklApi.getIns().sendMessage(message));
        assertEquals("您不是该群成员", ((Throwable) result).getMessage());
    }
}
