/*
 * Wraps a discovered receiver's service object so the app passes one type around. fromServiceInfos
 * turns a browse result list into such wrappers.
 */
package cast;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A cast receiver as the app lists and connects it; it wraps the cast SDK's service info.
 */
public class ConnectInfo {
    /**
     * Typed as Object, so any value can be wrapped, but getName reads a real name only from a
     * LelinkServiceInfo.
     */
    private final Object serviceInfo;

    public ConnectInfo(Object serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public Object getServiceInfo() {
        return serviceInfo;
    }

    public String getName() {
        if (serviceInfo instanceof LelinkServiceInfo) {
            return ((LelinkServiceInfo) serviceInfo).getName();
        }
        // Any other object falls back to String.valueOf, giving its toString(); a null service
        // info gives the text null.
        return String.valueOf(serviceInfo);
    }

    public static List<ConnectInfo> fromServiceInfos(List<LelinkServiceInfo> serviceInfos) {
        List<ConnectInfo> list = new ArrayList<>();
        // A null input list yields an empty list, never null.
        if (serviceInfos != null) {
            for (LelinkServiceInfo serviceInfo : serviceInfos) {
                list.add(new ConnectInfo(serviceInfo));
            }
        }
        return list;
    }
}
