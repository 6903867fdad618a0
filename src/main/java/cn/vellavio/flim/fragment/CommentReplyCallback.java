/*
 * Forwards the reply dialog's event arguments to the owning CommentFragment, whose first argument
 * becomes the stored reply draft; the message, cancel and error callbacks defer to the interface
 * defaults.
 */
package cn.vellavio.flim.fragment;

import app.gesture.PlaybackListener;

public final class CommentReplyCallback implements PlaybackListener {
    public final CommentFragment owner;

    public CommentReplyCallback(CommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(String result) {
        PlaybackListener.super.onMessage(result);
    }

    @Override
    public final void onEvent(Object[] args) {
        CommentFragment.dispatchReplyResult(owner, args);
    }

    @Override
    public void onCancel() {
        PlaybackListener.super.onCancel();
    }

    @Override
    public void onError() {
        PlaybackListener.super.onError();
    }
}
