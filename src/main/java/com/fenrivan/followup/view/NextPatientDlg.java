package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.Dialog;

import com.fenrivan.followup.R;

/**
 * Dialog of the to-do form screen for going on to the next patient; the listener is told to
 * refresh, and the screen then closes.
 */
public class NextPatientDlg extends Dialog {
    private final PriorityListener listener;

    public interface PriorityListener {
        void refreshpriority();
    }

    public NextPatientDlg(Activity context, PriorityListener listener) {
        super(context, R.style.team_dialog);
        this.listener = listener;
        this.setOwnerActivity(context);
    }
}
