package com.fenrivan.followup.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small view helpers shared by the lists.
 */
public class ViewUtil {

    /**
     * Shows a patient's bed number as a badge: white on blue while the patient is in hospital (no
     * leave date), grey on light grey once discharged; hidden when there is no bed number.
     */
    public static void setBedNo(Context context, TextView textView, String bedNo, String leaveDate) {
        if (TextUtils.isEmpty(bedNo)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(bedNo);
        if (TextUtils.isEmpty(leaveDate)) {
            textView.setTextColor(Color.WHITE);
            textView.setBackground(DrawableUtils.getRadiusDrawable(context, 20, "#3573BB"));
        } else {
            textView.setTextColor(Color.parseColor("#858486"));
            textView.setBackground(DrawableUtils.getRadiusDrawable(context, 20, "#D6D6D6"));
        }
    }
}
