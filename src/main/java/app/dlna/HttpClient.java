/*
 * Blocking HTTP helpers over HttpURLConnection for UPnP control. postSoap opens a connection with
 * 3-second timeouts, writes the UTF-8 body and reads the reply through readResponse and
 * readStream; postAvTransport and postRenderingControl differ only in the service id put into
 * SOAPACTION. Exceptions are printed and become a null return, while non-200 replies still yield a
 * body.
 */
package app.dlna;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public static String postRaw(String httpUrl, String raw) {
        return postSoap(httpUrl, raw, null, null);
    }

    public static String postAvTransport(String url, String raw, String function) {
        return postSoap(url, raw, "AVTransport", function);
    }

    public static String postRenderingControl(String url, String raw, String function) {
        return postSoap(url, raw, "RenderingControl", function);
    }

    /**
     * The SOAPACTION header is built from the service id and action name: service AVTransport with
     * action Play gives "urn:schemas-upnp-org:service:AVTransport:1#Play" inside double quotes.
     */
    public static String postSoap(String httpUrl, String raw, String serviceId, String actionName) {
        System.out.println("http_url: " + httpUrl);
        System.out.println("raw: " + raw);


            String response = null;

            HttpURLConnection conn = openConnection2(httpUrl);


            try {
                conn.setRequestMethod("POST");
                conn.addRequestProperty("Connection", "Close");
                // With a null action name, as postRaw passes, no SOAPACTION, User-Agent or
                // Content-Type header is added.
                if (actionName != null) {
                    conn.addRequestProperty("SOAPACTION", "\"urn:schemas-upnp-org:service:" + serviceId + ":1#" + actionName + "\"");
                    conn.addRequestProperty("User-Agent", "UPnP/1.0");

                    conn.addRequestProperty("User-Agent", "UPnP/1.0");
                    conn.addRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
                }
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.write(raw.getBytes("UTF-8"));
                // getOutputStream has already opened the connection, so connect adds nothing. The
                // exchange completes when readResponse asks for the response code.
                conn.connect();
                response = readResponse(conn);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return response;

    }

    /**
     * Uses the same timeouts and sends no body; it returns null if opening or reading fails.
     */
    public static String get(String ui) {
        String response = null;
        HttpURLConnection conn = openConnection2(ui);
        try {
            conn.setRequestMethod("GET");
            conn.connect();
            response = readResponse(conn);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    /**
     * A non-200 code is only printed. If getInputStream throws, the error stream's body is
     * returned instead. When the error stream is null, readStream throws and the outer catch
     * leaves the result null.
     */
    public static String readResponse(HttpURLConnection conn) {
        String response = null;
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                System.out.println("HTTP error code " + code);
            }
            try {
                response = readStream(conn.getInputStream());
            } catch (Exception e) {
                response = readStream(conn.getErrorStream());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns null when the URL is malformed or cannot be opened; callers then fail inside their
     * own try and return null. postSoap turns output on after this.
     */
    public static HttpURLConnection openConnection2(String httpUrl) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(httpUrl);
            conn = (HttpURLConnection) url.openConnection();
            // 设置连接超时为3秒
            int TIMEOUT_SOCKET = 3000;
            conn.setConnectTimeout(TIMEOUT_SOCKET);
            // 设置读取时间
            conn.setReadTimeout(3000);
            conn.setDoInput(true);
            conn.setDoOutput(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Reads in chunks of up to 512 characters until read returns -1, so a 1300-character body
     * takes at least three reads. It returns null on an I/O error.
     */
    public static String readStream(InputStream inStream) {
        try {
            Reader reader = new InputStreamReader(inStream, "UTF-8");
            char[] rawBuffer = new char[512];
            StringBuffer buffer = new StringBuffer();
            for (; ; ) {
                int length = reader.read(rawBuffer);
                if (length == -1)
                    break;
                buffer.append(rawBuffer, 0, length);
            }
            return buffer.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
