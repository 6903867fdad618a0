/*
 * Handles a vivo notification click. It copies the custom extras "key1" (String) and "key2" (int)
 * into a map, passes the map to CustomMessageReporter.report, and closes the activity.
 */
package cn.vellavio.push.vendor.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import util.CustomMessageReporter;

public class CustomActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            //获取自定义key-value
            getIntent().getStringExtra("vivo_push_messageId");
            String key1 = intent.getStringExtra("key1");
            // An absent "key2" is reported as -1, while an absent "key1" is reported as null.
            int key2 = intent.getIntExtra("key2", -1);
            Map<String, Object> map = new HashMap<>();
            map.put("key1",key1);
            map.put("key2",key2);
            CustomMessageReporter.report(map);
        }
        // Runs whether or not an intent was present, so the activity never stays open.
        finish();
    }

}
