/*
 * An RxJava Subscriber that shows a progress dialog when subscribed and hides it on completion or
 * error, leaving the result to the subclass's onSuccess. Dialog actions go as messages 1 (show)
 * and 2 (hide) to a ProgressDialogHandler, which is also given this subscriber as its cancel
 * listener.
 */
package com.fenrivan.followup.rxnetwork.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import rx.Subscriber;

/**
 * 用于在Http请求开始时，自动显示一个ProgressDialog
 * 在Http请求结束是，关闭ProgressDialog
 * 调用者自己对请求数据进行处理
 **/
public abstract class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;
    private Context context;

    /**
     * @param context 上下文对象
     */
    public ProgressSubscriber(Context context) {
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    /**
     * 显示加载进度条
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1：显示进度条
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏加载进度条
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2：隐藏进度条
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Dropping the handler after the hide message makes dismissal one-shot: a later
            // onCompleted or onError sends nothing more, and no further show can be sent.
            mProgressDialogHandler = null;
        }
    }

    /**
     * 订阅开始时调用，显示一个进度条
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    /**
     * 完成，隐藏进度条
     */
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /**
     * 对错误进行统一处理,隐藏进度条。
     * 自己对错误进行处理时，需重写该方法，不要调用super()方法。
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        onFailed(e);
    }

    /**
     * 将onNext方法中的返回结果交给Activity或Fragment自己处理
     *
     * @param t 存放返回结果的实体类
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    /**
     * 成功后的回调方法
     */
    public abstract void onSuccess(T t);
    /**
     * 失败后的回调方法
     */
    public void onFailed(Throwable e) {
        LogUtils.e(e);
        // Error messages containing "Failed" become a generic connection-failure toast, other
        // messages are shown as they are, and a null or empty message is reported as a timeout.
        if(!TextUtils.isEmpty(e.getMessage())){
            if(e.getMessage().contains("Failed")){
                Toast.makeText(context,"连接失败",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(context,"连接超时",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 当取消请求时,解除订阅
     */
    @Override
    public void onCancelProgress() {
        // Guarded so a repeated cancel does not unsubscribe twice.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
