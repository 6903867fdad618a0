/*
 * Stand-in for Aliyun mobile analytics (com.alibaba.sdk.android.man.MANService): hands out the stand-in
 * MANAnalytics, which records nothing.
 */
package com.alibaba.sdk.android.man;

public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
