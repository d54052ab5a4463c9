/*
 * Builds a two-button confirmation dialog in code: a centred message above a row holding a cancel
 * and a confirm button. The Builder collects the message, the confirm label and the confirm
 * listener; create hands it to the private constructor, which lays out the views. The constructor
 * gives the views ids from R so callers can find them. Cancel dismisses the dialog; the confirm
 * button only runs the given listener, so that listener closes the dialog itself if needed.
 */
package com.fenrivan.followup.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.R;

/**
 * A question with two answers: the left one (cancel) closes the dialog, the right one
 * runs its listener.
 */
public class CustomConfirmDialog extends Dialog {

    private CustomConfirmDialog(Builder builder) {
        super(builder.context);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        // 16dp in pixels, e.g. 32px at density 2; the message gets twice that above and below.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView message = new TextView(context);
        // These ids let callers reach the views with findViewById.
        message.setId(R.id.tv_content);
        message.setPadding(pad, pad * 2, pad, pad * 2);
        message.setGravity(Gravity.CENTER);
        message.setText(builder.message);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView left = button(context, pad, context.getString(R.string.cancel));
        left.setId(R.id.tv_cancel);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no label set, the button shows the R.string.determine text.
        TextView right = button(context, pad, builder.rightText != null ? builder.rightText : context.getString(R.string.determine));
        right.setId(R.id.tv_confirm);
        right.setTextColor(Color.parseColor("#3573BB"));
        // If no listener was set, a tap on this button does nothing.
        right.setOnClickListener(builder.rightClickListener);
        buttons.addView(left);
        buttons.addView(right);
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * Width 0 with weight 1 gives the two buttons equal halves of the row.
     */
    private static TextView button(Context context, int pad, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Only the context is required; a message left unset shows empty text.
     */
    public static final class Builder {
        private final Context context;
        private String message;
        private String rightText;
        private View.OnClickListener rightClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog from the current settings.
         */
        public CustomConfirmDialog create() {
            return new CustomConfirmDialog(this);
        }
    }
}
