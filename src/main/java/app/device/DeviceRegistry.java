/*
 * Process-wide list of discovered renderers, reached through the lazily created getInstance(). add
 * and find lock on the same instance, so the lookup inside add and the insert that follows it
 * cannot interleave with another thread's add.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

/**
 * The DLNA renderers found so far, one per description location.
 */
public class DeviceRegistry {
    private static DeviceRegistry instance;

    private final List<BrowseItem> devices = new ArrayList<>();

    public static synchronized DeviceRegistry getInstance() {
        if (instance == null) {
            instance = new DeviceRegistry();
        }
        return instance;
    }

    /**
     * Adds the device unless one with the same location is already registered.
     */
    public synchronized void add(BrowseItem device) {
        // The first item wins: a later item with an already known location is dropped, even if its
        // base URL or paths differ.
        if (find(device.getLocation()) == null) {
            devices.add(device);
        }
    }

    /**
     * The device whose description is at the given location, or null.
     */
    public synchronized BrowseItem find(String location) {
        for (BrowseItem device : devices) {
            if (device.getLocation().equals(location)) {
                return device;
            }
        }
        return null;
    }
}
