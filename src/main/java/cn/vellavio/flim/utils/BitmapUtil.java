/*
 * Static helpers for image files. They delete a cached file, decode a file to a Bitmap at full
 * size or downsampled against a 1080 bound, and re-encode a Bitmap as JPEG at falling quality
 * until it fits a kilobyte budget, then write it out. They also save a PNG and ask the media
 * scanner to index it. The methods share no state.
 */
package cn.vellavio.flim.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import app.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * Returns true only when path names an existing regular file and the delete succeeds;
     * directories and missing paths give false.
     */
    public static boolean removeCache(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static Bitmap path(String path) {
        FileInputStream fis = null;
        try {
            // A missing file is only logged, which leaves fis null for the decode below.
            fis = new FileInputStream(path);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String compressBitmap(Bitmap image, long num, String filePath, String fileName) {


        File file = new File(filePath);

        if (file.exists()) {
            file.mkdirs();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // num is a budget in whole kilobytes. Because of integer division, a 500.9 KB result
        // counts as 500 and passes a num of 500. The first encode at quality 100 always happens
        // before this check.
        while (baos.toByteArray().length / 1024 > num) {
            Logger2.log("size:" + baos.toByteArray().length / 1024 + "    w:" + image.getWidth() + "  h:" + image.getHeight());

            baos.reset();
            // Quality drops by 10 while above 10, then by 2, then by 1: 100, 90, ... 20, 10, 8, 6,
            // 4, 3, 2, 1.
            if (options > 10)
                options -= 10;
            else if (options <= 10 && options > 4)
                options -= 2;
            else if (options <= 4 && options > 1)
                options -= 1;
            else
                options = 1;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            Logger2.log((baos.toByteArray().length / 1024) + "    " + options);
            // Stops at quality 1 even when the output is still over num, so the written file can
            // exceed the budget.
            if (options == 1)
                break;

        }
        Logger2.log((baos.toByteArray().length / 1024) + "   " + options);

        File file1;

        try {
            // The name always gets a .jpg suffix; an existing file at that path is overwritten by
            // the stream below.
            file1 = new File(filePath, fileName + ".jpg");

            if (!file1.exists()) {
                file1.getParentFile().mkdirs();
                file1.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file1);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger2.log("2return");
            // Null signals a write failure; on success the caller gets the absolute path of the
            // JPEG.
            return null;
        }


        return file1.getAbsolutePath();
    }

    /**
     * 图片文件转化为Bitmap，并按比例缩小采样
     *
     * @param filePath 文件路径
     * @return 缩放后的Bitmap
     */
    public static Bitmap decodeThumbBitmapForFile(String filePath) {
        // 首先解码图像尺寸
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, so the scale
        // is computed without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int w = 1080;
        int h = 1920;
        // 计算图像缩放比例
        opts.inSampleSize = computeScale(opts, w, h);
        // Must be cleared before the second decode, or that decode would again return no bitmap.
        opts.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, opts);
    }

    /**
     * Both source dimensions are compared to and divided by w; h only guards the zero case. Each
     * ratio is rounded and the smaller one kept. For example, 4000x3000 against w=1080 gives
     * round(3.70)=4 and round(2.78)=3, so the result is 3. Images no larger than w on both sides
     * stay at 1.
     */
    public static int computeScale(BitmapFactory.Options opts, int w, int h) {
        int initialSize = 1;
        if (w == 0 || h == 0)
            return initialSize;
        int bitW = opts.outWidth;
        int bitH = opts.outHeight;
        if (bitW > w || bitH > w) {
            int scaleX = Math.round(bitW / (float) w);
            int scaleY = Math.round(bitH / (float) w);
            initialSize = scaleX < scaleY ? scaleX : scaleY;
        }
        return initialSize;
    }

    /**
     * Writes the bitmap as PNG to file (creating its folder) and asks the media scanner to add it
     * to the gallery. Throws if the file cannot be written.
     */
    public static void saveToGallery(File file, Bitmap bitmap, android.content.Context context) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the stream even if compress or flush throws; the IOException
        // then reaches the caller before any broadcast.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        }
        context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, android.net.Uri.fromFile(file)));
    }

}
