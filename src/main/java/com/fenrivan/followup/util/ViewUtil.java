package com.fenrivan.followup.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import androidx.core.content.ContextCompat;
import cn.com.dorlatec.me.util.ViewUtils;
import com.fenrivan.followup.R;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivan.followup.entity.KeyValue;

import java.util.List;

/**
 * Small helpers for laying out the app's text views and badges.
 */
public class ViewUtil {

    /**
     * A text that fits on one line is centred; a longer one is aligned to the start so its lines
     * read evenly. Call after setting the text: the line count is read once the view is laid out.
     */
    public static void setGravityByLineCount(final TextView textView) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 1) {
                    textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    /**
     * Makes the builder a single-choice list of the items' names under the title. The picked item's
     * name goes into the text view and its id into the view's tag (what the screen sends); the
     * listener, if any, hears the pick too.
     */
    public static void initDialog(AlertDialog.Builder builder, final List<KeyValue> items,
                                  final DialogInterface.OnClickListener listener, final TextView textView,
                                  String title) {
        String[] names = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).name;
        }
        builder.setTitle(title);
        builder.setItems(names, (dialog, which) -> {
            textView.setText(items.get(which).name);
            textView.setTag(items.get(which).id);
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        });
    }

    /** A label whose value is hidden takes the whole row of its linear layout. */
    public static void setTextViewLinearLayoutParams(TextView label) {
        ViewGroup.LayoutParams params = label.getLayoutParams();
        LinearLayout.LayoutParams row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
        row.weight = 0;
        label.setLayoutParams(row);
    }

    /** The width, in px, the text takes in the view's font. */
    public static float getTextWidth(TextView textView, String text) {
        return textView.getPaint().measureText(text);
    }

    /** The dialog's buttons in the app's blue. Call after the dialog is shown. */
    public static void setDialogButtonsColor(AlertDialog dialog) {
        int blue = Color.parseColor("#3573BB");
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(blue);
            }
        }
    }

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

    /** The customer service line (the account module's text) with its phone number tappable. */
    public static void setClientServiceText(Context context, TextView textView) {
        setClientServiceText(context, textView, true);
    }

    /**
     * The customer service line (the account module's text) with its phone number tappable: a tap
     * asks before dialling; the number is underlined when isPhoneUnderline.
     */
    public static void setClientServiceText(Context context, TextView textView, boolean isPhoneUnderline) {
        ViewUtils.INSTANCE.setClientServiceText(context, textView, isPhoneUnderline);
    }

    /**
     * The given customer service text, its phone number (digits with an area code, such as
     * 010-12345678) tappable to open the dialler with it.
     */
    public static void setClientServiceText(final Context context, TextView textView, String text) {
        final Matcher match = Pattern.compile("\\d{3,4}-\\d{7,8}|1\\d{10}").matcher(text);
        if (!match.find()) {
            textView.setText(text);
            return;
        }
        final String phone = match.group();
        SpannableString span = new SpannableString(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.blue));
                ds.setUnderlineText(true);
            }
        }, match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
