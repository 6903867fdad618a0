/*
 * Exercises the short-drama tab and its player against the backend's micro-drama data. The tests
 * cover finding a drama tile, episode paging with a feed advert, play history, like and favourite,
 * the episode picker, moving on to the next drama, the paid episode's trial wall and the resume
 * card. Playback time is simulated by advancing Robolectric's main looper clock in play, then
 * settling, so timers and trial limits fire without real waiting. Backend data changed for one
 * test (the region restriction, a user's VIP flag) is put back in finally blocks, because the
 * server is shared by the whole class.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.MicroVideoShowActivityBinding;
import app.util.AppPrefs;
import app.util.OneClickLogin;
import cn.vallatec.player.aliListPlayer.AliMicroPlayerView;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.databinding.MicroVideoShowActivity;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.dialog.PartNumSelectDialog;
import cn.vellavio.flim.fragment.HomeFragment3;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.fragment.MicroFragment;

/** The short-drama tab and its player, against the stand-in's "micro_videos". */
@RunWith(RobolectricTestRunner.class)
public class MicroDramaJobTest extends JobTestBase {

    private static void play(long ms) throws Exception {
        // idleMainLooper advances the looper clock by ms and runs what falls due, which is how the
        // player's position moves; settle then delivers the requests this triggered.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        MainActivityStartTest.settle();
    }

