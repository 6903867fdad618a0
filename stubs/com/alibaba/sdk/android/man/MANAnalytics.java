/*
 * Stand-in for Aliyun mobile analytics (com.alibaba.sdk.android.man.MANAnalytics): accepts the calls and
 * records nothing.
 */
package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

public class MANAnalytics {
    /**
     * This does nothing here, whereas Aliyun's analytics starts collecting and sending events at
     * init.
     */
    public void init(Application application, Context context, String appKey, String appSecret) {
    }

    public void turnOnDebug() {
    }

    public void turnOffCrashReporter() {
    }

    public void turnOffAutoPageTrack() {
    }

    public void setChannel(String channel) {
    }

    public void setAppVersion(String appVersion) {
    }

    public void updateUserAccount(String userNick, String userId) {
    }
}
