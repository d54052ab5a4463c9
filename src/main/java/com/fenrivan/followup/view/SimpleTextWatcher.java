package com.fenrivan.followup.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher for screens that only need to know that the text changed: they implement
 * {@link #afterTextChanged()}, and may still override the other callbacks.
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

    public abstract void afterTextChanged();
}
