/*
 * Checks that HttpResultFunc, mapped over a one-item Rx stream, turns a Gson-parsed HttpResult
 * into either its payload or an error. Each test parses a JSON reply into the generic HttpResult
 * through a TypeToken. It then pushes the reply through the map and inspects what the
 * TestSubscriber collected.
 */
package com.fenrivan.followup.rxnetwork.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.dorlatec.base.exception.DorlatecException;

import com.fenrivan.followup.entity.MsgInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The gateway envelope as the Rx clients unwrap it: an accepted reply gives its payload, a refused
 * one fails the stream with the server's code and message (which the subscribers show the user).
 */
public class HttpResultFuncTest {

    /**
     * Gson is given the TypeToken's full generic type so it builds the nested data as T rather
     * than as a plain map. Observable.just emits synchronously, so the subscriber already holds
     * every event when this returns.
     */
    private static <T> TestSubscriber<T> unwrap(String json, TypeToken<HttpResult<T>> type) {
        HttpResult<T> reply = new Gson().fromJson(json, type.getType());
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        Observable.just(reply).map(new HttpResultFunc<T>()).subscribe(subscriber);
        return subscriber;
    }

    @Test
    public void acceptedReplyGivesItsPayload() {
        TestSubscriber<MsgInfo> s = unwrap(
                "{\"success\":true,\"status\":\"200\",\"msg\":\"\",\"data\":{\"totals\":1,"
                        + "\"pageData\":[{\"id\":\"m1\",\"name\":\"张三\",\"status\":\"N\"}]}}",
                new TypeToken<HttpResult<MsgInfo>>() {});
        s.assertNoErrors();
        // The first onNext value is the unwrapped MsgInfo; its totals of 1 and its single pageData
        // row come straight from the JSON above.
        MsgInfo info = s.getOnNextEvents().get(0);
        assertEquals(1, info.totals);
        assertEquals("张三", info.pageData.get(0).name);
    }

    @Test
    public void acceptedReplyWithoutDataGivesNull() {
        // With no data key Gson leaves the payload null, and the map still emits that null as one
        // value instead of failing.
        TestSubscriber<List<String>> s = unwrap("{\"success\":true,\"status\":\"200\",\"msg\":\"ok\"}",
                new TypeToken<HttpResult<List<String>>>() {});
        s.assertNoErrors();
        s.assertValueCount(1);
        assertNull(s.getOnNextEvents().get(0));
    }

    @Test
    public void refusedReplyFailsWithTheServersCodeAndMessage() {
        TestSubscriber<MsgInfo> s = unwrap("{\"success\":false,\"status\":\"401\",\"msg\":\"密码错误\"}",
                new TypeToken<HttpResult<MsgInfo>>() {});
        // A reply with success false emits no value; the stream ends in an error that carries the
        // status as its code and msg as its message.
        s.assertNoValues();
        Throwable error = s.getOnErrorEvents().get(0);
        assertTrue(error instanceof DorlatecException);
        assertEquals("401", ((DorlatecException) error).getCode());
        assertEquals("密码错误", error.getMessage());
    }
}
