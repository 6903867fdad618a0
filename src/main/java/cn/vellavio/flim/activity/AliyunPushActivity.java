/*
 * Handles a tap on a system push notification. It first opens the main screen with an
 * "open_trailer" flag, then reads the notification's extra map: movie, tv or mv types open the
 * video screen with id, type and an optional number, and a "customer" type opens the web view. The
 * activity then finishes itself.
 */
package cn.vellavio.flim.activity;

import app.util.Logger2;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;
import java.util.Set;

public class AliyunPushActivity extends AndroidPopupActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        try {
            Intent intent = new Intent(AliyunPushActivity.this, MainActivity.class);
            intent.putExtra("open_trailer", 1);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Set<String> set = extMap.keySet();
        // Only these three type values lead to the video screen; any type other than "customer"
        // starts nothing more before finish.
        if ("movie".equals(extMap.get("type")) || "tv".equals(extMap.get("type")) || "mv".equals(extMap.get("type"))) {
            String id = null, type = null, num = null;

            for (String key : set) {
                if ("id".equals(key)) {
                    id = extMap.get(key);
                } else if ("type".equals(key)) {
                    type = extMap.get(key);
                } else if ("num".equals(key)) {
                    num = extMap.get(key);
                }

                Logger2.log("OnMiPushSysNoticeOpened map： " + extMap.get(key));
            }

            // The video screen is skipped only when both id and type are absent, so either one
            // alone is enough.
            if (!(id == null && type == null)) {
                Intent intent = new Intent(AliyunPushActivity.this, VideoShowActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("action", type);
                if (num != null) {
                    // The number arrives as text and is passed on as an int, so "3" becomes 3.
                    intent.putExtra("num", Integer.parseInt(num));
                }

                startActivity(intent);
            }
        } else if ("customer".equals(extMap.get("type"))) {
            startActivity(new Intent(AliyunPushActivity.this, WebViewActivity.class));
        }
        finish();
    }
}
