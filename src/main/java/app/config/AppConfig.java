/*
 * Holds plain static fields that screens write and read, plus small queries forwarded to
 * LocaleUtil, AppPrefs, the platform and FloatViewManager. isPlaybackAllowed reads checkIpData, so
 * its answer changes once check-ip has answered. The float view helpers keep at most one service
 * float view by registering it under a single key.
 */
package app.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding.FloatViewBinding;
import app.floatview.FloatViewManager;
import app.locale.LocaleUtil;
import app.util.AppPrefs;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.AppUpdateInfoBean;
import cn.vellavio.flim.bean.CheckIpBean;
import cn.vellavio.flim.bean.VideoShowBean;

/**
 * State of the running app shared between screens: the check-ip answer and the flags and values
 * the screens hand to each other. Nothing here is stored; prefs live in AppPrefs and TokenStore.
 */
public class AppConfig {

    /**
     * showFloatView registers the view under this key and dismissFloatView removes it by the same
     * key.
     */
    public static final String SERVICE_FLOAT_VIEW = "serviceFloatView";

    /** The check-ip answer (or MainActivity's fallback when check-ip times out); null before. */
    public static CheckIpBean.DataDTO checkIpData;
    /** Set once check-ip has answered (or fallen back); the root shell waits for it. */
    public static boolean isFirstLaunch;
    /** check-ip answered with source 1. */
    public static boolean isServiceRunning;

    public static boolean isHelpShown;
    public static boolean isPlaying;
    public static boolean isVipShown;
    public static boolean isDownloading;
    public static boolean isLoggedIn;
    public static boolean isPaused;
    public static boolean isRefreshing;
    public static boolean isShow;
    public static boolean isUpdateChecked;
    public static boolean needsReload;
    public static boolean notificationShown;
    public static boolean payStatus;
    public static boolean showBottomRight;
    public static boolean isOpenPlaybackFromVipActivity;

    /** LocaleUtil.language when MainActivity or SettingsActivity last set up its views. */
    public static String lastUrl = "";
    /** Simple names of the fragments created in MainActivity since the language last changed. */
    public static Set<String> recentKeywords = new HashSet<>();
    /**
     * Copy-on-write, so a loop over the stack is not disturbed when an activity removes itself
     * during the loop.
     */
    public static List<Activity> activityStack = new CopyOnWriteArrayList<>();
    public static VideoShowBean currentVideo;
    public static Bitmap qrCodeBitmap;
    public static AppUpdateInfoBean.AppDownloadLineDTO selectedDownloadLine;

    /**
     * True when check-ip restricts the user's region and language: the xj_* flags apply when
     * xj is 1, the nd_* flags otherwise, and the _zh or _ug flag by the chosen language. A
     * restricted user gets MainFragment and the reduced screens; false before check-ip answers.
     */
    public static boolean isPlaybackAllowed() {
        // Read once into a local, so the null checks and the lookups below see the same answer
        // even if checkIpData is replaced meanwhile.
        CheckIpBean.DataDTO data = checkIpData;
        if (data == null || data.restriction == null) {
            return false;
        }
        CheckIpBean.DataDTO.RestrictionDTO restriction = data.restriction;
        boolean chinese = LocaleUtil.isChinese();
        Integer flag;
        // Integer.valueOf(1).equals avoids unboxing, so a null xj or flag counts as not 1 instead
        // of throwing. For example, xj 1 with a Chinese locale reads xj_zh, and if xj_zh is null
        // or 0 the result is false.
        if (Integer.valueOf(1).equals(data.xj)) {
            flag = chinese ? restriction.xj_zh : restriction.xj_ug;
        } else {
            flag = chinese ? restriction.nd_zh : restriction.nd_ug;
        }
        return Integer.valueOf(1).equals(flag);
    }

    /** The lang parameter the server takes: "zh" or "ug". */
    public static String getLanguageCode() {
        return LocaleUtil.isChinese() ? "zh" : "ug";
    }

    public static boolean isChineseUser() {
        return LocaleUtil.isChinese();
    }

    public static boolean isChildMode() {
        return AppPrefs.isChildMode();
    }

    public static boolean isHuaweiDevice() {
        // Compared ignoring case, so a manufacturer string of HUAWEI also matches.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(App.appContext).areNotificationsEnabled();
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Shows the service float view over the given activity while check-ip reports source 1.
     */
    public static void showFloatView(Activity activity) {
        // Returns early when check-ip did not report source 1 or a view is already registered, so
        // repeated calls add at most one view.
        if (!isServiceRunning || FloatViewManager.get(SERVICE_FLOAT_VIEW) != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated without attaching, then added with the params from createBottomStartParams, so
        // its placement in the content view comes from those params.
        FloatViewBinding binding = FloatViewBinding.inflate(activity.getLayoutInflater(), content, false);
        View view = binding.getRoot();
        content.addView(view, App.getInstance().createBottomStartParams());
        // Registering the view lets the early-return check above and dismissFloatView find it.
        FloatViewManager.put(SERVICE_FLOAT_VIEW, view);
    }

    public static void dismissFloatView() {
        FloatViewManager.remove(SERVICE_FLOAT_VIEW);
    }
}
