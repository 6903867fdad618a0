/*
 * Reads the device's OpenGL ES version from ActivityManager once and maps it to an integer tier
 * stored on the instance.
 */
package app.gpu;

import android.app.ActivityManager;
import android.content.Context;

public class GpuTierDetector {
    public float glVersion = 0;
    public int tier;

    //检测并设置Tier
    public void detect(Context context) {
        // A nonzero glVersion means detection already ran, so later calls return at once; a null
        // context leaves both fields unset.
        if (glVersion != 0) return;
        if (context == null) return;
        // The local defaults to 2 when the version string is null or parsing throws, which maps to
        // tier 3.
        float glVersion = 2;
        try {
            String emu = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().getGlEsVersion();
            if (emu != null) glVersion = Float.parseFloat(emu);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        this.glVersion = glVersion;
        this.tier = tierForVersion(glVersion);
    }

    /**
     * Examples: 3.1 gives 7 and 4.5 gives 10; 3.2 is a double literal, so a float 3.2f, slightly
     * above it, still gives 8. Below 2 reaches the final branch, which returns 8.
     */
    public int tierForVersion(float version) {
        if (version > 4) {
            return 10;
        } else if (version >= 4) {
            return 9;
        } else if (version >= 3.2) {
            return 8;
        } else if (version >= 3.1f) {
            return 7;
        } else if (version >= 3) {
            return 6;
        } else if (version >= 2) {
            return 3;
        } else {
            return 8;
        }
    }
}
