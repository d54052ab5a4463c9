/*
 * Confirmation dialog whose OK button forwards to a caller-set listener and whose cancel button
 * closes it. onStart sets the window layout width to 80% of the screen width.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenrivan.followup.R;

public class InviteConfirmDialog extends Dialog {

    private View.OnClickListener mListener;

    public InviteConfirmDialog(Context activity) {
        super(activity, R.style.team_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_invite_video);

        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // OK does not dismiss the dialog, so the listener decides whether to close it. With no
        // listener set, the tap does nothing.
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(v);
        });
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onStart() {
        super.onStart();

        final Window window = this.getWindow();
        final WindowManager.LayoutParams attr = window.getAttributes();
        // For example, a screen 1080 px wide gives 864.
        attr.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
    }
}
