/*
 * A lazily built singleton holding one OkHttpClient with a 30-second connect timeout, 20-second
 * read and write timeouts, connection retry and no proxy. sendAvTransportAction posts an
 * AVTransport SOAP body asynchronously and maps the outcome onto a ResponseHandler. The logging
 * interceptor's logger drops every message.
 */
package app.dlna;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Ok Http 工具类
 */
public class OkHttpClientHolder {
    public static final String TAG = "OkHttpUtils";
    public OkHttpClient client;
    public static OkHttpClientHolder instance;

    /**
     * client stays null until createClient runs, so enqueue only works on an instance obtained
     * here, where the first call does both steps.
     */
    public static OkHttpClientHolder getInstance() {
        if (null == instance) {
            instance = new OkHttpClientHolder();
            instance.createClient();
        }
        return instance;
    }

    public final void createClient() {
        HttpLoggingInterceptor l = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String assertMessage) {
                    }
                });
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(l).retryOnConnectionFailure(true);
        client = builder.connectTimeout(30L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY).build();


    }

    public void sendAvTransportAction(String url, String bodyString, String action, final ResponseHandler handler) {

        // With a null media type OkHttp supplies no Content-Type of its own; the explicit header
        // below provides it.
        RequestBody body = RequestBody.create(null, bodyString);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("SOAPACTION", "\"urn:schemas-upnp-org:service:" + "AVTransport" + ":1#" + action + "\"")
                .addHeader("User-Agent", "UPnP/1.0")
                .addHeader("Abc", "UPnP/1.0")
                .addHeader("Content-Length", String.valueOf(bodyString.getBytes().length))
                .addHeader("Content-Type", "text/xml; charset=\"utf-8\"")
                .post(body)
                .build();
        // Both callbacks run on OkHttp's dispatcher thread, not the caller's, so handlers must hop
        // threads themselves before touching views.
        enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are printed and reported to the handler.
                e.printStackTrace();
                handler.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int code = response.code();

                String result = response.body().string();

                // Codes from 199 to 299 go to onSuccess. Anything else, such as 404, goes to
                // onError with the code and the body, which was already read above.
                if(code>=199&&code<300)handler.onSuccess(result);else {
                    handler.onError(code,result);
                }
            }
        });
    }

    public final void enqueue(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }



}
