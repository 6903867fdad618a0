/*
 * Maps a video type string to the activity class that plays it, for callers that start a video
 * screen.
 */
package app.util;

import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;

/**
 * Picks the screen that plays a video from its type: "micro" (short vertical dramas) opens
 * MicroVideoShowActivity; every other type (movie, tv, variety, ...) opens VideoShowActivity.
 */
public class VideoActivityResolver {

    public static final String TYPE_MICRO = "micro";

    public static Class<?> getActivityClass(String videoType) {
        // Comparing from the constant makes a null type fall to VideoShowActivity.
        if (TYPE_MICRO.equals(videoType)) {
            return MicroVideoShowActivity.class;
        }
        return VideoShowActivity.class;
    }
}
