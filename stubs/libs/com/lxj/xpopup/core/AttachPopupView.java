// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: a popup placed by the anchor view given
// with XPopup.Builder.atView (below it, or above it when there is no room below).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public abstract class AttachPopupView extends BasePopupView {
    protected int defaultOffsetX = 0;
    protected int defaultOffsetY = 0;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void startShowing() {
        // Placed once the content is measured.
        popupContentView.post(this::doAttach);
    }

    /** Moves the content next to the anchor, then starts the show animation. */
    public void doAttach() {
        Rect rect = popupInfo.getAtViewRect();
        if (rect == null) {
            initAndStartAnimation();
            return;
        }
        int w = popupContentView.getMeasuredWidth();
        int h = popupContentView.getMeasuredHeight();
        float x = rect.left + defaultOffsetX;
        if (popupInfo.isCenterHorizontal) x = rect.left + (rect.width() - w) / 2f;
        float y = rect.bottom + defaultOffsetY;
        if (y + h > XPopupUtils.getAppHeight(getContext()) && rect.top - h > XPopupUtils.getStatusBarHeight()) {
            y = rect.top - h - defaultOffsetY;
        }
        popupContentView.setTranslationX(Math.max(0, x));
        popupContentView.setTranslationY(y);
        initAndStartAnimation();
    }
}
