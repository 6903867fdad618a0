/*
 * Sends the app's HTTP requests to its backend through Retrofit and RxJava. Each request method
 * checks connectivity, rewrites the path with buildUrl, builds a fresh ApiService over one of two
 * shared OkHttp builders, runs the call on the io scheduler and delivers the result on the main
 * thread. handleResponse turns the reply into text and picks a status code, preferring a "code"
 * field in the body over the HTTP status. dispatchError then maps that code to the caller's
 * StringCallback, the optional global callback, toasts and login screens. The static appContext
 * decides whether that handling can reach an activity.
 */
package app.network2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;

import app.byteinfo.ByteInfo;
import app.config.AppConfig;
import app.event.PlayEvent;
import app.util.AppInfoUtil;
import app.util.AppPrefs;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.NetworkUtils;
import app.util.OneClickLogin;
import app.util.TokenStore;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Used as a lazy singleton through getInstance. The static get and post shortcuts and
 * getUserProfile all go through that one instance, so they share its globalCallback.
 */
public class ApiClient {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static ApiClient instance;
    /**
     * Read only by the request methods and dispatchError. It shows the no-network toast, and when
     * it holds a BaseActivity or AppCompatActivity it is used to show error states or start the
     * login flow. While it is null, those steps are skipped.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;


    /**
     * Receives errors in addition to each request's own callback. Null means no global listener.
     * It belongs to the instance, so only the singleton's value is used by the static shortcuts.
     */
    private StringCallback globalCallback;

    /**
     * The null check and the assignment are not inside a lock.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The backend's base URL, the one place it is set: read once when this class loads, from the
     * system property "api.base.url" when given (the start command and the tests point it at the
     * backend stand-in on 127.0.0.1), else the production host.
     */
    public static String API_BASE_URL = System.getProperty("api.base.url", "https://api.example");

    /**
     * Where the outside servers (the companion apps' version APIs and APK files) are asked: the
     * system property "outside.base.url" when given (the tests point it at the backend stand-in),
     * else each URL's own host.
     */
    public static String OUTSIDE_BASE_URL = System.getProperty("outside.base.url");

    public static String outsideUrl(String url) {
        if (OUTSIDE_BASE_URL == null) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return OUTSIDE_BASE_URL + (path < 0 ? "" : url.substring(path));
    }
    /**
     * These hold builders, not finished clients. Each is created once, with the timeouts chosen at
     * that moment, and createHttpClient builds a new OkHttpClient from it on every call.
     */
    private static OkHttpClient.Builder client = null;
    private static OkHttpClient.Builder alternateClient = null;


