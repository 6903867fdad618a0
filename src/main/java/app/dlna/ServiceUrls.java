package app.dlna;

import manager.DlnaManager;

public class ServiceUrls {
    /**
     * DMR server IP and port
     *
     * @return http://ip:port
     */
    public static String getBaseUrl() {
        // The device is read on every call, so a newly chosen device is used at once.
        return DlnaManager.getInstance().getDevice().getDeviceInfo().getBaseUrl();
    }

    /**
     * AvTransport service URL
     *
     * @return http://ip:port/xxx.xml
     */
    public static String getAvTransportUrl() {
        // Joined with no separator, so the path needs its own leading slash.
        return getBaseUrl() + DlnaManager.getInstance().getDevice().getDeviceInfo().getAvTransportPath();
    }

    /**
     * RenderingControl service URL
     *
     * @return http://ip:port/xxx.xml
     */
    public static String getRenderingUrl() {
        // Same join as above, using the rendering control path.
        return getBaseUrl() + DlnaManager.getInstance().getDevice().getDeviceInfo().getRenderingControlPath();
    }
}
