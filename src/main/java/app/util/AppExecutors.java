/*
 * Lazily created, process-wide main-thread Handler and background pool, both guarded by the class
 * lock.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared threads: one handler on the main looper and one pool for background work
 * (disk, network, parsing). release() stops the pool; the next background() call makes a new one.
 */
public class AppExecutors {

    private static Handler mainHandler;
    private static ExecutorService background;

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static synchronized ExecutorService background() {
        if (background == null || background.isShutdown()) {
            // Three threads run at once and further tasks queue; a pool shut down elsewhere is
            // replaced rather than returned.
            background = Executors.newFixedThreadPool(3);
        }
        return background;
    }

    /**
     * Drops queued main-thread posts and lets running background work finish without taking new
     * work.
     */
    public static synchronized void release() {
        if (mainHandler != null) {
            // A null token removes every pending Runnable and message on the handler, not only
            // those of one caller.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (background != null) {
            // shutdown still runs tasks already queued, and setting the field to null makes the
            // next background() build a new pool.
            background.shutdown();
            background = null;
        }
    }
}
