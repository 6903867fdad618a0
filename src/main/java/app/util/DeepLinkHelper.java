/*
 * Follows links that open the app from outside. checkDeepLink reads id, type and episode_id from a
 * VIEW intent's data and starts the screen that VideoActivityResolver picks for the type. The
 * referrer check tells whether the short-video platform's app launched the activity.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Video links that open the app from outside, e.g. from a short-video platform: a VIEW intent
 * whose data carries "id" (and optionally "type" and "episode_id") opens the video's screen.
 */
public class DeepLinkHelper {

    /** Package of the short-video platform whose links are followed from MainActivity. */
    public static final String DOUYIN_PACKAGE = "com.ss.android.ugc.aweme";

    /**
     * Whether the activity was opened by the short-video platform's app (its referrer).
     */
    public static boolean isFromDouyin(Activity activity) {
        Uri referrer = activity.getReferrer();
        // getReferrer gives an android-app URI whose host is the referring package.
        return referrer != null && DOUYIN_PACKAGE.equals(referrer.getHost());
    }

    /**
     * Opens the video the activity's VIEW link names, once: the link is cleared from the intent
     * after it is followed. Does nothing when the intent holds no link with an id.
     */
    public static void checkDeepLink(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        String id = uri.getQueryParameter("id");
        if (id == null || id.isEmpty()) {
            return;
        }
        // Clearing the data first means a later call on the same intent finds no link, so the
        // video is not opened twice.
        intent.setData(null);
        Intent video = new Intent(Intent.ACTION_VIEW, uri, activity,
                VideoActivityResolver.getActivityClass(uri.getQueryParameter("type")));
        video.putExtra("id", id);
        String episodeId = uri.getQueryParameter("episode_id");
        // Example: ?id=42&type=micro&episode_id=3 opens MicroVideoShowActivity with id "42" and
        // episode_id 3. A non-numeric episode_id is left out.
        if (episodeId != null && episodeId.matches("\\d+")) {
            video.putExtra("episode_id", Integer.parseInt(episodeId));
        }
        activity.startActivity(video);
    }
}
