/*
 * Stand-in for OpenInstall install attribution (com.fm.openinstall.OpenInstall). There is no attribution
 * server here: getInstall reports an install with no channel and the data in installData, which stands for
 * what the server would match to this install (the link opened before installing; empty unless a test
 * sets it). getWakeUp reports data only when
 * the intent carries it: the query parameters of the intent's data URI, as a JSON object of strings
 * (its "channelCode" parameter, if any, is the channel); an intent without them is no wake-up (false,
 * no callback). Callbacks run on the main Looper.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

public class OpenInstall {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean debug;
    private static boolean initialized;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** The bound data of the link opened before this install, as JSON; empty for none. */
    public static String installData = "";

    public static void getInstall(AppInstallAdapter adapter) {
        AppData appData = new AppData("", installData);
        HANDLER.post(() -> adapter.onInstall(appData));
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) {
            return false;
        }
        Set<String> names = uri.getQueryParameterNames();
        if (names.isEmpty()) {
            return false;
        }
        JSONObject data = new JSONObject();
        String channel = "";
        try {
            for (String name : names) {
                if ("channelCode".equals(name)) {
                    channel = uri.getQueryParameter(name);
                } else {
                    data.put(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException e) {
            return false;
        }
        AppData appData = new AppData(channel, data.length() == 0 ? "" : data.toString());
        HANDLER.post(() -> adapter.onWakeUp(appData));
        return true;
    }
}
