/*
 * Returns the absolute path of a Downloads folder, creating the folder and any missing parents
 * when needed.
 */
package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded installer files are kept: the app's external Downloads folder, or its
 * internal files folder when no external storage is mounted.
 */
public class StorageUtils {
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir gives null when shared storage is unavailable; the fallback is a
        // Downloads subfolder of getFilesDir.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
