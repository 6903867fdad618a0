/*
 * Holds the settings for one analytics client: an app name and key given at construction, plus
 * many public fields that the getters and setters read and write directly. Most setters are plain
 * assignments. Some return this so calls can be chained; others return void and end a chain. A few
 * methods do more: setHost and setDbName keep the old value on null or empty input, getDbName
 * derives a default name from appName, the cipher setters wrap the key provider in a salted
 * Buffer2, and setAutoSession notifies Lifecycle first. Every field is public, so writing a field
 * directly skips those checks.
 */
package app.bridge2;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import core.Buffer2;
import core.Encryptor;
import core.Lifecycle;
import core.PathUtils;
import crypto.KeyProvider;
import session.Session;

/**
 * 配置类
 */
public class AppConfig {
    public String deviceModel;
    public SSLSocketFactory sslSocketFactory;
    public Map<String, Object> customParams;
    public Account account;
    /**
     * Set to true by setDeviceId on any call, even with a null id. It records that the setter ran,
     * not that deviceId holds a value, and nothing shown resets it to false.
     */
    public boolean deviceIdSet;
    public Session session;
    public boolean packEnabled;
    public String dbName;
    public String host;
    public IdProvider idProvider;
    public List<String> filterList;
    public String scheme;
    public boolean showLog;
    public String deviceId;
    /**
     * Holds the Buffer2 wrapper built by setCipher or setCipherWithSalt. getCipher returns it
     * typed as KeyProvider, so Buffer2 must be assignable to that type.
     */
    public Buffer2 cipher;
    public String userAgent;
    public String appSecret;
    public LogSink logSink;
    public String appLanguage;
    public String channel;
    public IdentityStore identity;
    public boolean wifiOnly;
    public boolean encrypted;
    public String secret;
    public boolean locationEnabled;
    public String appVersion;
    public Policy policy;
    public String packageName;
    public String region;
    /**
     * Stays 0 until setTimeout runs; no range check is made anywhere in this class.
     */
    public int timeout;
    public int versionCode;
    public int buildVersion;
    public String appId;
    public String versionName;
    /**
     * From here down the fields carry explicit defaults. The fields above start at Java's null,
     * false or 0 until a setter or direct write changes them.
     */
    public boolean autoStart = true;
    public boolean keepAlive = false;
    /**
     * Stays 0 until setSessionMode or setSessionModeOne changes it; setSessionModeOne always
     * writes 1.
     */
    public int sessionMode = 0;
    /**
     * Reached through setStoreEvents and isStoreEvents rather than through a method carrying this
     * field's name.
     */
    public boolean reportOnStart = true;
    public boolean debugLogEnabled = false;
    /**
     * Backs the encrypt-enabled accessors: setEncryptEnabled writes here and isEncryptEnabled
     * reads here.
     */
    public boolean cacheEnabled = true;
    public boolean clearOnStart = true;
    public boolean trackPageView = true;
    public boolean autoBindView = true;
    /**
     * Backs setCollectDeviceId and isCollectDeviceId and is true until one of them says otherwise.
     */
    public boolean allowRequest = true;
    public boolean ignoreCrash = false;
    public boolean onlyMain = false;
    public boolean silentMode = false;
    public boolean ignoreLaunch = false;
    /**
     * Changed only by enableManualStart and disableManualStart, and read by isManualStart.
     */
    public boolean manualTrack = false;
    public boolean abEnabled = true;
    /**
     * Null until setFilter supplies one, so readers of getFilter must handle null.
     */
    public ArrayFilter filter = null;
    @Deprecated
    public String legacyDeviceId = null;
    @Deprecated
    public String legacyAppId = null;
    public boolean trackLifecycle = true;
    public boolean rangersFlag = false;
    public boolean profileEnabled = false;
    public boolean resumeTracking = true;
    public boolean autoRefresh = true;
    public boolean recordEvents = true;
    public boolean autoCollect = false;
    public boolean requirePermission = false;
    public boolean autoSession = false;
    public boolean persistent = false;
    public boolean useInternalDb = false;
    public boolean reportCrash = true;
    /**
     * Defaults to 6. setMaxRetry stores any int, including zero or a negative number, without
     * checking it.
     */
    public int maxRetry = 6;
    public boolean asyncInit = true;
    public boolean needPrivacy = false;
    /**
     * Defaults to 2000. setBatchSize stores the value as given, with no bounds check.
     */
    public int batchSize = 2000;
    public int retryInterval = 0;
    /**
     * Null by default. The deprecated setExtraHeaders stores the caller's map reference, so later
     * edits to that map show through getExtraHeaders.
     */
    public Map<String, String> extraHeaders = null;
    public DynamicValueCallback<Map<String, String>> dynamicHeaderCallback = null;
    public boolean autoPageEnabled = true;
    public boolean trackEnabled = true;
    public boolean autoEventTrack = true;
    public boolean rangersEnabled = true;
    /**
     * The field is final, so the set object never changes, but its contents do. addIgnoredEvent
     * adds to it and getIgnoredEvents returns this same live set, so callers can add or remove
     * names. The capacity of 4 only sizes the initial table; the set grows past it, and a
     * duplicate name is stored once.
     */
    public final Set<String> ignoredEvents = new HashSet<>(4);
    /**
     * Starts as the library's default KV store config until setKvStoreConfig replaces it, null
     * included.
     */
    public KVStoreConfig kvConfig = KVStoreConfig.DEFAULT_CONFIG;
    /**
     * Assigned only in the constructor, so the default name that getDbName derives from it cannot
     * change for this object.
     */
    public final String appName;
    /**
     * Unlike appName, this can be replaced later through setAppKey.
     */
    public String appKey;

