/*
 * Stand-in for the Aliyun player SDK's ThumbnailBitmapInfo (com.aliyun.thumbnail). The stand-in
 * ThumbnailHelper never delivers one.
 */
package com.aliyun.thumbnail;

import android.graphics.Bitmap;

public class ThumbnailBitmapInfo {
    private Bitmap thumbnailBitmap;

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }
}
