/*
 * Remote-control screen for a cast session, driven by the CastController from
 * CastManager.getPlayer(). It offers play/pause, stop, volume, seeking, picking another entry from
 * AppState.castPlayList, and opening DeviceListDialog. Player state arrives as EventBus
 * PlayEvents, received between onStart and onStop. Position updates refresh the seek bar, onStart
 * and onPause swap the play icon, and onStop and onCompletion re-post a control event after 100 ms
 * and close the screen. Holding next or previous runs progressTask to move a local preview
 * position, and releasing sends it with seekTo. AppState carries the shared paused flag, playId,
 * duration, position and connection info.
 */
package cn.vellavio.flim.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.PlayListBean;
import cn.vellavio.flim.dialog.DeviceListDialog;

import app.util.AnalyticsManager;
import app.util.Logger2;
import java.util.Objects;

import app.analytics.AnalyticsReporter;

import cast.AppState;
import cast.CastManager;
import cast.ConnectInfo;
import app.event.PlayEvent;
import cast.TimeFormatter;

import castapi.CastController;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.QualityAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ClingMediaPlayActivity extends BaseActivity implements View.OnTouchListener {
    @ViewInject(R.id.img_play)
    public ImageView playBtn;
    @ViewInject(R.id.text_play_time)
    public TextView playTimeTv;
    @ViewInject(R.id.text_play_max_time)
    public TextView maxTimeTv;
    @ViewInject(R.id.seek_bar_progress)
    public SeekBar seekBar;
    @ViewInject(R.id.deviseTv)
    public TextView deviceTv;
    @ViewInject(R.id.titleTv)
    public TextView titleTv;
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    public CastController controller;

    /**
     * Both start at 10; setCurrentStep is the only writer of currentStep shown.
     */
    public int defaultStep = 10;
    public int currentStep = 10;
    public boolean paused = false;
    /**
     * Preview or seek target in seek-bar units, written by progressTask, onTouch and the
     * drag-release handler before it goes to seekTo.
     */
    public int progress = 0;
    public boolean forward = true;
    /**
     * seekTo sets this true and every onTouch call sets it false.
     */
    public boolean manualSeek = true;
    public boolean seekEnabled = true;
    /**
     * True while a skip button is held, so onPlayerEvent does not overwrite the preview with the
     * player's reported position.
     */
    public boolean touching = false;

    /**
     * Created during activity construction, so it posts to that thread's looper; progressTask runs
     * on it.
     */
    public Handler handler = new Handler();
    // Moves the seek position by 15 every 100 ms while a skip button is held
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Reposts itself until onTouch removes it on release or cancel. Holding forward for one
            // second adds 150. Backward from 10 goes to -5, and the next tick clamps it to 0.
            if (forward) {
                progress +=  15;
            } else {
                if (progress == 0 || progress < 0) {
                    progress = 0;
                } else {
                    progress -= 15;
                }
            }

            seekBar.setProgress(progress);
            playTimeTv.setText(TimeFormatter.format(progress));
            handler.postDelayed(progressTask, 100);
        }
    };
    public int index = 0;

    /**
     * The volume buttons call the controller directly, and deviseLyt opens the device list with
     * AppState.position.
     */
    @Event({R.id.backIv, R.id.img_play, R.id.img_stop, R.id.audioMIv, R.id.audioPIv, R.id.deviseLyt})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.img_play:
                togglePlay();
                break;
            case R.id.img_stop:
                stopPlay();
                break;
            case R.id.audioMIv:
                controller.subVolume();
                break;
            case R.id.audioPIv:
                controller.addVolume();
                break;
            case R.id.deviseLyt:
                new DeviceListDialog(ClingMediaPlayActivity.this,false, AppState.position).show();
                break;
        }
    }

    /**
     * Reads the tapped PlayListBean from the adapter's own data, refreshes the highlight, and asks
     * the controller to play that id on AppState.connectInfo from AppState.position. It then
     * reloads the seek maximum and toggles playback.
     */
    private void playItem(QualityAdapter contentAdapter, BaseQuickAdapter adapter, View view, int position) {
        PlayListBean item = (PlayListBean) contentAdapter.getData().get(position);
        // The adapter highlight and AppState.playId get the same id so they stay in step.
        contentAdapter.selectedQuality = AppState.playId = item.id;
        contentAdapter.notifyDataSetChanged();
        controller.play(item.id, AppState.connectInfo, AppState.position);
        updateSeekMax();
        // Whether this resumes or pauses depends on AppState.paused at that moment.
        togglePlay();
    }

    public final void updateSeekMax() {
        seekBar.setMax(AppState.duration);
    }

    public final void initRecyclerView() {
        // A horizontal list with reverseLayout true, so the first entry sits at the right end.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        List<PlayListBean> list = AppState.castPlayList;
        // A null or empty play list leaves the RecyclerView with no adapter, so playItem can never
        // run.
        if (list != null && list.size() > 0) {
            QualityAdapter contentAdapter = new QualityAdapter(list);
            contentAdapter.selectedQuality = AppState.playId;
            recyclerView.setAdapter(contentAdapter);
            contentAdapter.setOnItemClickListener((adapter, view, position) -> playItem(contentAdapter, adapter, view, position));
        }
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerEvent(PlayEvent event) {
        Logger2.log("onEventBus   " + event);

        if ("onPositionUpdate".equals(event.getName())) {
            Map<String, Object> data = event.getData();
            // The unboxing casts need both keys present as Integer values.
            int duration2 = (int) data.get("duration");
            int position2 = (int) data.get("position");
            // While a skip button is held, the whole update is dropped, including the duration
            // label.
            if (!touching) {
                seekBar.setMax(duration2);
                seekBar.setProgress(position2);
                playTimeTv.setText(TimeFormatter.format(position2));
                maxTimeTv.setText(TimeFormatter.format(duration2));
            }
        } else if ("onStart".equals(event.getName())) {
            playBtn.setImageResource(R.mipmap.ic_tiz_pause);
        } else if ("onPause".equals(event.getName())) {
            playBtn.setImageResource(R.mipmap.ic_tiz_play);
        } else if ("onStop".equals(event.getName())) {
            // The same event object is relabelled "onStopControl" and re-posted 100 ms later;
            // finish() is called straight away, without waiting for the repost.
            event.setAction("onStopControl");
            new Handler(Looper.myLooper()).postDelayed(() -> postEvent(event), 100);
            finish();
        }else if ("onCompletion".equals(event.getName())){
            Logger2.log("playingListener   "+"Control onCompletion"+event);
            // Posts a fresh "onCompletionControl" event after 100 ms rather than reusing the
            // incoming one.
            new Handler(Looper.myLooper()).postDelayed(ClingMediaPlayActivity::postCompletionEvent, 100);
            finish();
        }
    }

    private static void postEvent(PlayEvent event) {
        EventBus.getDefault().post(event);
    }

    private static void postCompletionEvent() {
        EventBus.getDefault().post(new PlayEvent(("onCompletionControl")));
    }

    /**
     * When AppState.paused is true, it clears the flag and resumes. When pausing, this method does
     * not set the flag.
     */
    public final void togglePlay() {
        if (AppState.paused) {
            AppState.paused = false;
            controller.resume();
        } else {
            controller.pause();
        }
    }

    /**
     * Marks the seek as coming from this screen before forwarding it to the controller.
     */
    public final void seekTo(int progress) {
        manualSeek = true;
        controller.seekTo(progress);
    }

    public final void initSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position at drag release is sent; the intermediate drag positions
                // produce no seeks.
                progress = seekBar.getProgress();
                playTimeTv.setText(TimeFormatter.format(progress));
                seekTo(progress);
            }
        });
    }

    public final void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public final void showStatus(final String status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Tells the controller to stop, then calls releaseResources, which has an empty body here.
     */
    public final void stopPlay() {
        controller.stopPlay();
        releaseResources();
    }

    public final void onDeviceFound() {
    }

    public final void onPlayerPrepared() {
    }

    public final void onPlayerIdle() {
    }

    public final void onPlayerError() {
    }

    public final void onDeviceLost() {
    }

    public final void releaseResources() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clin_media_play;
    }

    @Override
    public void onDestroy() {
        // The usage event is reported with getElapsedMinutes() first. The handler callbacks are
        // removed so progressTask cannot tick on a destroyed screen.
        AnalyticsReporter.trackEventWithParams("remotecontrol_use_time", AnalyticsManager.getInstance().buildParams(getElapsedMinutes() ));
        handler.removeCallbacks(progressTask);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events are handled only while the screen is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Cleared on every touch event, including moves, before the button is identified.
        manualSeek = false;
        switch (view.getId()) {
            case R.id.img_next:
                forward = true;
                switch (event.getAction()) {
                    // DOWN copies the current bar position into progress and starts progressTask
                    // at once. UP sends seekTo(progress), then stops the task. CANCEL only stops
                    // it, leaving the preview until the next position update.
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        progress = seekBar.getProgress();
                        handler.post(progressTask);
                        break;

                    case MotionEvent.ACTION_UP:
                        touching = false;
                        seekTo(progress);

                        handler.removeCallbacks(progressTask);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        handler.removeCallbacks(progressTask);
                        break;
                }
                break;

            case R.id.img_previous:
                // Same handling as next, but the task counts down in steps of 15 and clamps at 0.
                forward = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        progress = seekBar.getProgress();
                        handler.post(progressTask);
                        break;

                    case MotionEvent.ACTION_UP:
                        touching = false;
                        seekTo(progress);

                        handler.removeCallbacks(progressTask);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        handler.removeCallbacks(progressTask);
                        break;
                }
                break;
        }
        // Consuming every event is what lets the button receive the UP or CANCEL that ends its
        // DOWN.
        return true;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Must be set before any click, touch release or seek, because all of them call this
        // controller.
        controller = CastManager.getPlayer();

        updateSeekMax();
        findViewById(R.id.img_next).setOnTouchListener(this);
        findViewById(R.id.img_previous).setOnTouchListener(this);
        initSeekBar();
        // A failure building the list is only logged, so the rest of setup still runs.
        try {
            initRecyclerView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideStateLayout();
        try {
            // If AppState.castVideo is null, the exception is caught and the title is set to an
            // empty string.
            if (Objects.nonNull(AppState.castVideo.title))
                titleTv.setText(AppState.castVideo.title);
        } catch (Exception e) {
            e.printStackTrace();
            titleTv.setText("");
        }
        // The device name is filled in one second after setup.
        new Handler().postDelayed(this::showDeviceInfo, 1000);
    }

    private void showDeviceInfo() {
        List connectInfos = CastManager.getInstance().getConnectInfos();
        Logger2.log("LelinkServiceInfoSSS   " + connectInfos.size());
        // Every entry overwrites deviceTv, so the last name in the list is shown; an empty list
        // leaves the text as laid out.
        for (ConnectInfo info :
                (List<ConnectInfo>) connectInfos) {
            Logger2.log("LelinkServiceInfoSSS   " + info.getName() + " " + info);
            deviceTv.setText(info.getName());
        }
    }
}
