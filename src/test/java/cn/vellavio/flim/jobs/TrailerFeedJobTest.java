package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.TokenStore;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.TrailerActivity;
import cn.vellavio.flim.activity.TrailerListActivity;
import cn.vellavio.flim.activity.TrailerNewActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.TrailerVideoBean;
import cn.vellavio.flim.dialog.VipPlusDialog;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.fragment.TrailerFragment;

/** The full-screen trailer feed (the tabs shell's first tab) and the trailer pagers and grid. */
@RunWith(RobolectricTestRunner.class)
public class TrailerFeedJobTest extends JobTestBase {

    @Before
    public void tabsShellAndShortTrailers() {
        // The stand-in serves the whole class: each test starts from a user without VIP, likes,
        // plays or subscriptions.
        backend.setVip(1, false);
        for (String name : new String[]{"trailer_likes", "trailer_plays", "video_subscriptions"}) {
            while (backend.list(name).size() > 0) backend.list(name).remove(0);
        }
        backend.received.clear();
        // Chinese users of the stand-in's region get the tabs shell, whose first tab is the feed.
        backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction").addProperty("xj_zh", 0);
        // Each trailer lasts 2 s, so it plays to its end while the test waits.
        for (JsonElement trailer : backend.list("trailers")) {
            ShadowMediaMetadataRetriever.addMetadata(backend.baseUrl() + "/media/trailer-" + trailer.getAsJsonObject().get("id")
                    + "-SD.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        }
    }

    /** What a login stores: the token and the user's id. */
    private static void signInWithId() {
        signIn();
        TokenStore.setPrefString("id", "1");
    }

    private static TrailerFragment feed() throws Exception {
        MainActivity activity = launch(MainActivity.class, intent(MainActivity.class));
        MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        return (TrailerFragment) tabs.tabFragments[tabs.tabTrailerIndex];
    }

    /** A swipe over some pages (negative: back). */
    private static void swipe(RecyclerView pager, int pages) throws Exception {
        pager.smoothScrollBy(0, pages * pager.getHeight());
        MainActivityStartTest.settle();
    }

    private static List<String> titles(List<?> rows) {
        List<String> titles = new ArrayList<>();
        for (Object row : rows) titles.add(((TrailerVideoBean) row).title);
        return titles;
    }

    private static List<Integer> played() {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement play : backend.list("trailer_plays")) ids.add(play.getAsJsonObject().get("trailer_id").getAsInt());
        return ids;
    }

    @Test
    public void feed_fromTheStart_pagesLikesAndReportsPlayed() throws Exception {
        signInWithId();
        TrailerFragment feed = feed();

        // Highest weight first; the first trailer plays at once and, played out, is reported.
        assertEquals(Arrays.asList("天山之路", "丝路驿站", "歌声之夜", "笑声满屋", "沙漠星空", "天山之路"), titles(feed.adapter.getData()));
        assertEquals("天山之路", feed.titleText.getText().toString());
        assertEquals(Arrays.asList(11), played());
        assertEquals("1", started(VideoShowActivity.class).getStringExtra("id"));

        swipe(feed.recycler, 1);
        assertEquals("丝路驿站", feed.titleText.getText().toString());
        swipe(feed.recycler, 1);
        assertEquals("歌声之夜", feed.titleText.getText().toString());
        assertTrue(feed.mPlayer.url.endsWith("/media/trailer-13-SD.mp4"));

        feed.likeImage.performClick();
        MainActivityStartTest.settle();
        assertEquals("10", feed.likeText.getText().toString());
        JsonObject like = backend.list("trailer_likes").get(0).getAsJsonObject();
        assertEquals(13, like.get("trailer_id").getAsInt());

        // Started again: watched trailers go first, the feed goes on after them; the liked one's
        // like and count come back from the stand-in.
        TrailerFragment again = feed();
        assertEquals("天山之路", ((TrailerVideoBean) again.adapter.getData().get(0)).title);
        while (again.currentVideo.id != 13) swipe(again.recycler, 1);
        assertTrue(again.likeImage.isChecked());
        assertEquals("10", again.likeText.getText().toString());
    }

    /** The trailer pager fed from the local list the feed stored, as the home page opens it. */
    private static TrailerNewActivity trailerPager() throws Exception {
        feed();
        return launch(TrailerNewActivity.class, intent(TrailerNewActivity.class));
    }

    @Test
    public void trailerPager_subscribesThenGridOpensTheVideosTrailers() throws Exception {
        signInWithId();
        backend.setVip(1, true);
        TrailerNewActivity pager = trailerPager();
        assertEquals("天山之路", pager.trailerTitle.getText().toString());

        // An unreleased video: subscribe to hear when it comes out.
        swipe(pager.recyclerView, 2);
        assertEquals("歌声之夜", pager.trailerTitle.getText().toString());
        assertEquals(View.VISIBLE, pager.trailerSubscribeBtn.getVisibility());
        pager.trailerSubscribeBtn.performClick();
        MainActivityStartTest.settle();
        JsonObject subscription = backend.list("video_subscriptions").get(0).getAsJsonObject();
        assertEquals(5, subscription.get("video_id").getAsInt());
        assertEquals(View.VISIBLE, pager.trailerHasSubscribeBtn.getVisibility());
        // A new install (no local record) reads it back from the stand-in.
        RuntimeEnvironment.getApplication().deleteDatabase("TrailerVideoDataBase.db");
        database.TrailerVideoDataHelper.instance = null;
        database.TrailerVideoDataDao.helper = database.TrailerVideoDataHelper.getInstance();
        swipe(pager.recyclerView, 1);
        swipe(pager.recyclerView, -1);
        assertEquals(View.VISIBLE, pager.trailerHasSubscribeBtn.getVisibility());

        // Back to the first trailer: its video has two, listed in the grid.
        swipe(pager.recyclerView, -2);
        pager.recyclerView.getChildAt(0).findViewById(R.id.moreTrailer).performClick();
        TrailerListActivity grid = launch(TrailerListActivity.class, started(TrailerListActivity.class));
        assertEquals(Arrays.asList("正式预告", "幕后花絮"), rowTexts(grid.recyclerView, R.id.titleTv));
        clickRow(grid.recyclerView, 1);
        TrailerActivity trailers = launch(TrailerActivity.class, started(TrailerActivity.class));
        assertEquals("天山之路(2024)", trailers.titleText.getText().toString());
        assertTrue(trailers.player.url.endsWith("/media/trailer-16-SD.mp4"));
    }

    /**
     * Without VIP, subscribing asks for the WeChat auto-renew contract first. The last page loads
     * the list again in place of the old one: watched trailers first, then the whole feed.
     */
    @Test
    public void trailerPager_subscribeWithoutVipAsksForContract_lastPageReloads() throws Exception {
        signInWithId();
        TrailerNewActivity pager = trailerPager();
        swipe(pager.recyclerView, 2);
        assertEquals("歌声之夜", pager.trailerTitle.getText().toString());
        pager.trailerSubscribeBtn.performClick();
        MainActivityStartTest.settle();
        assertEquals(Arrays.asList("13/1"), contractRequests());

        // Each trailer stands at most twice: among the watched ones and in the whole feed.
        swipe(pager.recyclerView, pager.adapter.getData().size());
        List<Integer> ids = new ArrayList<>();
        for (Object row : pager.adapter.getData()) ids.add(((TrailerVideoBean) row).id);
        for (int id : ids) assertTrue(Collections.frequency(ids, id) <= 2);
    }

    /** The contract requests the pager sent, as "video_id/subscribe". */
    private static List<String> contractRequests() {
        List<String> requests = new ArrayList<>();
        for (BackendServer.Call call : backend.received) {
            if (call.path.equals("/api/v5/pay/wechat/app/contract")) requests.add(call.form.get("video_id") + "/" + call.form.get("subscribe"));
        }
        return requests;
    }

    /**
     * Playing the full video of a trailer: free videos open at once; otherwise a non-VIP is asked
     * to become VIP (the VIP dialog on vivo phones, the WeChat auto-renew contract elsewhere), and
     * the video opens once the user is VIP.
     */
    @Test
    public void playFull_freeOrVip_elseVipPrompt() throws Exception {
        signInWithId();
        for (int id : new int[]{11, 13, 14}) {
            JsonObject trailer = backend.findById("trailers", id);
            TrailerVideoBean stored = new TrailerVideoBean();
            stored.id = id;
            stored.video_id = trailer.get("video_id").getAsInt();
            stored.video_type = backend.findById("videos", stored.video_id).get("video_type").getAsString();
            stored.title_zh = BackendServer.text(backend.findById("videos", stored.video_id).get("title"), "zh");
            stored.weight = trailer.get("weight").getAsInt();
            database.TrailerVideoListDao.save(stored);
        }
        ShadowBuild.setManufacturer("vivo");
        ActivityController<TrailerNewActivity> controller = Robolectric.buildActivity(TrailerNewActivity.class, intent(TrailerNewActivity.class)).setup();
        MainActivityStartTest.settle();
        TrailerNewActivity pager = controller.get();

        pager.trailerAllBtn.performClick();
        MainActivityStartTest.settle();
        VipPlusDialog prompt = (VipPlusDialog) ShadowDialog.getLatestDialog();
        assertEquals(backend.list("vip_plans").size(), prompt.vipItemAdapter.getData().size());
        prompt.dismiss();
        ShadowBuild.setManufacturer("Google");
        pager.trailerAllBtn.performClick();
        swipe(pager.recyclerView, 1);
        assertEquals(Arrays.asList("11/0"), contractRequests());
        assertNull(started(VideoShowActivity.class));

        // Back from buying VIP: the video asked for opens.
        backend.setVip(1, true);
        controller.pause().resume();
        MainActivityStartTest.settle();
        assertEquals("1", started(VideoShowActivity.class).getStringExtra("id"));

        TokenStore.setPrefString("token", "");
        swipe(pager.recyclerView, 1);
        pager.trailerAllBtn.performClick();
        assertEquals("2", started(VideoShowActivity.class).getStringExtra("id"));
    }
}
