/*
 * Declares the whole public surface of the analytics client: setup, event tracking, view and page
 * binding, identity and header data, listeners, and upload control. It holds no state, so how the
 * calls interact is up to each implementation. The annotations are the contract callers must keep:
 * @NonNull arguments and results, @WorkerThread on flush and syncFlush, @AnyThread on
 * setCallbackAsync, and @Deprecated on legacy members. Configuration arrives as an AppConfig
 * through initWithConfig or initLocal, and getConfig is @Nullable.
 */
package app.bridge2;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import core.DataProvider;
import core.Profile;
import core.SettingsSink;
import core.Storage;
import event.DataResult;
import event.EventHandler;
import extras.Extras;
import metrics.MetricsSink;
import session.Session;
import upload.Uploader;

public interface AppLogCore {
    void setHeaderInfo(JSONObject header);

    void bindIdentity(Map<String, String> mp, IDBindCallback idbc);

    /**
     * One of three onEvent overloads: this one takes Bundle params, another takes a JSONObject,
     * and the last takes only a name.
     */
    void onEvent(@NonNull String eventName, @Nullable Bundle params);

    void setUserInfo(JSONObject params);

    void registerRequest(Request request, RequestListener listener);

    void setEnabled(boolean enabled, String key);

    void setLanguage(@NonNull String s);

    String getInstallId();

    void updateHeader(JSONObject header);

    void trackViewClick(View view);

    void setUserUniqueId(@NonNull String id);

    @NonNull
    Session getSessionState();

    void setLogEnabled(boolean enabled);

    void setCustomHeader(HashMap<String, Object> customHeader);

    @WorkerThread
    void syncFlush();

    void bindViewTag(@NonNull View view, @NonNull String param);

    void setChannelName(String name);

    @NonNull
    String getLanguage();

    void setAppName(String appName);

    void setDeviceKey(String key);

    /**
     * Takes only a Context, while initWithConfig and initLocal also take an AppConfig, and
     * initWithConfig takes an Activity as well.
     */
    void init(@NonNull Context context);

    void stop();

    void setExtraParams(Map<String, String> extraParams);

    void setHeaderProvider(HeaderProvider value);

    @Nullable
    ErrorInfo2 getErrorInfo();

    void setPolicy(Policy policy);

    void setDeviceInfo(JSONObject deviceInfo);

    void setViewName(View view, String pageName);

    void putValue(Object value, String key);

    void setHost(@NonNull String host);

    void setBlockedKeys(String[] arr);

    void addReportListener(ReportListener listener);

    @Deprecated
    boolean isLegacyMode();

    void setSubscription(List<String> params, boolean active);

    boolean isAppWidgetProviderDisabled(Class<?> cls);

    @Nullable
    String getPageKey();

    @Nullable
    DataProvider getDataProvider();

    void setContext(@NonNull Context context);

    @Nullable
    Policy getStrategy();

    /**
     * Takes a map of params and returns nothing; resolveAppConfig takes the same Context, boolean
     * and Toggle but a single key, and returns a String.
     */
    void requestAppConfig(Context context, Map<String, String> params, boolean active, Toggle toggle);

    void initWithConfig(@NonNull Context context, @NonNull AppConfig appConfig, Activity activity);

    DataResult getDataResult(@NonNull String key);

    void removeRequest(Request executor);

    void trackViewData(View view, JSONObject params);

    void setProcessName(@NonNull String processName);

    @NonNull
    String getAppName();

    void setCallback(@Nullable Callback2 callback);

    @AnyThread
    void setCallbackAsync(@Nullable Callback2 callback);

    boolean isViewTracked(View view);

    @NonNull
    JSONObject getHeader();

    void sendWithResult(JSONObject params, Extras extras);

    JsonConsumer getJsonConsumer();

    void setExtraParams(JSONObject params);

    @NonNull
    String getDeviceId();

    boolean isEnabled();

    void setUtm(@Nullable String source, @Nullable String term);

    void setDebugLogEnabled(boolean active);

