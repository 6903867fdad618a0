/*
 * Shows the cast receivers that the CastManager browser finds and starts casting to the one the
 * user picks. onInit wires the views, starts the spinner and creates the adapter. onDelayedInit
 * then shows AppState.devices at once, starts browsing and registers onDevicesLoaded. That
 * callback may auto-connect to the device whose name matches the saved TV name, and it posts each
 * non-empty list to handler, which refreshes the rows, the count, the empty box and the spinner.
 * connectDevice copies the pending video into the cast state, plays it, opens the player and
 * dismisses; the connected flag limits it to one run per dialog, and every dismissal stops
 * browsing and the spinner.
 */
package cn.vellavio.flim.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DeviceListAdapter;
import app.analytics.AnalyticsReporter;
import castapi.BrowseApi;
import castapi.CastController;
import castapi.ConnectInfoApi;
import app.base.BaseDialog;
import cast.AppState;
import cast.CastManager;
import cast.ConnectInfo;
import app.locale.LocaleUtil;
import app.view.VideoPlayHelper;
import app.util.AppPrefs;
import app.util.Logger2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.ClingMediaPlayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class DeviceListDialog extends BaseDialog {

    public final Context context;
    /**
     * Browser from CastManager. onDelayedInit starts it; it stops on dismiss or, when auto-stop is
     * on, after the first non-empty result.
     */
    public BrowseApi deviceListLoader;

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    public DeviceListAdapter deviceAdapter;

    @ViewInject(R.id.deviseSizeTv)
    public TextView deviceCountText;

    @ViewInject(R.id.loadingIv)
    public ImageView loadingIcon;
    public AnimatorSet loadingAnimator;

    @ViewInject(R.id.state_box)
    public LinearLayout stateBox;


    /**
     * init() is called in onInit, before onDeviceItemClick uses this connector to disconnect
     * devices.
     */
    public ConnectInfoApi deviceSelector;
    public CastController castPlayer;
    /**
     * Name of the last-used TV, re-read from AppPrefs on every onDelayedInit. Auto-connect matches
     * it against ConnectInfo names, and a null or empty value matches nothing.
     */
    public String selectedDeviceId = "";
    public boolean autoConnect = false;
    /**
     * Set by the first connectDevice and never cleared, so later clicks or browse results cannot
     * start a second cast from this dialog.
     */
    public boolean connected = false;
    /**
     * Handler() binds to the looper of the thread that builds the dialog, so browse results reach
     * the adapter and views there whatever thread delivers them. Only what == 1 carries a device
     * list.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                List<ConnectInfo> mDevices = (List<ConnectInfo>) msg.obj;
                deviceAdapter.setList(mDevices);
                // INVISIBLE keeps the box's layout space; the box shows only when the adapter
                // holds no rows.
                stateBox.setVisibility(deviceAdapter.getData().size() > 0 ? View.INVISIBLE : View.VISIBLE);
                loadingAnimator.end();
                deviceCountText.setText(String.valueOf(deviceAdapter.getData().size()));

                // With auto-stop on, browsing ends after the first non-empty list, so devices that
                // appear later need a refresh click.
                if (CastManager.isAutoStopBrowse()) {
                    deviceListLoader.stopBrowse();
                }
            }
        }
    };
    public int playType;


    /**
     * autoConnect turns on name matching in onDevicesLoaded; playType is passed through unchanged
     * to castPlayer.play.
     */
    public DeviceListDialog(Context context, boolean autoConnect, int playType) {
        super(context);
        this.context = context;
        this.autoConnect = autoConnect;
        this.playType = playType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.devise_list_dialog;
    }

    @Override
    public void onInit() {
        super.onInit();

        deviceListLoader = CastManager.getBrowser();
        deviceSelector = CastManager.getConnector();
        deviceSelector.init();
        castPlayer = CastManager.getPlayer();
        // Outside taps do not close the list; cancelTv or dismiss() does.
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        LocaleUtil.isChinese();
        Resources r = getContext().getResources();


        TextView titleText = findViewById(R.id.titleTv);
        titleText.setText(r.getString(R.string.selectDeviseTitleTxt));

        TextView beforSearchText = findViewById(R.id.totalDeviseTxt);
        beforSearchText.setText(r.getString(R.string.totalDeviseTxt));

        TextView warningTxt = findViewById(R.id.deviseWarningTxt);
        warningTxt.setText(r.getString(R.string.deviseWarningTxt));


        TextView forgetItTxt = findViewById(R.id.cancelTv);
        forgetItTxt.setText(r.getString(R.string.forgetItTxt));

        TextView noDeviseWarningTxt = findViewById(R.id.state_lyt_tv);
        noDeviseWarningTxt.setText(r.getString(R.string.noDeviseWarningTxt));


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Creates loadingAnimator, which the handler and the dismiss listener end() without a null
        // check, so it must exist before either of them can run.
        startLoadingAnimation();
        // deviceAdapter must exist before onDelayedInit and the handler call setList on it.
        initDeviceAdapter();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops discovery so it does not keep running after the dialog closes.
                deviceListLoader.stopBrowse();
                loadingAnimator.end();
            }
        });


    }

    public final void initDeviceAdapter() {
        deviceAdapter = new DeviceListAdapter(new ArrayList<>());
        recyclerView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {

            onDeviceItemClick(adapter, view, position);
        });
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        // Devices found earlier fill the list at once while a fresh browse runs; the count shows
        // this seeded list until the handler replaces it.
        List<ConnectInfo> connectInfos = AppState.devices;
        selectedDeviceId = AppPrefs.getTvDeviceName();
        deviceAdapter.setList(connectInfos);
        deviceListLoader.startBrowse();
        // The callback is registered again on every call, including each refresh from onClick.
        deviceListLoader.setBrowseCallback((status, devices) -> onDevicesLoaded(status, devices));
        deviceCountText.setText(String.valueOf(connectInfos.size()));
    }

    /**
     * Every connection the casting SDK reports is dropped first, so only the picked device stays
     * connected. This happens even when connectDevice then returns early because connected is
     * already true.
     */
    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (ConnectInfo info : ConnectInfo.fromServiceInfos(LelinkSourceSDK.getInstance().getConnectInfos())) {
            deviceSelector.disconnect(info);
        }
        connectDevice((ConnectInfo) adapter.getData().get(position));
    }

    /**
     * xUtils binds these three view ids to this method; both the spinner and the empty box act as
     * refresh buttons.
     */
    @Event({R.id.loadingIv, R.id.state_box, R.id.cancelTv})
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTv) {
            dismiss();
        } else if (id == R.id.loadingIv || id == R.id.state_box) {
            AnalyticsReporter.trackEvent("video_castscreen_refresh");
            stateBox.setVisibility(View.INVISIBLE);
            startLoadingAnimation();
            // Reseeds the list from AppState.devices and restarts browsing.
            onDelayedInit();
        }
    }

    private void onDevicesLoaded(int status, List<ConnectInfo> devices) {
        Logger2.log("qweeeeee 1 " + autoConnect + "     " + selectedDeviceId + AppPrefs.getTvDeviceName());
        // Every device is checked. With the saved name "Living Room" and devices [Hall, Living
        // Room], the second is connected, and connected then blocks any later match.
        if (autoConnect) {
            for (ConnectInfo connectInfo : devices) {
                if (selectedDeviceId != null && !"".equals(selectedDeviceId)) {
                    if (selectedDeviceId.equals(connectInfo.getName())) {
                        connectDevice(connectInfo);
                    }
                }
            }
        }
        Logger2.log("qweeeeee 1 " + autoConnect + "     " + selectedDeviceId + AppPrefs.getTvDeviceName());
        Logger2.log("leboyun browseSettingfanhui  " + status + "   " + devices.size());
        // An empty result is not posted, so the old rows stay and the spinner keeps turning.
        if (!devices.isEmpty()) {
            Message message = new Message();
            message.what = 1;
            message.obj = devices;
            handler.sendMessage(message);
        }
    }

    /**
     * Spins loadingIcon one full turn per 1500 ms until end() is called. Ending the old set first
     * stops repeated refreshes from stacking animators. The infinite repeat is set on the rotation
     * animator; the set only gives the duration and starts it.
     */
    public final void startLoadingAnimation() {
        ObjectAnimator loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);

        if (this.loadingAnimator != null) {
            this.loadingAnimator.end();
        }
        this.loadingAnimator = new AnimatorSet();
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        this.loadingAnimator.play(
                loadingAnimator
        );
        this.loadingAnimator.setDuration(1500);
        this.loadingAnimator.start();
    }


    public final void connectDevice(ConnectInfo connectInfo) {


        // This guard stops auto-connect and item clicks from starting a second cast.
        if (connected) {
            return;
        }
        // The pending video and playlist become the cast ones before play is called.
        AppState.castVideo = AppState.pendingVideo;
        AppState.castPlayList = AppState.pendingPlayList;
        castPlayer.setPlayListener();
        castPlayer.play("SD", connectInfo, playType);
        VideoPlayHelper.startPlayer(getContext(), connectInfo.getName());
        // A ClingMediaPlayActivity host is finished after the new player has been started.
        if (context instanceof ClingMediaPlayActivity) {
            ((ClingMediaPlayActivity) context).finish();
        }
        connected = true;
        dismiss();
    }
}
