/*
 * Static helpers that build platform AlertDialogs, show them at once and return the showing
 * dialog. Button labels come from the app's confirm and cancel strings. The short overload and
 * alert both send confirm to the given listener and give cancel a null listener, so cancel just
 * closes the dialog.
 */
package com.fenrivan.followup.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenrivan.followup.R;

public class DialogFactory {
    public static AlertDialog createAlertDialog(Context context, String msg,
                                                DialogInterface.OnClickListener listener) {
        // A null title leaves the dialog without a title area.
        String title = null;
        String posText = context.getString(R.string.determine);
        String negText = context.getString(R.string.cancel);
        return createAlertDialog(context, title, msg, posText, listener, negText, null);
    }

    public static AlertDialog createAlertDialog(Context context, String title, String msg,
                                                String posText, DialogInterface.OnClickListener listener,
                                                String negText, DialogInterface.OnClickListener listener2) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // show() creates and displays the dialog in one step, so callers get a dialog already on
        // screen and need not show it again.
        return builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(posText, listener)
                .setNegativeButton(negText, listener2)
                .show();
    }

    public static AlertDialog alert(Context context, final String string,
                                    DialogInterface.OnClickListener listener) {
        // Same result as the three-argument createAlertDialog, with no title set.
        return new AlertDialog.Builder(context)
                .setMessage(string)
                .setPositiveButton(context.getString(R.string.determine), listener)
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }
}