    void onEvent(@NonNull String eventName, @Nullable JSONObject params);

    void setEventHandler(EventHandler handler);

    void setSendInterval(int interval);

    void onEvent(@NonNull String eventName);

    void sendBatch(JSONObject params, Extras extras);

    String getLegacyKey();

    Storage getStorage();

    void setRequestCallback(Request executor);

    void setJsonConsumer(JsonConsumer consumer);

    void setSettingsSink(SettingsSink settingsSink);

    @NonNull
    String getAbVersion();

    @NonNull
    String getDeviceUuid();

    void setEncryptKey(@Nullable String encrypt);

    void addEventTrackListener(EventTrackListener listener);

    void setTargetData(Object target, JSONObject data);

    @NonNull
    String getAppVersion();

    boolean isInitialized();

    void bindViewEvent(@NonNull View view, @NonNull String eventName);

    @WorkerThread
    void flush();

    void setUserAgent(String userAgent);

    void setUserProperty(@NonNull String key, @NonNull String userProperty);

    void setAccount(Account account);

    Context getContext();

    EventHandler getEventHandler();

    @NonNull
    String getSessionId();

    void clearData();

    @Nullable
    JSONObject getExtraParams();

    void setDelayLaunch(boolean active);

    void startTimer(int interval, TimerCallback callback);

    @NonNull
    String getSdkVersion();

    void trackViewShow(View view);

    void setSecret(@NonNull String secret);

    void setCustomData(Object data);

    void setForeground(@NonNull Context context);

    void setLastTime(Long time);

    void setBlockClasses(Class<?>... classes);

    @NonNull
    String getAppId();

    void onRemoteEvent(String event, JSONObject extraParam);

    void sendJson(JSONObject data);

    @NonNull
    String getAppKey();

    void trackLocation(float latitude, float longitude, String address);

    boolean isBackground();

    Uploader getUploader();

    Map<String, String> getRequestParams();

    /**
     * Takes Bundle extras plus an int flag whose values the interface does not define.
     */
    void trackEventWithFlag(@NonNull String event, @Nullable Bundle extraParam, int flag);

    void setErrorInfo(ErrorInfo2 errorInfo);

    @Nullable
    Profile getProfile();

    @Nullable
    <T> T getValueOrDefault(String key, T def);

    JSONObject getViewData(View view);

    @Deprecated
    void setUploadEnabled(boolean active);

    int getSendInterval();

    void removeReportListener(ReportListener listener);

    void requestPermission(@NonNull Activity activity, int code);

    void setIgnoreClasses(Class<?>... classes);

    void stopTracking();

    MetricsSink getMetrics();

    <T> T getValueAs(String key, T def, Class<T> clazz);

    void setDelay(long delay);

    boolean isRunning();

    void initLocal(@NonNull Context context, @NonNull AppConfig appConfig);

    void putAttr(String key, Object value);

    void start();

    @Nullable
    AppConfig getConfig();

    void setCustomPath(String path);

    void setDataProvider(@NonNull DataProvider dataProvider);

    void setMetrics(MetricsSink metrics);

    boolean isCrashEnabled();

    boolean isStarted();

    /**
     * Declares five checked exceptions, from reflection and JSON handling, which every caller must
     * catch or rethrow.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException;

    void setEventTrackListener(EventTrackListener listener);

    boolean isLogEnabled();

    void onCustomEvent(@NonNull String event, @Nullable JSONObject params);

    void trackActivity(Activity activity, JSONObject params);

    @Deprecated
    String getLegacyAppId();

    void setRequestListener(Request executor, RequestListener listener);

    boolean isDebugLogEnabled();

    void trackViewWithData(View view, JSONObject data);

    String resolveAppConfig(Context context, String key, boolean active, Toggle toggle);

    void bindActivity(Activity activity);

    void trackDialog(Dialog dialog, String info);

    void resetUserID();

    void sendWithRetry(@NonNull String event, @Nullable JSONObject value, int retries);

    @NonNull
    String getChannel();
}
