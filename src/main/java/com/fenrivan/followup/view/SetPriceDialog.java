/*
 * Shows a price-entry dialog whose field starts with the old price and is shaped by a decimal text
 * watcher. OK passes the trimmed text to the callback only after it passes the empty check and,
 * when a lower bound was given, the minimum check. Cancel and a touch outside dismiss the dialog,
 * but OK does not, so the dialog stays open after the callback unless the caller closes it.
 */
package com.fenrivan.followup.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivan.followup.R;
import com.fenrivan.followup.common.Decimal2TextWatcher;
import com.fenrivan.followup.util.ToastUtils;

public class SetPriceDialog extends Dialog {
    private Context context;
    private Callback<String> callback;
    private EditText etPrice;
    private String oldPrice;
    //价格下限
    private double minPrice = -1;

    /**
     * A minPrice of 0 or more turns on the lower-bound check when OK is pressed.
     */
    public SetPriceDialog(Activity context, String oldPrice, double minPrice, Callback<String> callback) {
        super(context, R.style.DialogNoTitle);
        this.context = context;
        this.oldPrice = oldPrice;
        this.minPrice = minPrice;
        this.callback = callback;
    }

    /**
     * Leaves minPrice at -1, so OK accepts any non-empty value.
     */
    public SetPriceDialog(Activity context, String oldPrice, Callback<String> callback) {
        super(context, R.style.DialogNoTitle);
        this.context = context;
        this.oldPrice = oldPrice;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_price_old);
        setCanceledOnTouchOutside(true);

        // Stretches the window to the full width and wraps its height to the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        initView();
    }

    public void initView() {
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOk = findViewById(R.id.tv_ok);
        etPrice = findViewById(R.id.et_price);

        // The watcher is added before the old price is set, so the preset text also goes through
        // it.
        etPrice.addTextChangedListener(new Decimal2TextWatcher(etPrice));

        if (!TextUtils.isEmpty(oldPrice)) {
            etPrice.setText(oldPrice);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    String strPrice = etPrice.getText().toString().trim();
                    // An empty or blank entry shows a toast and keeps the dialog open without
                    // calling back.
                    if (TextUtils.isEmpty(strPrice)) {
                        ToastUtils.showToast(context, context.getString(R.string.toast_input_fee), 0);
                        return;
                    }

                    //如果最小价格大于等于0，最低不能低于此价格
                    if (minPrice >= 0 && Double.parseDouble(strPrice) < minPrice) {
                        ToastUtils.showToast(context, context.getString(R.string.min2yuan), 0);
                        return;
                    }

                    // Example: with minPrice 2, input "1.5" is rejected above, while "2" or "2.00"
                    // passes and reaches the callback as typed.
                    callback.onCallback(strPrice);
                }
            }
        });
    }

}
