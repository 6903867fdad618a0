/*
 * Stand-in for the Aliyun player SDK's ThumbnailHelper (com.aliyun.thumbnail). Thumbnails cannot be
 * decoded here: preparing and every bitmap request report failure on the main Looper.
 */
package com.aliyun.thumbnail;

import android.os.Handler;
import android.os.Looper;

public class ThumbnailHelper {
    public interface OnPrepareListener {
        void onPrepareSuccess();

        void onPrepareFail();
    }

    public interface OnThumbnailGetListener {
        void onThumbnailGetSuccess(long positionMs, ThumbnailBitmapInfo bitmapInfo);

        void onThumbnailGetFail(long positionMs, String errorMsg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String url;
    private OnPrepareListener prepareListener;
    private OnThumbnailGetListener thumbnailGetListener;

    public ThumbnailHelper(String url) {
        this.url = url;
    }

    public void setOnPrepareListener(OnPrepareListener listener) {
        prepareListener = listener;
    }

    public void setOnThumbnailGetListener(OnThumbnailGetListener listener) {
        thumbnailGetListener = listener;
    }

    /**
     * The url is never fetched and onPrepareFail is always posted, unlike the Aliyun SDK's helper,
     * which loads the thumbnail index from it and can report success.
     */
    public void prepare() {
        handler.post(() -> {
            if (prepareListener != null) {
                prepareListener.onPrepareFail();
            }
        });
    }

    public void requestBitmapAtPosition(long positionMs) {
        handler.post(() -> {
            if (thumbnailGetListener != null) {
                thumbnailGetListener.onThumbnailGetFail(positionMs, "no thumbnail for " + url);
            }
        });
    }
}
