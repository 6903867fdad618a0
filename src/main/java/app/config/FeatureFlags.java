/*
 * Holds plain static fields that screens read and write directly, plus three queries forwarded to
 * LocaleUtil and Logger2. Nothing is stored, so in a new process every value starts at false or 0.
 */
package app.config;

import app.locale.LocaleUtil;
import app.util.Logger2;

/**
 * Flags and values the screens share: enabled is set by a successful WeChat payment until a
 * screen consumes it, logLevel holds the unread message count, cacheSize the home header height.
 */
public class FeatureFlags {

    public static boolean enabled;
    public static boolean needsRefresh;
    public static int logLevel;
    public static int cacheSize;

    public static boolean isZhRegion() {
        return LocaleUtil.isChinese();
    }

    public static boolean isRtl() {
        return LocaleUtil.isRtl();
    }

    /** On in a debuggable build: screenshots are then allowed and debug output printed. */
    public static boolean isDebugFeatureOn() {
        return Logger2.isDebug();
    }
}
