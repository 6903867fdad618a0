/*
 * Wraps the Lelink SDK's device search behind BrowseApi. setBrowseCallback registers an SDK browse
 * listener that converts found services into ConnectInfo objects for the given callback, and
 * startBrowse and stopBrowse drive the search.
 */
package cast.lelink;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.analytics.AnalyticsReporter;
import app.util.AnalyticsManager;
import app.util.Logger2;

import cast.ConnectInfo;

import castapi.BrowseApi;
import castapi.BrowseCallback;

import java.util.List;

public class DeviceBrowser implements BrowseApi {

    @Override
    public void setBrowseCallback(BrowseCallback callback) {
        IBrowseListener browseListener = new IBrowseListener() {

            @Override
            public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
                // Only result code 1 reaches the callback. Other codes are still logged and
                // reported together with the list size.
                if (resultCode == 1) {
                    callback.onResult(1, ConnectInfo.fromServiceInfos(list));
                }
                Logger2.log("leboyun  " + "browseSetting  " + resultCode + "   " + list.size());
                // Each browse result sends an analytics event whose parameter is the number of
                // devices found.
                AnalyticsReporter.trackEventWithParams("video_castscreen_search",
                        AnalyticsManager.getInstance().addParam("设备数量", list.size()));
            }
        };
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
    }

    @Override
    public void startBrowse() {
        LelinkSourceSDK.getInstance().startBrowse();
    }

    @Override
    public void stopBrowse() {
        LelinkSourceSDK.getInstance().stopBrowse();
    }

}
