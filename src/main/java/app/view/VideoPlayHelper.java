/*
 * Static helpers that start ClingMediaPlayActivity and read the first play URL from a
 * VideoShowBean.
 */
package app.view;

import android.content.Context;
import android.content.Intent;

import cn.vellavio.flim.activity.ClingMediaPlayActivity;
import cn.vellavio.flim.bean.VideoShowBean;

public class VideoPlayHelper {
    public static void startPlayer(Context context, String videoPath) {
        // When called from that activity itself, it finishes first so that a new instance replaces
        // it.
        if (context instanceof ClingMediaPlayActivity) {
            ((ClingMediaPlayActivity) context).finish();
        }
        // Any failure to start the activity is only printed, so the caller gets no signal.
        try {
            Intent intent = new Intent(context, ClingMediaPlayActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getPlayUrl(VideoShowBean item) {
        // Expects playListBeans to hold at least one entry.
        return item.playListBeans.get(0).url;
    }
}
