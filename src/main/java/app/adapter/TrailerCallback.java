/*
 * Holds an adapter, an item index and a trailer bean, and routes each listener callback. Events go
 * with all three to TrailerAdapter2.forwardResult, while messages, cancel and error are handed to
 * CallbackDispatch along with this object.
 */
package app.adapter;

import cn.vellavio.flim.bean.TrailerVideoBean;

import app.gesture.CallbackDispatch;
import app.gesture.PlaybackListener;

/**
 * Callback that forwards its result to TrailerAdapter2.
 */
public final class TrailerCallback implements PlaybackListener {
  public final TrailerAdapter2 presenter;
  public final int id;
  public final TrailerVideoBean payload;

  public TrailerCallback(TrailerAdapter2 presenter, int index, TrailerVideoBean bean) {
    this.presenter = presenter;
    // The index given to the constructor is kept in the field named id and passed on unchanged to
    // forwardResult.
    this.id = index;
    this.payload = bean;
  }

  @Override
  public void onMessage(String message) {
    CallbackDispatch.notifyFailure(this, message);
  }

  @Override
  public final void onEvent(Object[] values) {
    TrailerAdapter2.forwardResult(this.presenter, this.id, this.payload, values);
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
