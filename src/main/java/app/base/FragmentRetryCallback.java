/*
 * Retry listener that BaseFragment installs on its no-network state. Events reload the held
 * fragment through BaseFragment.reloadFrom. The other three callbacks pass this instance to
 * CallbackDispatch.
 */
package app.base;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

public final class FragmentRetryCallback implements PlaybackListener {
    /**
     * Set once at construction, so every event targets this fragment.
     */
    public final BaseFragment fragment;

    public FragmentRetryCallback(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onMessage(String msg) {
        CallbackDispatch.notifyFailure(this, msg);
    }

    @Override
    public final void onEvent(Object[] objArr) {
        BaseFragment.reloadFrom(this.fragment, objArr);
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
