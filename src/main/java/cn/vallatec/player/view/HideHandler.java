/*
 * Hides a ControlView when any message arrives, holding the view weakly so a pending message does
 * not keep it reachable.
 */
package cn.vallatec.player.view;

import android.os.Handler;
import android.os.Message;

import cn.vallatec.player.interfaces.ViewAction;

import java.lang.ref.WeakReference;

public class HideHandler extends Handler {

    public WeakReference<ControlView> controlViewWeakReference;

    public HideHandler(ControlView controlView) {
        controlViewWeakReference = new WeakReference<>(controlView);
    }

    @Override
    public void handleMessage(Message msg) {
        ControlView controlView = controlViewWeakReference.get();
        if (controlView != null) {
            // Skipped while the user drags the seek bar, so the controls stay up mid-seek; the
            // message's content is never read.
            if (!controlView.isSeekbarTouching) {
                controlView.hide(ViewAction.HideType.Normal);
            }
        }
        super.handleMessage(msg);
    }
}
