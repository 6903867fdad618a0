/*
 * Checks watch history from two sources: the server list fed by posts to /api/v4/user/history, and
 * the device record kept by WatchHistoryDao. watch posts as the player would and settles, so the
 * backend has stored the row. watchLocally saves a device record built from the backend's video
 * item. The me page's history row follows the device record, while MyHistoryActivity lists the
 * server rows. The tests open each and check what they show and what a delete removes.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.VideoShowBean;
import database.WatchHistoryDao;
import cn.vellavio.flim.fragment.HistoryFragment;
import cn.vellavio.flim.fragment.UserFragment;
import me.yokeyword.fragmentation.SupportFragment;

/** The me page's watched row and its "more" cell -> the server history list, batch delete. */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryJobTest extends JobTestBase {

    @Before
    public void setUp() {
        signIn();
        // play_history is emptied after sign-in, so each test counts only the rows it posts.
        backend.data().add("play_history", new com.google.gson.JsonArray());
    }

    /** What the player sends when an episode starts (VideoShowActivity.createHistory). */
    private static void watch(int episodeId) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("video_episode_id", episodeId);
        // The callback ignores the reply. The settle that follows makes sure the backend has
        // stored the row before the test goes on.
        ApiClient.post("/api/v4/user/history", params, new StringCallback() {
            @Override
            public void onSuccess(String json) {
            }
        });
        MainActivityStartTest.settle();
    }

    /** What the player keeps on the device for the same video (VideoShowActivity.reportPlayingProgress). */
    private static void watchLocally(int videoId, long watched) {
        // The backend's video item, with its zh fields, is parsed into VideoShowBean. Its duration
        // is in seconds, hence the × 1000 for the ms the DAO is given along with the watched ms.
        VideoShowBean show = JsonUtil.parseObject(backend.videoItem(backend.findById("videos", videoId), "zh").toString(), VideoShowBean.class);
        WatchHistoryDao.save(show, 1, show.duration * 1000L, watched);
    }

    private static UserFragment openMinePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        // The me tab's view id depends on which shell the main activity shows, so whichever exists
        // is clicked.
        View meTab = main.findViewById(R.id.meRadio);
        (meTab != null ? meTab : main.findViewById(R.id.tabLayout5)).performClick();
        MainActivityStartTest.settle();
        // UserFragment is a child of the shell fragment held in fr_container.
        SupportFragment shell = (SupportFragment) main.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        UserFragment mine = shell.findChildFragment(UserFragment.class);
        assertNotNull(mine);
        return mine;
    }

    @Test
    public void watchedVideos_showOnMinePage_andInHistoryList() throws Exception {
        watch(101);
        watchLocally(1, 600_000);
        watch(301);
        watchLocally(3, 60_000);
        UserFragment mine = openMinePage();
        assertEquals(View.VISIBLE, mine.historyRecycler.getVisibility());
        assertEquals(3, mine.videoAdapter.getData().size()); // two watched videos and "more"

        // The "more" cell opens the full history, newest first.
        itemAt(mine.historyRecycler, 2).performClick();
        // Index 2 is the "more" cell after the two videos; the click starts MyHistoryActivity.
        MyHistoryActivity history = SearchJobTest.follow(mine.getActivity(), MyHistoryActivity.class);
        HistoryFragment page = (HistoryFragment) history.fragments.get(0);
        assertEquals(2, page.adapter.getData().size());
        // Newest first: episode 301 of video 3 was posted last and is on top.
        assertEquals(3, ((VideoBean) page.adapter.getData().get(0)).video_id);
        assertEquals(1, ((VideoBean) page.adapter.getData().get(1)).video_id);

        // Edit, tick the newest row, delete: the stand-in drops it and the list reloads.
        history.toolbar.leftTitleTv.performClick();
        // The toolbar's left title switches to edit mode before the row's checkbox is ticked.
        itemAt(page.recyclerView, 0).findViewById(R.id.checkbox).performClick();
        // The tick records the row's history id as a String ("2"), not its video id 3.
        assertEquals(java.util.Arrays.asList("2"), history.selectedIdList);
        Thread.sleep(350); // xUtils drops a second click within 300 ms
        history.findViewById(R.id.deleteTv).performClick();
        MainActivityStartTest.settle();
        // The delete removes one server row and the list reloads with only video 1.
        assertEquals(1, backend.data().getAsJsonArray("play_history").size());
        assertEquals(1, page.adapter.getData().size());
        assertEquals(1, ((VideoBean) page.adapter.getData().get(0)).video_id);
    }

    /** The me page's row follows the device's own record: hidden without one, its cards on refresh. */
    @Test
    public void minePageRow_followsTheDevicesRecord() throws Exception {
        watch(401);
        UserFragment mine = openMinePage();
        // Episode 401 exists only on the server. With no device record, the row and the more cell
        // stay hidden.
        assertEquals(View.GONE, mine.historyRecycler.getVisibility());
        assertEquals(View.GONE, mine.moreLayout.getVisibility());

        watchLocally(1, 612_000);
        // onRetry reloads the row from the device record just saved.
        mine.onRetry();
        assertEquals(View.VISIBLE, mine.historyRecycler.getVisibility());
        VideoBean card = (VideoBean) mine.videoAdapter.getData().get(0);
        assertEquals(1, card.video_id);
        // 612 000 ms watched of a 6120 s video: play_position is 612 s, and 612 / 6120 gives the
        // 10% label.
        assertEquals(612, card.play_position);
        assertEquals(6120, card.duration);
        assertEquals("10%", ((TextView) itemAt(mine.historyRecycler, 0).findViewById(R.id.history_percen)).getText().toString());
    }

    /** The row of a list at a position, scrolled into view as a user would. */
    static View itemAt(RecyclerView list, int position) {
        // Scrolling, then measure and layout at a 1080×1920 size, makes the row's holder exist.
        // Without it findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
