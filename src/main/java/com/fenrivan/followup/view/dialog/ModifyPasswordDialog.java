/*
 * Dialog that can't be cancelled, whose modify button forwards to a caller-set listener. When
 * built with text, it shows that text and reveals the cancel button and its divider line.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenrivan.followup.R;

/**
 * 修改密码弹窗
 */
public class ModifyPasswordDialog extends Dialog {

    private String text;


    private View.OnClickListener onClickListener;

    public ModifyPasswordDialog(Context activity) {
        super(activity, R.style.team_dialog);
    }

    public ModifyPasswordDialog(Context activity, String text) {
        super(activity, R.style.team_dialog);
        this.text = text;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_modify_password);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView cancelTv=(TextView) findViewById(R.id.tv_cancel);
        View view =(View)findViewById(R.id.view_line);
        // Only non-empty text reveals cancel. With the one-argument constructor or an empty
        // string, the content, cancel button and divider stay as the layout declares them.
        if (!TextUtils.isEmpty(text)) {
            tvContent.setText(text);
            cancelTv.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        TextView tv_modify = (TextView) findViewById(R.id.tv_modify);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Tapping modify does not dismiss the dialog. Because back and outside taps are disabled,
        // the listener must close it or it stays up.
        tv_modify.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
        });
        cancelTv.setOnClickListener(v -> dismiss());
    }


    public void setOnBtnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }
}
