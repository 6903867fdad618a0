/*
 * Robolectric tests of casting a video: the video screen's TV button opens DeviceListDialog, a
 * picked or stored device connects, and the remote screen sends play, seek, quality, volume and
 * stop. Playback state is read back from the shared AppState fields and the CastPlayer's info.
 * openVideo registers a 20-minute duration for both qualities of episode 301 and makes user 1 VIP.
 * The @After method turns VIP off again because the backend's data outlives each test.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.concurrent.TimeUnit;

import app.util.AppPrefs;
import app.util.OneClickLogin;
import app.util.SdkInitializer;
import cast.AppState;
import cast.CastManager;
import cast.ConnectInfo;
import cast.lelink.CastPlayer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.ClingMediaPlayActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.dialog.DeviceListDialog;

/** Cast to a TV: the video screen's cast button, the device list, and the remote, over the cast SDK stand-in's receiver. */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest extends JobTestBase {

    /**
     * Resets user 1 to non-VIP, because openVideo sets VIP in data shared by the class's tests.
     */
    @After
    public void notVip() {
        backend.setVip(1, false);
    }

    /** Video 3 on the video screen, as a VIP; its episode lasts 20 minutes on the receiver. */
    private static VideoShowActivity openVideo() throws Exception {
        // Registers a 1,200,000 ms duration for the SD and HD files, so the remote's duration and
        // seek bar have a length to work with.
        for (String quality : new String[]{"SD", "HD"}) {
            ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/301-" + quality + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "1200000");
        }
        backend.setVip(1, true);
        // With the agreement stored, the app's start binds the cast SDK (as MainFragment does).
        SdkInitializer.initThirdPartySdks(RuntimeEnvironment.getApplication());
        return launch(VideoShowActivity.class, intent(VideoShowActivity.class).putExtra("id", "3"));
    }

    /**
     * Advances the main looper's clock by ms, which lets timed playback and progress updates run,
     * then delivers pending backend answers.
     */
    private static void play(long ms) throws Exception {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        MainActivityStartTest.settle();
    }

    @Test
    public void castVideo_thenPauseSeekAndSwitchQualityFromTheRemote() throws Exception {
        signIn();
        VideoShowActivity video = openVideo();
        video.player.tvScreenIv.performClick();
        DeviceListDialog devices = (DeviceListDialog) ShadowDialog.getLatestDialog();
        MainActivityStartTest.settle();
        // The count text shows "1": the receiver is the only device, named after this device's
        // model.
        assertEquals("1", devices.deviceCountText.getText().toString());
        assertEquals(Build.MODEL, ((ConnectInfo) devices.deviceAdapter.getData().get(0)).getName());
        clickRow(devices.recyclerView, 0);
        // Picking a row connects and closes the dialog.
        assertFalse(devices.isShowing());

        ClingMediaPlayActivity remote = launch(ClingMediaPlayActivity.class, started(ClingMediaPlayActivity.class));
        assertEquals("丝路驿站", remote.titleTv.getText().toString());
        assertEquals(Build.MODEL, remote.deviceTv.getText().toString());
        assertEquals(Build.MODEL, AppPrefs.getTvDeviceName());
        // The 1,200,000 ms registered in openVideo shows as "20:00".
        assertEquals("20:00", ((TextView) remote.findViewById(R.id.text_play_max_time)).getText().toString());

        // Playback is already running after the connect, so this press pauses it. Five seconds
        // later the progress must not have moved.
        remote.playBtn.performClick();
        play(0);
        int paused = remote.seekBar.getProgress();
        play(5_000);
        assertTrue(AppState.paused);
        assertEquals(paused, remote.seekBar.getProgress());

        // "Forward" held for a second moves the position on by 150 s; the receiver seeks there.
        touch(remote.findViewById(R.id.img_next), MotionEvent.ACTION_DOWN);
        // 950 ms of holding counts as a one-second hold here. It moves the position by 150, and
        // the seek bar and AppState.position use the same units.
        ShadowLooper.idleMainLooper(950, TimeUnit.MILLISECONDS);
        touch(remote.findViewById(R.id.img_next), MotionEvent.ACTION_UP);
        play(0);
        assertEquals(paused + 150, remote.seekBar.getProgress());
        assertEquals(paused + 150, AppState.position);

        // Resumes playback, then row 2 of the remote's list switches to HD. The 2 s of playing
        // after the switch must carry the position past where the seek left it.
        remote.playBtn.performClick();
        clickRow(remote.recyclerView, 2);
        play(2_000);
        assertEquals("HD", AppState.playId);
        assertTrue(CastPlayer.getPlayerInfo((CastPlayer) CastManager.getPlayer()).getUrl().endsWith("/media/301-HD.mp4"));
        assertTrue(remote.seekBar.getProgress() > paused + 150);

        // Paused again, "back" held for a second moves the position back by 150 s from where the
        // playback has got to.
        remote.playBtn.performClick();
        play(0);
        int at = remote.seekBar.getProgress();
        touch(remote.findViewById(R.id.img_previous), MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(950, TimeUnit.MILLISECONDS);
        touch(remote.findViewById(R.id.img_previous), MotionEvent.ACTION_UP);
        play(0);
        assertEquals(at - 150, AppState.position);

        // Volume minus, then plus, on the receiver.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 3. Each button changes it by one step at once, before any looper time
        // passes, so 3 becomes 2 and then 3 again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        remote.findViewById(R.id.audioMIv).performClick();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        play(0);
        remote.findViewById(R.id.audioPIv).performClick();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Stop ends the cast: the remote finishes itself and AppState.isCasting is cleared.
        remote.findViewById(R.id.img_stop).performClick();
        play(0);
        assertTrue(remote.isFinishing());
        assertFalse(AppState.isCasting);
    }

    /** The cast button asks for a login first; signed in, the stored device is connected without a pick. */
    @Test
    public void castButton_needsLogin_thenReconnectsTheStoredDevice() throws Exception {
        // No token is stored yet, so the cast button opens the login page instead of the device
        // dialog.
        VideoShowActivity video = openVideo();
        video.player.tvScreenIv.performClick();
        assertTrue(OneClickLogin.isAuthPageShowing);
        assertNull(ShadowDialog.getLatestDialog());

        // Clears the flag the login page set, since no real login page will close it.
        OneClickLogin.isAuthPageShowing = false;
        signIn();
        // A stored device name lets the next press reconnect without showing the list.
        AppPrefs.setTvDeviceName(Build.MODEL);
        video = openVideo();
        video.player.tvScreenIv.performClick();
        DeviceListDialog devices = (DeviceListDialog) ShadowDialog.getLatestDialog();
        MainActivityStartTest.settle();
        // The dialog is created but already closed, because the stored device matched and was
        // connected directly.
        assertFalse(devices.isShowing());
        assertEquals(Build.MODEL, AppState.connectInfo.getName());
        assertTrue(AppState.isCasting);
        assertNotNull(started(ClingMediaPlayActivity.class));
    }
}
