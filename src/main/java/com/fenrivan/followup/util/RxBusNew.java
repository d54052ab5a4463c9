/*
 * Process-wide event bus that passes each posted object to every PublishSubject registered under
 * the same key, either a class name or any tag object. register adds a fresh subject per call, and
 * unregister removes it and drops the key once its list is empty. Both are synchronized, while
 * post reads the concurrent map and copy-on-write lists without locking and delivers on the
 * caller's thread. Events posted while no subject is registered are lost.
 */
package com.fenrivan.followup.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RxBusNew {

    /**
     * 存储容器，外部key,里层List<Subject>
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    private RxBusNew() {
    }

    /**
     * Holder defers creating the single instance until getInstance first loads it.
     */
    private static class Holder {
        private static RxBusNew instance = new RxBusNew();
    }

    public static RxBusNew getInstance() {

        return Holder.instance;

    }

    //================事件注册、取消注册、发送====================================================================================

    /**
     * 订阅事件源
     *
     * @param type 订阅事件
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Class<T> type) {

        return register(type.getName());

    }

    /**
     * 订阅事件
     *
     * @param tag key
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {

        List<Subject> subjectList = subjectMapper.get(tag);

        if (null == subjectList) {

            subjectList = new CopyOnWriteArrayList<>();

            subjectMapper.put(tag, subjectList);

        }

        Subject<T, T> subject = PublishSubject.create();

        subjectList.add(subject);

        return subject;

    }

    /**
     * 取消订阅
     *
     * @param tag        key
     * @param observable 被观察者对象
     */
    public <T> void unregister(Class<T> tag, Observable observable) {

        unregister(tag.getName(), observable);

    }

    /**
     * 取消订阅
     *
     * @param tag        key
     * @param observable 被观察者对象
     */
    public synchronized void unregister(Object tag, Observable observable) {

        List<Subject> subjects = subjectMapper.get(tag);

        if (null != subjects) {

            // Removal is by equality, so the Observable passed in must be the one register
            // returned.
            subjects.remove(observable);

            if (subjects.isEmpty()) {

                subjectMapper.remove(tag);

            }
        }
    }

    /**
     * 发送事件
     */
    public void post(Object content) {

        // The key is the exact runtime class name, so a subclass instance reaches only subscribers
        // registered with that subclass.
        post(content.getClass().getName(), content);

    }

    /**
     * 发送事件
     *
     * @param type    用于发送消息的key，取消订阅要用使用
     * @param content 消息内容
     */
    public void post(Object type, Object content) {

        List<Subject> subjectList = subjectMapper.get(type);

        if (null != subjectList && !subjectList.isEmpty()) {

            for (Subject s : subjectList) {
                s.onNext(content);
            }
        }

    }
}
