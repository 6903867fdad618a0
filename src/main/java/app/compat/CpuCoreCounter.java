/*
 * Works out how many CPU cores to plan for. On API 17 and later it uses the runtime's processor
 * count as is; on older versions it also counts the cpuN entries under the sysfs CPU directory and
 * keeps the larger of the two numbers.
 */
package app.compat;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class CpuCoreCounter {
    public static final String TAG = "GlideRuntimeCompat";
    public static final String CPU_PATTERN = "cpu[0-9]+";
    public static final String CPU_DIR = "/sys/devices/system/cpu/";

    public static int getProcessorCount() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // For example, on API 16 with the runtime reporting 2 and four cpuN entries present, the
        // result is 4.
        return Build.VERSION.SDK_INT < 17 ? Math.max(countCpuDirs(), availableProcessors) : availableProcessors;
    }

    public static int countCpuDirs() {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        File[] files = null;
        try {
            // Compiled locally with the same regex text as the CPU_PATTERN field, so it matches
            // names such as cpu0 or cpu12 but not cpufreq.
            final Pattern CPU_PATTERN = Pattern.compile("cpu[0-9]+");
            File cpuInfo = new File("/sys/devices/system/cpu/");
            files = cpuInfo.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return CPU_PATTERN.matcher(name).matches();
                }
            });
        } catch (Throwable e) {
            Log.isLoggable("GlideRuntimeCompat", Log.ERROR);
        } finally {
            // The earlier thread policy is restored even when the listing throws.
            StrictMode.setThreadPolicy(oldPolicy);
        }
        final int numCpus = files != null ? files.length : 0;
        // A failed or empty listing leaves files null or empty, which gives 0 entries, so the
        // result is raised to 1.
        return Math.max(1, numCpus);
    }
}
