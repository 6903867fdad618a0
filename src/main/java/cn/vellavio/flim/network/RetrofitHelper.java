package cn.vellavio.flim.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.WindowManager;
import android.webkit.WebSettings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.config.Constants;
import cn.vellavio.flim.dialog.LoginDialog;
import cn.vellavio.flim.utils.GsonUtils;
import cn.vellavio.flim.utils.LogUtils;
import cn.vellavio.flim.utils.MoreUtils;
import cn.vellavio.flim.utils.NetworkUtil;
import cn.vellavio.flim.utils.SpUserInfo;
import cn.vellavio.flim.utils.ToastUtils;

import com.google.gson.JsonObject;

import d.h.b.a.a.g_2;

import e.a.i0;
import e.a.u0.c;

import i.e0;
import i.w;
import i.y;
import i.z;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import k.h.h.d.f_2;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton that sends requests, adds the language parameter to each path, and maps the body's
 * "code" field onto HttpCallback methods. If mCallback is set, it receives every error in addition
 * to the per-call callback.
 */
public class RetrofitHelper {

    @SuppressLint("StaticFieldLeak")
    public static RetrofitHelper helper;

    public HttpCallback mCallback;

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    public static z.b_2 mOkHttpClient;

    /**
     * A new Retrofit instance is built for every request, but its client comes from the one shared
     * builder.
     */
    private ApiService BaseInfo() {
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(g_2.a())
                .build();
        return mRetrofit.create(ApiService.class);
    }

    public static RetrofitHelper getInstance() {
        if (helper == null) {
            helper = new RetrofitHelper();
        }
        return helper;
    }

    /**
     * Both interceptors are created on every call, yet only those from the first call are
     * attached, because the builder is created once.
     */
    public static z initOkHttpClient() {
            i.l0.a_2 loggingInterceptor = new i.l0.a_2(new i.l0.a_2.b_2() {
                @Override
                public void log(String message) {
                    System.out.println("====--------" + message);
                }
            });
            w interceptor = new w() {
                @Override
                public e0 intercept(w.a_2 chain) throws IOException {
                    // Gives "<default WebView agent> vellavioTv /<package>/<version code>/<network
                    // type>".
                    String userAgent = WebSettings.getDefaultUserAgent(App.mContext) + " vellavioTv /"
                            + MoreUtils.packageName()// 包名
                            + "/"
                            + MoreUtils.getVersionCode()// 包号
                            + "/"
                            + NetworkUtil.getAPNType();// 网络类型
                    // 获取request的创建者builder
                    return chain.a(chain.request().f()
                            .b("Accept", "application/json")
                            .b("Authorization", "Bearer " + SpUserInfo.getToken())
                            .a("User-Agent")// 避免多个user-agent头
                            .a("User-Agent", userAgent)
                            .a());
                }
            };
        // This sets the level on a fresh logger every time, but only the first call's logger is
        // attached to the builder.
        loggingInterceptor.a(i.l0.a_2.a_3.BODY);
        if (mOkHttpClient == null) {
            synchronized (RetrofitHelper.class) {
                // Checked again under the class lock so that two threads starting at the same
                // moment create only one builder.
                if (mOkHttpClient == null) {
                    //okhttp设置
                    mOkHttpClient = new z.b_2()
                            .a(loggingInterceptor)
                            .a(interceptor)
                            .c(true)
                            .b(30, TimeUnit.SECONDS)
                            .e(20, TimeUnit.SECONDS)
                            .d(20, TimeUnit.SECONDS)
                            .a(Proxy.NO_PROXY);
                }
            }
        }

        // A new client is built from the shared builder on each call.
        return mOkHttpClient.a();
    }

