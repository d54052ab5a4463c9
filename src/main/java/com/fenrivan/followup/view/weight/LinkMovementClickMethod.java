/*
 * A TextView touch handler that fires a ClickableSpan only when a press that began on a span is
 * released on a span within the system long-press timeout. On press it selects the span's text and
 * stamps the time. On release it clicks only if the elapsed time is short enough. Touches that
 * land on no span clear the selection and fall through to the standard link behaviour.
 */
package com.fenrivan.followup.view.weight;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;
    /**
     * Read once when the class loads; a press held this long or longer never clicks.
     */
    private static final long CLICK_DELAY = ViewConfiguration.getLongPressTimeout();
    private long lastClickTime;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are turned into layout coordinates by removing padding and adding
            // scroll, so scrolled text maps to the right line.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-width range returns every span that covers the touched character.
            ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);

            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Example with a 500 ms timeout: DOWN at 1000 and UP at 1300 clicks (300 <
                    // 500); UP at 1600 does not, but the event is still consumed.
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        spans[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Returns one shared instance, so every widget using it shares lastClickTime.
     */
    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }
}
