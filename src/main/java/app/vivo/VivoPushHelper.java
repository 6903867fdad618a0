/*
 * Sets up vivo push for a context. If the device supports it, the code initializes the client with
 * the privacy statement agreed, checks the manifest and turns push on. When the state callback
 * reports 0, it asks for the registration id, reports it through PushManager and subscribes to the
 * "broadcast" topic.
 */
package app.vivo;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import app.util.Logger2;
import vellavio.push.PushManager;

public class VivoPushHelper {
    public static boolean initPush(Context context) {
        // When push is unsupported the method returns right away, before any init or registration.
        if (!PushClient.getInstance(context).isSupport()) {
            return false;
        }
        try {
            // An init failure is only logged, so the manifest check and turnOnPush still run
            // afterwards.
            PushClient.getInstance(context).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
        } catch (VivoPushException e) {
            Logger2.error("vivo 初始化失败！");
            e.printStackTrace();
        }
        try {
            PushClient.getInstance(context).checkManifest();
        } catch (VivoPushException e) {
            Logger2.error("vivo 配置有误！");
            e.printStackTrace();
        }
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() { // from class: app.vivo.VivoPushHelper.1
            @Override // com.vivo.push.IPushActionListener
            public void onStateChanged(int i) {
                Logger2.info("vivo register code:" + i);
                // Only state code 0 goes on to fetch the registration id; every other code is just
                // logged.
                if (i == 0) {
                    PushClient.getInstance(context).getRegId(new IPushQueryActionListener() { // from class: app.vivo.VivoPushHelper.1.1
                        @Override // com.vivo.push.listener.IPushQueryActionListener
                        public void onFail(Integer num) {
                        }

                        @Override // com.vivo.push.listener.IPushQueryActionListener
                        public void onSuccess(String str) {
                            System.out.println("vivo regid:" + str);
                            // The status value 1 is sent with the id, and the topic is added only
                            // after the id has arrived.
                            PushManager.sendPushStatus(1, str);
                            VivoTopicHelper.addTopic(context, "broadcast");
                        }
                    });
                }
            }
        });
        // This true means push was requested on a supported device, not that registration worked,
        // because the state callback runs later.
        return true;
    }
}
