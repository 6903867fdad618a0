/*
 * Builds Animation objects for panels; each call returns a new set, so one can be started on any
 * view.
 */
package app.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * View animations shared by the player screens.
 */
public class AnimationUtil {

    /**
     * A panel entering: slides up from its own height while fading in, over 300 ms.
     */
    public static Animation createEnterAnimation() {
        // Passing true makes every child share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // Y moves from one full view height below its place (1f of self) to its place (0f), while
        // X stays put.
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // The duration set on the set applies to both children.
        set.setDuration(300);
        return set;
    }
}
