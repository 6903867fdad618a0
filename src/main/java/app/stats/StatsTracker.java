/*
 * Process-wide singleton that forwards stage timings, business codes and events to a single
 * StatsCallback. init must be called first, because every forwarding method returns without doing
 * anything while the listener is null. The holder-class idiom creates the instance lazily, and
 * class initialisation makes that thread-safe, on the first getInstance call. A StatsDelegate is
 * created together with the listener and is exposed through getParams.
 */
package app.stats;

import java.util.HashMap;

public class StatsTracker {

    public StatsCallback listener;
    public StatsDelegate params;

    public static final StatsTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private StatsTracker() {}
    public static final class InstanceHolder {
        public static final StatsTracker INSTANCE = new StatsTracker();
    }

    public void init(StatsCallback listener) {
       // Only the first non-null listener is kept, and later init calls are ignored. Passing null
       // leaves the listener unset, so a later call can still initialise it.
       if (this.listener == null) {
           this.listener = listener;
           this.params = new StatsDelegate(listener);
       }
    }

    /**
     * 业务数据就绪阶段
     */
    public void notifyBizDataReady() {
        if (listener == null) {
            return;
        }
        listener.onBizDataReadyStage();
    }

    /**
     * 打点
     * @param stage 阶段
     * @param pageCode 页面code
     */
    public void recordStage(String stage, String pageCode) {
        // Stamps the stage with wall-clock milliseconds at the moment of the call; use
        // recordStageAt to report a time captured earlier.
        recordStageAt(stage, pageCode, System.currentTimeMillis());
    }

    /**
     * 打点
     * @param stage 阶段
     * @param pageCode 页面code
     * @param time 时间
     */
    public void recordStageAt(String stage, String pageCode, long time) {
        if (listener == null) {
            return;
        }
        listener.onStage(stage, pageCode, time);
    }

    /**
     * 统计put接口，不享实验环境
     */
    public void publish(String eventId, HashMap<String, String> params) {
        if (listener == null) {
            return;
        }
        listener.pub(eventId, params);
    }

    /**
     * 统计put接口，享实验环境
     */
    public void publishAb(String eventId, HashMap<String, String> params) {
        if (listener == null) {
            return;
        }
        listener.pubAB(eventId, params);
    }

    /**
     * 设置一级业务
     */
    public void setMainBizOnly(String bizCode) {
        if (listener == null) {
            return;
        }
        // A null description means only the first-level business is set.
        listener.setMainBiz(bizCode, null);
    }

    /**
     * 设置二级业务
     */
    public void setMainBizPair(String bizCode, String bizDesc) {
        if (listener == null) {
            return;
        }
        listener.setMainBiz(bizCode, bizDesc);
    }

    public final StatsDelegate getParams() {
        if (params == null) {
            // Before init, this creates a delegate with no listener; a later init replaces it with
            // one bound to the listener.
            params = new StatsDelegate();
        }
        return params;
    }

    public static class StatsDelegate {
        StatsDelegate() {}
        public StatsCallback listener;
        public StatsDelegate(StatsCallback listener) {
            this.listener = listener;
        }
        public void onStart(String pageId) {

        }
        public void onEnd(String pageId) {

        }
        public void onEvent(String pageId, String compId) {

        }
    }
}
