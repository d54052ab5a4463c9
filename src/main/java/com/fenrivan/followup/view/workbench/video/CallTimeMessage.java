/*
 * Carries a call's time-range text, posted over RxBusNew to open chat screens.
 */
package com.fenrivan.followup.view.workbench.video;

public class CallTimeMessage {
    public String callTime;

    public CallTimeMessage(String callTime) {
        this.callTime = callTime;
    }
}
