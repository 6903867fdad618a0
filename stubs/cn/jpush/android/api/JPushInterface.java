/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api): alias calls only. No JPush
 * connection exists here, so the alias is kept on the device and nothing is sent.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    /**
     * The alias is only kept in local preferences, whereas JPush registers it with its server and
     * reports the result through a callback.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
