/*
 * Exposes the CrashReporter's current BrowseItem as a ConnectInfo list; the other ConnectInfoApi
 * methods do nothing or give a fixed answer.
 */
package app.bridge;

import app.api.ConnectInfoApi;

import app.cast.CrashReporter;

import app.device.BrowseItem;

import app.model.ConnectInfo;

import java.util.ArrayList;
import java.util.List;

public class ConnectInfoBridge implements ConnectInfoApi {
    @Override
    public List<ConnectInfo> getConnectInfos() {
        BrowseItem browseItem = CrashReporter.getInstance().getCurrentItem();
        List<ConnectInfo> list = new ArrayList<>();
        // A null current item yields an empty list rather than null; otherwise the list holds
        // exactly one entry.
        if (browseItem != null) {
            list.add(new ConnectInfo(browseItem));
        }
        return list;
    }

    @Override
    public boolean isConnected(ConnectInfo connectInfo) {
        // Returns true for every argument without consulting any device.
        return true;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void connect(ConnectInfo connectInfo) {

    }
}
