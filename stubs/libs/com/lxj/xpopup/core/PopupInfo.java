// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public boolean isCenterHorizontal;
    public boolean isRequestFocus = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isLightStatusBar = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public boolean isMoveUpToKeyboard = true;
    /** 0: no limit beyond the popup type's own. */
    public int maxWidth;
    public int maxHeight;

    /** The anchor view's bounds on the screen, or null without an anchor. */
    public Rect getAtViewRect() {
        if (atView == null) return null;
        int[] loc = new int[2];
        atView.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0] + atView.getMeasuredWidth(), loc[1] + atView.getMeasuredHeight());
    }
}
