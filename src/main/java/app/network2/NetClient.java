/*
 * Sends the app's form, query, multipart and plain GET requests through Retrofit and RxJava, and
 * turns each HTTP response into calls on a ResultCallback. Each request method first checks
 * connectivity and adds the language and child-mode query parameters with appendLang. It then
 * builds an ApiService rooted at the URL's scheme and host, runs the call on an IO thread and
 * delivers the result on the main thread. Responses go through handleNextInfo and failures through
 * handleErrorInfo; both end in handleResponse, which maps status codes to success, not-found or
 * error callbacks, login prompts and toasts. The static OkHttpClient builders, context and the
 * listener field are shared by every caller of the singleton.
 */
package app.network2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import app.byteinfo.ByteInfo;
import app.config.AppConfig;
import app.event.PlayEvent;
import app.util.AppInfoUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.NetworkUtils;
import app.util.AppPrefs;
import app.util.TokenStore;
import app.util.JsonUtil;
import app.util.OneClickLogin;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import org.greenrobot.eventbus.EventBus;

public class NetClient {

    /**
     * Singleton created on the first getInstance call; every request method below runs on this one
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static NetClient instance;
    /**
     * Used only for the no-network toast and as the AppCompatActivity test before login prompts;
     * when it is null the toast and the prompts are skipped.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Builder for the path that uses the app's SSL socket factory. It is created once in
     * buildClient and reused, so every client built from it keeps the first call's interceptors
     * and timeouts.
     */
    public static OkHttpClient.Builder client;
    /**
     * Builder for the path without the app's socket factory; it is reused in the same way as
     * client.
     */
    public static OkHttpClient.Builder sslClient;

