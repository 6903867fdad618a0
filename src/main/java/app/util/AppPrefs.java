/*
 * Static getters and setters over one SharedPreferences file named "spData", opened on first use
 * and cached in prefs, hold the app's flags, counters, timestamps and ID sets. Each ID set is
 * stored as a JSON array with Gson; adding one ID reads the whole set, adds to it and writes the
 * whole set back. The push-guide count and the video-play fields share a 24-hour cycle that only
 * resetDailyGuideCycle starts or restarts, so callers run it before reading those counts.
 * setNewUserTime and setAgentUserId also write source_type. Every write goes through apply(), so
 * the new value can be read back at once while the disk write happens later.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.vellavio.flim.application.App;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

    public static final String prefsName = "video";
    /**
     * Cached file handle, filled by the first getPrefs call. That call needs App.appContext to be
     * set already, or it fails with a NullPointerException.
     */
    public static SharedPreferences prefs;

    /**
     * Read, add, rewrite: adding an ID that is already stored leaves the set the same but still
     * writes it again.
     */
    public static void addMicroVideoId(int i) {
        Set<Integer> microVideoIds = getMicroVideoIds();
        microVideoIds.add(i);
        // 序列化为字符串并存入 SharedPreferences
        String json = new Gson().toJson(microVideoIds);
        getPrefs().edit().putString("micro_video_ids", json).apply();
    }

    public static Set<Integer> getMicroVideoIds() {
        // The "[]" default makes an empty store decode to an empty set rather than null.
        String json = getPrefs().getString("micro_video_ids", "[]");
        // 反序列化为 Set<Integer>
        Type type = new TypeToken<Set<Integer>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static boolean containsMicroVideoId(int i){
        return getMicroVideoIds().contains(i);
    }

    /**
     * Same read-add-rewrite pattern as addMicroVideoId, stored under a separate key.
     */
    public static void addLikeMicroVideoId(Integer id){
        Set<Integer> set = getLikeMicroVideoIds();
        set.add(id);
        String json = new Gson().toJson(set);
        getPrefs().edit().putString("likeMicroVideoIds",json).apply();
    }

    public static Set<Integer> getLikeMicroVideoIds(){
        String json = getPrefs().getString("likeMicroVideoIds","");
        // This key defaults to "", which Gson would not turn into a set, so the empty case returns
        // a new HashSet before any parsing.
        if(TextUtils.isEmpty(json)){
            return new HashSet<>();
        }
        Type type = new TypeToken<HashSet<Integer>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = App.appContext.getSharedPreferences("spData", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void setFirstOpen(Boolean isFirstOpen){
        getPrefs().edit().putBoolean("isFirstOpen", isFirstOpen).apply();
    }

    public static Boolean isFirstOpen()
    {
        // Defaults to true, so a fresh install reads as a first open until setFirstOpen(false) is
        // stored.
        return getPrefs().getBoolean("isFirstOpen", true);
    }

    public static void setAgreement(Boolean agreement)
    {
        getPrefs().edit().putBoolean("agreement", agreement).apply();
    }

    public static Boolean getAgreement()
    {
        // Defaults to false: until setAgreement(true) is stored, the agreement reads as not given.
        return getPrefs().getBoolean("agreement", false);
    }

    public static void setGuideTrailerDialog(Boolean open)
    {
        getPrefs().edit().putBoolean("guideTrailerDialog", open).apply();
    }

    public static Boolean getGuideTrailerDialog()
    {
        // Defaults to true, unlike most flags here.
        return getPrefs().getBoolean("guideTrailerDialog", true);
    }

    public static void setInvitationCode(String code)
    {
        getPrefs().edit().putString("invitation_code", code).apply();
    }
    public static String getInvitationCode()
    {
        return getPrefs().getString("invitation_code", "");
    }

    public static void setLiveAnim(boolean isLiveAnim)
    {
        getPrefs().edit().putBoolean("isLiveAnim", isLiveAnim).apply();
    }
    public static boolean isLiveAnim()
    {
        return getPrefs().getBoolean("isLiveAnim", false);
    }


    public static void setChildMode(boolean isEnabled) {
        getPrefs().edit().putBoolean("childMode", isEnabled).apply();
    }

    public static boolean isChildMode() {
        return getPrefs().getBoolean("childMode", false);
    }

    public static void setChildModePassword(String password) {
        getPrefs().edit().putString("childModePassword", password).apply();
    }

    public static String getChildModePassword() {
        return getPrefs().getString("childModePassword", "");
    }

    public static void setNewUserTime(String time) {
        getPrefs()
                .edit().putString("newUserTime", time).apply();
        // Also records source type 0. Whichever of this method and setAgentUserId runs last
        // decides the stored source_type.
        setSourceType(0);
    }

    public static void setAgentUserId(int agentUserId) {
        getPrefs()
                .edit().putInt("agentUserId", agentUserId).apply();
        // Also records source type 1, replacing the 0 that setNewUserTime writes.
        setSourceType(1);
    }

    public static int getAgentUserId() {
        return getPrefs().getInt("agentUserId", 0);
    }

    /**
     * Removes all three keys, each through its own editor. After this, getNewUserTime returns "",
     * getAgentUserId returns 0 and getSourceType returns 0.
     */
    public static void clearNewUserInfo() {
        getPrefs()
                .edit().remove("newUserTime").apply();
        getPrefs()
                .edit().remove("agentUserId").apply();
        getPrefs()
                .edit().remove("source_type").apply();
    }

    public static String getNewUserTime() {
        return getPrefs()
                .getString("newUserTime", "");
    }

    public static String getPushToken(){
        return getPrefs().getString("pushToken","");
    }

    public static void setOppoTagTime(){
        // Stores the wall-clock time in milliseconds at the moment of the call. The getter returns
        // -1 if this was never called.
        getPrefs().edit().putLong("OPPOTagTime",System.currentTimeMillis()).apply();
    }

    public static long getOppoTagTime(){
        return getPrefs().getLong("OPPOTagTime",-1);
    }

    /**
     * The vendor and the token are written by two separate apply calls, not by one edit.
     */
    public static void savePushToken(int vendor, String token){
        getPrefs().edit().putInt("pushVendor",vendor).apply();
        getPrefs().edit().putString("pushToken",token).apply();
    }

    public static int getPushVendor(){
        // -1 means savePushToken has never run.
        return getPrefs().getInt("pushVendor",-1);
    }

    public static void setPushTokenSaveServer(boolean b){
        getPrefs().edit().putBoolean("pushTokenSaveServer",b).apply();
    }
    public static boolean isPushTokenSaveServer(){
        return getPrefs().getBoolean("pushTokenSaveServer",false);
    }

    public static void setPushTokenServerTime(){
        // Stores the current wall-clock millis. The getter returns -1 if this was never called.
        getPrefs().edit().putLong("pushTokenServerTime",System.currentTimeMillis()).apply();
    }

    public static long getPushTokenServerTime(){
        return getPrefs().getLong("pushTokenServerTime",-1);
    }

    public static void setPushTokenSaveServerNotLogin(boolean b){
        getPrefs().edit().putBoolean("pushTokenSaveServerNotLogin",b).apply();
    }

    public static boolean isPushTokenSaveServerNotLogin(){
        return getPrefs().getBoolean("pushTokenSaveServerNotLogin",false);
    }

    public static void setPersonalizedRecommendations(boolean b){
        getPrefs().edit().putBoolean("personalizedRecommendations",b).apply();
    }

    public static boolean isPersonalizedRecommendations(){
        // Defaults to true, so recommendations read as on until they are turned off.
        return getPrefs().getBoolean("personalizedRecommendations",true);
    }

    // ========== 推送引导相关 ==========

    private static final String PREF_PUSH_GUIDE_CYCLE_START_TIME = "push_guide_cycle_start_time";
    private static final String PREF_PUSH_GUIDE_CURRENT_COUNT = "push_guide_current_count";
    private static final String PREF_PUSH_GUIDE_LAST_SHOW_TIME = "push_guide_last_show_time";
    private static final String PREF_PUSH_GUIDE_LAST_SCENARIO = "push_guide_last_scenario";

    /**
     * These keys are reset together with the push-guide count whenever resetDailyGuideCycle starts
     * a new cycle.
     */
    private static final String PREF_VIDEO_PLAY_COUNT = "video_play_count";
    private static final String PREF_VIDEO_PLAY_GUIDE_SHOWN_IN_CYCLE = "video_play_guide_shown_in_cycle";
    private static final String PREF_VIDEO_PLAY_GUIDE_LAST_SHOW_TIME = "video_play_guide_last_show_time";

    /**
     * 获取滑动周期起始时间
     * @return 起始时间戳，0表示未设置
     */
    public static long getPushGuideCycleStartTime() {
        return getPrefs().getLong(PREF_PUSH_GUIDE_CYCLE_START_TIME, 0);
    }

    /**
     * 设置滑动周期起始时间
     * @param startTime 起始时间戳
     */
    public static void setPushGuideCycleStartTime(long startTime) {
        getPrefs().edit().putLong(PREF_PUSH_GUIDE_CYCLE_START_TIME, startTime).apply();
    }

    /**
     * 获取当前周期内已弹出的次数
     * @return 弹出次数
     */
    public static int getPushGuideCurrentCount() {
        return getPrefs().getInt(PREF_PUSH_GUIDE_CURRENT_COUNT, 0);
    }

    /**
     * 设置当前周期内已弹出的次数
     * @param count 弹出次数
     */
    public static void setPushGuideCurrentCount(int count) {
        getPrefs().edit().putInt(PREF_PUSH_GUIDE_CURRENT_COUNT, count).apply();
    }

    /**
     * 增加弹出次数
     */
    public static void incrementPushGuideCount() {
        // Read then write. With nothing stored the count starts from 0, so the first call stores
        // 1.
        int currentCount = getPushGuideCurrentCount();
        setPushGuideCurrentCount(currentCount + 1);
    }

    /**
     * 获取上次弹出时间
     * @return 上次弹出的时间戳
     */
    public static long getPushGuideLastShowTime() {
        return getPrefs().getLong(PREF_PUSH_GUIDE_LAST_SHOW_TIME, 0);
    }

    /**
     * 设置上次弹出时间
     * @param showTime 弹出的时间戳
     */
    public static void setPushGuideLastShowTime(long showTime) {
        getPrefs().edit().putLong(PREF_PUSH_GUIDE_LAST_SHOW_TIME, showTime).apply();
    }

    /**
     * 获取上次弹出的场景类型
     * @return 场景类型标识
     */
    public static String getPushGuideLastScenario() {
        return getPrefs().getString(PREF_PUSH_GUIDE_LAST_SCENARIO, "");
    }

    /**
     * 设置上次弹出的场景类型
     * @param scenario 场景类型标识
     */
    public static void setPushGuideLastScenario(String scenario) {
        getPrefs().edit().putString(PREF_PUSH_GUIDE_LAST_SCENARIO, scenario).apply();
    }

    /**
     * 重置周期（由外部判断是否新周期）
     * 当检测到新周期时，重置所有周期相关数据
     */
    public static void resetDailyGuideCycle() {
        long currentTime = System.currentTimeMillis();
        long cycleStartTime = getPushGuideCycleStartTime();

        // 如果周期起始时间为0，说明首次使用，设置为当前时间
        if (cycleStartTime == 0) {
            // The first run starts a cycle at once and zeroes the video-play state as well as the
            // push count, so none of these keep values left over from before a cycle existed.
            setPushGuideCurrentCount(0);
            setPushGuideCycleStartTime(currentTime);
            setVideoPlayCount(0);
            setVideoPlayGuideShownInCycle(false);
            return;
        }

        // 检查是否超过24小时
        long cycleDuration = 24 * 60 * 60 * 1000L; // 24小时
        // Example: a cycle starting at T and a call at T+25h gives 25h ≥ 24h, so the cycle resets,
        // while a call at T+23h changes nothing. The new start is the time of the call, not T+24h,
        // so each cycle runs from the first call after the last one ended.
        if (currentTime - cycleStartTime >= cycleDuration) {
            // 新周期，重置所有数据
            setPushGuideCurrentCount(0);
            setPushGuideCycleStartTime(currentTime);
            setVideoPlayCount(0);
            setVideoPlayGuideShownInCycle(false);
        }
    }

    /**
     * 获取剩余周期时间（小时数）
     * @return 剩余小时数，未设置周期时为24
     */
    public static float getRemainingCycleHours() {
        long currentTime = System.currentTimeMillis();
        long cycleStartTime = getPushGuideCycleStartTime();

        if (cycleStartTime == 0) {
            // With no cycle started, a full 24 hours is reported.
            return 24.0f;
        }

        long elapsed = currentTime - cycleStartTime;
        long cycleDuration = 24 * 60 * 60 * 1000L; // 24小时

        // The long difference is cast to float before dividing, so fractions are kept. Example: 6h
        // elapsed gives (86,400,000 − 21,600,000) / 3,600,000 = 18.0. If more than 24h have passed
        // without resetDailyGuideCycle, the result is negative.
        return (float)(cycleDuration - elapsed) / (60 * 60 * 1000L);
    }

    //视频播放次数
    public static int getVideoPlayCount() {
        return getPrefs().getInt(PREF_VIDEO_PLAY_COUNT, 0);
    }

    public static void setVideoPlayCount(int count) {
        getPrefs().edit().putInt(PREF_VIDEO_PLAY_COUNT, count).apply();
    }

    public static void incrementVideoPlayCount() {
        // Read then write. With nothing stored, the first call stores 1.
        setVideoPlayCount(getVideoPlayCount() + 1);
    }

    //视频播放引导当前周期是否已弹出
    public static boolean isVideoPlayGuideShownInCycle() {
        return getPrefs().getBoolean(PREF_VIDEO_PLAY_GUIDE_SHOWN_IN_CYCLE, false);
    }

    public static void setVideoPlayGuideShownInCycle(boolean shown) {
        getPrefs().edit().putBoolean(PREF_VIDEO_PLAY_GUIDE_SHOWN_IN_CYCLE, shown).apply();
    }

    //视频播放引导上次弹出时间
    public static long getVideoPlayGuideLastShowTime() {
        return getPrefs().getLong(PREF_VIDEO_PLAY_GUIDE_LAST_SHOW_TIME, 0);
    }

    public static void setVideoPlayGuideLastShowTime(long time) {
        getPrefs().edit().putLong(PREF_VIDEO_PLAY_GUIDE_LAST_SHOW_TIME, time).apply();
    }

    //通用布尔值存储
    public static void setBooleanPref(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(String key) {
        // Any key that was never set reads as false.
        return getPrefs().getBoolean(key, false);
    }


    public static void setMicroHistory(String json){
        // The string is stored as given. The caller owns its format.
        getPrefs().edit().putString("microHistory",json).apply();
    }

    public static String getMicroHistory(){
        return getPrefs().getString("microHistory","");
    }

    public static void clearMicroHistory(){
        // After removal, getMicroHistory returns "" again.
        getPrefs().edit().remove("microHistory").apply();
    }

    public static void setTvDeviceName(String name){
        getPrefs().edit().putString("tvDeviceName",name).apply();
    }

    public static String getTvDeviceName(){
        return getPrefs().getString("tvDeviceName","");
    }


    public static void setOpenTailer(Boolean open)
    {
        getPrefs().edit().putBoolean("openTailer", open).apply();
    }

    public static Boolean getOpenTailer()
    {
        return getPrefs().getBoolean("openTailer", false);
    }

    public static void setOpenTikTok(Boolean open)
    {
        getPrefs().edit().putBoolean("openTikTok", open).apply();
    }
    public static Boolean getOpenTikTok()
    {
        return getPrefs().getBoolean("openTikTok", false);
    }

    public static void setSourceType(int type) {
        getPrefs()
                .edit().putInt("source_type", type).apply();
    }

    public static int getSourceType() {
        // The default 0 equals the value setNewUserTime writes, so "never set" and "new user" read
        // the same.
        return getPrefs().getInt("source_type", 0);
    }


    public static void setCheckIpTime(long time)
    {
        getPrefs().edit().putLong("checkIpTime", time).apply();
    }
    public static long getCheckIpTime()
    {
        // 0 means no check time has been stored.
        return getPrefs().getLong("checkIpTime", 0L);
    }


    public static void setFreeGuideTime(long time)
    {
        getPrefs().edit().putLong("freeGuideTime", time).apply();
    }
    public static long getFreeGuideTime()
    {
        // 0 means no guide time has been stored.
        return getPrefs().getLong("freeGuideTime", 0L);
    }


}
