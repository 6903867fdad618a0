/*
 * Covers push handling: binding the vendor token at start, the status receiver's anonymous binds,
 * vendor and JPush notification clicks, and the notification-settings guide. ShadowBuild's
 * manufacturer picks the vendor, status broadcasts reach PushStatusReceiver, and results are read
 * from AppPrefs and from the backend's stored rows and received calls. Call counts accumulate over
 * the whole class because the backend lives per class, so tests either compare against counts
 * taken before acting or use lastCall.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.AppPrefs;
import app.util.GuideManager;
import backend.BackendServer;
import cn.vellavio.flim.activity.AcceptPushActivity;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.NotificationSettingsDialog;
import cn.vellavio.flim.service.PushStatusReceiver;

/** Push: the vendor token bound at the start, notification clicks, the notification guide. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends JobTestBase {

    @Test
    public void start_bindsTheVendorTokenOfTheSignedInUser() throws Exception {
        signIn();
        // The manufacturer picks the push vendor; "vivo" is expected to give vendor 1.
        ShadowBuild.setManufacturer("vivo");
        // The process start as App.onCreate runs it: push registration waits for check-ip.
        ((App) app()).initSdks();
        launch(MainActivity.class, intent(MainActivity.class));
        MainActivityStartTest.settle();

        String token = AppPrefs.getPushToken();
        assertFalse(token.isEmpty());
        assertEquals(1, AppPrefs.getPushVendor());
        // Signed in, the token must be marked as saved on the server and bound to user 1 in
        // "push_devices".
        assertTrue(AppPrefs.isPushTokenSaveServer());
        boolean bound = false;
        for (JsonElement device : backend.list("push_devices")) {
            bound |= device.getAsJsonObject().get("reg_id").getAsString().equals(token)
                    && device.getAsJsonObject().get("user_id").getAsInt() == 1;
        }
        assertTrue(bound);
        // The last bind request must have sent device_type "1", the same number as the stored
        // vendor.
        assertEquals("1", lastCall("/api/v3/push/device/bind").form.get("device_type"));
    }

    /** Without a login only an Oppo id is bound (its tags once a day); a known id is not sent again. */
    @Test
    public void statusReceiver_withoutLogin_bindsOnlyOppoIds_once() throws Exception {
        String unauthorized = "/api/v3/push/unauthorized/device/bind";
        // Counts are taken first because earlier tests in the class may already have made these
        // calls.
        int bound = calls("/api/v3/push/device/bind");
        int before = calls(unauthorized);
        // Device 1 without a login sends neither the signed-in bind nor the anonymous one.
        status(1, "vivo-no-login", null);
        assertEquals(bound, calls("/api/v3/push/device/bind"));
        assertEquals(before, calls(unauthorized));

        // Device 0 is bound anonymously with its tags; the comma-separated "vip,zh" must be stored
        // as a JSON array of two tags.
        status(0, "oppo-reg-1", "vip,zh");
        assertEquals("0", lastCall(unauthorized).form.get("device_type"));
        assertTrue(AppPrefs.isPushTokenSaveServerNotLogin());
        assertEquals("[\"vip\",\"zh\"]", backend.list("push_tags").get(0).getAsJsonObject().get("tags").toString());

        // The same token again, with no tags, must not send another anonymous bind: the total
        // stays one above the start, the tag subscription has been called once in the class, and
        // AppPrefs keeps the token.
        status(0, "oppo-reg-1", null);
        assertEquals(before + 1, calls(unauthorized));
        assertEquals(1, calls("/api/v3/oppo/push/tag/subscribe"));
        assertEquals("oppo-reg-1", AppPrefs.getPushToken());
    }

    /** A vivo click: AcceptPushActivity opens the page its "info" names, over the app. */
    @Test
    public void vendorClick_opensThePageItNames() throws Exception {
        ShadowBuild.setManufacturer("vivo");
        // The "params" id is a JSON number, yet the page intent must carry it as the String "4".
        launch(AcceptPushActivity.class, intent(AcceptPushActivity.class).putExtra("info",
                "{\"page\":\"cn.vellavio.flim.activity.VideoShowActivity\",\"params\":{\"id\":4}}"));
        // started drops every intent it passes over, so this test expects the video intent to be
        // queued ahead of MainActivity's.
        Intent page = started(VideoShowActivity.class);
        assertEquals("4", page.getStringExtra("id"));
        assertNotNull(started(MainActivity.class));
        VideoShowActivity video = launch(VideoShowActivity.class, page);
        assertEquals("边城警事", video.bottomFragment.titleView.getText().toString());
    }

    /** A JPush click while the app is closed: MainActivity starts and hands the extra to NotifiIntent. */
    @Test
    public void jpushClick_startsTheAppThenTheVideo() throws Exception {
        String extra = "{\"id\":\"5\",\"type\":\"movie\"}";
        // The package is set so the implicit broadcast reaches the app's own receiver.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app().getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        MainActivityStartTest.settle();
        Intent main = started(MainActivity.class);
        // MainActivity gets the raw JPush extra unchanged under "notifi"; launching it must then
        // start the video with the extra's "type" as its "action".
        assertEquals(extra, main.getStringExtra("notifi"));
        launch(MainActivity.class, main);
        Intent page = started(VideoShowActivity.class);
        assertEquals("movie", page.getStringExtra("action"));
        VideoShowActivity video = launch(VideoShowActivity.class, page);
        assertEquals("歌声之夜", video.bottomFragment.titleView.getText().toString());
    }

    /** Notifications off: after the third play, once a cycle, other guides two hours apart; on: never. */
    @Test
    public void guide_showsAfterThreePlays_atMostOnceInTwoHours() throws Exception {
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The guide is expected only while notifications are off, which the shadow switch sets.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity activity = launch(MainActivity.class, intent(MainActivity.class));
        // A fresh GuideManager starts with no plays counted.
        GuideManager guide = new GuideManager();
        guide.onVideoPlayed(activity);
        guide.onVideoPlayed(activity);
        MainActivityStartTest.settle();
        // Two plays are not enough; the third must show exactly one guide.
        assertEquals(0, guides().size());
        guide.onVideoPlayed(activity);
        MainActivityStartTest.settle();
        assertEquals(1, guides().size());

        // guides lists every dialog ever shown, so this first guide still counts in later sizes
        // after it is dismissed.
        guides().get(0).binding.contentLayout.performClick();
        // Clicking the content opens this package's notification settings and dismisses the guide.
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(guides().get(0).isShowing());

        guide.onVideoPlayed(activity);
        guide.showGuide(activity, "first_launch");
        MainActivityStartTest.settle();
        // A fourth play and a "first_launch" request, both right after a guide was shown, must not
        // show another.
        assertEquals(1, guides().size());
        // Moving the last show time two hours back lets the next request show a second guide.
        AppPrefs.setPushGuideLastShowTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2));
        guide.showGuide(activity, "first_launch");
        MainActivityStartTest.settle();
        assertEquals(2, guides().size());

        AppPrefs.setPushGuideLastShowTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2));
        // With notifications on, even a request two hours after the last guide shows nothing.
        shadowOf(notifications).setNotificationsEnabled(true);
        guide.showGuide(activity, "first_launch");
        MainActivityStartTest.settle();
        assertEquals(2, guides().size());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void status(int device, String token, String tags) throws Exception {
        // An explicit intent to PushStatusReceiver; tags may be null.
        app().sendBroadcast(new Intent(app(), PushStatusReceiver.class)
                .putExtra("device", device).putExtra("token", token).putExtra("tags", tags));
        MainActivityStartTest.settle();
    }

    private static List<NotificationSettingsDialog> guides() {
        List<NotificationSettingsDialog> shown = new ArrayList<>();
        // getShownDialogs includes dialogs already dismissed, so this returns every guide shown
        // during the test.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NotificationSettingsDialog) shown.add((NotificationSettingsDialog) dialog);
        }
        return shown;
    }

    private static int calls(String path) {
        int n = 0;
        // Counts every request to the path since the class's backend started.
        for (BackendServer.Call call : backend.received) if (call.path.equals(path)) n++;
        return n;
    }

    private static BackendServer.Call lastCall(String path) {
        BackendServer.Call last = null;
        for (BackendServer.Call call : backend.received) if (call.path.equals(path)) last = call;
        // Fails with the path as the message when no such request was made.
        assertNotNull(path, last);
        return last;
    }
}
