/*
 * Adapts BrowseApi onto the CrashReporter singleton. startBrowse wraps the caller's callback in a
 * BrowseListener and registers that listener. stopBrowse and release pass straight through to the
 * same instance.
 */
package app.bridge;

import app.api.BrowseApi;
import app.api.BrowseCallback;

import app.cast.CrashReporter;

import app.device.BrowseItem;

import app.listener.BrowseListener;

import app.model.ConnectInfo;

import java.util.List;

public class BrowseBridge implements BrowseApi {
    @Override
    public void startBrowse(BrowseCallback callback) {
        // Each listener built here converts the raw BrowseItem list with
        // ConnectInfo.fromBrowseItems before calling back, so the callback only ever receives
        // ConnectInfo objects.
        BrowseListener browseListener = new BrowseListener() {
            @Override
            public void onBrowse(int i, List<BrowseItem> list) {
                // only browse states 1 and 2 are forwarded
                if(i == 1 || i == 2){
                    callback.onResult(i, ConnectInfo.fromBrowseItems(list));
                }
            }
        };
        CrashReporter.getInstance().startBrowse(browseListener);
    }

    @Override
    public void release() {
        CrashReporter.getInstance().release();
    }

    @Override
    public void stopBrowse() {
        CrashReporter.getInstance().stopBrowse();
    }
}