    /**
     * Loads every file under the assets folder "ssl" as an X.509 certificate into an empty
     * in-memory keystore. It then builds a TLS context whose trust managers accept only server
     * chains that lead to those certificates. Any exception along the way, such as a file that is
     * not a certificate, is printed and null is returned. createHttpClient then leaves OkHttp's
     * default socket factory in place.
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory sslSocketFactory = null;
        try {
            Logger2.log("ssl**"+" ---------getSSLSocketFactory 1");
            CertificateFactory cf = CertificateFactory.getInstance("X.509"); //Creates a certificate factory for "X.509" certificates.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType()); //Returns a keystore object of the specified type,and load the Keystore
            // Loading with null starts an empty keystore. setCertificateEntry throws if the
            // keystore has not been loaded first.
            keyStore.load(null);
            List<InputStream> streamList = new ArrayList<>();
            // Uses App.appContext, not this class's appContext, so the assets can be read before
            // any activity has been stored.
            for (String s : App.appContext.getAssets().list("ssl")) {
                streamList.add(App.appContext.getAssets().open("ssl/" + s));
            }
            int index = 0;
            for (InputStream is : streamList) {
                // Aliases run server0, server1 and so on, in the order the asset listing returns
                // the files. Each stream is closed right after it is parsed.
                keyStore.setCertificateEntry("server" + Integer.toString(index++), cf.generateCertificate(is));//Adds to the certificate mark and certificates to the keyStore certificates.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");//Returns SSLContext instance of a protocol.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()); //Gets the default algorithm name of TrustManagerFactory.
            trustManagerFactory.init(keyStore); //Initializes this factory with a source of certificate authorities ;keystore contains Certificate .
            // No key managers are given, so the client presents no certificate of its own.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());//Initializes SSLContext objects, and they must randomly initialize elements.
            Logger2.log("ssl**"+" ---------getSSLSocketFactory 3");
            sslSocketFactory = sslContext.getSocketFactory(); //Generates the SSL socket factory of sslcontext.
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslSocketFactory;
    }

    /**
     * Builds a bare client whose TLS uses the platform's default trust store. The null keystore in
     * init selects the system CAs. It adds none of the interceptors, timeouts, DNS or proxy
     * settings from createHttpClient. Any setup failure is rethrown unchecked as a
     * RuntimeException.
     */
    public static OkHttpClient trustAllClient() {

        final X509TrustManager trustManager;

        try {
            // verifies server certificates against the platform's trusted CAs
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Takes only the first trust manager from the factory and casts it to
            // X509TrustManager.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager},
                    new SecureRandom());
            final javax.net.ssl.SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(socketFactory);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Set when a request URL contains check-ip; shortens the timeouts of clients built afterwards.
     */
    private static boolean checkIpMode = false;

    /**
     * 创建 HTTP 客户端
     */
    private static OkHttpClient createHttpClient(boolean isAlternate) {

        // Sends every logged line, including full request and response bodies (the level is set
        // further down), to Logger2 with a fixed prefix.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                Logger2.log("====--------"+message);
            }
        });
        // Runs for every request on both builders. It rebuilds the User-Agent from the WebView
        // default, the app version name and code, and the network name. It appends userID from
        // TokenStore while a token is stored.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws java.io.IOException {
                String userAgent = WebSettings.getDefaultUserAgent(App.appContext);
                userAgent = userAgent + " mediaApp /" + AppInfoUtil.getVersionName() + "/" + AppInfoUtil.getVersionCode() + "/" + NetworkUtils.getNetworkName();
                if (!TokenStore.getToken().isEmpty()) {
                      userAgent += ";userID=" + TokenStore.getPrefString("id");
                }

                Request request = chain.request();
                String url = request.url().toString();
                // Overwritten on every request, so it reflects the most recent URL. It only
                // changes timeouts when a builder that is still null gets created after it.
                checkIpMode = url.contains("check-ip");
                Request builder;
                // The two branches differ only in the Authorization header. With no token, the
                // request carries no Authorization header at all.
                if ("".equals(TokenStore.getToken()) || TokenStore.getToken() == null) {
                   // header() replaces any value the caller set. User-Agent is removed before it
                   // is added, so exactly one User-Agent value is sent.
                   builder = request.newBuilder()
                           .header("Accept", "application/json")
                           .header("app", "android")
                           .header("versionCode", AppInfoUtil.getVersionCode() + "")
                           .header("version", AppInfoUtil.getVersionName() + "")
                           .header("channel", AppInfoUtil.getChannelName())
                            .header("Byte-Version", ByteInfo.version())
                            .header("Byte-Channel", ByteInfo.channel(App.appContext))
                           .removeHeader("User-Agent").addHeader("User-Agent", userAgent).build();
                } else {
                    builder = request.newBuilder()
                            .header("Accept", "application/json")
                            .header("Authorization", "Bearer " + TokenStore.getToken())
                            .header("app", "android")
                            .header("versionCode", AppInfoUtil.getVersionCode() + "")
                            .header("version", AppInfoUtil.getVersionName() + "")
                            .header("channel", AppInfoUtil.getChannelName())
                            .header("Byte-Version", ByteInfo.version())
                            .header("Byte-Channel", ByteInfo.channel(App.appContext))
                            .removeHeader("User-Agent").addHeader("User-Agent", userAgent).build();
                }
                return chain.proceed(builder);
            }
        };
        // The level is set after the logger is created but before either builder uses it, so both
        // builders log at BODY level.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The alternate builder never gets the bundled-certificate socket factory, so its TLS uses
        // the platform trust store.
        if (isAlternate) {
            if (alternateClient == null) {
                // Checked again inside the lock, so two threads racing here create only one
                // builder.
                synchronized (ApiClient.class) {
                    if (alternateClient == null) {
                        // With checkIpMode set at creation time, connect, read and write timeouts
                        // are all 5 seconds. Otherwise connect is 30 seconds and read and write
                        // are 20. Names are resolved through AliDnsResolver. Proxy.NO_PROXY makes
                        // requests ignore any system proxy.
                        alternateClient = new OkHttpClient.Builder()
                                // 添加拦截器
                                .addInterceptor(loggingInterceptor)
                                .addInterceptor(headerInterceptor)
                                // 重试机制
                                .retryOnConnectionFailure(true)
                                // 超时设置 - 连接超时30秒
                                .connectTimeout(checkIpMode ? 5 : 30, TimeUnit.SECONDS)
                                // check-ip 仅 5s 读超时
                                .readTimeout(checkIpMode ? 5 : 20, TimeUnit.SECONDS)
                                .dns(AliDnsResolver.getInstance())
                                .writeTimeout(checkIpMode ? 5 : 20, TimeUnit.SECONDS)
                                .proxy(Proxy.NO_PROXY);
                    }
                }
            }
            Logger2.log("不走应用内ssl"+"------------------");
          return   alternateClient.build();
        } else {
            // The default builder has the same settings as the alternate one, plus the socket
            // factory from getSSLSocketFactory when that factory could be built.
            if (client == null) {
                synchronized (ApiClient.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                // 添加拦截器
                                .addInterceptor(loggingInterceptor)
                                .addInterceptor(headerInterceptor)
                                // 重试机制
                                .retryOnConnectionFailure(true)
                                // 超时设置 - 连接超时30秒
                                .connectTimeout(checkIpMode ? 5 : 30, TimeUnit.SECONDS)
                                // check-ip 仅 5s 读超时
                                .readTimeout(checkIpMode ? 5 : 20, TimeUnit.SECONDS)
                                .dns(AliDnsResolver.getInstance())
                                .writeTimeout(checkIpMode ? 5 : 20, TimeUnit.SECONDS)
                                .proxy(Proxy.NO_PROXY);
                        // A null factory, returned when the certificate assets cannot be loaded,
                        // leaves the default platform trust in place.
                        SSLSocketFactory sslSocketFactory = getSSLSocketFactory();
                        if (sslSocketFactory != null) {
                            client.sslSocketFactory(sslSocketFactory);
                        }
                    }
                }
            }
            Logger2.log("走应用内ssl");
        }
        return client.build();
    }


    /**
     * A trust manager that accepts a server only if the chain is non-null and non-empty and
     * authType is exactly "ECDHE_RSA". The chain must also pass every platform trust manager.
     * Finally, chain[0] must equal the certificate stored in assets under "other" in public key,
     * subject and issuer.
     */
    public static class PinnedTrustManager implements X509TrustManager {
        public PinnedTrustManager() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {

            if (chain == null) {
                throw new CertificateException("checkServerTrusted: X509Certificate array is null");
            }
            if (chain.length < 1) {
                throw new CertificateException("checkServerTrusted: X509Certificate is empty");
            }
            if (authType == null || !(authType.equals("ECDHE_RSA"))) {
                throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
            }
            TrustManagerFactory tmf = null;
            try {
                // A CertificateException from the platform check propagates to the caller.
                // NoSuchAlgorithmException and KeyStoreException are only printed, and the pin
                // comparison below still runs.
                tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            // These stay empty if the asset cannot be read. An empty PUB_KEY never equals the hex
            // of a real key, so the first comparison below then throws.
            String PUB_KEY = "";
            String subjectDN = "";
            String issuerDN = "";
            try {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                X509Certificate Anchor = (X509Certificate) factory.generateCertificate(App.appContext.getAssets().open("other/DigiCert Global Root CA.cer"));
                // Turns the encoded public key into a non-negative hex string. The server key is
                // converted the same way, so the two strings can be compared directly.
                PUB_KEY = new BigInteger(1, Anchor.getPublicKey().getEncoded()).toString(16);
                subjectDN = Anchor.getSubjectDN().getName();
                issuerDN = Anchor.getIssuerDN().getName();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the first certificate the server sends is compared with the stored one.
            X509Certificate cert = chain[0];
            PublicKey publicKey = cert.getPublicKey();
            String publicKey1 = new BigInteger(1, publicKey.getEncoded()).toString(16);
            if (!PUB_KEY.equals(publicKey1)) {
                throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
            }
            if (!subjectDN.equals(cert.getSubjectDN().getName())) {
                throw new CertificateException("server's subject is not equals to client's subject");
            }
            if (!issuerDN.equals(cert.getIssuerDN().getName())) {
                throw new CertificateException("server's issuser is not equals to client's issuser");
            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array, so no issuer list is offered to the peer.
            return new X509Certificate[]{};
        }
    }

    /**
     * 创建 Retrofit 实例
     */
    private ApiService createApi(boolean isAlternate) {
        // Builds a new Retrofit and ApiService on every request. Paths from buildUrl begin with
        // "/", so they resolve against the host of API_BASE_URL. Bodies are converted with Gson,
        // and calls are returned as RxJava 2 Observables.
        return new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(createHttpClient(isAlternate))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * 为 get2 创建 Retrofit 实例（使用原始 URL 的基础部分）
     */
    private ApiService createApiForBaseUrl(String url) {
        // The base is only scheme and host, so any port and path in url are dropped from it.
        // Requests always go through the default builder with the bundled certificates.
        String baseUrl = extractBaseUrl(url);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient(false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Static shortcut that sends a GET through the singleton's default client.
     */
    public static void get(String url, StringCallback callback) { getInstance().getSimple(url, callback); }

    /**
     * Static shortcut that sends a form POST through the singleton.
     */
    public static void post(String url, Map<String, Object> map, StringCallback callback) { getInstance().postForm(url, map, callback); }

    /**
     * Sends a DELETE with map as query parameters. With no network it shows the no-network toast
     * when appContext is set and calls onNotFound(""). Replies go through handleResponse.
     * Transport errors go to the caller and then to the global callback.
     */
    public void delete(String url, Map<String, Object> map, final StringCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()){
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }

       final String url1 = buildUrl(url);
        Logger2.log("url===" + url1);
        // Uses the default builder, so the bundled-certificate trust applies.
        createApi(false)
                .deleteWithQuery(url1, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        handleResponse(value, callback, url1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the caller's handler is caught here, so the
                        // global callback is still told about the error.
                        try {
                            callback.onError(e);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (globalCallback != null) {
                            globalCallback.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Sends a GET to url exactly as given, without buildUrl, so there is no /api/v1 prefix, lang
     * parameter or is_child flag. The raw body goes straight to onSuccess with no code dispatch.
     * Errors reach only the caller's callback, not the global one.
     */
    public void get2(String url, final StringCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()){
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }

        Logger2.log("url===" + url);

        createApiForBaseUrl(url)
                .get(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        // For a non-2xx reply Retrofit's body() is null. string() then throws, and
                        // the catch reports that through onError.
                        try {
                            callback.onSuccess(value.body().string());
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Same as getWithSslOption with the default builder and its bundled-certificate trust.
     */
    public void getSimple(String url, final StringCallback callback) {
        getWithSslOption(url, callback, false);
    }

    /**
     * When useAlternateClient is true, the request uses the builder without bundled certificates,
     * so the server is checked against the platform CAs. Apart from that, the no-network handling,
     * URL building and reply handling match postForm.
     */
    public void getWithSslOption(String url, final StringCallback callback, boolean useAlternateClient) {
        if (!AppInfoUtil.isNetworkAvailable()){
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }
        final String url1 = buildUrl(url);
        Logger2.log("url===" + url1);

        createApi(useAlternateClient)
                .get(url1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        handleResponse(value, callback, url1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The caller's onError runs first. For an HttpException, the error
                            // body is then read and dispatched, so the same callback can be called
                            // again from dispatchError.
                            callback.onError(e);
                            ResponseBody errorBody = null;
                            // 处理HttpException
                            if (e instanceof HttpException) {
                                errorBody = ((HttpException) e).response().errorBody();
                                try {
                                    String responseText = errorBody.string();
                                   // Takes the body's "code" field. A value under 100 is replaced
                                   // by the HTTP status. For example, {"code":0} on a 500 reply is
                                   // dispatched as 500. A missing or non-integer code throws, and
                                   // the outer catch skips the dispatch.
                                   int code1 = (int) JsonUtil.getJsonValue(responseText, "code");
                                    if (code1 < 100) {
                                        code1 =  ((HttpException) e).code();
                                    }
                                    dispatchError(code1,responseText,callback);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (globalCallback != null) {
                            globalCallback.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    // 提取基础 URL 的方法
    private String extractBaseUrl(String url) {
        try {
            java.net.URL urlObj = null;
            try {
                urlObj = new java.net.URL(url);
            } catch (MalformedURLException e) {
                // a null urlObj falls through to the default below
            }
            String protocol = urlObj.getProtocol();
            String host = urlObj.getHost();
            return protocol + "://" + host;
        } catch (Exception e) {
            e.printStackTrace();
            // 发生错误时返回默认基础 URL
            return API_BASE_URL;
        }
    }

    /**
     * Maps a status code to callbacks and UI. Codes above 299 first get the two-argument
     * onError(code, body), but only when reading "message" from the body did not throw. The switch
     * below then adds its own reaction. Codes with no case, such as 202 or 500, fall into default
     * and count as errors.
     */
    private void dispatchError(int code, String errorBody, StringCallback callback) {
        Logger2.log("-----============" + errorBody);
        String msg = "";
        try {
            // msg is read once here and reused for the 503 and default cases. It stays empty if
            // the body has no readable message.
            msg = (String) JsonUtil.getJsonValue(errorBody, "message");
            if (code > 299) {
                callback.onError(code, errorBody);
            }
        } catch (Exception ex) {
            // ignore; fall through to switch
        }
        try {
            switch (code) {
                case 200:
                case 201:
                    try {
                        callback.onSuccess(errorBody);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    return;
                case 204:
                    callback.onNotFound(errorBody);
                    return;
                // Both 400 and 404 reach the global callback and onNotFound. Only 404 also calls
                // the caller's onError first.
                case 400:
                case 404:
                    if (code == 404) {
                        callback.onError(new Throwable(errorBody));
                    }
                    if (globalCallback != null) globalCallback.onError(new Throwable(errorBody));
                    callback.onNotFound(errorBody);
                    return;
                case 422:
                    // Shows the first entry of data.contact as a toast. If "data" is not a JSON
                    // object, the cast throws, and the outer catch reports
                    // onError(Throwable(body)) instead.
                    JSONObject data = (JSONObject) JsonUtil.getJsonValue(errorBody, "data");
                    if (data != null) {
                        try {
                            MessageToast.showMessage(data.getJSONArray("contact").getString(0));
                        } catch (Exception ee) { ee.printStackTrace(); }
                    }
                    Throwable th422 = new Throwable(errorBody);
                    callback.onError(th422);
                    if (globalCallback != null) globalCallback.onError(th422);
                    return;
                case 503:
                    // Reaches the screen only when appContext is a BaseActivity. An empty or
                    // missing message shows the empty state, and any other message is shown as an
                    // error.
                    if (appContext instanceof BaseActivity) {
                        BaseActivity baseActivity = (BaseActivity) appContext;
                        if (msg == null || "".equals(msg)) {
                            baseActivity.showEmptyState();
                        } else {
                            baseActivity.showErrorMessage(msg);
                        }
                    }
                    return;
                case 401:
                    // The stored token is cleared before login is offered. The one-click login
                    // starts only when its page is not already showing and appContext is an
                    // AppCompatActivity.
                    TokenStore.clearTokenPrefs();
                    try {
                        if (!OneClickLogin.isAuthPageShowing && appContext instanceof AppCompatActivity) {
                            OneClickLogin.startOneClickLogin((AppCompatActivity) appContext, false);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    Throwable th401 = new Throwable(errorBody);
                    callback.onError(th401);
                    if (globalCallback != null) globalCallback.onError(th401);
                    return;
                case 406:
                    callback.onError(new Throwable(errorBody));
                    if (globalCallback != null) globalCallback.onError(new Throwable(errorBody));
                    return;
                // Posts a "showBindDialog" PlayEvent and opens one-click login with false. 461
                // opens it with true and posts no event. Both toast the body's message and send
                // the global callback onError(code, text).
                case 460:
                    if (!OneClickLogin.isAuthPageShowing && appContext instanceof AppCompatActivity) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayEvent("showBindDialog"));
                        OneClickLogin.startOneClickLogin((AppCompatActivity) appContext, false);
                    }
                    MessageToast.showMessage((String) JsonUtil.getJsonValue(errorBody, "message"));
                    if (globalCallback != null) globalCallback.onError(code, "绑定手机号");
                    return;
                case 461:
                    if (!OneClickLogin.isAuthPageShowing && appContext instanceof AppCompatActivity) {
                        OneClickLogin.startOneClickLogin((AppCompatActivity) appContext, true);
                    }
                    MessageToast.showMessage((String) JsonUtil.getJsonValue(errorBody, "message"));
                    if (globalCallback != null) globalCallback.onError(code, "绑定手机号");
                    return;
                default:
                    // Any unlisted code ends here: onError, then the global callback, then a toast
                    // if the body carried a non-empty message.
                    Throwable thDef = new Throwable(errorBody);
                    callback.onError(thDef);
                    if (globalCallback != null) globalCallback.onError(thDef);
                    if (msg != null && !"".equals(msg)) {
                        MessageToast.showMessage(msg);
                    }
                    return;
            }
        } catch (Exception ex) {
            callback.onError(new Throwable(errorBody));
            ex.printStackTrace();
        }
    }

    /**
     * Reads the success body, or the error body when there is none, and turns it into compact JSON
     * text. It tries an object first, then an array. If both parses fail, the raw text is kept. A
     * "code" field above 100 in the body decides the dispatch. Otherwise the HTTP status does. For
     * example, HTTP 200 with {"code":401} is handled as 401.
     */
    private void handleResponse(Response<ResponseBody> value, StringCallback callback, String requestUrl) {
        ResponseBody body = value.body();
        ResponseBody errorBody = value.errorBody();

        String responseText = "";
        Logger2.log("hhhhhp:   " + value.code() + "      " + requestUrl);

        try {
            if (body != null) {
                responseText = body.string();
                try {
                    // The round trip through JSONObject removes the original formatting. The text
                    // handed to callbacks is the re-serialized form, not the exact bytes received.
                    JSONObject result = new JSONObject(responseText);
                    responseText = result.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JSONArray result = new JSONArray(responseText);
                    responseText = result.toString();
                }
            } else if (errorBody != null) {
                responseText = errorBody.string();
                try {
                    JSONObject result = new JSONObject(responseText);
                    responseText = result.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JSONArray result = new JSONArray(responseText);
                    responseText = result.toString();
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        try {
            // A missing or non-integer "code" throws. The catch then falls through to the HTTP
            // status. A code of exactly 100 or lower also uses the HTTP status.
            int code1 = (int) JsonUtil.getJsonValue(responseText, "code");
            if (code1 > 100) {
                dispatchError(code1, responseText, callback);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchError(value.code(), responseText, callback);
    }

    /**
     * 构建 URL 并添加查询参数
     */
    private String buildUrl(String url) {
        if (url.indexOf("/api/v") <= -1) {
            url = "/api/v1/" + url;
        }
        // lang is added only if the URL has no "lang=" yet. It is joined with "&" when a query
        // already exists and with "?" otherwise.
        if (url.indexOf("lang=") == -1) {
            if (url.indexOf("?") > -1) {
                url += "&lang=" + AppConfig.getLanguageCode();
            } else {
                url += "?lang=" + AppConfig.getLanguageCode();
            }
        }
        if (AppPrefs.isChildMode()) {
            url += "&is_child=1";
        }
    
        return url;
    }

    /**
     * Sends map as form fields in a POST. map must be non-null, because it is logged with toString
     * before the call. Error handling matches getWithSslOption.
     */
    public void postForm(String url, Map<String, Object> map, final StringCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }
        final String url1 = buildUrl(url);
        Logger2.log("url===" + url1 + "===" + map.toString());

        createApi(false)
                .postForm(url1, map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onComplete() {
                        LogUtil.e("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        handleResponse(value, callback, url1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                            // 处理HttpException
                            if (e instanceof HttpException) {
                                ResponseBody errorBody = ((HttpException) e).response().errorBody();
                                try {
                                    String responseText = errorBody.string();
                                    int code = (int) JsonUtil.getJsonValue(responseText, "code");
                                    if (code < 100) {
                                        code = ((HttpException) e).code();
                                    }
                                    dispatchError(code, responseText, callback);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }

                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (globalCallback != null) {
                            globalCallback.onError(e);
                        }
                        Logger2.log("出错" + e.toString());

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Despite the name, sends a PUT. It uses form fields when map has entries and putRaw with no
     * fields when map is null or empty. map may be null here.
     */
    public void getWithParams(String url, Map<String, Object> map, final StringCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }
        final String url1 = buildUrl(url);
        Logger2.log("url===" + url1 + "===" + (map != null ? map.toString() : "null"));

        Observable<Response<ResponseBody>> apiCall;
        if (map != null && !map.isEmpty()) {
            // The choice happens before the call, so an empty map and a null map send the same
            // request.
            apiCall = createApi(false).putForm(url1, map);
        } else {
            apiCall = createApi(false).putRaw(url1);
        }

        apiCall.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onComplete() {
                        LogUtil.e("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        handleResponse(value, callback, url1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (globalCallback != null) {
                            globalCallback.onError(e);
                        }
                        Logger2.log("出错" + e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * 设置全局回调
     */
    public void setGlobalCallback(StringCallback globalCallback) {
        // Replaces any earlier listener. Passing null stops global error reports.
        this.globalCallback = globalCallback;
    }

    /**
     * Sends parts as a multipart POST. parts must be non-null, because it is logged before the
     * request.
     */
    public void uploadParts(String url, List<MultipartBody.Part> parts, final StringCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (appContext != null) {
                MessageToast.showMessage(appContext.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }
        final String url1 = buildUrl(url);
        Logger2.log("url===" + url1 + "===" + parts.toString());

        createApi(false)
                .postMultipart(url1, parts)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {

                    @Override
                    public void onComplete() {
                        LogUtil.e("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onNext(Response<ResponseBody> value) {
                        handleResponse(value, callback, url1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (globalCallback != null) {
                            globalCallback.onError(e);
                        }
                        Logger2.log("出错" + e.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Uses the v1 profile path.
     */
    public void getUserProfile(StringCallback callback) {
        getUserProfile(false, callback);
    }

    /**
     * Always goes through the singleton, so its globalCallback also hears errors. The wrapper
     * forwards onError(Throwable), onNotFound and onSuccess. It does not override the two-argument
     * onError(int, String) that dispatchError calls for codes above 299, so that call never
     * reaches callback.
     */
    public void getUserProfile(boolean usePageApi, final StringCallback callback) {
        String path = usePageApi ? "/api/v2/user/page" : "/api/v1/user/profile";
        getInstance().getSimple(path, new StringCallback() {
            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onNotFound(String s) {
                callback.onNotFound(s);
            }

            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }
        });
    }

}
