package device;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Settings the player reads: the app language it shows its texts in (copied in by the video
 * screen), the URL it is playing, its network settings, and whether the device is a TV.
 */
public class DeviceUtil {
    /**
     * The app's language code ("en" for the Uyghur interface, "zh" for Chinese); the player shows
     * English resources for "en" and Chinese otherwise.
     */
    public static String language = "";

    /** The source the player was last given. */
    public static String sourceUrl = "";

    public static boolean isTvDevice = isTv();

    public static final NetworkSettings apiClient = new NetworkSettings();

    public static class NetworkSettings {
        /** Milliseconds before a stalled request fails. */
        public int networkTimeout = 15000;
        public int networkRetryCount = 2;
    }

    public static boolean isTv() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** The Uyghur interface is written right to left. */
    public static boolean isRtl() {
        return "en".equalsIgnoreCase(language);
    }

    /** A TV has no status or navigation bar to hide, so fullscreen flags are not set there. */
    public static boolean isFullscreenDisabled() {
        return isTvDevice;
    }
}
