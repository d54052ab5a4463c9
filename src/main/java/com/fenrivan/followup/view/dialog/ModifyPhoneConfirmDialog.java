package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.fenrivan.followup.R;

import java.util.regex.Pattern;

/**
 * 修改绑定手机号弹窗
 */
public class ModifyPhoneConfirmDialog extends Dialog {

    private final String mName;
    private final String mMsg;

    public ModifyPhoneConfirmDialog(Context context, String name, String msg) {
        super(context, R.style.team_dialog);
        mName = name;
        mMsg = msg;
    }

    private View.OnClickListener mListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_modify_phone_confirm);

        setCanceledOnTouchOutside(false);

        TextView tvOk = findViewById(R.id.tv_ok);

        TextView tvContent = findViewById(R.id.tv_content);
        // The name is matched as literal text. The name bolds only when it appears exactly
        // once and not at the very end. For example, "Bind X now" with name "X" splits into "Bind
        // " and " now". Otherwise the message is shown plain.
        String[] contentSplit = mMsg.split(Pattern.quote(mName));
        if (contentSplit.length == 2) {
            SpanUtils.with(tvContent)
                    .append(contentSplit[0])
                    .append(mName)
                    .setBold()
                    .append(contentSplit[1])
                    .create();
        } else {
            tvContent.setText(mMsg);
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(v -> {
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
        // Width is 80% of the screen width, truncated. A 720 px screen gives 576.
        attr.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
    }
}
