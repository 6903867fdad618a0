/*
 * Forwards each click to a shared callback together with the id fixed at construction. For
 * example, listeners built with ids 1 and 2 on one callback call it with 1 or 2, depending on
 * which view was clicked.
 */
package app.listener;

import android.view.View;

/**
 * Click listener of the generated bindings: each listener carries the id of the bound view, so one
 * callback method in the binding tells the clicks apart.
 */
public class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public PositionClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(sourceId, view);
    }
}
