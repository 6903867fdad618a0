/*
 * Drives a TV-box remote over HTTP: each button method sends a path to a box found on the local
 * network, and speech results are sent as a search. State lives in the model's connectionState.
 * Connecting starts a subnet scan, a probe that finds the port calls connectDevice, and a /connect
 * reply containing "connect" marks the box connected. A failed command retries connectDevice on
 * the same host, while the unconnected state offers a dialog that starts a new scan.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import app.base.BaseViewModel;
import app.model.DeviceModel;
import app.network2.ResultCallback;
import app.network2.SimpleNetClient;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.NetworkUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.dialog.ActionDialog;

import speech.RecognitionListener;
import speech.VoiceRecognizer;

public class TvboxRemoteControlActivityViewModel extends BaseViewModel<TvboxRemoteControlActivity, DeviceModel> {
    public String deviceHost = null;
    /**
     * Where the scan looks: the system property tvbox.scan.prefix (unset: this device's Wi-Fi
     * subnet) and tvbox.port (unset: the box's port 30001).
     */
    public static String SCAN_PREFIX = System.getProperty("tvbox.scan.prefix");
    public static int DEVICE_PORT = Integer.getInteger("tvbox.port", 30001);


    public VoiceRecognizer speechRecognizer;
    public TvboxRemoteControlActivityViewModel(@NonNull Application application) {
        super(application);
        speechRecognizer = new VoiceRecognizer();
        // Each final recognition result becomes a search command, with the text placed in the
        // keyword parameter as it is.
        speechRecognizer.setListener(new RecognitionListener() {
            @Override public void onResult(String r) {
                sendCommand("search?keyword="+r);
                Logger2.log("asrHelper - onGetFinalResult --> " + r);
            }
            @Override public void onError(int err) {
                Logger2.log("asrHelper - onError --> " + err);
            }
            @Override public void onPartialResult(String partialResults) {
            }
            @Override public void onBeginOfSpeech() {
            }
            @Override public void onEndOfSpeech() {
            }
            @Override public void onVolumeChanged(int volume) {
            }
        });
        // Every change of connectionState is handled here, but changes are ignored while no
        // activity is attached.
        model.connectionState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Logger2.log("typeChange : " + model.connectionState.get()) ;
                if (activity == null)return;

                switch (model.connectionState.get()) {
                    case connecting:
                        activity.startIntroAnimation();
                        scanLocalNetwork();
                        break;
                    case connected:
                        activity.animateBannerIn();
                        MessageToast.showMessage(activity.getResources().getString(R.string.SuccessfulConnection));
                        break;
                    case unconnected:
                        activity.showIdleState();
                        // The dialog's action sets the state back to connecting, which re-enters
                        // this callback and starts another scan.
                        new ActionDialog(activity, () -> model.connectionState.set(DeviceModel.ConnectionState.connecting)).show();
                        deviceHost = null;
                        break;
                }
            }
        });
    }
    @Override
    public void onCleared() {
        super.onCleared();
        // Releases the recognizer when the view model is cleared, after the base cleanup.
        speechRecognizer.release();
    }

    public void startVoiceInput()
    {
        speechRecognizer.startListening();
    }
    public void stopVoiceInput()
    {
        speechRecognizer.stopListening();
    }

    public void enter(){
        sendCommand("enter");
    }
    public void home(){
        sendCommand("home");
    }
    public void up(){
        sendCommand("up");
    }
    public void down(){
        sendCommand("down");
    }
    public void left(){
        sendCommand("left");
    }
    public void right(){
        sendCommand("right");
    }
    public void back(){
        sendCommand("back");
    }
    public void volumeUp(){
        sendCommand("volumeup");
    }
    public void volumeDown(){
        sendCommand("volumedown");
    }
    public void power(){
        sendCommand("power");
    }
    public void translate(){
        sendCommand("translate");
    }

    public void removeLocalDevice(){
        sendCommand("remove/local/device");
    }

    public void sendCommand(String cmd){
        Logger2.log("执行开始 ---  "+deviceHost+ "  "+cmd);
        // Commands go out only when connected; otherwise the command is dropped and a connecting
        // cycle starts, so a press in that state only triggers a scan.
        if (model.connectionState.get() == DeviceModel.ConnectionState.connected) {
            SimpleNetClient.getInstance().get4(deviceHost + "/" + cmd, new ResultCallback<String>() {
                @Override
                public void onError(Throwable th) {
                    // A failed request tries to reconnect to the same host; with deviceHost null,
                    // connectDevice returns at once.
                    connectDevice(deviceHost);
                }

                @Override
                public void onSuccess(String result) {
                    Logger2.log("执行成功  " + cmd);
                }
            });
        }else {
            model.connectionState.set(DeviceModel.ConnectionState.connecting);
        }
    }
    public void connectDevice(String host){
        if (host == null)return;
        SimpleNetClient.getInstance().get4(host + "/connect", new ResultCallback<String>() {
            @Override
            public void onError(Throwable th) {
                // A thrown failure marks the box unconnected, while an error code is only logged.
                model.connectionState.set(DeviceModel.ConnectionState.unconnected);
            }
            @Override
            public void onError(int code, String msg) {
                Logger2.log("TvboxRemoteControlActivityViewModel    connect err : " + code + "  " + msg);
            }
            @Override
            public void onSuccess(String result) {
                // Only a reply containing "connect" changes the state, yet deviceHost is recorded
                // for every successful reply.
                if (result!=null && result.contains("connect")){
                    model.connectionState.set(DeviceModel.ConnectionState.connected);
                }
                deviceHost = host;
                Logger2.log("遥控器连接成功  "+deviceHost + "   |" + result+"|");
            }
        });
    }
    /**
     * Runs on its own thread. isPortOpen is given 1000 as its timeout, and the device is expected
     * on DEVICE_PORT.
     */
    private void probeHost(String ip) {
        if (NetworkUtil.isPortOpen(ip, DEVICE_PORT, 1000)) {
            ip = "http://"+ip+":"+DEVICE_PORT;
            connectDevice(ip);
            Logger2.log("搜索到设备  " + ip);
        }
    }
    private void resetConnecting() {
        // Falls back only if the scan is still connecting; a probe that connected within the delay
        // leaves the state alone.
        if (model.connectionState.get() == DeviceModel.ConnectionState.connecting){
            model.connectionState.set(DeviceModel.ConnectionState.unconnected);
        }
    }

    public void scanLocalNetwork() {
       // Addresses are made by appending 1 to 255 to this prefix, so it must end with the
       // separator: a prefix a.b.c. gives a.b.c.1 through a.b.c.255.
       String localIpAddressFront = SCAN_PREFIX != null ? SCAN_PREFIX : NetworkUtil.getLocalIpPrefix(activity);
        Logger2.log("localIpAddressFront  "+localIpAddressFront);
        // Probe every address of the local subnet for the remote-control port
        for (int i = 1; i <= 255; i++) {
            String ip = localIpAddressFront + i;
            // One thread per address, 255 in all, so probes run in parallel and each open port may
            // call connectDevice.
            new Thread(() -> probeHost(ip)).start();
        }
        // Give up if no device answered in time
        new Handler().postDelayed(() -> resetConnecting() ,6000);
    }
}
