/*
 * Shows the given date formatted as yyyy-MM-dd and lets the user pick another date through a
 * shared picker helper. On confirm it passes the field's text to the listener and closes. All
 * three clickable views share the one onClick, which branches on view id.
 */
package com.fenrivan.followup.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivan.followup.R;
import com.fenrivan.followup.util.DateDialogUtil;
import com.fenrivan.followup.util.DateUtil;
import com.fenrivan.followup.view.medical.EditAllPlansActivity;

public class CycleChooseDialog extends Dialog implements View.OnClickListener {
    public EditAllPlansActivity context;
    private String date;                //要转的日期
    private PriorityListener listener;

    TextView tv_cancle;
    TextView tv_ok;
    TextView et_choose_time;


    public CycleChooseDialog(EditAllPlansActivity context, String date, PriorityListener listener) {
        super(context);
        this.context = context;
        this.date = date;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cycle_choose);

        et_choose_time = findViewById(R.id.et_choose_time);
        //要转化的时间格式
        String time = DateUtil.getDateStrBy13(date, "yyyy-MM-dd");
        et_choose_time.setText(time);
        et_choose_time.setOnClickListener(this);

        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
        tv_cancle = findViewById(R.id.tv_cancel);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_choose_time) {
            // The field is handed to the helper; confirm later reads whatever text the field holds
            // at that moment.
            DateDialogUtil.allDateAutoSetTextView(context, et_choose_time);
        } else if (v.getId() == R.id.tv_ok) {
            String time = et_choose_time.getText().toString();
            // Empty text shows a long toast and keeps the dialog open.
            if (time == null || "".equals(time)) {
                Toast.makeText(context, context.getString(R.string.toast_choose_time), Toast.LENGTH_LONG).show();
                return;
            }
            // The listener is called without a null check, so it must be supplied in the
            // constructor. It receives the date text, not a level.
            listener.refreshPriorityUI(time);
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


    public interface PriorityListener {
        void refreshPriorityUI(String level);
    }
}
