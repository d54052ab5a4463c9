package com.fenrivan.followup.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrivan.followup.R;
import com.fenrivan.followup.databinding.ViewDiagnoseSearchBinding;

/**
 * The search bar ({@link SearchView}) of the diagnosis search, which also shows the number of the
 * diagnosis being filled in.
 */
public class DiagnoseSearchView extends SearchView {
    private final ViewDiagnoseSearchBinding binding;

    public DiagnoseSearchView(Context context) {
        this(context, null);
    }

    public DiagnoseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.view_diagnose_search);
        binding = ViewDiagnoseSearchBinding.bind(this);
    }

    /** The number of the diagnosis the search fills in. */
    public void setSequenceText(String sequence) {
        binding.tvSequence.setText(sequence);
    }
}
