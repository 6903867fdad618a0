/*
 * Computes a measured width and height for a video view from the parent's measure specs, the video
 * size, the sample aspect ratio, the rotation and a numeric scale mode. Callers set those inputs
 * through the setters, call onMeasure, then read the result through the getters. onMeasure is the
 * only method that writes measuredWidth and measuredHeight. The view is held through a weak
 * reference, so the helper does not keep it alive.
 */
package player.view;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 视图测量辅助类 (Measure helper)，根据缩放模式与视频尺寸计算测量宽高
 */
public final class MeasureHelper {
    public static final String TAG = "MeasureHelper";

    public WeakReference<View> viewRef;
    public int videoWidth;
    public int videoHeight;
    public int sarNum;
    public int sarDen;
    public int measuredWidth;
    public int measuredHeight;
    public int scaleMode = 0;
    public int rotation;

    public MeasureHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        // These defaults stay in place while either video dimension is zero or less.
        // View.getDefaultSize gives the spec size under AT_MOST or EXACTLY and the video size
        // under UNSPECIFIED.
        int width = View.getDefaultSize(videoWidth, widthSpec);
        int height = View.getDefaultSize(videoHeight, heightSpec);

        // Scale mode 3 keeps the incoming measure specs unchanged.
        if (scaleMode == 3) {
            width = widthSpec;
            height = heightSpec;
        } else if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthSpec);
            // From here on, widthSpec and heightSpec hold plain pixel sizes, not packed measure
            // specs.
            widthSpec = View.MeasureSpec.getSize(widthSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightSpec);
            heightSpec = View.MeasureSpec.getSize(heightSpec);
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                float specAspectRatio = (float) widthSpec / (float) heightSpec;
                float videoAspectRatio;
                switch (scaleMode) {
                    case 4:
                        // Modes 4 and 5 force a 16:9 or 4:3 shape whatever the video's size. A
                        // rotation of 90 or 270 inverts the ratio to a portrait shape.
                        videoAspectRatio = 16.0f / 9.0f;
                        if (rotation == 90 || rotation == 270) {
                            videoAspectRatio = 1.0f / videoAspectRatio;
                        }
                        break;
                    case 5:
                        videoAspectRatio = 4.0f / 3.0f;
                        if (rotation == 90 || rotation == 270) {
                            videoAspectRatio = 1.0f / videoAspectRatio;
                        }
                        break;
                    default:
                        videoAspectRatio = (float) videoWidth / (float) videoHeight;
                        // The sample aspect ratio corrects for non-square pixels. For example, a
                        // 720x576 video with SAR 16:15 gives 1.25 * 16 / 15 = 1.333.
                        if (sarNum > 0 && sarDen > 0) {
                            videoAspectRatio = videoAspectRatio * sarNum / sarDen;
                        }
                }
                // True when the video is wider, relative to its height, than the available space.
                boolean specAspectFlag = videoAspectRatio > specAspectRatio;
                switch (scaleMode) {
                    // Fit inside the space. Example: a 16:9 video in 1080x1920 gives a flag of
                    // true (1.778 > 0.5625), so width is 1080 and height is 1080 / 1.778 = 607.
                    case 0:
                    case 4:
                    case 5:
                        if (specAspectFlag) {
                            width = widthSpec;
                            height = (int) ((float) widthSpec / videoAspectRatio);
                        } else {
                            height = heightSpec;
                            width = (int) ((float) heightSpec * videoAspectRatio);
                        }
                        break;
                    // Mode 1 takes the opposite branch so the view covers the whole space. With
                    // the same example, height is 1920 and width is 1920 * 1.778 = 3413,
                    // overflowing the width.
                    case 1:
                        if (specAspectFlag) {
                            width = (int) ((float) heightSpec * videoAspectRatio);
                            height = heightSpec;
                        } else {
                            width = widthSpec;
                            height = (int) ((float) widthSpec / videoAspectRatio);
                        }
                        break;
                    default:
                        // Remaining modes fit like mode 0 but never grow beyond the video's own
                        // pixel size. A 640x360 video in 1080x1920 stays 640x360.
                        if (specAspectFlag) {
                            width = Math.min(videoWidth, widthSpec);
                            height = (int) ((float) width / videoAspectRatio);
                        } else {
                            height = Math.min(videoHeight, heightSpec);
                            width = (int) ((float) height * videoAspectRatio);
                        }
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                // Both sides fixed: the side that would distort the ratio is shrunk, using integer
                // cross-multiplication. Example: a 1920x1080 video in 1080x1080 gives width 1080
                // and height 1080 * 1080 / 1920 = 607.
                if (videoWidth * heightSpec < widthSpec * videoHeight) {
                    width = heightSpec * videoWidth / videoHeight;
                    height = heightSpec;
                } else if (videoWidth * heightSpec > widthSpec * videoHeight) {
                    width = widthSpec;
                    height = widthSpec * videoHeight / videoWidth;
                } else {
                    width = widthSpec;
                    height = heightSpec;
                }
            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                // Width fixed: height follows the video ratio and is capped if the parent gives
                // only an upper bound.
                width = widthSpec;
                height = widthSpec * videoHeight / videoWidth;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpec) {
                    height = heightSpec;
                }
            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                height = heightSpec;
                width = heightSpec * videoWidth / videoHeight;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpec) {
                    width = widthSpec;
                }
            } else {
                // Neither side fixed: start from the video size, then shrink to the height cap and
                // then to the width cap, each time keeping the ratio. The width check sees the
                // width produced by the height step.
                width = videoWidth;
                height = videoHeight;
                if (heightSpecMode == View.MeasureSpec.AT_MOST && videoHeight > heightSpec) {
                    height = heightSpec;
                    width = heightSpec * videoWidth / videoHeight;
                }
                if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpec) {
                    width = widthSpec;
                    height = widthSpec * videoHeight / videoWidth;
                }
            }
        }

        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public View getView() {
        // Returns null once the view has been garbage collected.
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * This setter and the ones below only store inputs, so the result changes only after the next
     * onMeasure call.
     */
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setSampleAspectRatio(int num, int den) {
        sarNum = num;
        sarDen = den;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }
}
