/*
 * Samples the data this app receives once a second and posts the rate to a Handler. start()
 * records a baseline of received kilobytes and time, then schedules sampleTask on a new Timer.
 * Each run calls tick, which calls updateSpeed. updateSpeed compares the new reading with the
 * stored one, keeps the new one, and sends a message with what 100 and text such as "12 kb/s".
 * lastRxKb and lastTimeMillis carry that state from one sample to the next.
 */
package player2;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetworkSpeedMonitor {
    public Context context;
    public Handler handler;
    public long lastRxKb = 0;
    public long lastTimeMillis = 0;

    public NetworkSpeedMonitor(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Runs on the Timer's background thread, so messages reach the UI through the handler rather
     * than directly.
     */
    public TimerTask sampleTask = new TimerTask() {
        @Override
        public void run() {
            tick(NetworkSpeedMonitor.this);
        }
    };

    /**
     * Counts bytes received under this app's uid and divides them by 1024, rounding down.
     */
    public final long getRxKilobytes() {
        int uid = context.getApplicationInfo().uid;
        long rxKilobytes = TrafficStats.getUidRxBytes(uid) / 1024;

        return rxKilobytes;
    }

    public final void updateSpeed() {
        long rxNow = getRxKilobytes();
        long timeNow = System.currentTimeMillis();
        long speed = 0;

        // If two samples fall in the same millisecond, delta2 is 0, the division throws
        // ArithmeticException, and the speed is reported as 0.
        try {
            long delta1 = rxNow - lastRxKb;
            long delta2 = timeNow - lastTimeMillis;
            // Scaling kilobytes per millisecond by 1000 gives kilobytes per second: 30 KB over
            // 1000 ms gives 30000 / 1000 = 30.
            delta1 *= 1000;
            speed = delta1 / delta2;
            long remainder = delta1 % delta2;
        } catch (Exception e) {
            speed = 0;
        }

        lastTimeMillis = timeNow;
        lastRxKb = rxNow;

        Message message = handler.obtainMessage();
        message.what = 100;
        String roundedSpeed = String.valueOf(speed);
        String speedString = roundedSpeed + " kb/s";
        message.obj = speedString;
        handler.sendMessage(message);
    }

    public static void tick(NetworkSpeedMonitor monitor) {
        monitor.updateSpeed();
    }

    public void start() {
        this.lastRxKb = getRxKilobytes();
        this.lastTimeMillis = System.currentTimeMillis();
        new Timer().schedule(sampleTask, 1000L, 1000L);
    }
}
