package com.fenrivan.followup.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.fenrivan.followup.R;

/**
 * Gives a check box the app's round check marks at a fixed size (in px), with the given padding
 * between the mark and the text.
 */
public class CheckBoxUtil {

    /** A box that can be ticked: the checked mark when checked, the empty one otherwise. */
    public static void setCheckBox(CheckBox checkBox, Context context, int size, int padding) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, sized(context, R.drawable.icon_checked, size));
        drawable.addState(new int[]{}, sized(context, R.drawable.icon_nocheck, size));
        apply(checkBox, drawable, size, padding);
    }

    /** A box shown as not choosable: the empty mark whatever its state. */
    public static void setCheckBoxUnselected(CheckBox checkBox, Context context, int size, int padding) {
        apply(checkBox, sized(context, R.drawable.icon_nocheck, size), size, padding);
    }

    private static Drawable sized(Context context, int resId, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    private static void apply(CheckBox checkBox, Drawable drawable, int size, int padding) {
        drawable.setBounds(0, 0, size, size);
        checkBox.setButtonDrawable(null);
        checkBox.setCompoundDrawables(drawable, null, null, null);
        checkBox.setCompoundDrawablePadding(padding);
    }
}
