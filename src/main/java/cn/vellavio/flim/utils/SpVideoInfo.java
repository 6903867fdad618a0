/*
 * Saves and restores any Java-serializable object as a Base64 string in shared preferences. Both
 * the file and the key depend on LocaleUtil.isChinese(). The file is fixed at first use, while the
 * key is re-evaluated on every save and load. Reads return null for absent data or when
 * deserialization fails.
 */
package cn.vellavio.flim.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.vellavio.flim.application.App;

import app.locale.LocaleUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpVideoInfo {
    /**
     * SP_NAME and SP_NAME_CH name the two preferences files that share() chooses between.
     */
    public static final String SP_NAME = "video";
    public static final String SP_KEY = "videos";

    public static final String SP_NAME_CH = "videoCh";
    public static final String SP_KEY_CH = "videosCh";

    public static SharedPreferences m_share;

    public static void clear() {
        share().edit().clear().apply();
    }

    /**
     * 存储对象
     */
    public static <T> void saveBeanSp(T bean, String key) {
        // When LocaleUtil.isChinese() is true, every bean shares SP_KEY_CH, whatever key the caller passed.
        key = LocaleUtil.isChinese() ? SP_KEY_CH : key;
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            // bean must be Serializable, with serializable fields; otherwise writeObject throws
            // NotSerializableException, an IOException, and nothing is stored.
            oos.writeObject(bean);
            String videoBase64 = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            SharedPreferences.Editor editor = share().edit();
            // apply writes to disk asynchronously, but getBeanSp sees the new value in memory at
            // once.
            editor.putString(key, videoBase64);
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

    /**
     * 获取存储的对象
     */
    public static <T> T getBeanSp(String key) {
        key = LocaleUtil.isChinese() ? SP_KEY_CH : key;
        SharedPreferences sp = share();
        String string = sp.getString(key, "");

        // A never-saved key gives "", which decodes to an empty array and falls through to return
        // null.
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        if (bytes != null && bytes.length > 0) {
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                bais = new ByteArrayInputStream(bytes);
                ois = new ObjectInputStream(bais);
                // The cast is unchecked; a stored object of another type fails with
                // ClassCastException only where the caller assigns it.
                return (T) ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (ois != null) {
                    try {
                        ois.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Null covers a missing key as well as the stream and class-resolution failures caught
        // above.
        return null;
    }

    /**
     * The file name is chosen once from LocaleUtil.isChinese() and cached for the life of the process.
     */
    public static SharedPreferences share() {
        // Because the handle is cached, a locale change later in the process keeps the first file
        // while saveBeanSp and getBeanSp switch keys.
        if (m_share == null) {
            m_share = App.appContext.getSharedPreferences(LocaleUtil.isChinese() ? SP_NAME_CH : SP_NAME, Context.MODE_PRIVATE);
        }
        return m_share;
    }

}
