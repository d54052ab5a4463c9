/*
 * Adds a clear button to an edit text by putting a drawable in the end compound slot while the
 * field has focus and holds text, and treats a touch-up over that slot as a tap that empties the
 * field. The focus listener and the text watcher both call updateClearButton, which rebuilds the
 * end slot; onTouchEvent finds the tap from the drawable's width.
 */
package com.fenrivan.followup.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passes the edit-text style attribute so the field keeps the theme's edit-text look.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slot 2 is the end slot: a drawableEnd from the layout becomes the button, otherwise the
        // platform close icon is used.
        Drawable end = getCompoundDrawablesRelative()[2];
        clearDrawable = end != null ? end
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // 18dp square, e.g. 54px at density 3; bounds are required because
            // setCompoundDrawablesRelative uses the drawable's own bounds.
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // A focus listener set later by a caller replaces this one.
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state, hidden unless the field already has focus and text.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; start, top and bottom drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the button is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int width = getCompoundDrawablesRelative()[2].getBounds().width();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit zone is the drawable's width at the end edge: in left-to-right layout, width
            // 1080, paddingEnd 30 and a 54px icon need x > 996; in right-to-left layout it is
            // measured from the start padding.
            boolean touched = rtl
                    ? event.getX() < getPaddingStart() + width
                    : event.getX() > getWidth() - getPaddingEnd() - width;
            if (touched) {
                setText("");
                // Consuming the event skips the edit text's own handling of that touch.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
