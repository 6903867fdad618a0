/*
 * Immutable record of one renderer found on the network: the constructor takes every value once,
 * and the getters hand them back unchanged. DeviceRegistry keys devices on getLocation, so two
 * items with the same location count as one device.
 */
package app.device;

import org.dom4j.Document;

/**
 * A DLNA renderer found on the local network: its name, the location of its description, the
 * base URL (protocol, host and port) and the control paths of its AVTransport and
 * RenderingControl services.
 */
public class BrowseItem {
    private final String name;
    private final String location;
    private final String baseUrl;
    private final String avTransportPath;
    private final String renderingControlPath;
    private final Document description;

    /**
     * Stores each argument as given, with no null checks, trimming or URL joining, so callers must
     * build baseUrl and the two paths before calling.
     */
    public BrowseItem(String name, String location, String baseUrl, String avTransportPath,
                      String renderingControlPath, Document description) {
        this.name = name;
        this.location = location;
        this.baseUrl = baseUrl;
        this.avTransportPath = avTransportPath;
        this.renderingControlPath = renderingControlPath;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAvTransportPath() {
        return avTransportPath;
    }

    public String getRenderingControlPath() {
        return renderingControlPath;
    }
}