    public static NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }


    /**
     * Builds the HTTP client; when isNoPinning is false the app's own SSL socket factory is applied.
     */
    public static OkHttpClient buildClient(boolean isNoPinning) {

        // A new logger and header interceptor are made on every call, but they are attached only
        // when a cached builder is first created; on later calls they are discarded.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger2.log("====--------" + message);
            }
        });

        Interceptor interceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                // The user agent is the WebView default plus app version name, version code and
                // network name. When a token is stored, ";userID=" and the stored id are appended.
                String userAgent = WebSettings.getDefaultUserAgent(App.appContext) + " VideoTv /" + AppInfoUtil.getVersionName() + "/" + AppInfoUtil.getVersionCode() + "/" + NetworkUtils.getNetworkName();
                if (!TokenStore.getToken().isEmpty()) {
                    userAgent += ";userID=" + TokenStore.getPrefString("id");
                }
                // header() replaces same-named headers from the caller's request, and User-Agent
                // is removed and then added, so the caller's own value never survives.
                Request original = chain.request();
                Request request;
                // With a token the request carries a Bearer Authorization header; both branches
                // set the same Accept, app, version, channel and Byte-* headers.
                if (!"".equals(TokenStore.getToken()) && TokenStore.getToken() != null) {
                    String token_real = TokenStore.getToken();
                    request = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("Authorization", "Bearer " + token_real)
                            .header("app", "android")
                            .header("versionCode", "" + AppInfoUtil.getVersionCode())
                            .header("version", "" + AppInfoUtil.getVersionName())
                            .header("channel", AppInfoUtil.getChannelName())
                            .header("Byte-Version", ByteInfo.version())
                            .header("Byte-Channel", ByteInfo.channel(App.appContext))
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", userAgent)
                            .build();
                } else {
                    request = original.newBuilder()
                            .header("Accept", "application/json")
                            .header("app", "android")
                            .header("versionCode", "" + AppInfoUtil.getVersionCode())
                            .header("version", "" + AppInfoUtil.getVersionName())
                            .header("channel", AppInfoUtil.getChannelName())
                            .header("Byte-Version", ByteInfo.version())
                            .header("Byte-Channel", ByteInfo.channel(App.appContext))
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", userAgent)
                            .build();
                }
                return chain.proceed(request);
            }
        };
        // BODY level makes Logger2 receive full request and response headers and bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Double-checked creation under the class lock, so concurrent first calls create only one
        // builder; each call still returns a newly built OkHttpClient.
        if (isNoPinning) {
            if (sslClient == null) {
                synchronized (NetClient.class) {
                    if (sslClient == null) {
                        // Connect timeout is 30 s, read and write timeouts are 20 s;
                        // Proxy.NO_PROXY bypasses any system proxy setting.
                        sslClient = new OkHttpClient.Builder()
                                .addInterceptor(logging)
                                .addInterceptor(interceptor)
                                .retryOnConnectionFailure(true)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .hostnameVerifier(SslConfig.getHostnameVerifier())
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .proxy(Proxy.NO_PROXY);

                    }
                }
            }
            Logger2.log("不走应用内ssl" + "------------------");
            return sslClient.build();
        } else {
            if (client == null) {
                synchronized (NetClient.class) {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .addInterceptor(logging)
                                .addInterceptor(interceptor)
                                .retryOnConnectionFailure(true)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .readTimeout(20, TimeUnit.SECONDS)
                                .hostnameVerifier(SslConfig.getHostnameVerifier())
                                .writeTimeout(20, TimeUnit.SECONDS)
                                .proxy(Proxy.NO_PROXY);
                        // If ApiClient returns no factory, the builder keeps OkHttp's default SSL
                        // socket factory.
                        SSLSocketFactory sslSocketFactory = ApiClient.getSSLSocketFactory();
                        if (sslSocketFactory != null) {
                            client.sslSocketFactory(sslSocketFactory);
                        }
                    }
                }
            }
            Logger2.log("走应用内ssl");
            return client.build();
        }
    }

    /**
     * Default path for all request methods here: always the client that uses the app's socket
     * factory.
     */
    public final ApiService getService(String baseUrl) {
        return buildService(baseUrl, false);
    }

    /**
     * Builds a new Retrofit and ApiService on each call. Only the scheme and host become the base
     * URL; the request methods pass the full URL to the service, so path and query come from that.
     */
    public final ApiService buildService(String baseUrl, boolean isNoPinning) {

        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(baseUrl))
                .client(buildClient(isNoPinning))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }


    /**
     * Shared pattern of the request methods: without network it shows the no-net toast when
     * context is set and reports onNotFound("") without sending anything. Otherwise the
     * language-tagged URL is requested, here as a DELETE carrying p as query parameters.
     */
    public void delete(String baseUrl, Map<String, Object> p, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = appendLang(baseUrl);
        Logger2.log("url===" + url);
        // subscribeOn(io) keeps the call off the main thread and observeOn(mainThread) delivers
        // onNext and onError there, so callbacks may touch the UI. The Disposable is not kept, so
        // the call cannot be cancelled from here.
        getService(url).deleteWithQuery(url, p)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> t) {
                        handleNext(NetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(NetClient.this, error, callback, url);
                    }
                });

    }

    /**
     * Plain GET of the language-tagged URL, handled through the same handleNext and handleError
     * path.
     */
    public void get3(String baseUrl, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = appendLang(baseUrl);
        Logger2.log("url===" + url);
        getService(url).get(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> t) {
                        handleNext(NetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(NetClient.this, error, callback, url);
                    }
                });
    }

    public final String getBaseUrl(String baseUrl) {
        try {
            URL url = null;
            try {
                url = new URL(baseUrl);
            } catch (MalformedURLException ignored) {

            }
            // A malformed URL leaves url null, so this line throws, and the outer catch returns
            // ApiClient.API_BASE_URL.
            return url.getProtocol() + "://" + url.getHost();
        } catch (Exception e) {
            return ApiClient.API_BASE_URL;
        }
    }


    /**
     * Static forwarders that the anonymous observers use to reach the instance handlers.
     */
    public static void handleNext(NetClient netClient, Response t, ResultCallback callback, String url) {
        netClient.handleNextInfo(t, callback, url);
    }

    public static void handleError(NetClient netClient, Throwable error, ResultCallback callback, String url) {
        netClient.handleErrorInfo(error, callback, url);
    }


    /**
     * Receives the status code and the already-normalized body text. Any code above 299 first gets
     * onError(code, response), and several of those codes also get onError(Throwable) further
     * down, so callbacks must cope with both calls for one response.
     */
    public void handleResponse(int code, String response, ResultCallback callback) {
        Logger2.log("-----============" + response);
        String msg = "";
        try {
            // message is read first so that the fallback branch can toast it. An exception here
            // also skips the onError(code, response) call in the same try.
            msg = (String) JsonUtil.getJsonValue(response, "message");
            if (code > 299) {
                callback.onError(code, response);
            }
        } catch (Exception e) {
        }
        try {
            // On success the payload type comes from the callback's onSuccess signature. A String
            // target gets the raw text; any other type is parsed by JsonUtil.parseObject, and a
            // failure there becomes onError with the body.
            if (code == 200 || code == 201) {
                try {
                    Class<?> callbackClass = getCallbackClass(callback);
                    Logger2.log("callbackClass: " + callbackClass.getName() + "   " + String.class.getName() + "       " + String.class.getClass().getName().equals(callbackClass.getName()) + "    " + response);
                    if (String.class.getName().equals(callbackClass.getName())) {
                        callback.onSuccess(response);
                    } else {
                        Object jsonInfo = JsonUtil.parseObject(response, callbackClass);
                        Logger2.log("getCallbackClass jsonInfo--: " + jsonInfo);
                        callback.onSuccess(jsonInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(new Throwable(response));
                }
                return;
            } else if (code == 204) {
                // 204 is reported as not found, with the body text passed along.
                callback.onNotFound(response);
                return;
            } else if (code == 404 || code == 400) {
                // For 400 and 404 the shared listener hears an error, but the callback only hears
                // not-found.
                if (listener != null)
                    listener.onError(new Throwable(response));
                callback.onNotFound(response);
                return;
            } else if (code == 422) {
                // For 422 the first entry of data.contact, if present, is toasted before the error
                // callbacks; a missing key only skips the toast.
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(response, "data");
                if (data != null) {
                    try {
                        JSONArray contact = data.getJSONArray("contact");
                        String string = contact.getString(0);
                        MessageToast.showMessage(string);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Throwable throwable = new Throwable(response);
                callback.onError(throwable);
                if (listener != null)
                    listener.onError(throwable);
                return;
            } else if (code == 406) {
                callback.onError(new Throwable(response));
                if (listener != null)
                    listener.onError(new Throwable(response));
                return;
            } else if (code == 401) {
                // For 401 the stored token is cleared, so later requests go out without
                // Authorization. The one-click login opens unless its page is already showing, and
                // only when context is an AppCompatActivity.
                TokenStore.clearTokenPrefs();
                try {
                    if (!OneClickLogin.isAuthPageShowing && context instanceof AppCompatActivity) {
                        OneClickLogin.startOneClickLogin((AppCompatActivity) ApiClient.appContext, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Throwable throwable = new Throwable(response);
                callback.onError(throwable);
                if (listener != null)
                    listener.onError(throwable);
                return;
            } else if (code == 460) {
                // 460 and 461 open the login flow and toast the server message: 460 also posts the
                // showBindDialog PlayEvent and passes false, while 461 passes true. The callback
                // gets no onError(Throwable) for these codes, only the earlier onError(code,
                // response).
                if (!OneClickLogin.isAuthPageShowing && context instanceof AppCompatActivity) {
                    EventBus.getDefault().post(new PlayEvent("showBindDialog"));
                    OneClickLogin.startOneClickLogin((AppCompatActivity) ApiClient.appContext, false);
                }

                MessageToast.showMessage((String) JsonUtil.getJsonValue(response, "message"));
                if (listener != null)
                    listener.onError(code, "绑定手机号");
                return;
            } else if (code == 461) {
                if (!OneClickLogin.isAuthPageShowing && context instanceof AppCompatActivity) {
                    OneClickLogin.startOneClickLogin((AppCompatActivity) ApiClient.appContext, true);
                }
                MessageToast.showMessage((String) JsonUtil.getJsonValue(response, "message"));
                if (listener != null)
                    listener.onError(code, "绑定手机号");
                return;
            }
            // Every other code ends here, including unlisted 2xx codes such as 202: error
            // callbacks, then a toast of the server message when one was read.
            Throwable throwable = new Throwable(response);
            callback.onError(throwable);
            if (listener != null)
                listener.onError(throwable);
            if (msg != null && !"".equals(msg)) {
                MessageToast.showMessage(msg);
            }
        } catch (Exception e) {
            // A runtime failure in any branch reports the body wrapped in a Throwable.
            callback.onError(new Throwable(response));
            e.printStackTrace();
        }
    }

    /**
     * Finds the success payload type by reflection. Among the public onSuccess methods, the last
     * one whose first parameter's simple name is not Object wins; otherwise Object.class is
     * returned. getMethods gives no fixed order, so several typed overloads have no stable winner.
     * For example, a callback overriding onSuccess(String) yields String.
     */
    public static Class getCallbackClass(ResultCallback callback) {
        Method[] methods = callback.getClass().getMethods();
        Class<?> anInterface = Object.class;
        for (Method method : methods) {
            if ("onSuccess".equals(method.getName())) {
                Class<?> targetParamter = method.getParameterTypes()[0];
                anInterface = !targetParamter.getSimpleName().equals(Object.class.getSimpleName()) ? targetParamter : anInterface;
            }
        }
        return anInterface;
    }

    /**
     * The callback first receives the raw Throwable. For an HttpException the error body is also
     * read and run through handleResponse with its status, so one failure can reach the callback
     * several times. The listener always receives the Throwable last.
     */
    public final void handleErrorInfo(Throwable error, ResultCallback callback, String url) {
        Logger2.log("onErrorFormatInfo:         " + url);
        try {
            callback.onError(error);
            if (error instanceof HttpException) {
                // If response() or errorBody() is null, the exception is caught by the outer catch
                // and handleResponse is skipped.
                ResponseBody responseBody = ((HttpException) error).response().errorBody();
                try {
                    String info = responseBody.string();
                    handleResponse(((HttpException) error).code(), info, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null)
            listener.onError(error);
    }

    /**
     * Because the service returns Response objects, non-2xx statuses also arrive here. For those,
     * body() is null and the error body, if there is one, is parsed as a JSON object.
     */
    public final void handleNextInfo(Response<ResponseBody> t, ResultCallback callback, String url) {
        ResponseBody responseBody = t.body();
        Logger2.log("onNextFormatInfo:   " + t.code() + "      " + url);
        String info = "";
        try {
            if (null != responseBody) {
                // string() consumes the body, so it is read exactly once, here.
                String data = responseBody.string();
                // A top-level JSON object or array is kept, re-serialized (the advert list is an
                // array). Plain text or an empty body leaves info as "", and handleResponse still
                // runs with the status code.
                info = data.trim().startsWith("[") ? new JSONArray(data).toString() : new JSONObject(data).toString();
            } else {
                ResponseBody errorBody = t.errorBody();
                if (errorBody != null) {
                    JSONObject json = new JSONObject(errorBody.string());
                    info = json.toString();
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed, in which case info is "".
        handleResponse(t.code(), info, callback);
    }


    /**
     * Optional shared error observer set through setListener. Because the instance is a singleton,
     * the last listener set receives errors from every request.
     */
    public ResultCallback listener;


    /**
     * 配置域名请求参数
     *
     * @param baseUrl String
     * @return String
     */
    public final String appendLang(String baseUrl) {
        // If the URL has no lang= yet, ?lang= is appended to a URL without a query, and &lang= to
        // one that has a query, using AppConfig.getLanguageCode(). For example, items?page=2
        // becomes items?page=2&lang=<code>.
        String url = baseUrl;
        if (url.indexOf("lang=") == -1) {
            if (url.indexOf("?") == -1)
                url += "?lang=" + AppConfig.getLanguageCode();
            else
                url += "&lang=" + AppConfig.getLanguageCode();
        }
        // is_child is always joined with &, after the lang step above; in child mode the example
        // becomes items?page=2&lang=<code>&is_child=1.
        if (AppPrefs.isChildMode())
            url += "&is_child=1";
        return url;
    }


    /**
     * Sends p as form fields with the same no-network and threading behaviour as delete; the map's
     * toString is logged with the URL.
     */
    public void post(String baseUrl, Map<String, Object> p, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = appendLang(baseUrl);
        Logger2.log("url===" + url + "===" + p.toString());
        getService(url).postForm(url, p)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onComplete() {
                        Logger2.log("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> t) {
                        handleNext(NetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(NetClient.this, error, callback, url);
                    }
                });
    }

    public void post(String baseUrl, ResultCallback callback) {
        // Same as post with no form parameters.
        post(baseUrl, new HashMap<>(), callback);
    }

    /**
     * Same flow as post, but sent through putForm.
     */
    public void put(String baseUrl, Map<String, Object> p, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = appendLang(baseUrl);
        Logger2.log("url===" + url + "===" + p.toString());
        getService(url).putForm(url, p)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onComplete() {
                        Logger2.log("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> t) {
                        handleNext(NetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(NetClient.this, error, callback, url);
                    }
                });

    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Sends the parts as a multipart body through postMultipart, with the same no-network and
     * callback handling as post.
     */
    public void upload(String baseUrl, List<MultipartBody.Part> p, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = appendLang(baseUrl);
        Logger2.log("url===" + url + "===" + p.toString());
        getService(url).postMultipart(url, p)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onComplete() {
                        Logger2.log("--------this isSelectedIndex get method");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<ResponseBody> t) {
                        handleNext(NetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(NetClient.this, error, callback, url);
                    }
                });
    }
}
