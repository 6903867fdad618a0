/*
 * init swaps this class in as the default uncaught exception handler and keeps the handler it
 * replaced. uncaughtException logs the stack trace through Logger2, then calls the kept handler.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import app.util.Logger2;

/**
 * Logs every uncaught exception of the process, then hands it on to the handler that was in place
 * before (the crash-report SDK's, or the system's), so the crash is still reported and the process
 * still ends. Installed once; later init calls do nothing.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static CrashReporter installed;

    public final Thread.UncaughtExceptionHandler previous;

    private CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    /**
     * synchronized, so two first calls at once cannot both install; otherwise the second would
     * chain to the first and every crash would be logged twice.
     */
    public static synchronized void init(Context context) {
        if (installed != null) {
            return;
        }
        installed = new CrashReporter(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger2.error("crash in " + thread.getName() + ": " + Log.getStackTraceString(throwable));
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
