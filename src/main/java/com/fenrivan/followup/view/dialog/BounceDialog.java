/*
 * Shows a patient's video appointment (name, gender label, age and appointment time) and collects
 * a return reason that must not be empty. The trimmed reason goes to the callback set through
 * setOnOkClickListener. Confirm does not close the dialog, so closing it after success is left to
 * the callback's owner. Cancel only dismisses.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrivan.followup.R;
import com.fenrivan.followup.common.CommonCallback;
import com.fenrivan.followup.util.ConvertUtils;
import com.fenrivan.followup.view.workbench.video.VideoOrder;

/**
 * 视频预约退号弹窗
 */
public class BounceDialog extends Dialog {
    /**
     * Read only in onCreate, so it must be non-null before the dialog is shown.
     */
    private final VideoOrder mOrder;
    private CommonCallback<String> mListener;

    public BounceDialog(Context context, VideoOrder order) {
        super(context, R.style.team_dialog);
        mOrder = order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_return_number);
        setCanceledOnTouchOutside(false);
        TextView patient = findViewById(R.id.tv_patient_info);
        // The parts are joined with single spaces: name, the converted gender text, then age.
        String patientText = mOrder.getUser_name() + " "
                + ConvertUtils.convertGender(getContext(), mOrder.getGender_code()) + " " + mOrder.getAge();
        patient.setText(patientText);
        TextView appointTime = findViewById(R.id.tv_appoint_time);
        appointTime.setText(mOrder.getVideo_pre_time());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        EditText etReason = findViewById(R.id.etReason);
        // With no listener set, confirm does nothing and the reason is not checked. An empty or
        // whitespace-only reason shows a short toast and keeps the dialog open.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (mListener != null) {
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort(getContext().getString(R.string.hint_input_return_reason));
                    return;
                }
                mListener.onCallback(reason);
            }
        });
    }

    public void setOnOkClickListener(CommonCallback<String> listener) {
        mListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80 percent of screen width, e.g. a 1080 px screen gives 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
    }
}
