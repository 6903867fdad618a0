/*
 * Persists the signed-in user's access token and profile fields in a preferences file named token,
 * cached in a static field after the first call. A login JSON reply is flattened into string
 * values under fixed keys. Single keys can also be read or written directly, and clearing wipes
 * the file and calls TagAlias.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.vellavio.flim.application.App;
import cn.vellavio.flim.jpush.TagAlias;

import org.json.JSONObject;

public class SpUserInfo {

    /**
     * Used both as the preferences file name and as the key that holds the access token.
     */
    public static final String SP_TOKEN = "token";
    public static SharedPreferences m_share;

    public static SharedPreferences getSpUserInfo() {
        if (m_share == null) {
            m_share = App.appContext.getSharedPreferences(SP_TOKEN, Context.MODE_PRIVATE);
        }
        return m_share;
    }

    public static String getUserInfo(String key) {
        // Missing keys read as an empty string rather than null.
        return getSpUserInfo().getString(key, "");
    }

    public static String getToken() {
        return getSpUserInfo().getString(SP_TOKEN, "");
    }

    public static void saveUserInfo(String key, String val) {
        SharedPreferences pref = getSpUserInfo();
        pref.edit().putString(key, val).apply();
    }

    public static void saveUserInfo(JSONObject jsonObject) {
        SharedPreferences share = getSpUserInfo();
        SharedPreferences.Editor editor = share.edit();

        try {
            // optString yields an empty string when accessToken is absent, so any stored token is
            // overwritten even then.
            editor.putString(SP_TOKEN, jsonObject.optString("accessToken"));
            if (!jsonObject.isNull("user")) {
                JSONObject json = jsonObject.getJSONObject("user");

                if (!json.isNull("id")) {
                    // Numbers are stored as strings, so id 42 becomes "42"; optInt gives 0 if id
                    // is not a number.
                    editor.putString("id", "" + json.optInt("id"));
                }
                if (!json.isNull("vip")) {
                    // getInt throws for a non-numeric value. The catch below then skips the
                    // remaining fields, but apply still saves everything put before the failure.
                    editor.putString("vip", json.getInt("vip") + "");
                }
                if (!json.isNull("nick_name")) {
                    editor.putString("name", json.getString("nick_name"));
                }
                if (!json.isNull("avatar")) {
                    editor.putString("avatar", json.getString("avatar"));
                }
                if (!json.isNull("mobile")) {
                    editor.putString("phone", json.getString("mobile"));
                }
                if (!json.isNull("vip_month")) {
                    editor.putString("vipMonth", json.getInt("vip_month") + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
    }

    public static void clearUserInfo() {
        getSpUserInfo().edit().clear().apply();
        TagAlias.TagAlias("", 3);
    }


}
