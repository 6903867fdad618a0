/*
 * Keeps the login session, meaning the token, user id, VIP flags and profile fields, as strings in
 * a SharedPreferences file named "token" that is opened on first use and cached. saveUserInfo
 * copies fields from a login JSON object into it. The VIP checks compare the stored string with
 * "1", so a missing value counts as not VIP.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.vellavio.flim.application.App;

import org.json.JSONObject;

public class TokenStore {
    /**
     * Cached file handle, filled by the first getPrefs call, which needs App.appContext to be set.
     */
    public static SharedPreferences prefs;
    public static final String tokenPrefsName = "token";

    public static String getToken() {
        return getPrefs().getString("token", "");
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = App.appContext.getSharedPreferences(tokenPrefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }



    public static String getPrefString(String key){
        return getPrefs().getString(key, "");
    }


    public static boolean isNotVip(){
        // A missing "vip" reads as "", which is not "1", so this returns true.
        return !getPrefString("vip").equals("1");
    }

    public static boolean isVip(){
        return getPrefString("vip").equals("1");
    }

    public static boolean isPlus(){
        return getPrefString("is_plus").equals("1");
    }

    public static void setPrefString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static void clearTokenPrefs() {
        // Removes every stored field, the token included.
        getPrefs().edit().clear().apply();
    }


    /**
     * A field is written only when it is present and not JSON null, so missing fields keep their
     * earlier values. Several fields are saved under other names: nick_name as "name", mobile as
     * "phone" and vip_month as "vipMonth".
     */
    public static void saveUserInfo(JSONObject obj){
        SharedPreferences.Editor edit = getPrefs().edit();
        try {

            if(! obj.isNull("accessToken"))
            {
                edit.putString("token", obj.optString("accessToken"));
            }
            if(! obj.isNull("user")){
                JSONObject user = obj.getJSONObject("user");
                if(! user.isNull("id"))
                {
                    edit.putString("id", user.optInt("id") + "");
                }
                if(! user.isNull("vip"))
                {
                    // getInt throws if "vip" cannot be read as an int. Puts queued before that
                    // point are still applied after the catch, and the remaining fields are
                    // skipped.
                    edit.putString("vip", String.valueOf(user.getInt("vip")));
                }
                if(! user.isNull("is_plus"))
                {
                    edit.putString("is_plus", String.valueOf(user.getInt("is_plus")));
                }
                if(! user.isNull("nick_name"))
                {
                    edit.putString("name", user.getString("nick_name"));
                }
                if(! user.isNull("avatar"))
                {
                    edit.putString("avatar", user.getString("avatar"));
                }
                if(! user.isNull("mobile"))
                {
                    edit.putString("phone", user.getString("mobile"));
                }
                if(! user.isNull("vip_month"))
                {
                    edit.putString("vipMonth", String.valueOf(user.getInt("vip_month")));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // apply() runs after the catch, so a partial set of fields is still saved when parsing
        // stops early.
        edit.apply();
    }
}
