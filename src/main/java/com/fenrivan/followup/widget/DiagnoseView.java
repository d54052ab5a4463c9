package com.fenrivan.followup.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.ViewDiagnoseBinding;

/**
 * One diagnosis box of a prescription: its number, the diagnosis chosen (picked from the
 * diagnosis search, not typed: a tap on the box calls the box's click listener), a button that
 * clears it and, on boxes added by the doctor, a button that deletes the box. The first box
 * carries a star (required).
 */
public class DiagnoseView extends FrameLayout {
    private final ViewDiagnoseBinding binding;

    public DiagnoseView(Context context) {
        this(context, null);
    }

    public DiagnoseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDiagnoseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etValue.setFocusable(false);
        binding.etValue.setLongClickable(false);
        binding.etValue.setOnClickListener(v -> performClick());
        binding.ivClear.setVisibility(GONE);
        binding.ivDelete.setVisibility(GONE);
        binding.ivStar.setVisibility(INVISIBLE);
        binding.ivClear.setOnClickListener(v -> setValueText(""));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiagnoseView);
            String sequence = a.getString(R.styleable.DiagnoseView_dv_sequence);
            if (sequence != null) {
                setSequenceText(sequence);
            }
            String hint = a.getString(R.styleable.DiagnoseView_android_hint);
            if (hint != null) {
                setHint(hint);
            }
            a.recycle();
        }
    }

    public String getSequenceText() {
        return binding.tvSequence.getText().toString();
    }

    /** The box's number; box 1 is the required one and shows the star. */
    public void setSequenceText(String sequence) {
        binding.tvSequence.setText(sequence);
        binding.ivStar.setVisibility("1".equals(sequence) ? VISIBLE : INVISIBLE);
    }

    /** The diagnosis chosen, "" when none. */
    public String getValueText() {
        return binding.etValue.getText() == null ? "" : binding.etValue.getText().toString().trim();
    }

    public void setValueText(String value) {
        binding.etValue.setText(value == null ? "" : value);
        binding.ivClear.setVisibility(getValueText().isEmpty() ? GONE : VISIBLE);
    }

    public void setHint(String hint) {
        binding.etValue.setHint(hint);
    }

    /** Shows the delete button (boxes the doctor added). */
    public void setIvDeleteVisible() {
        binding.ivDelete.setVisibility(VISIBLE);
    }

    public void setOnDeleteClickListener(View.OnClickListener listener) {
        binding.ivDelete.setOnClickListener(listener);
    }
}
