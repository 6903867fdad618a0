/*
 * Helpers for finding a device on the local Wi-Fi. getLocalIpPrefix gives the first three parts of
 * this device's address, to which a caller can append host numbers, and isPortOpen probes one host
 * and port.
 */
package app.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Local-network helpers for finding a TV box on the same Wi-Fi.
 */
public class NetworkUtil {

    /**
     * The first three parts of this device's Wi-Fi IPv4 address with the trailing dot, e.g.
     * "192.168.1." for 192.168.1.23; "" when there is no Wi-Fi address.
     */
    @SuppressWarnings("deprecation")
    public static String getLocalIpPrefix(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        // An address of 0 means Wi-Fi is not connected.
        if (ip == 0) {
            return "";
        }
        // getIpAddress() is little-endian: the lowest byte is the first part.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + ".";
    }

    /**
     * Whether a TCP connection to host:port succeeds within timeoutMs. Blocks.
     */
    public static boolean isPortOpen(String host, int port, int timeoutMs) {
        try (Socket socket = new Socket()) {
            // Any exception (unknown host, refusal, timeout) returns false. try-with-resources
            // closes the socket in every case.
            socket.connect(new InetSocketAddress(host, port), timeoutMs);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
