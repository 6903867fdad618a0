/*
 * Stores and reads a single boolean agreement flag under the key agreement, in a preferences
 * handle kept in a static field.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.vellavio.flim.application.App;

/**
 * Lazily cached handle to the "spData" file. App.appContext must be set before the first call.
 */
public class SpData {
    public static SharedPreferences m_share;
    public static final String SP_NAME = "video";

    public static SharedPreferences getSpUserInfo() {

        if (m_share == null) {
            m_share = App.appContext.getSharedPreferences("spData", Context.MODE_PRIVATE);
        }
        return m_share;
    }

    public static void setAgreement(Boolean isAgreement) {
        SharedPreferences spUserInfo = getSpUserInfo();
        spUserInfo.edit().putBoolean("agreement", isAgreement).apply();
    }

    public static Boolean getAgreement() {
        // Defaults to false when the flag was never saved.
        return getSpUserInfo().getBoolean("agreement",false);
    }
}
