// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: base of the show/dismiss animations of a popup's content.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public PopupAnimator(View target, int duration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = duration;
        this.popupAnimation = popupAnimation;
    }

    public PopupAnimator(View target, PopupAnimation popupAnimation) {
        this(target, XPopup.getAnimationDuration(), popupAnimation);
    }

    /** Puts the target in its state before showing. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
