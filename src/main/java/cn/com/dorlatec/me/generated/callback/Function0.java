/*
 * Adapts a Kotlin no-argument function to a listener call: invoke passes the stored source id to
 * the listener, so one listener can serve many callbacks and tell them apart by id.
 */
package cn.com.dorlatec.me.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    final Function0.Listener mListener; final int mSourceId;
    public Function0(Function0.Listener listener, int sourceId) {
        mListener = listener; mSourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        return mListener._internalCallbackInvoke(mSourceId );
    }
    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
