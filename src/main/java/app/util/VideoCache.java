/*
 * Stores one object at a time by Java-serializing it, Base64-encoding the bytes and saving the
 * text in SharedPreferences; loadObject reverses these steps. When LocaleUtil.isChinese() is true,
 * both the file and the key switch to the Chinese variants, so the key the caller passes is
 * ignored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.vellavio.flim.application.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.locale.LocaleUtil;

public class VideoCache {

    /**
     * Which file to use is decided on the first getPrefs call and then cached. The save and load
     * keys are chosen again on every call, so a later change of locale switches the key but not
     * the file.
     */
    public static SharedPreferences prefs;
    public static final String videoPrefsName = "video";
    public static final String videoChPrefsName = "videoCh";
    public static final String videosKey = "videos";
    public static final String videosChKey = "videosCh";

    /**
     * data must be Serializable. Otherwise writeObject throws an IOException, which is logged, and
     * nothing is stored.
     */
    public static <T> void saveObject(T data, String key) {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(data);
            // Base64.DEFAULT inserts line breaks, which the matching Base64.DEFAULT decode
            // accepts.
            String encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(LocaleUtil.isChinese() ? videosChKey : key, encoded);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.flush();
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T loadObject(String str) {

        // A missing key reads as "", which decodes to zero bytes, so the method returns null
        // without trying to deserialize.
        byte[] bytes = Base64.decode(getPrefs().getString(LocaleUtil.isChinese() ? videosChKey : str, ""), Base64.DEFAULT);
        ObjectInputStream ois = null;
        T object = null;
        if (bytes != null && bytes.length > 0) {
            try {
                ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                // The cast is unchecked. A stored object of another type fails with
                // ClassCastException where the caller assigns the result, not here.
                object = (T) ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return object;
    }

    public static void clearCache() {
        // Clears whichever file getPrefs cached, meaning every key in it.
        getPrefs().edit().clear().apply();
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = App.appContext.getSharedPreferences(LocaleUtil.isChinese() ? videoChPrefsName : videoPrefsName, Context.MODE_PRIVATE);
        }
        return prefs;
    }
}
