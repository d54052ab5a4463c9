package com.fenrivan.followup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.ViewSearchBinding;

/**
 * A search bar: a keyword field and a "search" button. Tapping the button, or the keyboard's
 * search key, calls the listener set with {@link #setOnTvSearchClickListener}.
 */
public class SearchView extends LinearLayout {
    private final ViewSearchBinding binding;
    private OnClickListener onTvSearchClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.view_search);
    }

    /** A bar laid out by {@code layout}, which holds the same et_search and tv_search as view_search. */
    protected SearchView(Context context, AttributeSet attrs, int layout) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(layout, this);
        binding = ViewSearchBinding.bind(this);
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

    public void setOnTvSearchClickListener(View.OnClickListener listener) {
        this.onTvSearchClickListener = listener;
    }

    /** The keyword typed, without surrounding blanks. */
    public String getKeyword() {
        return binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString().trim();
    }

    public void setHint(String hint) {
        binding.etSearch.setHint(hint);
    }

    public void clearEtFocus() {
        binding.etSearch.clearFocus();
    }
}
