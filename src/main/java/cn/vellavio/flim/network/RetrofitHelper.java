/*
 * Sends GET, form POST, multipart upload and DELETE requests to the API and delivers each outcome
 * to an HttpCallback on the Android main thread. Every public request method first passes its URL
 * through paramUrl, which adds a version prefix and a lang parameter. It then builds a new
 * Retrofit service over one shared OkHttpClient.Builder, whose interceptor adds JSON accept,
 * bearer token and User-Agent headers, and runs the call on the io scheduler. Bodies that arrive
 * are routed by jsonInfo according to the "code" field inside the JSON, not the HTTP status. The
 * optional mCallback also hears of failures, and mContext is read for the no-network message and
 * the login dialog, so it has to hold a valid context before a request runs.
 */
package cn.vellavio.flim.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;
import android.webkit.WebSettings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.config.Constants;
import cn.vellavio.flim.dialog.LoginDialog;
import app.util.JsonUtil;
import app.util.Logger2;
import cn.vellavio.flim.utils.MoreUtils;
import app.util.NetworkUtils;
import cn.vellavio.flim.utils.SpUserInfo;
import app.util.MessageToast;

import com.google.gson.JsonObject;


import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.xutils.common.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    /**
     * Shared instance, created on the first getInstance call.
     */
    @SuppressLint("StaticFieldLeak")
    public static RetrofitHelper helper;

    /**
     * Optional second listener for failures of any request made through this instance; on a 400 or
     * 404 body code it gets onError while the per-call callback gets onNotFound.
     */
    public HttpCallback mCallback;

    /**
     * This class only reads it: it supplies the no-network string and hosts the LoginDialog on a
     * 401 body code.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /**
     * Created once by initOkHttpClient and reused; each build() yields a new client carrying the
     * same interceptors, timeouts and proxy setting.
     */
    public static OkHttpClient.Builder mOkHttpClient;

    /**
     * Builds a fresh Retrofit and ApiService for every request. A relative path from paramUrl
     * starting with "/" resolves against the host of API_BASE_URL, while a full URL kept by
     * paramUrl replaces the base entirely.
     */
    private ApiService BaseInfo() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(app.network2.ApiClient.API_BASE_URL)
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return mRetrofit.create(ApiService.class);
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static RetrofitHelper getInstance() {
        if (helper == null) {
            helper = new RetrofitHelper();
        }
        return helper;
    }

    /**
     * The logger and header interceptor are built on every call, but they are attached only when
     * the builder is first created; on later calls those new objects go unused and the existing
     * builder is built again.
     */
    public static OkHttpClient initOkHttpClient() {
            // Prints each line of every request and response to standard output.
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    System.out.println("====--------" + message);
                }
            });
            // Reads the token and network type for each request, so a login, logout or network
            // change affects the next call without rebuilding the client. The existing User-Agent
            // is removed before the new one is added, so the request carries only one.
            Interceptor interceptor = new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                    // Gives "<default WebView agent> vellavioTv /<package>/<version code>/<network
                    // type>".
                    String userAgent = WebSettings.getDefaultUserAgent(App.appContext) + " vellavioTv /"
                            + MoreUtils.packageName()// 包名
                            + "/"
                            + MoreUtils.getVersionCode()// 包号
                            + "/"
                            + NetworkUtils.getNetworkName();// 网络类型
                    // 获取request的创建者builder
                    return chain.proceed(chain.request().newBuilder()
                            .header("Accept", "application/json")
                            .header("Authorization", "Bearer " + SpUserInfo.getToken())
                            .removeHeader("User-Agent")// 避免多个user-agent头
                            .addHeader("User-Agent", userAgent)
                            .build());
                }
            };
        // BODY level prints headers and complete bodies, including uploaded file bytes.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Creates the shared builder on the first call. The second check, made after taking the
        // class lock, stops a thread that waited from replacing a builder another thread has just
        // made.
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                // NO_PROXY sends traffic directly even when the device has a proxy set. Connecting
                // waits up to 30 seconds, and reading and writing up to 20 seconds each.
                if (mOkHttpClient == null) {
                    //okhttp设置
                    mOkHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(interceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY);
                }
            }
        }

        return mOkHttpClient.build();
    }

    /**
     * Routes a response body by its integer "code" field. For example, {"code":200,...} passes the
     * whole JSON text to onSuccess, while {"code":401,...} clears the stored user, shows the login
     * dialog and reports onError. Every non-200 code is passed on as a Throwable whose message is
     * the raw JSON text.
     */
    private void jsonInfo(String output, HttpCallback callback) {
        System.out.println("-----============" + output);
        try {
            // If "code" does not come back as an Integer, the cast or unboxing throws and the
            // outer catch reports onError with the raw text.
            int code = (int) JsonUtil.getJsonValue(output, "code");
            if (code != 200) {
                switch (code) {
                    case 404:
                    case 400:
                        // Shows the server's "message" text before notifying the callbacks.
                        MessageToast.showMessage((String) JsonUtil.getJsonValue(output, "message"));
                        callback.onNotFound(output);
                        if (mCallback != null) {
                            Throwable throwable = new Throwable(output);
                            mCallback.onError(throwable);
                        }
                        break;

                    case 401:
                        //跳转到登录页
                        SpUserInfo.clearUserInfo();
                        try {
                            // BadTokenException is thrown when mContext no longer has a usable
                            // window; it is swallowed, and the error is still reported below.
                            LoginDialog loginDialog = new LoginDialog(mContext);
                            loginDialog.show();
                        } catch (WindowManager.BadTokenException ignored) {
                        }

                        Throwable throwable = new Throwable(output);
                        callback.onError(throwable);
                        if (mCallback != null) {
                            mCallback.onError(throwable);
                        }
                        break;

                    case 422:
                        // If data has no "contact" array, getJSONArray throws outside the inner
                        // try, and the outer catch tells only the per-call callback. An empty
                        // array only skips the toast.
                        JSONObject object = (JSONObject) JsonUtil.getJsonValue(output, "data");
                        if (object != null) {
                            JSONArray array = object.getJSONArray("contact");
                            try {
                                String string = array.getString(0);
                                MessageToast.showMessage(string);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        Throwable throwable2 = new Throwable(output);
                        callback.onError(throwable2);
                        if (mCallback != null) {
                            mCallback.onError(throwable2);
                        }
                        break;

                    // Any other non-200 body code, such as 500, is reported as an error without a
                    // toast.
                    default:
                        Throwable throwable3 = new Throwable(output);
                        callback.onError(throwable3);
                        if (mCallback != null) {
                            mCallback.onError(throwable3);
                        }
                        break;
                }

            } else {
                try {
                    // Exceptions thrown by the caller's onSuccess are caught here so they are not
                    // turned into a second, onError notification for the same response.
                    callback.onSuccess(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Reached when the code cannot be read or a branch throws, including a callback that
            // throws after being notified, which can then also receive onError. Only the per-call
            // callback is told here.
            callback.onError(new Throwable(output));
            e.printStackTrace();
        }
    }

    /**
     * Example: "user/info" becomes "/api/v1/user/info?lang=<lang>", and "/api/v2/user/page?x=1"
     * becomes "/api/v2/user/page?x=1&lang=<lang>", where <lang> is whatever Constants.URL_LANG()
     * returns.
     */
    private String paramUrl(String url) {
        String parmatUrl;
        // Any URL containing "/api/v", including an absolute one, keeps its own version path.
        if (url.indexOf("/api/v") > -1) {
            parmatUrl = url;
        } else {
            parmatUrl = "/api/v1/" + url;
        }
        if (parmatUrl.indexOf("?") > -1) {
            parmatUrl = parmatUrl + "&" + "lang=" + Constants.URL_LANG();
        } else {
            parmatUrl = parmatUrl + "?" + "lang=" + Constants.URL_LANG();
        }

        return parmatUrl;
    }

    /**
     * Sends a DELETE request; any body that arrives goes through jsonInfo on the main thread.
     */
    public void delete(String url, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            MessageToast.showMessage(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        Logger2.log("url===" + tempUrl);
        // subscribeOn io keeps the network call off the main thread. observeOn mainThread runs the
        // handlers, with their toasts and dialog, on the UI thread.
        BaseInfo().delete(tempUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // With Retrofit's RxJava2 adapter, HTTP statuses outside 2xx arrive in onError as
                // HttpException, so jsonInfo sees only bodies of successful HTTP responses.
                jsonInfo(jsonObject.toString(), callback);
            }

            @Override
            public void onError(Throwable e) {

                // The per-call callback is guarded so that, if it throws, the shared listener is
                // still notified.
                try {
                    callback.onError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (mCallback != null) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a GET request using the same flow as delete.
     */
    public void getRequest(String url, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            MessageToast.showMessage(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        Logger2.log("url===" + tempUrl);
        BaseInfo().get(tempUrl).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // Converts the parsed body back to JSON text, which is the form jsonInfo and the
                // callbacks receive.
                jsonInfo(jsonObject.toString(), callback);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    callback.onError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (mCallback != null) {
                    mCallback.onError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends a form-encoded POST with one field per map entry. map must not be null, because it is
     * logged before the request is built.
     */
    public void post(String url, Map<String, Object> map, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            MessageToast.showMessage(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        Logger2.log("url===" + tempUrl + "===" + map.toString());
        BaseInfo().post(tempUrl, map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String s = jsonObject.toString();
                        // The body is handed to jsonInfo before it is logged.
                        jsonInfo(s, callback);
                        Logger2.log(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (mCallback != null) {
                            mCallback.onError(e);
                        }
                        Logger2.log("出错" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; completion is not reported to any callback.
                        LogUtil.e("--------this isSelectedIndex get method");

                    }
                });
    }

    /**
     * Replaces the shared listener. For the instance returned by getInstance, it applies to
     * requests from every caller until it is replaced again.
     */
    public void setHttpCallback(HttpCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Sends a multipart upload with the parts as given; the same no-network check, URL handling
     * and result routing apply as for post.
     */
    public void upfile(String url, List<MultipartBody.Part> file, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            MessageToast.showMessage(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        // Logs the URL and the part list's toString, not the file contents.
        Logger2.log("url===" + tempUrl + "===" + file.toString());
        BaseInfo().upFile(tempUrl, file).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String s = jsonObject.toString();
                        jsonInfo(s, callback);
                        Logger2.log(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            callback.onError(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (mCallback != null) {
                            mCallback.onError(e);
                        }
                        Logger2.log("出错" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.e("--------this isSelectedIndex get method");

                    }
                });
    }

    /**
     * Fetches "/api/v2/user/page", which paramUrl keeps as a v2 path while appending lang, and
     * forwards each outcome unchanged. The request goes through getInstance(), so the shared
     * instance's mCallback applies rather than this object's.
     */
    public void userInfo(final HttpCallback callback) {
       getInstance().getRequest("/api/v2/user/page", new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onNotFound(String result) {
                callback.onNotFound(result);
            }

            @Override
            public void onError(Throwable errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}
