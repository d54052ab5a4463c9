package cn.com.dorlatec.base.base;

/**
 * Envelope of a server answer: whether the call succeeded, its code and message, and its data.
 * Each protocol's response class says how its own fields map onto these.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract T getData();

    public abstract int getCode();

    public abstract String getMsg();
}
