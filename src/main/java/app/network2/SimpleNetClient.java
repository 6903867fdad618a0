package app.network2;

import android.content.Context;

import cn.vellavio.flim.R;

import app.util.AppInfoUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import kd.f0_2;
import kd.l0_2;

import na.i0_2;

import org.json.JSONException;
import org.json.JSONObject;

import tf.s_2;
import tf.t_2;

import x6.g_2;

/**
 * A lighter client. It has no header interceptor, so no Authorization, version or custom
 * User-Agent headers are added here. URLs are used without appendLang. handleResponse maps fewer
 * codes and never touches login state or a listener.
 */
public class SimpleNetClient {


    public static SimpleNetClient instance;
    public static Context context;
    /**
     * A single cached builder. No SSL socket factory is applied to it.
     */
    public static f0_2.b_2 client;


    public static SimpleNetClient getInstance() {
        if (instance == null) {
            instance = new SimpleNetClient();
        }
        return instance;
    }


    public static f0_2 buildClient() {

        yd.a_2 logging = new yd.a_2(new yd.a_2.b_2() {
            @Override
            public void log(String message) {
                Logger2.log("====--------" + message);
            }
        });

        logging.d(yd.a_2.a_3.BODY);

        // Cached after the first call. Loggers made on later calls are not attached.
        if (client == null) {
            synchronized (SimpleNetClient.class) {
                if (client == null) {
                    client = new f0_2.b_2()
                            .a(logging)
                            .E(true)
                            .i(30, TimeUnit.SECONDS)
                            .I(20, TimeUnit.SECONDS)
                            .o(SslConfig.getHostnameVerifier())
                            .C(20, TimeUnit.SECONDS)
                            .z(Proxy.NO_PROXY);
                }
            }
        }
        return client.d();
    }

    public final ApiService getService(String baseUrl) {
        return new t_2.b_2()
                .c(getBaseUrl(baseUrl))
                .i(buildClient())
                .b(uf.a_2.f())
                .a(g_2.d())
                .e()
                .g(ApiService.class);
    }

    public void get4(String baseUrl, ResultCallback callback) {
        if (!AppInfoUtil.isNetworkAvailable()) {
            if (context != null) {
                MessageToast.showMessage(context.getString(R.string.state_no_net));
            }
            callback.onNotFound("");
        }
        // The URL is sent as given, without lang or is_child parameters.
        String url = baseUrl;
        Logger2.log("url===" + url);
        getService(url).get(url)
                .p5(pb.a_2.c())
                .L6(pb.a_2.c())
                .H3(qa.a_2.b())
                .b(new i0_2<s_2<l0_2>>() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void d(sa.c_2 d) {
                    }

                    @Override
                    public void f(s_2<l0_2> t) {
                        handleNext(SimpleNetClient.this, t, callback, url);
                    }

                    @Override
                    public void onError(Throwable error) {
                        handleError(SimpleNetClient.this, error, callback, url);
                    }
                });
    }

    /**
     * Same rule as NetClient.getBaseUrl: scheme and host only. A malformed URL falls back to the
     * fixed base through the caught NullPointerException.
     */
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
            return "https://media-service.example";
        }
    }


    public static void handleNext(SimpleNetClient netClient, s_2 t, ResultCallback callback, String url) {
        netClient.handleNextInfo(t, callback, url);
    }

    public static void handleError(SimpleNetClient netClient, Throwable error, ResultCallback callback, String url) {
        netClient.handleErrorInfo(error, callback, url);
    }


    public final void handleResponse(int code, String response, ResultCallback callback) {
        Logger2.log("-----============" + response);
        try {
            // Codes above 299 get onError(code, response). Only 400 and 404 also get onNotFound;
            // every other error code ends with this call.
            if (code > 299) {
                callback.onError(code, response);
            }
        } catch (Exception e) {
        }

        try {
            // String-typed callbacks get the raw body. Others get it parsed into the onSuccess
            // parameter type.
            if (code == 200 || code == 201) {
                try {
                    Class<?> callbackClass = getCallbackClass(callback);
                    Logger2.log("callbackClass: " + callbackClass.getName() + "   " + String.class.getName() + "       " + String.class.getClass().getName().equals(callbackClass.getName()) + "    " + response);
                    if (String.class.getName().equals(callbackClass.getName())) {
                        callback.onSuccess(response);
                    } else {
                        Object jsonInfo = JsonUtils.parseObject(response, callbackClass);
                        Logger2.log("getCallbackClass jsonInfo--: " + jsonInfo);
                        callback.onSuccess(jsonInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Same selection as NetClient.getCallbackClass: parameters whose simple name is Object are
     * skipped, and Object.class is returned when none remain.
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
     * No listener here. onError(error) fires first, and handleResponse may add onError(code,
     * response) for the carried body.
     */
    public final void handleErrorInfo(Throwable error, ResultCallback callback, String url) {
        Logger2.log("onErrorFormatInfo:         " + url);
        try {
            callback.onError(error);
            if (error instanceof x6.c_2) {
                l0_2 responseBody = ((x6.c_2) error).d().e();
                try {
                    String info = responseBody.X();
                    handleResponse(((x6.c_2) error).a(), info, callback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleNextInfo(s_2<l0_2> t, ResultCallback callback, String url) {
        l0_2 responseBody = t.a();
        Logger2.log("onNextFormatInfo:   " + t.b() + "      " + url);
        String info = "";
        try {
            if (null != responseBody) {
                String data = responseBody.X();
                // Only a top-level JSON object survives. Anything else leaves info as "" for
                // handleResponse.
                JSONObject json = new JSONObject(data);
                info = json.toString();
            } else {
                l0_2 errorBody = t.e();
                if (errorBody != null) {
                    JSONObject json = new JSONObject(errorBody.X());
                    info = json.toString();
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        handleResponse(t.b(), info, callback);
    }


}
