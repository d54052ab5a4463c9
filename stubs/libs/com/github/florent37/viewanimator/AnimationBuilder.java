// Stand-in for ViewAnimator (com.github.florent37.viewanimator), not served by Maven Central: the animation the app describes for one view.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View view;
    final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View view) {
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    /** Animates the view's layout width through the given pixel values. */
    public AnimationBuilder width(float... widths) {
        ValueAnimator animator = ValueAnimator.ofFloat(widths);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) return;
            lp.width = (int) (float) (Float) a.getAnimatedValue();
            view.setLayoutParams(lp);
        });
        animators.add(animator);
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
