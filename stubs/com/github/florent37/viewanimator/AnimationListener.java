// Stand-in for florent37 ViewAnimator's AnimationListener (com.github.florent37.viewanimator),
// which no registry serves: the callbacks run when an animation step starts and stops. Written
// from the app's callers.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
