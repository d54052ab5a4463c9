package com.fenrivan.followup.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for listeners that only want to know that the text has changed.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChanged();
    }

    /** Called after each change of the text. */
    public abstract void afterTextChanged();
}
