// Stand-in for ViewAnimator (com.github.florent37.viewanimator), not served by Maven Central: runs the view
// animations built with animate(view) together, with Android's AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.AnimatorSet;
import android.view.View;

public class ViewAnimator {
    long duration = 3000;
    private AnimationBuilder builder;
    private AnimatorSet set;

    public static AnimationBuilder animate(View view) {
        ViewAnimator animator = new ViewAnimator();
        animator.builder = new AnimationBuilder(animator, view);
        return animator.builder;
    }

    ViewAnimator start() {
        set = new AnimatorSet();
        set.playTogether(builder.animators);
        set.setDuration(duration);
        set.start();
        return this;
    }

    public void cancel() {
        if (set != null) set.cancel();
    }
}
