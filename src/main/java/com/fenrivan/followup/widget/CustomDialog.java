/*
 * Wraps a caller's content view in a title-less dialog and sizes and places its window from the
 * Builder's settings. The Builder converts dp values to pixels when they are set, using its
 * context's display metrics. create hands all settings to the private constructor, which writes
 * them into the window's layout params. Width comes from the screen share if positive, otherwise
 * the dp width if positive, otherwise wrap content; height likewise falls back to wrap content.
 */
package com.fenrivan.followup.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around any content view, sized and placed by its {@link Builder}: width and height in
 * dp or as a share of the screen width, gravity with an x/y offset in dp, a theme, and whether a
 * touch outside closes it.
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Builder builder) {
        // A style of 0 leaves the default dialog theme.
        super(builder.context, builder.style);
        // Must come before setContentView, as window features cannot be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchOutside);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = builder.gravity;
            int screenWidth = builder.context.getResources().getDisplayMetrics().widthPixels;
            // For example 0.8 of a 1080px screen gives 864px, and any widthdp value is ignored.
            if (builder.widthPercentage > 0) {
                lp.width = (int) (screenWidth * builder.widthPercentage);
            } else if (builder.width > 0) {
                lp.width = builder.width;
            } else {
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            lp.height = builder.height > 0 ? builder.height : WindowManager.LayoutParams.WRAP_CONTENT;
            // Pixel offsets applied relative to the gravity, e.g. a shift from the centre under
            // CENTER.
            lp.x = builder.x;
            lp.y = builder.y;
            window.setAttributes(lp);
        }
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private int style;
        private boolean cancelTouchOutside;
        /**
         * A dialog with no gravity set is centred.
         */
        private int gravity = Gravity.CENTER;
        /**
         * Width and height are stored in pixels; 0 means unset and becomes wrap content.
         */
        private int width;
        private int height;
        /**
         * 0 means unset; any positive value wins over width.
         */
        private float widthPercentage;
        private int x;
        private int y;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.view = view;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            this.cancelTouchOutside = cancel;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Converted right away with this context's density, e.g. 300dp at density 2 becomes 600px.
         */
        public Builder widthdp(int dp) {
            this.width = dp2px(dp);
            return this;
        }

        public Builder heightdp(int dp) {
            this.height = dp2px(dp);
            return this;
        }

        /** Width as a share (0..1) of the screen width; wins over widthdp. */
        public Builder widthPercentage(float percentage) {
            this.widthPercentage = percentage;
            return this;
        }

        public Builder xdp(int dp) {
            this.x = dp2px(dp);
            return this;
        }

        public Builder ydp(int dp) {
            this.y = dp2px(dp);
            return this;
        }

        public CustomDialog create() {
            return new CustomDialog(this);
        }

        /**
         * The cast truncates: 10dp at density 2.75 is 27.5px and becomes 27.
         */
        private int dp2px(int dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                    context.getResources().getDisplayMetrics());
        }
    }
}
