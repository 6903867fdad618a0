/*
 * Drives VideoShowActivity under Robolectric against the JobTestBase backend. The tests check what
 * the player screen shows and what it writes back into the backend's play_history, playing_reports
 * and orders lists. Each test logs in (or does not) through logIn, opens the screen with open or
 * an ActivityController, and moves time with play or playBySeconds. Both of those run
 * MainActivityStartTest.settle before and after idling the main looper, so backend answers land
 * before the clock moves and again after it. setUp fixes the app language before every test, and
 * tearDown puts the VIP flag, history and reports back to empty for the next one.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.locale.LocaleUtil;
import app.util.AppPrefs;
import app.util.TokenStore;
import backend.VipJobRoutes;
import cn.vallatec.player.widget.AliyunVodPlayer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.dialog.VideoInfoDialog;
import cn.vellavio.flim.wxapi.PayHelper;
import device.DeviceUtil;

/**
 * Playing a video: VideoShowActivity opened with the extras a home tile puts (or a VIEW link),
 * against the backend stand-in; the player stand-in plays on the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShowActivityTest extends JobTestBase {

    @Before
    public void setUp() {
        // The language has to be in prefs before LocaleUtil.init reads it. The VIP test compares
        // the Chinese title, so the locale is set before every test.
        AppPrefs.getPrefs().edit().putString(LocaleUtil.KEY_LANGUAGE, Locale.CHINESE.getLanguage()).apply();
        LocaleUtil.getInstance().init();
    }

    @After
    public void tearDown() {
        // backend is reached from static helpers here, so its data is reset by hand: user 1 back
        // to non-VIP, with empty history and report arrays.
        backend.setVip(1, false);
        backend.data().add("play_history", new JsonArray());
        backend.data().add("playing_reports", new JsonArray());
    }

    private static void logIn(boolean vip) {
        // The VIP flag is set on the backend before the token is stored, so the screen's first
        // request already sees the chosen status.
        backend.setVip(1, vip);
        TokenStore.setPrefString("token", backend.issueToken(1));
    }

    private static VideoShowActivity open(Intent intent) throws Exception {
        // setClass lets callers pass a bare Intent that carries only extras or a VIEW action.
        // setup then runs the activity through create, start and resume.
        intent.setClass(RuntimeEnvironment.getApplication(), VideoShowActivity.class);
        VideoShowActivity activity = Robolectric.buildActivity(VideoShowActivity.class, intent).setup().get();
        // Lets the screen's first backend calls answer before any assertion reads its fields.
        MainActivityStartTest.settle();
        return activity;
    }

    /** As a home tile opens a video. */
    private static VideoShowActivity open(int videoId) throws Exception {
        // The id extra is a String, as a home tile passes it, not an int.
        return open(new Intent().putExtra("id", String.valueOf(videoId)));
    }

    /** Lets what was asked of the stand-in arrive, then plays on for ms of the clock. */
    private static void play(long ms) throws Exception {
        MainActivityStartTest.settle();
        // One idle of ms moves the clock in a single step, so the player's position jumps.
        // playBySeconds is used where each position in between matters.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        MainActivityStartTest.settle();
    }

    private static void pickQuality(AliyunVodPlayer player, int row) {
        // The rate button opens the quality list; row indexes its children in display order. In
        // these tests row 1 gives SD, and row 2 is a quality a non-VIP may not pick.
        player.controlView.rateButton.performClick();
        player.qualityView.getChildAt(row).performClick();
    }

    private static JsonObject historyRow(int episodeId) {
        // Linear scan for the row of this episode. It returns null when there is none, which the
        // non-VIP test uses to show episode 302 never started.
        for (JsonElement row : backend.data().getAsJsonArray("play_history")) {
            if (row.getAsJsonObject().get("video_episode_id").getAsInt() == episodeId) return row.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void vip_playsEpisodesSwitchesQualityAndResumesFromHistory() throws Exception {
        logIn(true);
        // Video 3 opens on its first episode, 301, and a VIP starts playing at once.
        VideoShowActivity activity = open(3);
        AliyunVodPlayer player = activity.player;
        assertEquals("丝路驿站", activity.bottomFragment.titleView.getText().toString());
        assertEquals(3, activity.episodeAdapter.getData().size());
        assertEquals(301, activity.episodeId);
        assertEquals(IPlayer.started, player.mCurrentPlayState);

        // Picking SD reloads the source with the SD file, as seen in the URL the device layer last
        // loaded.
        pickQuality(player, 1);
        MainActivityStartTest.settle();
        assertEquals("SD", player.selectedDefinition);
        assertTrue(DeviceUtil.sourceUrl.endsWith("/media/301-SD.mp4"));

        // 30 s of play before switching, so the history row for 301 must record at least 30.
        play(30_000);
        // The episode pager, from the detail pane: episode 2.
        activity.bottomFragment.getView().findViewById(R.id.showPartNumFragment).performClick();
        MainActivityStartTest.settle();
        RecyclerView grid = activity.partNumFragment.pageFragments.get(0).getView().findViewById(R.id.recyclerView);
        // The second cell on the first page of the episode grid is episode 302.
        grid.getChildAt(1).performClick();
        play(20_000);
        assertEquals(302, activity.videoUrl.id);
        // Switching episodes saves the old episode's position and sends a playing report for it,
        // so the first report is for 301 with a positive play time.
        assertTrue(historyRow(301).get("play_position").getAsInt() >= 30);
        JsonObject report = backend.data().getAsJsonArray("playing_reports").get(0).getAsJsonObject();
        assertEquals(301, report.get("id").getAsInt());
        assertTrue(report.get("play_time").getAsInt() > 0);

        // Leaving through the back icon finishes the screen and saves the current episode's
        // position; after 20 s of play that is at least 20.
        activity.findViewById(R.id.videoBackIv).performClick();
        MainActivityStartTest.settle();
        assertTrue(activity.isFinishing());
        int position = historyRow(302).get("play_position").getAsInt();
        assertTrue(position >= 20);

        // Opened again: the stand-in's history brings back episode 2 and its position.
        VideoShowActivity again = open(3);
        // A second open of the same video follows the backend's history rather than starting at
        // the first episode.
        assertEquals(302, again.episodeId);
        assertEquals(View.VISIBLE, again.findViewById(R.id.replayLayout).getVisibility());
        // The saved position is in seconds and the player's in ms: a saved 20 means a seek to at
        // least 20000.
        assertTrue(again.player.currentPosition >= position * 1000L);
    }

    /** Video 1 is seen by non-VIPs from 60 s for 360 s. */
    @Test
    public void nonVip_trialStartsAtPreviewAndStopsAtItsEndWithBuyPrompt() throws Exception {
        logIn(false);
        VideoShowActivity activity = open(1);
        AliyunVodPlayer player = activity.player;
        // The trial does not start at 0 but at its 60 s offset.
        assertTrue(player.currentPosition >= 60_000);
        assertEquals(View.GONE, activity.vipWarningLayout.getVisibility());

        // 400 s of play runs past the trial's end at 60 + 360 = 420 s.
        play(400_000);
        assertEquals(View.VISIBLE, activity.vipWarningLayout.getVisibility());
        assertNotEquals(IPlayer.started, player.mCurrentPlayState);
        // The bound of 422 000 ms allows 2 s over that 420 s end.
        assertTrue(player.currentPosition <= 422_000);
    }

    /** As play, with the clock moved a second at a time: the trial's end is checked on each position the player reports. */
    private static void playBySeconds(long ms) throws Exception {
        MainActivityStartTest.settle();
        // Stepping 1000 ms per idle makes the player report positions one second apart, so the
        // trial check stops it within about a second of the end.
        for (long played = 0; played < ms; played += 1000) ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        MainActivityStartTest.settle();
    }

    /** Held at the trial's end (300 s): the player stays paused there, the plans under it. */
    private static void assertHeldAtTrialEnd(VideoShowActivity activity) {
        assertNotEquals(IPlayer.started, activity.player.mCurrentPlayState);
        // The 300 s end is allowed 1 s below and 2 s above.
        assertTrue(activity.player.currentPosition >= 299_000 && activity.player.currentPosition <= 302_000);
        assertEquals(View.VISIBLE, activity.bottomFragment.vipRecycler.getVisibility());
    }

    /** Taps the one-off year plan under the player, agrees, and comes back from WeChat with its answer. */
    private static void payYearPlan(ActivityController<VideoShowActivity> screen, int errCode, boolean paid) throws Exception {
        // Row 1 of the plan list under the player is the one-off year plan (plan_id 2 on the
        // backend). Tapping the agreement dialog's root layout accepts it and places the order.
        clickRow(screen.get().bottomFragment.vipRecycler, 1);
        MainActivityStartTest.settle();
        ((AgreementDialog3) ShadowDialog.getLatestDialog()).binding.rootLayout.performClick();
        MainActivityStartTest.settle();
        assertEquals(2, backend.list("orders").get(backend.list("orders").size() - 1).getAsJsonObject().get("plan_id").getAsInt());
        // Marking the order paid before WeChat answers decides whether the screen's recheck after
        // resume finds it paid.
        if (paid) VipJobRoutes.markPaid(backend, PayHelper.orderId);
        // The screen is paused and stopped while WeChat is in front, and only restarted after the
        // result is delivered, so its resume handling sees that result.
        screen.pause().stop();
        VipJobTest.deliverPayResult(errCode);
        screen.restart().resume();
        MainActivityStartTest.settle();
    }

    /**
     * Video 3 is seen by non-VIPs for its first 300 s. A one-off plan under the player, paid in WeChat,
     * lets the same screen play past the trial; cancelled or still unpaid, it is held at the trial's end.
     */
    @Test
    public void nonVip_oneOffPlanFromTheVideoScreen_onlyAPaidOrderPlaysPastTheTrial() throws Exception {
        // Each quality of episode 301 gets a duration of 2 700 000 ms, so the episode outlasts the
        // trial and every 330 s run.
        for (String quality : new String[]{"FD", "SD", "HD"}) {
            ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/301-" + quality + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "2700000");
        }
        logIn(false);
        TokenStore.setPrefString("vip", "0"); // as the home screen stores it for a non-VIP
        // Built with a controller rather than open, so the same screen can be paused and resumed
        // around each payment.
        ActivityController<VideoShowActivity> screen = Robolectric.buildActivity(VideoShowActivity.class,
                intent(VideoShowActivity.class).putExtra("id", "3")).setup();
        // 330 s runs 30 s past the 300 s trial end.
        playBySeconds(330_000);
        assertHeldAtTrialEnd(screen.get());

        // A cancelled payment leaves the screen where it was; another 30 s does not move it past
        // the end.
        payYearPlan(screen, PayResp.ErrCode.ERR_USER_CANCEL, false);
        playBySeconds(30_000);
        assertHeldAtTrialEnd(screen.get());

        // WeChat says OK before the order is paid: the screen reloads and is held at the trial's end
        // again (the detail is bound from the cache, then from the server, and the second url answer
        // starts the episode over, so the trial plays from its start once more).
        payYearPlan(screen, PayResp.ErrCode.ERR_OK, false);
        // canSee stays 0 because the backend still holds the order as unpaid.
        assertEquals(0, screen.get().videoUrl.canSee);
        playBySeconds(330_000);
        assertHeldAtTrialEnd(screen.get());

        // This time the order is marked paid, so the reload returns canSee 1. 330 s of play then
        // ends past 310 s, beyond the trial's end.
        payYearPlan(screen, PayResp.ErrCode.ERR_OK, true);
        assertEquals(1, screen.get().videoUrl.canSee);
        playBySeconds(330_000);
        assertEquals(IPlayer.started, screen.get().player.mCurrentPlayState);
        assertTrue(screen.get().player.currentPosition > 310_000);
    }

    /**
     * Episodes last 20 s here; the next one follows only for a VIP or a video without trial.
     * Qualities other than FD are VIP only: a non-VIP's pick changes neither quality nor episode.
     */
    @Test
    public void nonVip_noNextEpisodeAndQualityLocked_vipGetsNextEpisode() throws Exception {
        // A 20 000 ms duration for every quality lets 30 s of play reach the end of episode 301.
        for (String quality : new String[]{"FD", "SD", "HD"}) {
            ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/301-" + quality + ".mp4",
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        }
        logIn(false);
        VideoShowActivity activity = open(3);
        play(30_000);
        assertEquals(301, activity.episodeId);
        // Row 2 is a quality other than FD. For a non-VIP the pick is refused, and neither the
        // source nor the episode changes.
        pickQuality(activity.player, 2);
        MainActivityStartTest.settle();
        assertEquals("FD", activity.player.selectedDefinition);
        assertEquals(301, activity.episodeId);
        // No history row for 302 shows that the next episode never started.
        assertEquals(null, historyRow(302));

        // Same video with the VIP flag set and a fresh token: at the end of 301 it moves on to 302
        // and records it.
        logIn(true);
        activity = open(3);
        play(30_000);
        assertEquals(302, activity.episodeId);
        assertNotNull(historyRow(302));
    }

    /** Video 5 has a 15 s pre-roll advert: the video waits for it. */
    @Test
    public void preRollAdvert_playsFirstThenTheVideo() throws Exception {
        // The advert's 15 s length comes from this metadata, so 20 s of play is enough to finish
        // it.
        ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/pre-roll-1.mp4",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        VideoShowActivity activity = open(5);
        assertNotNull(activity.advertPlayer);
        // While the advert plays, the main player is invisible and not started.
        assertEquals(View.INVISIBLE, activity.player.getVisibility());
        assertNotEquals(IPlayer.started, activity.player.mCurrentPlayState);

        play(20_000);
        // After the advert ends its player is dropped to null and the video starts.
        assertEquals(null, activity.advertPlayer);
        assertEquals(View.VISIBLE, activity.player.getVisibility());
        assertEquals(IPlayer.started, activity.player.mCurrentPlayState);
    }

    /** A VIEW link names the episode; a logged-out viewer plays it without any history; the info dialog. */
    @Test
    public void viewLink_opensTheNamedEpisode_loggedOutSendsNoHistory() throws Exception {
        // The VIEW data carries both ids in its query. This test stores no token of its own.
        ActivityController<VideoShowActivity> link = Robolectric.buildActivity(VideoShowActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("flim://video?id=3&episode_id=303"))).setup();
        MainActivityStartTest.settle();
        VideoShowActivity activity = link.get();
        // videoId keeps the String from the link. Episode 303 is third in the list, hence selected
        // position 2.
        assertEquals("3", activity.videoId);
        assertEquals(303, activity.episodeId);
        assertEquals(303, activity.videoUrl.id);
        assertEquals(2, activity.episodeAdapter.selectedPosition);
        // A viewer who is not logged in posts no history.
        assertEquals(0, backend.data().getAsJsonArray("play_history").size());

        // The left details frame opens VideoInfoDialog, checked as the latest shown dialog.
        activity.bottomFragment.getView().findViewById(R.id.showDetailsFrameLeft).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof VideoInfoDialog && info.isShowing());
        // Opened with no home screen behind it, the screen still stops cleanly (the user leaves).
        link.pause().stop();
    }
}
