/*
 * Two-button confirm dialog in which OK and cancel each notify the optional OnButtonClickListener
 * and then close the dialog. The listener field is read only at click time, so it can be set any
 * time before a press; with none set, either button just dismisses.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.followup.R;

public class DecryptAlertDialog extends Dialog {
    private OnButtonClickListener mListener;

    public DecryptAlertDialog(@NonNull Context context) {
        super(context, R.style.team_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_decrypt_alert);

        TextView tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOkClick();
                }
                // The dismiss follows the callback and happens whether or not a listener is set.
                dismiss();
            }
        });

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelClick();
                }
                dismiss();
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {
        void onOkClick();

        void onCancelClick();
    }
}