    /**
     * Only a body "code" of 200 counts as success. Any exception thrown in the switch, including
     * one from a callback, ends in callback.onError with the raw body, and mCallback is not told.
     */
    private void jsonInfo(String output, HttpCallback callback) {
        System.out.println("-----============" + output);
        try {
            int code = (int) GsonUtils.get(output, "code");
            if (code != 200) {
                switch (code) {
                    // For 400 and 404, the per-call callback gets onNotFound while mCallback gets
                    // onError instead.
                    case 404:
                    case 400:
                        ToastUtils.showToast((String) GsonUtils.get(output, "message"));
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
                        // If "data" has no "contact" array, getJSONArray throws and the outer
                        // catch reports to callback only. A failure to read the first entry is
                        // only logged.
                        JSONObject object = (JSONObject) GsonUtils.get(output, "data");
                        if (object != null) {
                            JSONArray array = object.getJSONArray("contact");
                            try {
                                String string = array.getString(0);
                                ToastUtils.showToast(string);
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

                    default:
                        Throwable throwable3 = new Throwable(output);
                        callback.onError(throwable3);
                        if (mCallback != null) {
                            mCallback.onError(throwable3);
                        }
                        break;
                }

            } else {
                // Caught here so that an exception in onSuccess is not reported as an error as
                // well.
                try {
                    callback.onSuccess(output);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            callback.onError(new Throwable(output));
            e.printStackTrace();
        }
    }

    /**
     * Paths that lack "/api/v" are prefixed with "/api/v1/", and lang is then appended with "?" or
     * "&". For example, "user/page" becomes "/api/v1/user/page?lang=X", and "/api/v2/a?x=1"
     * becomes "/api/v2/a?x=1&lang=X".
     */
    private String paramUrl(String url) {
        String parmatUrl;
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

    public void delete(String url, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            ToastUtils.showToast(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        LogUtils.d("url===" + tempUrl);
        BaseInfo().delete(tempUrl)
                .c(e.a.e1.a_2.b())
                .f(e.a.e1.a_2.b()).
                a(e.a.s0.e.a_2.a()).
                a(new i0<JsonObject>() {
            @Override
            public void onSubscribe(c disposable) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
                // Dispatch depends on the "code" field in the body, not on the response itself.
                jsonInfo(jsonObject.toString(), callback);
            }

            @Override
            public void onError(Throwable e) {

                // An exception thrown by callback is only logged, so mCallback is still notified.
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

    public void getRequest(String url, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            ToastUtils.showToast(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        LogUtils.d("url===" + tempUrl);
        BaseInfo().get(tempUrl).
                c(e.a.e1.a_2.b()).
                f(e.a.e1.a_2.b()).
                a(e.a.s0.e.a_2.a()).
                a(new i0<JsonObject>() {
            @Override
            public void onSubscribe(c disposable) {

            }

            @Override
            public void onNext(JsonObject jsonObject) {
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
     * The map is sent as form fields. It must not be null, because its toString is logged first.
     */
    public void post(String url, Map<String, Object> map, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            ToastUtils.showToast(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        LogUtils.d("url===" + tempUrl + "===" + map.toString());
        BaseInfo().post(tempUrl, map).
                c(e.a.e1.a_2.b()).
                f(e.a.e1.a_2.b()).
                a(e.a.s0.e.a_2.a()).
                a(new i0<JsonObject>() {
                    @Override
                    public void onSubscribe(c d) {
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String s = jsonObject.toString();
                        jsonInfo(s, callback);
                        LogUtils.d(s);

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
                        LogUtils.d("出错" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        f_2.b("--------this isSelectedIndex get method");

                    }
                });
    }

    /**
     * Because this is stored on the singleton, it receives errors from every later request until
     * it is replaced.
     */
    public void setHttpCallback(HttpCallback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * The parts are sent as one multipart body. The list must not be null, because it is logged
     * first.
     */
    public void upfile(String url, List<y.b_2> file, final HttpCallback callback) {
        if (!MoreUtils.networkConnected()) {
            ToastUtils.showToast(mContext.getString(R.string.state_no_net));
            callback.onNotFound("");
        }
        final String tempUrl = paramUrl(url);
        LogUtils.d("url===" + tempUrl + "===" + file.toString());
        BaseInfo().upFile(tempUrl, file).
                c(e.a.e1.a_2.b()).
                f(e.a.e1.a_2.b()).
                a(e.a.s0.e.a_2.a()).
                a(new i0<JsonObject>() {
                    @Override
                    public void onSubscribe(c d) {
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        String s = jsonObject.toString();
                        jsonInfo(s, callback);
                        LogUtils.d(s);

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
                        LogUtils.d("出错" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        f_2.b("--------this isSelectedIndex get method");

                    }
                });
    }

    public void userInfo(final HttpCallback callback) {
       // The path already contains "/api/v2", so paramUrl keeps it and only appends lang. Each
       // outcome is forwarded unchanged.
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
