package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.MotionEvent;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.databinding.TvboxRemoteControlActivityBinding2;
import app.model.DeviceModel.ConnectionState;
import backend.TvboxStandIn;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.dialog.ActionDialog;
import cn.vellavio.flim.viewmodel.TvboxRemoteControlActivityViewModel;

/** The TV-box remote: the subnet scan finds the box, keys and voice go to it, and the retry. */
@RunWith(RobolectricTestRunner.class)
public class TvboxRemoteJobTest extends JobTestBase {

    private TvboxStandIn box;

    @Before
    public void boxOnThisMachine() throws Exception {
        box = TvboxStandIn.start(0);
        // These are static fields, so every test sets them again before the scan runs.
        TvboxRemoteControlActivityViewModel.SCAN_PREFIX = "127.0.0.";
        TvboxRemoteControlActivityViewModel.DEVICE_PORT = box.port();
    }

    @After
    public void boxOff() {
        box.stop();
    }

    /** Runs the main looper on the clock until done (the scan's probes run on their own threads). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // After 400 rounds, each 20 ms of looper time plus 20 ms of real sleep (about 8 s of real
        // time), it gives up silently and leaves the failure to the caller's assert.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The sleep gives the probe and key threads real time to finish before the next looper
            // step delivers their results.
            Thread.sleep(20);
        }
    }

    private static ConnectionState state(TvboxRemoteControlActivity remote) {
        return remote.viewModel.model.connectionState.get();
    }

    private static TvboxRemoteControlActivity connectedRemote() throws Exception {
        MainActivity main = meTab();
        main.findViewById(R.id.remoteDevice).performClick();
        TvboxRemoteControlActivity remote = launch(TvboxRemoteControlActivity.class, started(TvboxRemoteControlActivity.class));
        // Connected means the handshake reached the box, so box.received already holds "connect"
        // when this returns.
        until(() -> state(remote) == ConnectionState.connected);
        return remote;
    }

    @Test
    public void remoteFromMeTab_findsTheBox_andSendsKeys() throws Exception {
        TvboxRemoteControlActivity remote = connectedRemote();
        assertEquals(ConnectionState.connected, state(remote));
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());

        // Each view binding_N sends key case N of the binding (the fields' names are not the keys).
        TvboxRemoteControlActivityBinding2 keys = (TvboxRemoteControlActivityBinding2) remote.binding;
        // Each key goes out on its own background thread: one key at a time, as a user presses them.
        keys.menuBtn.performClick();
        // The count is 2, not 1, because the handshake's "connect" is already in the list.
        until(() -> box.received.size() == 2);
        keys.homeBtn.performClick();
        until(() -> box.received.size() == 3);
        keys.okBtn.performClick();
        until(() -> box.received.size() == 4);
        assertEquals(Arrays.asList("connect", "volumeup", "volumedown", "power"), box.received);
    }

    @Test
    public void spokenNumber_parsed_andSentAsSearch() throws Exception {
        TvboxRemoteControlActivity remote = connectedRemote();
        // Granted after connecting and before the touch that starts listening.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Held, the remote listens; "part two hundred fifty" is what the dictation engine hears.
        touch(remote.binding.remoteImage, MotionEvent.ACTION_DOWN);
        assertTrue(listening(remote));
        // Hands the recognizer a final result (ls true) of two word groups, as if the dictation
        // engine had produced it; the remote joins them into one keyword.
        SpeechRecognizer.handResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":["
                + "{\"cw\":[{\"w\":\"قىسىم \"}]},{\"cw\":[{\"w\":\"ئىككى يۈز ئەللىك\"}]}]}"));
        touch(remote.binding.remoteImage, MotionEvent.ACTION_UP);
        // Two entries: the handshake plus this one search.
        until(() -> box.received.size() == 2);

        assertEquals("search?keyword=قىسىم 250", box.received.get(1));
        assertFalse(listening(remote));
        // Released without a word: listening stops with the finger.
        touch(remote.binding.remoteImage, MotionEvent.ACTION_DOWN);
        assertTrue(listening(remote));
        touch(remote.binding.remoteImage, MotionEvent.ACTION_UP);
        // Polled, not asserted at once, because the stop may land after the release returns.
        until(() -> !listening(remote));
        assertFalse(listening(remote));
        // "Three billion" reaches the box whole.
        touch(remote.binding.remoteImage, MotionEvent.ACTION_DOWN);
        SpeechRecognizer.handResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"ئۈچ مىلىيارت\"}]}]}"));
        touch(remote.binding.remoteImage, MotionEvent.ACTION_UP);
        until(() -> box.received.size() == 3);
        // The prefix is cut and the rest trimmed so only the number is compared; 3000000000 is
        // above Integer.MAX_VALUE (2147483647).
        assertEquals("3000000000", box.received.get(2).substring("search?keyword=".length()).trim());
    }

    private static boolean listening(TvboxRemoteControlActivity remote) {
        SpeechRecognizer recognizer = remote.viewModel.speechRecognizer.recognizer;
        // A recognizer that does not exist yet counts as not listening.
        return recognizer != null && recognizer.isListening();
    }

    /** Left while still looking for the box: the blinking remote and the hints stop with the screen. */
    @Test
    public void leftWhileConnecting_blinkAndHintsStop() throws Exception {
        // With the box off, the scan finds nothing and the state stays connecting long enough to
        // observe.
        box.stop();
        ActivityController<TvboxRemoteControlActivity> controller =
                Robolectric.buildActivity(TvboxRemoteControlActivity.class, intent(TvboxRemoteControlActivity.class)).setup();
        TvboxRemoteControlActivity remote = controller.get();
        until(() -> state(remote) == ConnectionState.connecting);
        // Lets the blink run for a second before the screen is torn down.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        controller.pause().stop().destroy();

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Tearing the screen down leaves the state at connecting.
        assertEquals(ConnectionState.connecting, state(remote));
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // Four 250 ms steps cover a second after teardown; alphas that stay fixed at every
            // step show that no blink or hint animation is still running.
            assertEquals(1f, remote.binding.remoteLayout.getAlpha(), 0f);
            assertEquals(0f, remote.binding.volumeUpView.getAlpha(), 0f);
        }
    }

    @Test
    public void boxNotAnswering_actionDialogRetries() throws Exception {
        box.stop();
        // The box is off, so the scan fails and the screen ends up showing the ActionDialog.
        TvboxRemoteControlActivity remote = launch(TvboxRemoteControlActivity.class, intent(TvboxRemoteControlActivity.class));
        until(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        assertEquals(ConnectionState.unconnected, state(remote));

        // Restarted on the port the view model already holds, because the retry probes that port.
        box = TvboxStandIn.start(TvboxRemoteControlActivityViewModel.DEVICE_PORT);
        ((ActionDialog) ShadowDialog.getLatestDialog()).binding.root.performClick();
        until(() -> state(remote) == ConnectionState.connected);
        // Only the retry's handshake reached the new box.
        assertEquals(Arrays.asList("connect"), box.received);

        // The box switched off while connected: the key fails, the handshake too, and the dialog is back.
        box.stop();
        // Clears the first dialog so the wait below can only end on a new one.
        ShadowDialog.reset();
        ((TvboxRemoteControlActivityBinding2) remote.binding).okBtn.performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        assertEquals(ConnectionState.unconnected, state(remote));
    }
}
