package app.dlna;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kd.f0_2;
import kd.g_2;
import kd.h_2;
import kd.i0_2;
import kd.j0_2;
import kd.k0_2;

import yd.a_2;

/**
 * Ok Http 工具类
 */
public class OkHttpClientHolder {
    public static final String TAG = "OkHttpUtils";
    public f0_2 client;
    public static OkHttpClientHolder instance;

    /**
     * Built on first call; createClient runs before the instance is returned.
     */
    public static OkHttpClientHolder getInstance() {
        if (null == instance) {
            instance = new OkHttpClientHolder();
            instance.createClient();
        }
        return instance;
    }

    public final void createClient() {
        a_2 l = new a_2(
                new a_2.b_2() {
                    @Override
                    public void log(String assertMessage) {
                        new StringBuilder().append("====--------").append(assertMessage);
                    }
                });
        f0_2.b_2 builder = new f0_2.b_2().a(l).E(true);
        // Timeouts of 30, 20 and 20 seconds; Proxy.NO_PROXY connects directly, ignoring any system
        // proxy.
        client = builder.i(30L, TimeUnit.SECONDS).I(20L, TimeUnit.SECONDS).C(20L, TimeUnit.SECONDS).z(Proxy.NO_PROXY).d();


    }

    public void sendAvTransportAction(String url, String bodyString, String action, final ResponseHandler handler) {

        j0_2 body = j0_2.d(null, bodyString);
        // Content-Length counts bytes in the platform default charset, so non-ASCII text counts
        // more than one byte per char.
        i0_2 request = new i0_2.a_2()
                .q(url)
                .a("SOAPACTION", "\"urn:schemas-upnp-org:service:" + "AVTransport" + ":1#" + action + "\"")
                .a("User-Agent", "UPnP/1.0")
                .a("Abc", "UPnP/1.0")
                .a("Content-Length", String.valueOf(bodyString.getBytes().length))
                .a("Content-Type", "text/xml; charset=\"utf-8\"")
                .l(body)
                .b();
        // Asynchronous; the callbacks run off the calling thread.
        enqueue(request, new h_2() {
            @Override
            public void onFailure(g_2 call, IOException e) {
                // Network failures are only printed; the handler gets no callback.
                new StringBuilder().append(": ").append(e).append("   ").append(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(g_2 call, k0_2 response) throws IOException {

                int code = response.k();

                // The whole body is read into one string before the code is checked.
                String result = response.e().X();

                new StringBuilder().append(": ").append(code).append(" ").append(result);
                // Codes 199 to 299 count as success, e.g. 200 reaches onSuccess and 404 reaches
                // onError.
                if(code>=199&&code<300)handler.onSuccess(result);else {
                    handler.onError(code,result);
                }
            }
        });
    }

    public final void enqueue(i0_2 request, h_2 callback) {
        client.a(request).Z(callback);
    }



}
