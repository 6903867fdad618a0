/*
 * Handles a push-notification click on an Activity: it asks DeviceTypeUtil for the vendor string,
 * picks how to read that vendor's extras, and turns them into a String map. reportExtras logs the
 * map and passes it to the subclass's onPushMessage. A vendor string that no case matches goes to
 * onUnknownVendor instead. onCreate runs the whole dispatch once and then finishes the activity in
 * every case, so a subclass only supplies the two callbacks.
 */
package cn.vellavio.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.util.Logger2;
import app.push.DeviceTypeUtil;

/**
 * 统一收集推送消息 内部实现按推送厂商的不同实现扩展
 */
public abstract class VellavioPushActivity extends Activity {

    /**
     * 调用此方法 获取到huawei推送的键值集合
     *
     * @param intent 华为点击intent
     */
    public final void collectHuaweiExtras(Intent intent) {
        // With no extras, nothing is reported and onPushMessage is never called. Bundle.getString
        // returns null for a value that is not a String, so such keys end up in the map with a
        // null value rather than being dropped.
        Bundle bundle = intent.getExtras();
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    map.put(key, bundle.getString(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The report stays inside the null check, so an empty Bundle still reports an empty
            // map, while a missing Bundle reports nothing.
            reportExtras("huawei", map);
        }
    }

    /**
     * 调用此方法 获取到推送的键值集合 并以vivo上报
     *
     * @param intent 点击intent
     */
    public final void collectVivoExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    map.put(key, bundle.getString(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reportExtras("vivo", map);
        }
    }

    /**
     * 调用此方法 获取到小米推送的键值集合
     *
     * @param intent 小米点击intent
     */
    public void handleMiMessage(Intent intent) {
        // The Xiaomi path reads one serialized MiPushMessage under "key_message" instead of
        // walking the Bundle; if it is absent or of another type, nothing is reported.
        Serializable message = intent.getSerializableExtra("key_message");
        if (message instanceof MiPushMessage) {
            Map<String, String> extra = ((MiPushMessage) message).getExtra();
            // The vendor label is looked up again here rather than fixed, so the log shows "mi" or
            // "other", whichever the device returns.
            String vendor = DeviceTypeUtil.getVendor(this);
            reportExtras(vendor, extra);
        }
    }

    /**
     * The vendor is used only for the log line; the subclass receives the same map without it.
     */
    public final void reportExtras(String vendor, Map<String, String> map) {
        for (String key : map.keySet()) {
            Logger2.log("VellavioPushActivity     key：" + key + "    value：" + map.get(key));
        }
        Logger2.log("VellavioPushActivity   厂商：" + vendor);
        onPushMessage(map);
    }

    /**
     * 调用此方法 获取到oppo推送的键值集合
     *
     * @param intent oppo点击intent
     */
    public final void collectOppoExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    map.put(key, bundle.getString(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reportExtras("oppo", map);
        }
    }


    public final void dispatchByVendor(Intent intent) {
        String vendor = DeviceTypeUtil.getVendor(this);
        // Two mappings are not one-to-one: "meizu" goes through collectVivoExtras and "vivo"
        // through collectVivoIntentExtras, so both are logged with the vendor "vivo". "mi" and
        // "other" share the Xiaomi path.
        switch (vendor) {
            case "huawei":
                collectHuaweiExtras(intent);
                break;
            case "vivo":
                collectVivoIntentExtras(intent);
                break;
            case "meizu":
                collectVivoExtras(intent);
                break;
            case "mi":
            case "other":
                handleMiMessage(intent);
                break;
            case "oppo":
                collectOppoExtras(intent);
                break;
            default:
                // The subclass decides what an unrecognized vendor means; no extras are read on
                // this path.
                onUnknownVendor();
                break;
        }
    }

    /**
     * 从Intent中收集所有键值对并上报。
     *
     * @param intent 来自Activity的Intent
     */
    public final void collectVivoIntentExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        Map<String, String> map = new HashMap<>();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    map.put(key, bundle.getString(key));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            reportExtras("vivo", map);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("VellavioPushActivity---------开始");
        // Any exception from the dispatch or the subclass callbacks is printed and swallowed, so
        // the activity still closes.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                dispatchByVendor(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.out.println("VellavioPushActivity---------结束");
            // finish sits in finally, so the activity never stays on screen, even when the intent
            // is null or dispatch fails.
            finish();
        }
    }

    /**
     * 接收到推送消息时的回调
     *
     * @param map 推送消息的键值对
     */
    public abstract void onPushMessage(Map<String, String> map);

    /**
     * 未知厂商时的回调
     */
    public abstract void onUnknownVendor();
}
