/*
 * Two-button confirm dialog that reports the pressed button to an optional listener and then
 * closes itself either way. The handlers read mListener at click time, so the listener can be set
 * before or after the dialog is shown.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.followup.R;

public class DecryptAlertDialogLegacy extends Dialog {
    private OnButtonClickListener mListener;

    public DecryptAlertDialogLegacy(Context context) {
        super(context, R.style.team_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_decrypt_alert_legacy);
        // 确定
        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOkClick();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        // 取消
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                // Only this button reaches onCancelClick. Other ways of closing the dialog have no
                // callback wired here.
                dismiss();
            }
        });
    }

    public interface OnButtonClickListener {
        void onOkClick();

        void onCancelClick();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }
}
