/*
 * Holds at most one TimerTask on one shared Timer. setTask cancels the previous task before
 * replacing it, start runs the task immediately and then every 1000 ms, and cancel stops the task
 * and marks the scheduler idle.
 */
package app.upnp;

import java.util.Timer;
import java.util.TimerTask;

public class PollingScheduler {
    public static PollingScheduler instance;

    public TimerTask task;
    public Timer timer = new Timer();

    public static PollingScheduler getInstance() {
        if (instance == null) {
            instance = new PollingScheduler();
        }
        return instance;
    }

    public boolean isIdle() {
        return task == null;
    }

    public void setTask(TimerTask task) {
        cancel();
        this.task = task;
    }

    public void start() {
        if (task != null) {
            timer.schedule(task, 0, 1000L);
        }
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
