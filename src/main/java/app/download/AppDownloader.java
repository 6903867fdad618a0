/*
 * Downloads an APK through the system DownloadManager and reports progress to one static
 * ProgressListener. download builds the request and target path; then enqueueOrInstall, on a
 * background thread, either installs an existing file that passes its check or enqueues a
 * download. progressPoller reposts itself every 100 ms and calls updateProgress. updateProgress
 * sends progressHandler message 2 with a percentage, or message 8 when the download ends, which
 * calls onSuccess and stops the poller. apkPath, downloadManager and the ids are shared static
 * state set by download and read by the later steps.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.vellavio.flim.R;
import cn.vellavio.flim.appUpdate.UpdateAppReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

import storage.StorageUtils;

import app.gesture.ProgressListener;

public class AppDownloader {

    public static long lastDownloadId;
    /**
     * When true, updateProgress follows the first running download instead of lastDownloadId.
     */
    public static boolean queryAll;
    public static long downloadId = -1L;
    public static DownloadManager downloadManager;

    /**
     * Part of the default file name, which installApk rebuilds, so both must agree to reach the
     * same file.
     */
    public static int fileSuffix = 0;

    /**
     * Target file, set by download before enqueueOrInstall and isFileUpToDate read it.
     */
    public static String apkPath;

    public static ProgressListener listener;

    public static ProgressListener getListener() {
        return listener;
    }

    public static Runnable progressPoller;
    public static Handler progressHandler;

    public static boolean deleteFile(String filePath) {
        return new File(filePath).delete();
    }

    public static Runnable getPoller() {
        return progressPoller;
    }

    public static Handler getHandler() {
        return progressHandler;
    }

    static {
        // new Handler() binds to the looper of the thread that first loads this class, so that
        // thread needs one.
        progressHandler = new Handler() {
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 8:
                        if (AppDownloader.getListener() != null) {
                            AppDownloader.getListener().onSuccess();
                        }
                        AppDownloader.getHandler().removeCallbacks(AppDownloader.getPoller());
                        return;
                    case 2:
                        if (AppDownloader.getListener() != null) {
                            AppDownloader.getListener().onProgress((Integer) msg.obj);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        // Reposts itself before working, so a removeCallbacks made during tick cancels that
        // pending run and ends the loop.
        progressPoller = new Runnable() {
            public void run() {
                AppDownloader.getHandler().postDelayed(AppDownloader.getPoller(), 100);
                AppDownloader.tick();
            }
        };
    }

    public static void tick() {

        updateProgress();
    }

    public static void setListener(ProgressListener progressListener) {
        listener = progressListener;
    }

    /**
     * The file name is the app name plus fileSuffix when inputMethodParam is null, and otherwise
     * inputMethodParam, for example inputMethod.apk. The checks run on a new thread because
     * getRemoteSize opens a network connection. If building the request throws, installApk is
     * tried instead.
     */
    public static void download(final Context context, final String apkUrl, String inputMethodParam, final String md5) {
        if(TextUtils.isEmpty(apkUrl))
            return ;
        if(TextUtils.isEmpty(apkUrl)){
            return;
        }
        try {
            Uri uri = Uri.parse(apkUrl);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setTitle("چۈشىۋاتىدۇ..");
            if (inputMethodParam == null) {
                apkPath = StorageUtils.getDownloadDir(context) + File.separator + context.getString(R.string.app_name) + fileSuffix + ".apk";
            } else {
                apkPath = StorageUtils.getDownloadDir(context) + File.separator + inputMethodParam + ".apk";
            }
            final String finalInputMethodParam = inputMethodParam;
            final DownloadManager.Request finalRequest = request;
            new Thread(() -> enqueueOrInstall(finalInputMethodParam, apkUrl, md5, context, finalRequest)).start();

        } catch (Exception exception) {
            exception.printStackTrace();
            installApk(context, apkUrl);
        }

    }


    /**
     * setDataAndType replaces the data given to the constructor, so the intent points at the
     * default local file, not at apkUrl.
     */
    public static void installApk(Context context, final String apkUrl) {
        Uri uri = Uri.parse(apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(StorageUtils.getDownloadDir(context), context.getString(R.string.app_name) + fileSuffix + ".apk")), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Returns the content length, which HttpURLConnection gives as -1 when unknown. A bad URL or
     * an I/O error leaves 0.
     */
    public static int getRemoteSize(String url) {
        HttpURLConnection poxyConnection;
        int fileSize = 0;
        try {
            URL u = new URL(url);
            poxyConnection = (HttpURLConnection) u.openConnection();
            fileSize = poxyConnection.getContentLength();
            poxyConnection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * Feeds the file to MD5 in 1 KB chunks. Returns null when the path is not a regular file or
     * reading fails.
     */
    public static String getMd5ByFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // keep leading zeros so the hash is always 32 hex digits
        return String.format("%032x", bigInt);
    }

    /**
     * Passes when the local size is within 99 bytes of the remote size. For example, a remote size
     * of 10,000,000 and a local size of 9,999,950 give 50, which passes. A remote size of -1 or 0
     * fails for any local file over 100 bytes.
     */
    public static boolean isFileUpToDate(String apkUrl) {
        System.out.println("dil" + " ---- " + "进入");
        File dlFileFromNet = new File(apkPath);
        long localSize = dlFileFromNet.length();
        long netSize = getRemoteSize(apkUrl);
        long downloadRate = netSize - localSize;
        System.out.println("dil" + " ---- " + downloadRate + "   " + netSize + "   " + localSize);
        return dlFileFromNet.exists() && dlFileFromNet.isFile() && downloadRate < 100 && downloadRate > -100;
    }

    /**
     * Installs an existing file that passes its check and sends message 8. Otherwise, a missing
     * file or no running download deletes the old file and enqueues a new download to apkPath. If
     * a download is already running, it only switches polling to running downloads.
     */
    public static void enqueueOrInstall(String finalInputMethodParam, String apkUrl, String md5, Context context, DownloadManager.Request request) {

        boolean canInstall = false;
        File dlFileFromNet = new File(apkPath);
        if (dlFileFromNet.exists()) {
            boolean isInputMethod = "inputMethod".equals(finalInputMethodParam);
            // The size check makes a network request even for input method packages, where its
            // result is unused.
            boolean tmp = isFileUpToDate(apkUrl);
            // input method packages are checked by MD5, others by their size
            boolean md5Matches = isInputMethod && md5 != null ? getMd5ByFile(new File(apkPath)).equals(md5) : false;
            canInstall = isInputMethod ? md5Matches : tmp;
        }
        if (canInstall) {
            UpdateAppReceiver.installApk(context, apkPath);
            AppDownloader.getHandler().obtainMessage(8).sendToTarget();
            return;
        }
        final boolean isInstallApk = !new File(apkPath).exists() || !isDownloadRunning();
        if (isInstallApk) {
            deleteFile(apkPath);
            request.setDestinationUri(Uri.parse("file://" + apkPath));
            downloadId = Objects.requireNonNull(downloadManager).enqueue(request);
            lastDownloadId = downloadId;
            if (lastDownloadId != 0) {
                AppDownloader.getHandler().post(AppDownloader.getPoller());
            }
            return;
        } else {
            queryAll = true;
            AppDownloader.getHandler().post(AppDownloader.getPoller());
        }
    }

    /**
     * True when DownloadManager has any running download, not only this one. The cursor is always
     * closed.
     */
    private static boolean isDownloadRunning() {
        Cursor running = Objects.requireNonNull(downloadManager).query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING));
        if (running == null) {
            return false;
        }
        try {
            return running.moveToFirst();
        } finally {
            running.close();
        }
    }

    /**
     * Reads one row and turns its status into a handler message; no cursor or no row stops
     * polling. A running download with 2,500,000 of 10,000,000 bytes gives 25. Both successful and
     * failed downloads send message 8. Any other status, such as pending or paused, stops polling
     * without a message.
     */
    public static void updateProgress() {
        Cursor cursor;
        if (queryAll) {
            cursor = downloadManager.query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING));
        } else {
            cursor = downloadManager.query(new DownloadManager.Query().setFilterById(lastDownloadId));

        }
        if (cursor == null) {
            AppDownloader.getHandler().removeCallbacks(AppDownloader.getPoller());
            return;
        } else if (!cursor.moveToFirst()) {
            AppDownloader.getHandler().removeCallbacks(AppDownloader.getPoller());
            if (!cursor.isClosed()) {
                cursor.close();
                return;
            }
            return;
        }

        int status = cursor.getInt(cursor.getColumnIndex("status"));
        switch (status) {
            case DownloadManager.STATUS_RUNNING:
                long totalBytes = cursor.getInt(cursor.getColumnIndex("total_size"));
                int progress = (int) (((float) cursor.getInt(cursor.getColumnIndex("bytes_so_far")) / (float) totalBytes) * 100);
                AppDownloader.getHandler().obtainMessage(2, progress).sendToTarget();
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
            case DownloadManager.STATUS_FAILED:
                AppDownloader.getHandler().obtainMessage(8).sendToTarget();
                break;
            default:
                AppDownloader.getHandler().removeCallbacks(AppDownloader.getPoller());
                break;
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        
    }

}
