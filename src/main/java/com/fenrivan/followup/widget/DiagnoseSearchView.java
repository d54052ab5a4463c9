package com.fenrivan.followup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.fenrivan.followup.databinding.ViewDiagnoseSearchBinding;

/**
 * The search bar of the diagnosis search: the number of the diagnosis being filled in, a keyword
 * field and a "search" button. Tapping the button, or the keyboard's search key, calls the
 * listener set with {@link #setOnTvSearchClickListener}.
 */
public class DiagnoseSearchView extends LinearLayout {
    private final ViewDiagnoseSearchBinding binding;
    private OnClickListener onTvSearchClickListener;

    public DiagnoseSearchView(Context context) {
        this(context, null);
    }

    public DiagnoseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = ViewDiagnoseSearchBinding.inflate(LayoutInflater.from(context), this);
        binding.tvSearch.setOnClickListener(v -> {
            if (onTvSearchClickListener != null) {
                onTvSearchClickListener.onClick(v);
            }
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.tvSearch.performClick();
                return true;
            }
            return false;
        });
    }

    /** The number of the diagnosis the search fills in. */
    public void setSequenceText(String sequence) {
        binding.tvSequence.setText(sequence);
    }

    public void setOnTvSearchClickListener(View.OnClickListener listener) {
        this.onTvSearchClickListener = listener;
    }

    /** The keyword typed, without surrounding blanks. */
    public String getKeyword() {
        return binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString().trim();
    }

    public void clearEtFocus() {
        binding.etSearch.clearFocus();
    }
}
