package control;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import cn.vallatec.player.view.ControlView;
import player.ScreenController;

/**
 * The auto-hide timer of a ControlView: message 0, sent ControlView.HIDE_DELAY_MS after the
 * controls show, hides them unless the seek bar is being dragged. Holds the view weakly so a
 * pending message does not keep a closed player alive.
 */
public class MessageHandler extends Handler {
    public final WeakReference<ControlView> viewRef;

    public MessageHandler(ControlView view) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        ControlView view = viewRef.get();
        if (msg.what == 0 && view != null && !view.seeking) {
            view.setScreenMode(ScreenController.ScreenMode.Normal);
        }
    }
}
