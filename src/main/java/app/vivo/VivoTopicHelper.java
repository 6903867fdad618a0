/*
 * Thin static wrappers over the vivo PushClient topic calls. Adding and removing a topic start
 * async requests whose listeners get a state code. Only addTopic logs that code; removeTopic does
 * nothing with it. Listing reads the client's current topics, logs them and hands back the same
 * list.
 */
package app.vivo;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.List;

import app.util.Logger2;
import app.log.ListUtil;

public class VivoTopicHelper {
    public static void removeTopic(Context context, String str) {
        // The state code passed to this listener is ignored, so the caller never learns whether
        // removal worked.
        PushClient.getInstance(context).delTopic(str, new IPushActionListener() { // from class: app.vivo.VivoTopicHelper.1
            @Override // com.vivo.push.IPushActionListener
            public void onStateChanged(int i) {
            }
        });
    }

    public static List<String> listTopics(Context context) {
        // The list comes from the client as is and goes to ListUtil.logList under a label before
        // it is returned.
        List<String> topics = PushClient.getInstance(context).getTopics();
        ListUtil.logList(topics, "vivo标签");
        return topics;
    }

    public static void addTopic(Context context, String str) {
        PushClient.getInstance(context).setTopic(str, new IPushActionListener() { // from class: app.vivo.VivoTopicHelper.2
            @Override // com.vivo.push.IPushActionListener
            public void onStateChanged(int i) {
                // The state code is only logged; no retry or other step follows.
                Logger2.info("vivo setTopic" + i);
            }
        });
    }
}