    public AppConfig(@NonNull String appName, @NonNull String appKey) {
        this.appName = appName;
        this.appKey = appKey;
    }

    /**
     * Returns the live set, not a copy, so changes made through it affect this config.
     */
    public Set<String> getIgnoredEvents() {
        return ignoredEvents;
    }

    public boolean isAutoEventTrack() {
        return autoEventTrack;
    }

    public AppConfig setBuildVersion(int buildVersion) {
        this.buildVersion = buildVersion;
        return this;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setResumeTracking(boolean resumeTracking) {
        this.resumeTracking = resumeTracking;
    }

    public LogSink getLogSink() {
        return logSink;
    }

    public boolean isUseInternalDb() {
        return useInternalDb;
    }

    public void setAsyncInit(boolean asyncInit) {
        this.asyncInit = asyncInit;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isPersistent() {
        return persistent;
    }

    /**
     * Lifecycle.attach runs on every call, whether the flag is being turned on or off.
     */
    public void setAutoSession(boolean flag) {
        // Lifecycle is told about this config before the flag changes
        Lifecycle.attach(this);
        autoSession = flag;
    }

    public int getBuildVersion() {
        return buildVersion;
    }

    public boolean isRequirePermission() {
        return requirePermission;
    }

    public AppConfig setSession(Session session) {
        this.session = session;
        return this;
    }

    public Session getSession() {
        return session;
    }

    public boolean isTrackEnabled() {
        return trackEnabled;
    }

    public AppConfig setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
        return this;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isPackEnabled() {
        return packEnabled;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public IdentityStore getIdentity() {
        return identity;
    }

    public boolean isTrackLifecycle() {
        return trackLifecycle;
    }

    public void setReportCrash(boolean reportCrash) {
        this.reportCrash = reportCrash;
    }

    public Encryptor getEncryptor() {
        return null;
    }

    /**
     * Keeps the caller's map reference, so later edits to that map are visible through
     * getCustomParams.
     */
    public AppConfig setCustomParams(Map<String, Object> customParams) {
        this.customParams = customParams;
        return this;
    }

    public void setAutoEventTrack(boolean autoEventTrack) {
        this.autoEventTrack = autoEventTrack;
    }

    public int getSessionMode() {
        return sessionMode;
    }

    /**
     * Writes debugLogEnabled, which isDebugEnabled reads back.
     */
    public void setDebugEnabled(boolean debugEnabled) {
        debugLogEnabled = debugEnabled;
    }

    @NonNull
    public AppConfig setIdentity(IdentityStore identity) {
        this.identity = identity;
        return this;
    }

    public String getAppLanguage() {
        return appLanguage;
    }

    public AppConfig setAccount(Account account) {
        this.account = account;
        return this;
    }

    public AppConfig setEncryptor(Encryptor ignored) {
        return this;
    }

    public String getSecret() {
        return secret;
    }

    public AppConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    @NonNull
    public AppConfig setSessionMode(int mode) {
        sessionMode = mode;
        return this;
    }

    public IdProvider getIdProvider() {
        return idProvider;
    }

    public void setRecordEvents(boolean enable) {
        recordEvents = enable;
    }

    @NonNull
    public AppConfig setAppLanguage(String language) {
        appLanguage = language;
        return this;
    }

    public String getHost() {
        return host;
    }

    public AppConfig setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /**
     * Writes secret, which is separate from appSecret behind setAppSecret and getAppSecretValue.
     */
    @NonNull
    public AppConfig setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setUseInternalDb(boolean state) {
        useInternalDb = state;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public AppConfig setAppVersion(String version) {
        appVersion = version;
        return this;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Writes reportOnStart, the field that isStoreEvents reads back.
     */
    public void setStoreEvents(boolean reportOnStart) {
        this.reportOnStart = reportOnStart;
    }

    public void setRequirePermission(boolean requirePermission) {
        this.requirePermission = requirePermission;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public AppConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public void setIdProvider(IdProvider provider) {
        idProvider = provider;
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * Writes cacheEnabled, the field isEncryptEnabled reads. It leaves encrypted alone, which
     * setEncrypted and isEncrypted use.
     */
    public void setEncryptEnabled(boolean enable) {
        cacheEnabled = enable;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }

    @Deprecated
    public String getLegacyDeviceId() {
        return legacyDeviceId;
    }

    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public void setPackEnabled(boolean packEnabled) {
        this.packEnabled = packEnabled;
    }

    @Deprecated
    public String getLegacyAppId() {
        return legacyAppId;
    }

    public void setProfileEnabled(boolean profileEnabled) {
        this.profileEnabled = profileEnabled;
    }

    /**
     * A null or empty host is ignored and the earlier value is kept, which is null if no host was
     * ever set. For example, setHost("") after a non-empty host leaves that host in place, and the
     * method still returns this for chaining.
     */
    public AppConfig setHost(String host) {
        if (!TextUtils.isEmpty(host)) {
            this.host = host;
        }
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Only the annotation guards against null; the value replaces the constructor's key exactly as
     * given.
     */
    public void setAppKey(@NonNull String appKey) {
        this.appKey = appKey;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTrackPageView(boolean trackPageView) {
        this.trackPageView = trackPageView;
    }

    public void setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Same rule as setHost: null or empty input leaves dbName unchanged, so getDbName keeps
     * returning either the earlier name or its derived default.
     */
    public AppConfig setDbName(String dbName) {
        if (!TextUtils.isEmpty(dbName)) {
            this.dbName = dbName;
        }
        return this;
    }

    public void setTrackLifecycle(boolean trackLifecycle) {
        this.trackLifecycle = trackLifecycle;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Sets encrypted, which is separate from the cacheEnabled flag behind setEncryptEnabled.
     */
    @NonNull
    public AppConfig setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
        return this;
    }

    public AppConfig setRegion(String region) {
        this.region = region;
        return this;
    }

    public boolean isDebugEnabled() {
        return debugLogEnabled;
    }

    /**
     * Wraps the provider in a new Buffer2 with the fixed salt "a". Each call replaces the earlier
     * wrapper, including one built by setCipherWithSalt.
     */
    public AppConfig setCipher(KeyProvider cipher) {
        this.cipher = new Buffer2(cipher, "a");
        return this;
    }

    public AppConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public void addIgnoredEvent(String event) {
        ignoredEvents.add(event);
    }

    public boolean isRecordEvents() {
        return recordEvents;
    }

    /**
     * Works like setCipher but takes the salt from the caller, so setCipherWithSalt(p, "a") builds
     * the same kind of wrapper that setCipher(p) does.
     */
    public AppConfig setCipherWithSalt(KeyProvider cipher, String salt) {
        this.cipher = new Buffer2(cipher, salt);
        return this;
    }

    /**
     * Overwrites policy with whatever Policy.fromId returns for the id. Mixed with setPolicy, the
     * later call of the two wins.
     */
    public AppConfig setPolicyById(int policyId) {
        policy = Policy.fromId(policyId);
        return this;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isStoreEvents() {
        return reportOnStart;
    }

    public void setShowLog(boolean show) {
        showLog = show;
    }

    public AppConfig setPolicy(Policy policy) {
        this.policy = policy;
        return this;
    }

    public AppConfig setAbEnabled(boolean abEnabled) {
        this.abEnabled = abEnabled;
        return this;
    }

    public boolean isEncryptEnabled() {
        return cacheEnabled;
    }

    public void setAutoCollect(boolean autoCollect) {
        this.autoCollect = autoCollect;
    }

    @Deprecated
    public AppConfig setLegacyDeviceId(String deviceId) {
        legacyDeviceId = deviceId;
        return this;
    }

    /**
     * Marks deviceIdSet before storing the id, so after setDeviceId(null) isDeviceIdSet returns
     * true while getDeviceId returns null.
     */
    public void setDeviceId(String deviceId) {
        deviceIdSet = true;
        this.deviceId = deviceId;
    }

    public boolean isProfileEnabled() {
        return profileEnabled;
    }

    public void setNeedPrivacy(boolean active) {
        needPrivacy = active;
    }

    @Deprecated
    public AppConfig setLegacyAppId(String appId) {
        legacyAppId = appId;
        return this;
    }

    /**
     * manualTrack is already false by default, so this changes something only after
     * enableManualStart has run.
     */
    public AppConfig disableManualStart() {
        manualTrack = false;
        return this;
    }

    public boolean isAbEnabled() {
        return abEnabled;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public AppConfig setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public AppConfig enableManualStart() {
        manualTrack = true;
        return this;
    }

    public boolean isDeviceIdSet() {
        return deviceIdSet;
    }

    @NonNull
    public AppConfig setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public AppConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isTrackPageView() {
        return trackPageView;
    }

    public AppConfig setIgnoreLaunch(boolean ignore) {
        ignoreLaunch = ignore;
        return this;
    }

    public AppConfig setVersionName(String version) {
        versionName = version;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isManualStart() {
        return manualTrack;
    }

    public AppConfig setFilterList(List<String> list) {
        filterList = list;
        return this;
    }

    public AppConfig setDeviceModel(String model) {
        deviceModel = model;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isShowLog() {
        return showLog;
    }

    public AppConfig setIgnoreCrash(boolean ignoreCrash) {
        this.ignoreCrash = ignoreCrash;
        return this;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isAutoCollect() {
        return autoCollect;
    }

    public AppConfig setOnlyMain(boolean onlyMain) {
        this.onlyMain = onlyMain;
        return this;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isNeedPrivacy() {
        return needPrivacy;
    }

    public void setClearOnStart(boolean clearOnStart) {
        this.clearOnStart = clearOnStart;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isIgnoreLaunch() {
        return ignoreLaunch;
    }

    public void setRangersFlag(boolean rangersFlag) {
        this.rangersFlag = rangersFlag;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public boolean isIgnoreCrash() {
        return ignoreCrash;
    }

    @Deprecated
    public void setExtraHeaders(Map<String, String> map) {
        extraHeaders = map;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isOnlyMain() {
        return onlyMain;
    }

    public void setDynamicHeaderCallback(DynamicValueCallback<Map<String, String>> callback) {
        // Stores the callback; passing null clears it back to the default.
        dynamicHeaderCallback = callback;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isClearOnStart() {
        return clearOnStart;
    }

    public void setAutoPageEnabled(boolean autoPageEnabled) {
        this.autoPageEnabled = autoPageEnabled;
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public boolean isRangersFlag() {
        return rangersFlag;
    }

    /**
     * Stores into allowRequest, which isCollectDeviceId reads back.
     */
    public AppConfig setCollectDeviceId(boolean collectDeviceId) {
        allowRequest = collectDeviceId;
        return this;
    }

    /**
     * 数据库名称，未设置时由应用名生成
     */
    public String getDbName() {
        // The fallback applies while dbName is null or empty. Because setDbName ignores empty
        // input, it lasts until a non-empty name is set. The result is PathUtils.safeName of
        // appName followed by the fixed suffix, so an app name that safeName leaves as demo would
        // give demo plus that suffix.
        if (TextUtils.isEmpty(dbName)) {
            return PathUtils.safeName(appName) + "@bd_tea_agent.db";
        }
        return dbName;
    }

    public boolean isAutoPageEnabled() {
        return autoPageEnabled;
    }

    public AppConfig setFilter(ArrayFilter filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Returns the wrapper built by a cipher setter, or null if neither setCipher nor
     * setCipherWithSalt has run.
     */
    public KeyProvider getCipher() {
        return cipher;
    }

    public boolean isCollectDeviceId() {
        return allowRequest;
    }

    /**
     * Accepts any value, including null, which replaces the library default.
     */
    public void setKvStoreConfig(KVStoreConfig config) {
        kvConfig = config;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isRangersEnabled() {
        return rangersEnabled;
    }

    /**
     * Writes appSecret, read back only through getAppSecretValue, not getSecret.
     */
    @NonNull
    public AppConfig setAppSecret(String secret) {
        appSecret = secret;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public void setRangersEnabled(boolean enable) {
        rangersEnabled = enable;
    }

    @Nullable
    public List<String> getFilterList() {
        return filterList;
    }

    public boolean isAutoBindView() {
        return autoBindView;
    }

    public AppConfig setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    public DynamicValueCallback<Map<String, String>> getDynamicHeaderCallback() {
        return dynamicHeaderCallback;
    }

    public boolean isResumeTracking() {
        return resumeTracking;
    }

    public AppConfig setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
        return this;
    }

    @Deprecated
    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public boolean isAsyncInit() {
        return asyncInit;
    }

    public AppConfig setLogSink(LogSink logSink) {
        this.logSink = logSink;
        return this;
    }

    public ArrayFilter getFilter() {
        return filter;
    }

    public boolean isAutoSession() {
        return autoSession;
    }

    public void setAutoBindView(boolean autoBindView) {
        this.autoBindView = autoBindView;
    }

    public KVStoreConfig getKvStoreConfig() {
        return kvConfig;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Has the same effect as setSessionMode(1).
     */
    public AppConfig setSessionModeOne() {
        sessionMode = 1;
        return this;
    }

    public String getAppSecretValue() {
        return appSecret;
    }

    public boolean isReportCrash() {
        return reportCrash;
    }

    public AppConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * Callback type held in the filter field. This class only stores and returns it and never
     * calls accept itself.
     */
    public interface ArrayFilter {
        boolean accept(@NonNull String[] filterList);
    }
}
