/*
 * Overlay that lists cast receivers found by the cast browser and casts the pending video to the
 * one tapped. initView inflates the layout, binds the views and click listeners, then builds the
 * adapter and starts browsing. Browse results travel through uiHandler into the adapter. Detach
 * stops browsing and the next attach resumes it; selecting a device or pressing the close button
 * hides the overlay.
 */
package cn.vellavio.flim.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import app.util.Logger2;
import app.util.AppInfoUtil;

import cast.AppState;
import cast.CastManager;
import cast.ConnectInfo;

import app.view.VideoPlayHelper;

import app.adapter.DeviceListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TvScreenView extends RelativeLayout implements View.OnClickListener {

    public DeviceListAdapter adapter;
    public ShadowLinerLayout loadingLayout;
    public RecyclerView recyclerView;
    public boolean openingWifiSettings = false;
    private boolean browseStopped = false;
    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * builds the view, and results update the adapter on that thread. Only what == 1 is handled.
     */
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 1) {
                List<ConnectInfo> list = (List<ConnectInfo>) message.obj;
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    };
    public Handler handler = new Handler();

    public TvScreenView(Context context) {
        super(context);
        initView();
    }

    public TvScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TvScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onDeviceSelected(BaseQuickAdapter adapter, View view, int position) {
        // Every device the SDK reports as connected is disconnected before the chosen one is used.
        List<ConnectInfo> connected = ConnectInfo.fromServiceInfos(LelinkSourceSDK.getInstance().getConnectInfos());
        for (ConnectInfo c : connected) {
            CastManager.getConnector().disconnect(c);
        }
        ConnectInfo device = (ConnectInfo) adapter.getData().get(position);
        // The pending video and playlist become the cast ones before play is called for the chosen
        // device, starting at 0.
        AppState.castVideo = AppState.pendingVideo;
        AppState.castPlayList = AppState.pendingPlayList;
        CastManager.getPlayer().stopPlay();
        CastManager.getPlayer().play("SD", device, 0);
        VideoPlayHelper.startPlayer(getContext(), device.getName());
        hide();
    }

    private void onBrowseResult(int arg, List results) {
        Logger2.log("leboyun browseSettingfanhui  " + arg + "   " + results.size());
        // An empty result sends nothing, so the list keeps the devices last shown.
        if (results.size() > 0) {
            Message message = new Message();
            message.what = 1;
            message.obj = results;
            uiHandler.sendMessage(message);
        }
    }

    public final void initAdapter() {
        adapter = new DeviceListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onDeviceSelected(adapter, view, position));
        // Stopping first restarts any browse already running, now with this view's callback.
        CastManager.getBrowser().stopBrowse();
        CastManager.getBrowser().setBrowseCallback((arg, results) -> onBrowseResult(arg, results));
        CastManager.getBrowser().startBrowse();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only after a detach; on the first attach, browsing already runs from initAdapter.
        if (browseStopped) {
            browseStopped = false;
            CastManager.getBrowser().setBrowseCallback((arg, results) -> onBrowseResult(arg, results));
            CastManager.getBrowser().startBrowse();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        CastManager.getBrowser().stopBrowse();
        // The no-op callback and the cleared message queue keep late results from reaching this
        // view while it is detached.
        CastManager.getBrowser().setBrowseCallback((arg, results) -> { });
        uiHandler.removeCallbacksAndMessages(null);
        browseStopped = true;
        super.onDetachedFromWindow();
    }

    public void refreshWifiState() {
        AppInfoUtil.isWifiConnected();
    }

    public void hide() {
        if (getVisibility() == VISIBLE) {
            // INVISIBLE keeps the overlay's layout space; the Wi-Fi flag is reset on every hide.
            setVisibility(INVISIBLE);
        }
        openingWifiSettings = false;
    }



    public final void initView() {
        // Inflation comes first so that findViewById can find the children; bindViews must come
        // before initAdapter, which sets the adapter on recyclerView.
        LayoutInflater.from(getContext()).inflate(R.layout.tv_screen_lyt, this, true);
        hide();
        bindViews();
        setClickListeners();
        initAdapter();
    }

    public final void bindViews() {
        loadingLayout = findViewById(R.id.loadingLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public final void setClickListeners() {
        findViewById(R.id.wifiSettingTV).setOnClickListener(this);
        findViewById(R.id.state_box).setOnClickListener(this);
        findViewById(R.id.closeIv).setOnClickListener(this);
    }

    public void show() {
        if (getVisibility() == INVISIBLE || getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }
        // The warning shows only while Wi-Fi is not connected, checked each time the overlay is
        // shown.
        findViewById(R.id.wifiWarnLyt).setVisibility(AppInfoUtil.isWifiConnected() ? GONE : VISIBLE);
        refreshWifiState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                hide();
                break;
            case R.id.state_box:
                refreshWifiState();
                break;
            case R.id.wifiSettingTV:
                // Set before the system Wi-Fi settings are launched; hide clears it.
                openingWifiSettings = true;
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                getContext().startActivity(intent);
                break;
        }
    }

}
