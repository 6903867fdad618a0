/*
 * Decides when to show the notification-settings prompt and records each showing in AppPrefs.
 * Requests pass through scheduleGuide, which runs checkGuideAllowed and then posts showGuideDialog
 * to the main looper after 2 s. The showing is recorded by recordShow and the dismissal by
 * recordDismiss. The limits are kept in AppPrefs: no prompt once notifications are enabled, at
 * most MAX_CYCLE_SHOWS per cycle, and at least MIN_INTERVAL_HOURS between showings.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import cn.vellavio.flim.dialog.NotificationSettingsDialog;

public class GuideManager {

    public static final int MIN_INTERVAL_HOURS = 2;
    public static final int MAX_CYCLE_SHOWS = 3;

    public static final int MAX_VIDEO_PLAYS = 3;


    public GuideManager() {
        AppPrefs.resetDailyGuideCycle();
    }
    
// ==================== 主要业务方法 ====================

    /**
     * 展示引导弹窗
     */
    public void showGuide(Activity activity, String scenario) {
        // showGuide checks here and scheduleGuide checks again, so the conditions must hold at
        // both points.
        AppPrefs.resetDailyGuideCycle();

        if (!checkGuideAllowed(scenario)) {
            return;
        }
        scheduleGuide(activity, scenario);
    }

    /**
     * 检查是否应该显示引导（通用规则）
     */
    public boolean checkGuideAllowed(String scenario) {
        if (AppConfig.isNotificationEnabled()) {
            //已开启提示
            return false;
        }

        AppPrefs.resetDailyGuideCycle();

        // 检查周期内是否已达到最大次数
        int currentCount = AppPrefs.getPushGuideCurrentCount();
        if (currentCount >= MAX_CYCLE_SHOWS) {
            return false;
        }

        // 检查时间间隔（至少2小时）
        if (currentCount > 0) {
            // The interval only counts after a first showing in the cycle. Hours are whole hours
            // from integer division, so 1 h 59 min gives 1 and is refused.
            long lastShowTime = AppPrefs.getPushGuideLastShowTime();
            long timeSinceLast = System.currentTimeMillis() - lastShowTime;
            long hoursSinceLast = timeSinceLast / (60 * 60 * 1000);

            if (hoursSinceLast < MIN_INTERVAL_HOURS) {
                return false;
            }
        }

        // 特定场景的检查
        if ("video_play".equals(scenario)) {
            // For video_play the play-count threshold decides the result. Every other scenario
            // that passes the general limits returns true.
            return isVideoThresholdReached();
        }

        return true;
    }

    // ==================== 场景触发方法 ====================

    /**
     * 视频播放触发
     */
    public void onVideoPlayed(Activity activity) {
        AppPrefs.resetDailyGuideCycle();

        AppPrefs.getVideoPlayCount();
        // The increment happens before the check, so the play that lifts the count to
        // MAX_VIDEO_PLAYS (the third) is the one that can trigger the prompt.
        AppPrefs.incrementVideoPlayCount();

        // When allowed, the dialog appears about 3.5 s later: 1.5 s here plus the 2 s in
        // scheduleGuide, which runs checkGuideAllowed again.
        if (checkGuideAllowed("video_play")) {
            // 延迟1.5秒显示
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                showVideoPlayGuide(activity);
            }, 1500);
        }
    }

    public void resetGuideState() {
        AppPrefs.setPushGuideCurrentCount(0);
        AppPrefs.setPushGuideLastShowTime(0);
        AppPrefs.setVideoPlayGuideShownInCycle(false);
        AppPrefs.setVideoPlayCount(0);
        AppPrefs.setPushGuideCycleStartTime(System.currentTimeMillis());
    }

    public static int getCycleShowCount() {
        AppPrefs.resetDailyGuideCycle();
        return AppPrefs.getPushGuideCurrentCount();
    }

    /**
     * Returns the stored cycle start time in milliseconds. The last show time is read by
     * getHoursSinceLastShow instead.
     */
    public static long getLastGuideTime() {
        return AppPrefs.getPushGuideCycleStartTime();
    }

    /**
     * Applies the same general rules as checkGuideAllowed, but measures the interval in fractional
     * hours, so 1.9 h is refused and 2.0 h is allowed.
     */
    public static boolean canShowGuide() {
        AppPrefs.resetDailyGuideCycle();
        if (AppConfig.isNotificationEnabled()) {
            return false;
        }

        int currentCount = AppPrefs.getPushGuideCurrentCount();
        if (currentCount >= MAX_CYCLE_SHOWS) {
            return false;
        }

        if (currentCount > 0) {
            float hoursSinceLast = getHoursSinceLastShow();
            if (hoursSinceLast < MIN_INTERVAL_HOURS) {
                return false;
            }
        }

        return true;
    }

    public static float getHoursSinceLastShow() {
        AppPrefs.resetDailyGuideCycle();
        long lastShowTime = AppPrefs.getPushGuideLastShowTime();
        // A stored 0 means no showing is on record. 999 h is far above MIN_INTERVAL_HOURS, so the
        // interval test passes.
        if (lastShowTime == 0) {
            // 从未显示过
            return 999.0f;
        }
        long timeSinceLast = System.currentTimeMillis() - lastShowTime;
        return timeSinceLast / (1000f * 60f * 60f);
    }

    public static int getRemainingCycleShows() {
        AppPrefs.resetDailyGuideCycle();
        return MAX_CYCLE_SHOWS - AppPrefs.getPushGuideCurrentCount();
    }

    public static float getProgressRatio() {
        return AppPrefs.getRemainingCycleHours();
    }

    public static boolean isGuideDisabled() {
        return AppConfig.isNotificationEnabled();
    }

    public static int getVideoPlayCount() {
        AppPrefs.resetDailyGuideCycle();
        return AppPrefs.getVideoPlayCount();
    }

    // ==================== 引导显示方法 ====================

    private void showVideoPlayGuide(Activity activity) {
        if(!activity.isFinishing()){
            scheduleGuide(activity, "video_play");
        }
    }

    private void showGuideDialog(Activity activity, String scenario) {
        // The isFinishing check matters because this runs 2 s after posting, when the activity may
        // already be closing. The showing is recorded as soon as the dialog opens, before the user
        // reacts.
        if(!activity.isFinishing()) {
            NotificationSettingsDialog dialog = new NotificationSettingsDialog(activity);
            dialog.show();
            dialog.setOnDismissListener(di -> onGuideDismissed(scenario, di));
            recordShow(scenario);
        }
    }

    private void showFirstLaunchGuide(Activity activity) {
        scheduleGuide(activity, "first_launch");
    }

    // ==================== 记录和状态管理 ====================

    public final void recordShow(String scenario) {
        // The incremented count and the show time stamped here are what the cycle limit and the
        // interval check read later.
        AppPrefs.incrementPushGuideCount();
        long currentTime = System.currentTimeMillis();
        AppPrefs.setPushGuideLastShowTime(currentTime);
        AppPrefs.setPushGuideLastScenario(scenario + "_shown");

        AppPrefs.getPushGuideCurrentCount();

        if ("video_play".equals(scenario)) {
            // This flag makes isVideoThresholdReached return false for the rest of the cycle,
            // whatever the play count.
            AppPrefs.setVideoPlayGuideShownInCycle(true);
            AppPrefs.setVideoPlayGuideLastShowTime(currentTime);
        }
    }

    public final void recordDismiss(String scenario) {
        AppPrefs.setPushGuideLastScenario(scenario + "_dismissed");
    }

    private void onGuideDismissed(String scenario, DialogInterface di) {
        recordDismiss(scenario);
    }

    // ==================== 工具方法 ====================

    public final boolean isVideoThresholdReached() {
        if (AppPrefs.isVideoPlayGuideShownInCycle()) {
            return false;
        }

        int totalPlays = AppPrefs.getVideoPlayCount();
        boolean reached = totalPlays >= MAX_VIDEO_PLAYS;

        return reached;
    }

    /**
     * 仅检查是否可以显示通用引导（不检查特定场景）
     */
    public boolean canShowGeneralGuide() {
        // With the scenario general, the video threshold is skipped.
        return checkGuideAllowed("general");
    }

    /**
     * 安排定时引导
     * @param scenario 场景标识
     */
    public void scheduleGuide(Activity activity, String scenario) {
        AppPrefs.resetDailyGuideCycle();

        if (!checkGuideAllowed(scenario)) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showGuideDialog(activity, scenario);
        }, 2000);
    }

    /**
     * 首次启动主动引导弹窗
     */
    public void scheduleFirstLaunchGuide(Activity activity) {
        // Nothing is checked here. After 2 s showFirstLaunchGuide calls scheduleGuide, which
        // checks and then waits 2 s more, so the dialog appears about 4 s after this call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showFirstLaunchGuide(activity);
        }, 2000);
    }
}
