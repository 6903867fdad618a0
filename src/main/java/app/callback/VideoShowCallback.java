/*
 * Forwards playback-listener events for a VideoShowActivity: result arrays from onEvent go to the
 * activity's static callHandlePayResult, while onMessage, onCancel and onError pass this listener
 * on to the matching CallbackDispatch notify methods.
 */
package app.callback;

import cn.vellavio.flim.activity.VideoShowActivity;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class VideoShowCallback implements PlaybackListener {
    public final VideoShowActivity activity;

    public VideoShowCallback(VideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        CallbackDispatch.notifyFailure(this, message);
    }

    @Override
    public final void onEvent(Object[] result) {
        // The result array is handed over as received, with no checks on its length or contents.
        VideoShowActivity.callHandlePayResult(activity, result);
    }

    @Override
    public void onCancel() {
        CallbackDispatch.notifyStop(this);
    }

    @Override
    public void onError() {
        CallbackDispatch.notifyStart(this);
    }
}
