/*
 * Two-step Umeng start-up: preInitUmeng runs at launch and initUmeng after agreement, both with
 * the same key and the channel from AppInfoUtil.
 */
package app.util;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng analytics start-up. Before the user's agreement only the pre-init runs, which collects
 * nothing; the full init follows once agreement is recorded.
 */
public class AnalyticsHelper {

    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    public static void preInitUmeng(Context context) {
        UMConfigure.preInit(context, UMENG_APP_KEY, AppInfoUtil.getChannelName());
    }

    public static void initUmeng(Context context) {
        // The agreement is reported before init, so it is already recorded when init runs.
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, UMENG_APP_KEY, AppInfoUtil.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
