/*
 * Stand-in for the LeBo cast SDK's IConnectListener (com.hpplay.sdk.source.api).
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo serviceInfo, int protocolType);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