    /** The started app in the MainTabsFragment shell: the region's check-ip answer has no restriction for Chinese users. */
    private static MainTabsFragment tabsShell() throws Exception {
        JsonObject restriction = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction");
        // Edits the first region's restriction in the backend's live data, so the check-ip answer
        // at launch lets a Chinese user reach the tabs shell.
        restriction.addProperty("xj_zh", 0);
        try {
            MainActivity activity = launch(MainActivity.class, intent(MainActivity.class));
            return (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        } finally {
            // Restored in finally, even if launch throws, so later tests in the class see the
            // original value of 1.
            restriction.addProperty("xj_zh", 1);
        }
    }

    /** As the resume card opens an episode. */
    private static Intent drama(int id, int episodeId) {
        Intent intent = intent(MicroVideoShowActivity.class);
        // Both extras go in as ints, unlike VideoShowActivity's String id.
        intent.putExtra("id", id);
        intent.putExtra("episode_id", episodeId);
        return intent;
    }

    private static MicroVideoShowActivity openDrama(int id, int episodeId) throws Exception {
        return launch(MicroVideoShowActivity.class, drama(id, episodeId));
    }

    private static int rows(String list, String key, int value) {
        int count = 0;
        // Counts the rows of the named backend list whose integer field equals value, across all
        // users.
        for (JsonElement row : backend.list(list)) if (row.getAsJsonObject().get(key).getAsInt() == value) count++;
        return count;
    }

    @Test
    public void microTab_dramaPlaysThroughEpisodesAndAdvert_likeAndFavouriteReadBack_thenNextDrama() throws Exception {
        signIn();
        MainTabsFragment tabs = tabsShell();
        tabs.getView().findViewById(R.id.tabLayout2).performClick();
        MainActivityStartTest.settle();
        // The short-drama tab is the second entry of tabFragments, and its first page must be a
        // HomeFragment3.
        HomeFragment3 page = (HomeFragment3) ((MicroFragment) tabs.tabFragments[1]).fragments.get(0);
        List<HomeItemSection> rows = page.sectionAdapter.getData();
        int tile = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Picks the row of item type -100 whose VideoBean has this title; the last match wins,
            // and tile stays -1 if none matches.
            if (rows.get(i).getItemType() == -100 && "葡萄沟的夏天".equals(((VideoBean) rows.get(i).getObject()).title)) tile = i;
        }
        // The adapter's listener is called directly with a null view; the intent it starts is then
        // launched as a real activity.
        page.sectionAdapter.getOnItemClickListener().onItemClick(page.sectionAdapter, null, tile);
        MicroVideoShowActivity player = launch(MicroVideoShowActivity.class, started(MicroVideoShowActivity.class));

        // Three free episodes, the feed advert after the second; the first plays and is in the history.
        List<VideoDetailBean.VideoDTO.EpisodesDTO> items = player.viewModel.getEpisodeAdapter().getData();
        // Worked layout: three free episodes plus the advert inserted after the second give four
        // items, with the advert at index 2.
        assertEquals(4, items.size());
        assertTrue(items.get(2).isAdvert);
        assertEquals("翻译助手", items.get(2).advert_title);
        assertEquals(90201, (int) player.currentEpisode.id);
        assertFalse(player.binding.playerView.isPaused());
        // Opening the drama writes one play-history row for the episode shown first.
        assertEquals(1, rows("play_history", "video_episode_id", 90201));

        // Moving to page 1 without smooth scrolling selects the second episode, which must add its
        // own history row.
        player.binding.viewPager.setCurrentItem(1, false);
        MainActivityStartTest.settle();
        assertEquals(90202, (int) player.currentEpisode.id);
        assertEquals(1, rows("play_history", "video_episode_id", 90202));

        // Both clicks settle together, after which the backend must hold one like and one
        // favourite for drama 902; the shareImage button is the one expected to save the
        // favourite.
        player.binding.shineLikeButton.performClick();
        player.binding.shareImage.performClick();
        MainActivityStartTest.settle();
        assertEquals(1, rows("video_likes", "video_id", 902));
        assertEquals(1, rows("favorites", "video_id", 902));

        // The episode list jumps to the last episode; watched to its end, the next drama follows.
        ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/90203-HD.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        player.binding.controlLyt.performClick();
        PartNumSelectDialog episodes = (PartNumSelectDialog) ShadowDialog.getLatestDialog();
        // The picker's ViewPager2 keeps its pages in a child RecyclerView, laid out by hand so
        // page 0's holder exists.
        RecyclerView pages = (RecyclerView) episodes.binding.viewPager.getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 1920);
        // Row 2 of the first page is the third episode, 90203.
        clickRow(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView), 2);
        MainActivityStartTest.settle();
        assertEquals(90203, (int) player.currentEpisode.id);
        // Twelve seconds of play outlast the 10000 ms duration registered for 90203's HD file, so
        // the last episode ends and the next drama, 901, loads.
        play(12_000);
        assertEquals(901, player.viewModel.videoId);
        assertEquals("回到草原", player.viewModel.videoDetail.get().video.title);

        // Opened again, the drama shows the stand-in's counts and the favourite.
        player = openDrama(902, 0);
        // Episode id 0 opens the drama without a chosen episode; the counts come from the
        // backend's data for 902, and the favourite was saved earlier in this test.
        assertEquals("46", player.binding.commentCountTxt.getText().toString());
        assertEquals("9", ((MicroVideoShowActivityBinding) player.binding).titleTxt2.getText().toString());
        assertTrue(player.viewModel.isFavorite.get());
    }

    /**
     * Episode 3 of 回到草原 is paid, with a 30 s trial and login required. Signed out, the trial's end
     * asks for the login; a non-VIP plays to the limit and is stopped past it with the micro plans
     * offered; a VIP plays on, and his play time is reported when he leaves.
     */
    @Test
    public void payWall_atTrialEnd_loginThenPlans_vipPlaysOnAndIsReported() throws Exception {
        MicroVideoShowActivity player = openDrama(901, 90103);
        // Thirty seconds of play while signed out reach the trial's end, which must bring up the
        // login page and no pay dialog.
        play(30_000);
        assertTrue(OneClickLogin.isAuthPageShowing);
        assertNull(player.payDialog);

        signIn();
        // Reopened after signing in, so the player loads with the token.
        player = openDrama(901, 90103);
        AliMicroPlayerView view = player.binding.playerView;
        while (view.getRealPlayTime() < 30) ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The loop above steps half a second at a time until real play time reaches 30, the trial
        // limit; playback must still be running at that point.
        assertFalse(view.isPaused());
        assertNull(player.payDialog);
        // Another 1.5 s passes the limit: playback pauses and the pay dialog shows, having
        // requested the price list with type "micro".
        play(1_500);
        assertTrue(view.isPaused());
        assertTrue(player.payDialog.isShowing());
        assertTrue(backend.received.stream().anyMatch(call -> call.path.equals("/api/v5/vip/price-list") && "micro".equals(call.query.get("type"))));
        // The dialog must list every plan in the backend's "vip_plans", no more and no fewer.
        assertEquals(backend.list("vip_plans").size(), player.payDialog.priceAdapter.getData().size());

        // VIP is on for user 1 only inside this block and switched off in finally, because the
        // server's data outlives the test.
        backend.setVip(1, true);
        try {
            // An ActivityController is kept so the activity can be paused and stopped, which is
            // when its play time is reported.
            ActivityController<MicroVideoShowActivity> vip = Robolectric.buildActivity(MicroVideoShowActivity.class, drama(901, 90103)).setup();
            play(40_000);
            assertFalse(vip.get().binding.playerView.isPaused());
            assertNull(vip.get().payDialog);
            vip.pause().stop();
            MainActivityStartTest.settle();
            // The newest "playing_reports" row is the one written on leaving; it must name drama
            // 901, episode 90103 and a positive play time.
            JsonObject report = backend.list("playing_reports").get(backend.list("playing_reports").size() - 1).getAsJsonObject();
            assertEquals(901, report.get("id").getAsInt());
            assertEquals(90103, report.get("episode_id").getAsInt());
            assertTrue(report.get("play_time").getAsInt() > 0);
        } finally {
            backend.setVip(1, false);
        }
    }

    /** Leaving the player keeps the episode; the tabs shell's resume card opens it again, and closing it forgets it. */
    @Test
    public void resumeCard_opensTheLastWatchedEpisode_closeForgetsIt() throws Exception {
        signIn();
        ActivityController<MicroVideoShowActivity> player = Robolectric.buildActivity(MicroVideoShowActivity.class, drama(903, 90302)).setup();
        MainActivityStartTest.settle();
        // Pausing the player stores this episode for the resume card; the activity is not
        // destroyed.
        player.pause();
        MainTabsFragment tabs = tabsShell();
        // The resume card's intent must carry the stored drama and episode, and launching it must
        // start on that episode.
        tabs.floatLyt.performClick();
        Intent resumed = started(MicroVideoShowActivity.class);
        assertEquals(903, resumed.getIntExtra("id", 0));
        assertEquals(90302, resumed.getIntExtra("episode_id", 0));
        assertEquals(90302, (int) launch(MicroVideoShowActivity.class, resumed).currentEpisode.id);

        // Closing the card clears the stored history to an empty string.
        tabs.closeIv.performClick();
        assertEquals("", AppPrefs.getMicroHistory());
    }
}
