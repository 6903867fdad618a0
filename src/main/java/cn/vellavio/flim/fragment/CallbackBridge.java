/*
 * Adapts PlaybackListener callbacks for one VideoDetailFragment: onEvent hands its argument array
 * to VideoDetailFragment.callOnVideoInfoCached together with the held fragment, while onError,
 * onCancel and onMessage pass this bridge, plus the message for onMessage, to
 * CallbackDispatch.notifyStart, notifyStop and notifyFailure respectively.
 */
package cn.vellavio.flim.fragment;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class CallbackBridge implements PlaybackListener {
    public final VideoDetailFragment target;

    public CallbackBridge(VideoDetailFragment videoDetailFragment) {
        this.target = videoDetailFragment;
    }

    @Override
    public final void onEvent(Object[] objArr) {
        VideoDetailFragment.callOnVideoInfoCached(this.target, objArr);
    }

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onMessage(String string) {
        CallbackDispatch.notifyFailure(this, string);
    }
}
