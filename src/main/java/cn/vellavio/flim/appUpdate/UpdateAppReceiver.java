/*
 * Handles the download-complete broadcast for the update APK. It matches the download id stored on
 * AppDownloader, removes a failed download, and passes a successful one to installApk. installApk
 * builds a version-dependent content URI and launches an installer activity when one exists.
 */
package cn.vellavio.flim.appUpdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.download.AppDownloader;

import java.io.File;

/**
 * \u6CE8\u518C\u5E7F\u64AD\u7EC4\u4EF6 \u7528\u4E8Eapk\u4E0B\u8F7D\u5B8C\u6210\u540E\u7684\u63A5\u6536\u5E7F\u64AD
 */
public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Cursor c = null;
        try {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A negative id means no download is tracked, so completions of unrelated
                // downloads are ignored.
                long downId = AppDownloader.downloadId;
                if (downId >= 0) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downId);
                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    c = dm.query(query);
                    // An empty cursor, for example after the task was removed, leads to no action.
                    // Statuses other than failed and successful are ignored.
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_FAILED) {
                            // \u4E0B\u8F7D\u5931\u8D25\u65F6\u5220\u9664\u4E0B\u8F7D\u4EFB\u52A1
                            dm.remove(downId);
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            if (null != AppDownloader.apkPath) {
                                installApk(context, AppDownloader.apkPath);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (null != c) {
                c.close();
            }
        }
    }

    /**
     * \u5B89\u88C5apk
     *
     * @param context \u4E0A\u4E0B\u6587
     * @param path    apk\u6587\u4EF6\u8DEF\u5F84
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            // \u4EC5\u62FC\u63A5\u65E5\u5FD7\u6587\u672C\uFF0C\u672A\u8F93\u51FA
            new StringBuilder()
                    .append("APK file not found: ")
                    .append(path);
            return;
        }

        // NEW_TASK is needed because a receiver's Context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                data = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        file
                );
                // The read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                new StringBuilder()
                        .append("FileProvider error: ")
                        .append(e.getMessage());
                return;
            }
        } else {
            data = Uri.fromFile(file);
        }

        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");

        // If no activity can handle the intent, nothing is launched.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
