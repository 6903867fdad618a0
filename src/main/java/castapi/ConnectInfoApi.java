/*
 * Declares the connection contract that CastManager serves through DeviceConnector.
 * getConnectInfos gives the devices connected now, which CastManager.getConnectInfos passes on.
 */
package castapi;

import cast.ConnectInfo;

import java.util.List;

/**
 * Connects to and disconnects from cast receivers.
 */
public interface ConnectInfoApi {
    /**
     * Registers the connection listener; called before the device list is used.
     */
    void init();

    void connect(ConnectInfo connectInfo);

    boolean disconnect(ConnectInfo connectInfo);

    List<ConnectInfo> getConnectInfos();
}
