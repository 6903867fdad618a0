/*
 * Connects to and disconnects from Lelink devices through the SDK singleton, and lists current
 * connections as ConnectInfo objects. init registers a connect listener that only logs. On connect
 * it logs a success message; on disconnect it logs a reason text built from the device name and
 * the SDK's status and error codes.
 */
package cast.lelink;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import app.util.Logger2;

import cast.ConnectInfo;

import castapi.ConnectInfoApi;

import java.util.List;

public class DeviceConnector implements ConnectInfoApi {

    @Override
    public void init() {
        IConnectListener bak = new IConnectListener(){

            @Override
            public void onConnect(LelinkServiceInfo item, int pType) {

            }

            @Override
            public void onDisconnect(LelinkServiceInfo item, int pType, int errorCode) {

            }
        };
        IConnectListener connectListener = new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo item, int pType) {
                Logger2.log("leboyun  " + "连接成功");
            }

            @Override
            public void onDisconnect(LelinkServiceInfo item, int pType, int errorCode) {
                // Build the reason text from the SDK's status and detail codes
                String reason = null;
                // Each status code picks one fixed message. Within status 212000 and 212010 the
                // error code picks a more specific one, with a generic disconnect or failure text
                // as the fallback.
                if (pType == 212012) {
                    reason = item.getName() + "等待用户确认";
                } else if (pType == 212000) {
                    switch (errorCode) {
                        case 212013:
                            reason = item.getName() + "连接被拒绝";
                            break;
                        case 212014:
                            reason = item.getName() + "防骚扰响应超时";
                            break;
                        case 212015:
                            reason = item.getName() + "已被加入投屏黑名单";
                            break;
                        default:
                            reason = item.getName() + "连接断开";
                            break;
                    }
                } else if (pType == 212010) {
                    if (errorCode == 212018) {
                        reason = item.getName() + "不在线";
                    } else {
                        reason = item.getName() + "连接失败";
                    }
                }
                // A status code outside the three handled ones leaves reason null, and the log
                // line then ends in the text null.
                Logger2.log("leboyun  " + reason);
            }
        };
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
    }

    @Override
    public void connect(ConnectInfo connectInfo) {
        // Like disconnect, this casts the wrapped service info, so the ConnectInfo must hold a
        // LelinkServiceInfo.
        LelinkSourceSDK.getInstance().connect((LelinkServiceInfo)connectInfo.getServiceInfo());
    }

    @Override
    public boolean disconnect(ConnectInfo connectInfo) {
        // Passes on the SDK's boolean result unchanged.
        return LelinkSourceSDK.getInstance().disConnect((LelinkServiceInfo)connectInfo.getServiceInfo());
    }

    @Override
    public List<ConnectInfo> getConnectInfos() {
        return ConnectInfo.fromServiceInfos(LelinkSourceSDK.getInstance().getConnectInfos());
    }
}
