/*
 * Runs plain GET requests through the same Retrofit and RxJava flow as NetClient, but get4 sends
 * the URL unchanged and the client has no header interceptor and no app SSL socket factory.
 * Results flow through handleNextInfo or handleErrorInfo into handleResponse. handleResponse
 * handles only success, no-content and not-found, and leaves other statuses to onError(code,
 * response). There is no shared listener; the singleton, context and OkHttpClient builder are
 * static.
 */
package app.network2;

import android.content.Context;

import cn.vellavio.flim.R;

import app.util.AppInfoUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.TimeUnit;



import org.json.JSONException;
import org.json.JSONObject;


import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SimpleNetClient {


    public static SimpleNetClient instance;
    /**
     * Used only for the no-network toast; when it is null the toast is skipped.
     */
    public static Context context;
    /**
     * Lazily created builder with logging only, the same timeouts and hostname verifier as
     * NetClient, and the default socket factory.
     */
    public static OkHttpClient.Builder client;


    public static SimpleNetClient getInstance() {
        if (instance == null) {
            instance = new SimpleNetClient();
        }
        return instance;
    }


    /**
     * Each call creates a logging interceptor, but only the one from the first call is attached;
     * every call returns a newly built client.
     */
    public static OkHttpClient buildClient() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger2.log("====--------" + message);
            }
        });

        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        if (client == null) {
            synchronized (SimpleNetClient.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .hostnameVerifier(SslConfig.getHostnameVerifier())
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .proxy(Proxy.NO_PROXY);
                }
            }
        }
        return client.build();
    }

    /**
     * New Retrofit per call, rooted at scheme and host; get4 passes the full URL to the service.
     */
    public final ApiService getService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(baseUrl))
                .client(buildClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Without network it shows the toast (if context is set) and reports onNotFound(""). Otherwise
     * it sends the URL as given, with no lang or is_child query, and delivers callbacks on the
     * main thread.
     */
    public void get4(String baseUrl, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
            return;
        }
        String url = baseUrl;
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
                        handleNext(SimpleNetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(SimpleNetClient.this, error, callback, url);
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
            Logger2.log("getUrl : -------> " + url.getProtocol() + "://" + url.getHost());
            return url.getProtocol() + "://" + url.getHost();
        } catch (Exception e) {
            return ApiClient.API_BASE_URL;
        }
    }


    public static void handleNext(SimpleNetClient netClient, Response t, ResultCallback callback, String url) {
        netClient.handleNextInfo(t, callback, url);
    }

    public static void handleError(SimpleNetClient netClient, Throwable error, ResultCallback callback, String url) {
        netClient.handleErrorInfo(error, callback, url);
    }


    /**
     * Codes above 299 first get onError(code, response); of those, only 400 and 404 get a further
     * callback, onNotFound. A failed parse on success passes the exception itself to onError
     * rather than the body.
     */
    public final void handleResponse(int code, String response, ResultCallback callback) {
        Logger2.log("-----============" + response);
        try {
            if (code > 299) {
                callback.onError(code, response);
            }
        } catch (Exception e) {
        }

        try {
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
                    callback.onError(e);
                }
                return;
            } else if (code == 204) {
                callback.onNotFound(response);
                return;
            } else if (code == 404 || code == 400) {
                callback.onNotFound(response);
                return;
            }
            // Other status codes are only reported through onError(code, response) above.
        } catch (Exception e) {
            callback.onError(new Throwable(response));
            e.printStackTrace();
        }
    }

    /**
     * Same reflection rule: the last public onSuccess whose first parameter is not named Object
     * decides the type, with Object.class as the default.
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
     * The callback gets the Throwable and, for an HttpException, also the status-mapped result of
     * its error body; no listener is notified.
     */
    public final void handleErrorInfo(Throwable error, ResultCallback callback, String url) {
        Logger2.log("onErrorFormatInfo:         " + url);
        try {
            callback.onError(error);
            if (error instanceof HttpException) {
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
    }

    public final void handleNextInfo(Response<ResponseBody> t, ResultCallback callback, String url) {
        ResponseBody responseBody = t.body();
        Logger2.log("onNextFormatInfo:   " + t.code() + "      " + url);
        String info = "";
        try {
            if (null != responseBody) {
                String data = responseBody.string();
                // Only a top-level JSON object is accepted. An array or plain-text body throws
                // JSONException and leaves info as "", so a 200 then passes an empty string to the
                // success handling.
                JSONObject json = new JSONObject(data);
                info = json.toString();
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
        handleResponse(t.code(), info, callback);
    }


}
