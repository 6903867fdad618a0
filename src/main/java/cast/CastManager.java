/*
 * Lazily builds one CastManager that owns a DeviceBrowser, a DeviceConnector and a CastPlayer. It
 * hands them out through static getters typed by the castapi interfaces. Each getter goes through
 * getInstance(), so the first call from any of them creates the instance and every later call
 * returns the same three objects.
 */
package cast;

import cast.lelink.CastPlayer;
import cast.lelink.DeviceBrowser;
import cast.lelink.DeviceConnector;

import castapi.BrowseApi;
import castapi.CastController;
import castapi.ConnectInfoApi;

import java.util.List;

/**
 * Holds the one browser, connector and player the app casts through.
 */
public class CastManager {
    private static CastManager instance;

    private final BrowseApi browser = new DeviceBrowser();
    private final ConnectInfoApi connector = new DeviceConnector();
    private final CastController player = new CastPlayer();

    /**
     * Synchronized so that two threads calling this for the first time at once cannot build two
     * managers, each with its own browser, connector and player.
     */
    public static synchronized CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    public static BrowseApi getBrowser() {
        return getInstance().browser;
    }

    public static ConnectInfoApi getConnector() {
        return getInstance().connector;
    }

    public static CastController getPlayer() {
        return getInstance().player;
    }

    /**
     * Browsing is not stopped by the first result; the device list keeps it running until dismissed.
     */
    public static boolean isAutoStopBrowse() {
        return false;
    }

    /** The devices connected now. */
    public List<ConnectInfo> getConnectInfos() {
        return connector.getConnectInfos();
    }
}
