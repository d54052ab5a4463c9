/*
 * Single-method callback receiving each emitted value of type S.
 */
package com.fenrivan.followup.rxnetwork.http;

public interface SubscriberOnNextListener<S> {
    void onNext(S s);
}
