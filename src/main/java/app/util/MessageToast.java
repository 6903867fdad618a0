/*
 * Shows a short toast from any thread: on the main thread it shows at once, and from anywhere else
 * it is posted to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.vellavio.flim.application.App;

/**
 * Short toasts on the application context. Callers run on any thread (network callbacks among
 * them), so the toast is always shown from the main thread.
 */
public class MessageToast {

    /**
     * Empty or null text shows nothing.
     */
    public static void showMessage(String message) {
        if (TextUtils.isEmpty(message) || App.appContext == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            // Toast.makeText needs a Looper thread, so background callers post the toast to the
            // main one.
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(App.appContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
