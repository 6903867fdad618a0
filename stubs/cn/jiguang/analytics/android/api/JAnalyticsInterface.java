/*
 * Stand-in for JPush's analytics (cn.jiguang.analytics.android.api.JAnalyticsInterface): accepts the page
 * calls and records nothing.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    /**
     * This does nothing here, whereas JAnalytics starts timing the page.
     */
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
