/*
 * Turns a UPnP device description URL into a registered BrowseItem. onNetLocation skips URLs
 * already in DeviceRegistry, fetches the XML over HTTP, parses it with dom4j and passes the
 * document to parseDevice. parseDevice extracts the friendly name and the AVTransport and
 * RenderingControl control URLs and gives each one a leading slash. It then registers the device
 * along with the scheme-host-port prefix that getDomainForUrl cuts from the URL.
 */
package app.upnp;

import android.text.TextUtils;

import app.device.DeviceRegistry;
import app.dlna.HttpClient;
import app.device.BrowseItem;

import java.io.StringReader;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class UpnpDeviceParser {
    /**
     * Set by calling getInstance during class loading, while the field is still null, so the
     * shared instance exists before first use.
     */
    public static UpnpDeviceParser instance = getInstance();

    public static UpnpDeviceParser getInstance() {
        if (instance == null) {
            instance = new UpnpDeviceParser();
        }
        return instance;
    }

    public void parseDevice(Document doc, String url) {
        try {
            Element rootElement = doc.getRootElement();
            // Only a document whose root element is named root and has a device child is accepted;
            // any other document is ignored.
            if (rootElement.getName().equals("root") &&
                    rootElement.element("device") != null) {
                Element deviceElement = rootElement.element("device");
                Element friendlyName = deviceElement.element("friendlyName");
                Element serviceList = deviceElement.element("serviceList");
                String albLlUrl = "";
                String albHlUrl = "";
                // When two services share an ID, the later one wins; a missing serviceList,
                // serviceId or controlURL throws, the catch below handles it, and nothing is
                // registered.
                for (Iterator<Element> iterator = serviceList.elements("service").iterator(); iterator.hasNext(); ) {
                    Element element = iterator.next();
                    String serviceId = element.element("serviceId").getText();
                    if (serviceId.equals("urn:upnp-org:serviceId:AVTransport")) {
                        Element controlURL = element.element("controlURL");
                        albLlUrl = controlURL.getText();
                    }
                    if (serviceId.equals("urn:upnp-org:serviceId:RenderingControl")) {
                        Element controlURL = element.element("controlURL");
                        albHlUrl = controlURL.getText();
                    }
                }

                // AVTransport is required; RenderingControl is optional and may stay empty.
                if (TextUtils.isEmpty(albLlUrl)) {
                    return;
                }
                // For example, AVTransport/control becomes /AVTransport/control.
                if (albLlUrl.charAt(0) != '/') {
                    albLlUrl = "/" + albLlUrl;
                }
                if (!TextUtils.isEmpty(albHlUrl) && albHlUrl.charAt(0) != '/') {
                    albHlUrl = "/" + albHlUrl;
                }

                BrowseItem device = new BrowseItem(friendlyName.getText(), url, getDomainForUrl(url), albLlUrl, albHlUrl, doc);
                DeviceRegistry.getInstance().add(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取 url 中协议、主机和端口的部分
    public String getDomainForUrl(String url) {
        // Matches a scheme, a host name or dotted IP, and then either a 2 to 6 letter suffix or an
        // optional port.
        String regex = "((http|ftp|https)://)(([a-zA-Z0-9._-]+)|([0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}))(([a-zA-Z]{2,6})|(:[0-9]{1,5})?)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);

        String domainForUrl;
        if (matcher.matches()) {
            domainForUrl = url;
        } else {
            String[] split = url.split(regex);
            if (split.length > 1) {
                domainForUrl = url.substring(0, url.length() - split[1].length());
            } else {
                domainForUrl = split[0];
            }
        }

        System.out.println("getDomainForUrl: " + domainForUrl + "       " + url);

        return domainForUrl;
    }

    public void onNetLocation(String url) {
        System.out.println("net location: " + url);
        // A URL that is already registered is not fetched again.
        BrowseItem device = DeviceRegistry.getInstance().find(url);
        System.out.println("isfind--: " + (device != null));
        if (device != null) {
            return;
        }
        Document doc = null;
        String data = HttpClient.get(url);
        if (!TextUtils.isEmpty(data)) {
            try {
                SAXReader reader = new SAXReader();
                // Every external entity, such as a DTD reference, resolves to empty input, so the
                // parser never fetches it.
                reader.setEntityResolver(new EntityResolver() {
                    @Override
                    public InputSource resolveEntity(String publicId, String systemId) {
                        return new InputSource(new StringReader(""));
                    }
                });
                doc = reader.read(new StringReader(data));
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
        if (doc != null) {
            parseDevice(doc, url);
        }
    }
}
