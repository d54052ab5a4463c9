/*
 * Keeps one dialog in a field shared by show and dismiss: the first show message builds it, later
 * shows reuse it, and a dismiss drops it so the next show builds a new one. Because the handler
 * runs on the main looper, messages sent from any thread touch the dialog only on the UI thread.
 */
package com.fenrivan.followup.rxnetwork.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;

import com.fenrivan.followup.databinding.CustomprogressdialogBinding;

/**
 * Shows and hides the loading dialog of a request on the main thread: message 1 shows it,
 * message 2 dismisses it. Cancelling the dialog (when cancelable) tells the listener, which
 * unsubscribes the request.
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private final Context context;
    private final ProgressCancelListener cancelListener;
    private final boolean cancelable;
    private Dialog dialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        // Binding to the main looper rather than the caller's thread lets background request code
        // post show and dismiss messages safely.
        super(Looper.getMainLooper());
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    private void showProgressDialog() {
        if (dialog == null) {
            // A finishing activity can no longer show a window.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            dialog = new Dialog(context);
            dialog.setContentView(CustomprogressdialogBinding.inflate(LayoutInflater.from(context)).getRoot());
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            // Only a cancelable dialog can be cancelled by the back key, so only then is the
            // listener attached.
            if (cancelable) {
                dialog.setOnCancelListener(d -> {
                    if (cancelListener != null) {
                        cancelListener.onCancelProgress();
                    }
                });
            }
        }
        // A second show message while the dialog is up does nothing instead of showing the window
        // again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Dropping the dialog here means the next show builds it afresh with the current
            // context.
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
            // Message codes other than 1 and 2 are ignored.
            default:
                break;
        }
    }
}
