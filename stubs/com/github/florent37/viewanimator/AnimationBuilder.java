// Stand-in for florent37 ViewAnimator's AnimationBuilder (com.github.florent37.viewanimator), which
// no registry serves: collects the property animations (alpha, scale, translation, rotation,
// height) of some views for one ViewAnimator step and passes the step settings to it. Values are
// the animated property's values in order; one value animates from the current one. Written from
// the app's callers.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    List<Animator> getAnimators() {
        return animators;
    }

    private AnimationBuilder property(String name, float... values) {
        for (View view : views) {
            // Setting a property again (e.g. on a builder that is started again) replaces its animation.
            for (int i = animators.size() - 1; i >= 0; i--) {
                Animator old = animators.get(i);
                if (old instanceof ObjectAnimator && ((ObjectAnimator) old).getTarget() == view
                        && name.equals(((ObjectAnimator) old).getPropertyName())) {
                    animators.remove(i);
                }
            }
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    /** Animates the layout height in pixels. */
    public AnimationBuilder height(float... height) {
        for (final View view : views) {
            float[] values = height;
            if (values.length == 1) {
                values = new float[]{view.getHeight(), height[0]};
            }
            ValueAnimator animator = ValueAnimator.ofFloat(values);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params != null) {
                        params.height = Math.round((Float) animation.getAnimatedValue());
                        view.setLayoutParams(params);
                    }
                }
            });
            animators.add(animator);
        }
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    /** How many more times the step runs; -1 repeats it for ever. */
    public AnimationBuilder repeatCount(int repeatCount) {
        viewAnimator.repeatCount(repeatCount);
        return this;
    }

    /** Adds views animated together with this step. */
    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    /** Starts a next step, run when this one ends. */
    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        viewAnimator.onStart(listener);
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.onStop(listener);
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
