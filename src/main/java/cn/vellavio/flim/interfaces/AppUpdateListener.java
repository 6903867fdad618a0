/*
 * Callback for an update task that reports progress, then completion.
 */
package cn.vellavio.flim.interfaces;

public interface AppUpdateListener {

    void onRunning(int progress);
    void onSuccess();
}
