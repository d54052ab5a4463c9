/*
 * Callback for cancelling the work behind a progress dialog.
 */
package com.fenrivan.followup.rxnetwork.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
