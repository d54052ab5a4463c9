package com.fenrivan.followup.common;

import android.graphics.Color;

/**
 * A one-pixel light grey line under every row but the last ({@link SimpleDecoration}).
 */
public class DividerItemDecoration extends SimpleDecoration {

    public DividerItemDecoration() {
        super(1, Color.parseColor("#EEEEEE"));
    }
}
