/*
 * Turns a push message into a screen launch. The app is first brought up through its launch
 * intent, then the info JSON names a page class and a params object whose entries become intent
 * extras. Any exception during parsing or launch is printed and answered by starting the launch
 * intent again. putExtraByType copies one value under its runtime type and returns the type name
 * for logging.
 */
package cn.vellavio.flim.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.vellavio.push.activity.VellavioPushActivity;

import app.util.Logger2;
import app.util.JsonUtil;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AcceptPushActivity extends VellavioPushActivity {

    /**
     * Only Integer, String, Double, Float, Long and Boolean values are added. Anything else,
     * including null or nested JSON, adds nothing and returns "none".
     */
    public static String putExtraByType(String key, Object val, Intent intent) {
        if (val instanceof Integer) {
            int value = (int) val;
            intent.putExtra(key, value);
            return "Integer";
        } else if (val instanceof String) {
            String value = (String) val;
            intent.putExtra(key, value);
            return "String";
        } else if (val instanceof Double) {
            double value = (double) val;
            intent.putExtra(key, value);
            return "Double";
        } else if (val instanceof Float) {
            float value = (float) val;
            intent.putExtra(key, value);
            return "Float";
        } else if (val instanceof Long) {
            long value = (long) val;
            intent.putExtra(key, value);
            return "Long";
        } else if (val instanceof Boolean) {
            boolean value = (boolean) val;
            intent.putExtra(key, value);
            return "Boolean";
        }
        return "none";
    }


    @Override
    public void onPushMessage(Map<String, String> map) {
        try {
            onUnknownVendor();
            String info = map.get("info");
            Logger2.log("info----------" + info);
            // The page value is used as a class name inside the fixed app package, so it must be a
            // fully qualified class name.
            String className = (String) JsonUtil.getJsonValue(info, "page");
            // 设置页面
            ComponentName componentName = new ComponentName("cn.vellavio.flim", className);
            Intent intent = new Intent();
            JSONObject jsonObj = (JSONObject) JsonUtil.getJsonValue(info, "params");
            if (jsonObj != null) {
                String json = jsonObj.toString();
                Iterator<String> it = jsonObj.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object val = JsonUtil.getJsonValue(json, key);
                    // This screen receives its id as a String: a params id of 42 becomes the extra
                    // "42". If the id is not an Integer, the cast throws and the catch falls back
                    // to the launch intent.
                    if ("id".equals(key) && "cn.vellavio.flim.activity.VideoShowActivity".equals(className)) {
                        int value = (int) val;
                        intent.putExtra("id", String.valueOf(value));
                    } else {
                        String type = putExtraByType(key, val, intent);
                        Logger2.log("page----------***** :" + key + "   " + val + "   " + type);
                    }
                }
            }
            Logger2.log("page----------***** :" + info);
            intent.setComponent(componentName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            onUnknownVendor();
        }
    }

    @Override
    public void onUnknownVendor() {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cn.vellavio.flim");
        // FLAG_ACTIVITY_NEW_TASK starts the app in its own task, or brings its existing task to
        // the front.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
