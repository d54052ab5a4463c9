package com.fenrivan.followup.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.CustomprogressdialogBinding;
import com.fenrivan.followup.view.Callback;

/**
 * The app's loading dialog (one at a time) and its plain messages.
 */
public class DialogUtil {
    private static Dialog progressDialog;

    /**
     * Shows the loading dialog over the given screen, replacing one still shown elsewhere.
     */
    public static void showProgress(Context context) {
        dismissProgress();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(CustomprogressdialogBinding.inflate(LayoutInflater.from(context)).getRoot());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        progressDialog = dialog;
    }

    /**
     * Hides the loading dialog if one is shown.
     */
    public static void dismissProgress() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its screen
            }
        }
    }

    public static void showToasMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The same message from any thread.
     */
    public static void showToasMsgAsyn(final Activity activity, final String msg) {
        activity.runOnUiThread(() -> showToasMsg(activity, msg));
    }

    /**
     * Tells the user that there is no network.
     */
    public static void showMyToast(Context context) {
        Toast.makeText(context, R.string.core_network_unavailable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks a yes/no question on the UI thread; the callback gets true for yes and false for no.
     */
    public static void showAlertYesOrNoOnUIThread(final Activity activity, final String message,
                                                  final Callback<Boolean> callback) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.core_yes, (d, w) -> callback.onCallback(true))
                .setNegativeButton(R.string.core_no, (d, w) -> callback.onCallback(false))
                .show());
    }
}
