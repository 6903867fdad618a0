/*
 * Forwards analytics events to MobclickAgent with the application context, behind one static
 * switch that can silence every call.
 */
package app.analytics;

import cn.vellavio.flim.application.App;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class AnalyticsReporter {
    /**
     * Checked on each call, so setting it false drops later events outright; nothing is queued for
     * later sending.
     */
    public static boolean enabled = true;

    public static void trackEvent(String eventKey) {
        if(!enabled) {
            return;
        }
        MobclickAgent.onEvent(App.appContext, eventKey);
    }

    public static void trackEventWithParams(String eventKey, Map<String, Object> map) {
        if(!enabled) {
            return;
        }
        MobclickAgent.onEventObject(App.appContext, eventKey, map);
    }
}
