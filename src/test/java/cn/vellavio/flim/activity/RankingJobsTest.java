/*
 * Drives the ranking, collection, actor and calendar screens through Robolectric, reaching most of
 * them as a user would. homeFeed builds MainActivity and searches its fragment tree for the home
 * fragment whose icons have loaded. openFromIcon then clicks the matching icon, and follow
 * launches whichever activity that click asked for. Every launch or click is followed by
 * MainActivityStartTest.settle, so queued work and backend replies land before anything is
 * asserted. Several tests edit the backend's shared JSON (a title, extra actors, a like) and put
 * it back, because later tests read the same data.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.adapter.CategoryAdapter;
import app.adapter.RankingTabFragment;
import app.util.OneClickLogin;
import app.util.TokenStore;
import app.video.module.fragment.RankingListFragment;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.databinding.CalendarActivity;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.bean.IconsBean;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.bean.ret2.StarFilterBean;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.fragment.CalendarFragment;
import cn.vellavio.flim.fragment.HomeFragment3;
import cn.vellavio.flim.fragment.VideoListFragment2;

/**
 * Rankings, collections, actors and the release calendar, opened from the home feed as the user
 * taps its icons and section headers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingJobsTest extends JobTestBase {

    @Before
    public void setUp() {
        // What a first launch leaves stored: the agreement and Chinese chosen in the picker.
    }

    /**
     * Depth-first search over a fragment manager and the child managers of its added fragments. It
     * returns the first HomeFragment3 that is added and whose icon adapter already holds data, so
     * a home fragment whose icons have not arrived yet is passed over. The result is null when
     * nothing qualifies, for example before the icon request has answered.
     */
    private static HomeFragment3 find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HomeFragment3 && fragment.isAdded() && ((HomeFragment3) fragment).iconsAdapter != null
                    && !((HomeFragment3) fragment).iconsAdapter.getData().isEmpty()) {
                return (HomeFragment3) fragment;
            }
            // Only added fragments are searched recursively, and a match found in a child manager
            // ends the whole search at once.
            HomeFragment3 found = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The start up to the home feed's first bar. */
    private static HomeFragment3 homeFeed() throws Exception {
        // setup() runs create, start, resume and visible; settle then lets the feed's requests
        // finish, so find can see the icons.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        HomeFragment3 home = find(main.getSupportFragmentManager());
        // Fails here, with a clear message, when the feed never loaded its icons, rather than
        // later with a null pointer.
        assertNotNull(home);
        return home;
    }

    /** Taps the home icon with the asset's id and follows the intent it starts. */
    private static <T extends Activity> T openFromIcon(int iconId, Class<T> screen) throws Exception {
        HomeFragment3 home = homeFeed();
        // Every icon with a matching id is clicked, not just the first. If no icon matches,
        // nothing is clicked and follow fails on the null intent.
        for (int i = 0; i < home.iconsAdapter.getData().size(); i++) {
            if (((IconsBean) home.iconsAdapter.getData().get(i)).id == iconId) {
                // Calls the adapter's listener directly instead of clicking a view, so the row
                // need not be laid out.
                home.iconsAdapter.getOnItemClickListener().onItemClick(home.iconsAdapter, home.iconsRecycler, i);
            }
        }
        return follow(home.getActivity(), screen);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        // getNextStartedActivity consumes the recorded intent, so each start can be followed only
        // once.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent itself, so its extras reach the new
        // activity as they would in a real start.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // the view is absent.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rankings_fromHomeIcon_barsTabsAndRankedVideos() throws Exception {
        // Home icon id 1 leads to the new ranking screen.
        RankingActivityNew ranking = openFromIcon(1, RankingActivityNew.class);
        VideoListFragment2 list = weekListShown(ranking);
        assertEquals("周榜", ranking.weekRadio.getText().toString());
        assertEquals("月榜", ranking.monthRadio.getText().toString());
        // The week bar opens, on the home bar's flag (variety), ranked by rating.
        assertEquals(1, ranking.viewPager.getCurrentItem());
        assertEquals(3, ((RankingTabFragment) ranking.fragments.get(1)).pagerAdapter.getItemCount());
        assertEquals("美食大集", ((VideoBean) list.adapter.getData().get(0)).title);
        assertEquals(3, list.adapter.getData().size());

        // Choosing the month radio must move the pager back to page 0 and leave that radio
        // checked.
        ranking.monthRadio.performClick();
        MainActivityStartTest.settle();
        assertEquals(0, ranking.viewPager.getCurrentItem());
        assertTrue(ranking.monthRadio.isChecked());
    }

    /** The list shown in the week bar's current tab, once it is there. */
    private static VideoListFragment2 weekList(RankingActivityNew ranking) {
        // The bars are added asynchronously; fewer than two fragments means the week bar does not
        // exist yet.
        if (ranking.fragments.size() < 2) return null;
        RankingTabFragment week = (RankingTabFragment) ranking.fragments.get(1);
        // Returns null while the week fragment's pager adapter is unset; otherwise it returns the
        // list of the tab currently selected.
        return week.pagerAdapter == null ? null : (VideoListFragment2) week.pagerAdapter.getFragments().get(week.viewPager.getCurrentItem());
    }

    /** The week list once its videos are there (the bars, the tabs and the list come in a chain of calls). */
    private static VideoListFragment2 weekListShown(RankingActivityNew ranking) throws InterruptedException {
        // Runs at most ten settle rounds and stops as soon as the list exists and has data.
        // weekList is re-read on each check because any round may create it. If the list never
        // fills, the caller receives null or an empty list and its asserts fail.
        for (int i = 0; i < 10 && (weekList(ranking) == null || weekList(ranking).adapter.getData().isEmpty()); i++) {
            MainActivityStartTest.settle();
        }
        return weekList(ranking);
    }

    /** A ranking list read within 10 minutes comes from the app's cache, not the stand-in. */
    @Test
    public void rankings_listCachedTenMinutes() throws Exception {
        // Launches directly with the "movie" flag, so that both launches share one intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivityNew.class);
        intent.putExtra("externalFlag", "movie");
        weekListShown(Robolectric.buildActivity(RankingActivityNew.class, intent).setup().get());
        // Video 8 is renamed after the first load. A second launch that still shows the old title
        // proves the list was served from the cache, not fetched again.
        JsonObject video = backend.findById("videos", 8);
        JsonElement title = video.get("title");
        video.addProperty("title", "改名");
        try {
            RankingActivityNew again = Robolectric.buildActivity(RankingActivityNew.class, intent).setup().get();
            assertEquals("沙漠星空", ((VideoBean) weekListShown(again).adapter.getData().get(0)).title);
        } finally {
            // Puts the original element back even when the assert fails, so later tests see the
            // title unchanged.
            video.add("title", title);
        }
    }

    /** The legacy home's "hot" icon: monthly and weekly lists of the stand-in's windows. */
    @Test
    public void legacyRankings_hotOpensMonthAndWeekLists() throws Exception {
        // The legacy screen reads the id, action and title extras; "hot" with "movie" selects the
        // hot lists.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingActivity.class);
        intent.putExtra("id", "hot");
        intent.putExtra("action", "movie");
        intent.putExtra("title", "热门");
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        MainActivityStartTest.settle();
        assertEquals("热门", ranking.toolbar.titleTv.getText().toString());
        // No loading state stays over the pages.
        assertEquals(View.GONE, ranking.stateLayout.warningBox.getVisibility());
        // The screen opens on page 1, whose list holds two entries; the tvRadio click moves it to
        // page 0, which holds three.
        assertEquals(1, ranking.viewPager.getCurrentItem());
        assertEquals(2, ((RankingListFragment) ranking.fragments.get(1)).adapter.getData().size());
        ranking.tvRadio.performClick();
        MainActivityStartTest.settle();
        assertEquals(0, ranking.viewPager.getCurrentItem());
        assertEquals(3, ((RankingListFragment) ranking.fragments.get(0)).adapter.getData().size());
    }

    /** A collection as the home feed's section header and bar card open it (the id as a string). */
    private static SpecialActivity openCollection() throws Exception {
        // The id is passed as the string "1", matching backend collection 1, which the tests read
        // afterwards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class);
        intent.putExtra("id", "1");
        SpecialActivity special = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        MainActivityStartTest.settle();
        return special;
    }

    @Test
    public void collection_showsVideosLikesAndShares() throws Exception {
        // Stores a token the backend issued for user 1, so the like is sent as that user.
        TokenStore.setPrefString("token", backend.issueToken(1));
        SpecialActivity special = openCollection();
        assertEquals("丝路影像", text(special, R.id.title));
        assertEquals("沿着丝路的故事。", text(special, R.id.detailContent));
        assertEquals(4, special.adapter.getData().size());
        assertEquals("丝路驿站", ((VideoBean) special.adapter.getData().get(0)).title);

        // The like is sent to the backend, and its liked_by array must then contain user 1.
        special.findViewById(R.id.likeBtn).performClick();
        MainActivityStartTest.settle();
        JsonArray likedBy = backend.findById("collections", 1).getAsJsonArray("liked_by");
        assertTrue(likedBy.contains(new JsonPrimitive(1)));
        // Removes the like again, because the signed-out test expects liked_by to be empty.
        likedBy.remove(new JsonPrimitive(1));

        special.findViewById(R.id.shareBtn).performClick();
        // Share only opens a dialog and awaits no reply, so no settle is needed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoShareDialog);
    }

    @Test
    public void collection_likeSignedOut_opensLoginAndSendsNothing() throws Exception {
        // This test stores no token, so the like must show the one-click login page instead of
        // sending a request.
        SpecialActivity special = openCollection();
        special.findViewById(R.id.likeBtn).performClick();
        MainActivityStartTest.settle();
        assertTrue(OneClickLogin.isAuthPageShowing);
        // An empty liked_by confirms that no like reached the backend.
        assertEquals(0, backend.findById("collections", 1).getAsJsonArray("liked_by").size());
    }

    @Test
    public void actors_fromHomeIcon_filterGridThenActorPage() throws Exception {
        // Home icon id 3 opens the actor grid.
        StarSearchActivity search = openFromIcon(3, StarSearchActivity.class);
        // The grid's own loading state is gone once the actors are there.
        assertEquals(View.GONE, search.binding.stateLayout.warningBox.getVisibility());
        // The filter container holds three rows; child 1 is the gender row used below.
        assertEquals(3, search.filterContainer.getChildCount());
        assertEquals(3, search.viewModel.getAdapter().getData().size());
        assertEquals("阿依古丽", ((StarFilterBean.DataDTO) search.viewModel.getAdapter().getData().get(0)).name);

        // The gender row: whole, male, female.
        RecyclerView genders = (RecyclerView) search.filterContainer.getChildAt(1);
        CategoryAdapter genderRow = (CategoryAdapter) genders.getAdapter();
        // Position 1 picks the second gender option. The view model's gender becomes "1", and the
        // reloaded grid keeps two actors.
        genderRow.getOnItemClickListener().onItemClick(genderRow, genders, 1);
        MainActivityStartTest.settle();
        assertEquals("1", search.viewModel.gender);
        assertEquals(2, search.viewModel.getAdapter().getData().size());
        assertEquals("艾力", ((StarFilterBean.DataDTO) search.viewModel.getAdapter().getData().get(0)).name);

        // Tapping the first actor starts StarShowActivity, which follow then launches with that
        // intent.
        search.viewModel.getAdapter().getOnItemClickListener().onItemClick(search.viewModel.getAdapter(), search.binding.resultList, 0);
        StarShowActivity show = follow(search, StarShowActivity.class);
        assertEquals("Ali", show.viewModel.model.actor.get().name_en);
        assertEquals("演员。", show.binding.moreTv.getText().toString());
        assertEquals(3, show.viewModel.videoAdapter.getData().size());
        assertEquals(1, show.viewModel.actorAdapter.getData().size());

        // On the actor page, the toolbar's left image is the share button.
        show.binding.toolBar.leftImg.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoShareDialog);
    }

    /** 24 actors a page; the next page is appended when the grid loads more. */
    @Test
    public void actors_gridPagesBy24() throws Exception {
        // Appends 24 copies of the first actor with ids 100 to 123 and hot set to 1. Together with
        // the three existing actors that makes 27, so the first page of 24 is full and a second
        // page exists.
        JsonArray actors = backend.list("actors");
        for (int i = 0; i < 24; i++) {
            JsonObject actor = actors.get(0).getAsJsonObject().deepCopy();
            actor.addProperty("id", 100 + i);
            actor.addProperty("hot", 1);
            actors.add(actor);
        }
        // The finally block trims the array back to its first three entries, matching the three
        // actors the grid shows before any are added.
        try {
            StarSearchActivity search = Robolectric.buildActivity(StarSearchActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), StarSearchActivity.class)).setup().get();
            MainActivityStartTest.settle();
            assertEquals(24, search.viewModel.getAdapter().getData().size());
            // The user pulls the grid up past its end: the refresh layout reports a load-more.
            Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            listener.setAccessible(true);
            ((OnLoadMoreListener) listener.get(search.binding.refreshLayout)).onLoadMore(search.binding.refreshLayout);
            MainActivityStartTest.settle();
            // The second page is appended to the first, not swapped in: 24 + 3 = 27.
            assertEquals(2, search.viewModel.page);
            assertEquals(27, search.viewModel.getAdapter().getData().size());
        } finally {
            while (actors.size() > 3) actors.remove(3);
        }
    }

    @Test
    public void actorPage_withoutId_closes() throws Exception {
        // The intent carries no id extra.
        StarShowActivity show = Robolectric.buildActivity(StarShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StarShowActivity.class)).setup().get();
        MainActivityStartTest.settle();
        // Without an id the page finishes at once and never loads an actor.
        assertTrue(show.isFinishing());
        assertNull(show.viewModel.model.actor.get());
    }

    @Test
    public void calendar_fromHomeIcon_daysSlotsAndVideos() throws Exception {
        // Home icon id 2 opens the calendar.
        CalendarActivity calendar = openFromIcon(2, CalendarActivity.class);
        assertEquals(3, calendar.radioGrp.getChildCount());
        assertEquals("星期一", ((TextView) calendar.radioGrp.getChildAt(0)).getText().toString());
        // The days share the bar's width and take its height.
        assertTrue(calendar.radioGrp.getChildAt(0).getWidth() > 0);
        assertEquals(calendar.radioGrp.getHeight(), calendar.radioGrp.getChildAt(0).getHeight());
        calendar.radioButtons.get(0).performClick();
        MainActivityStartTest.settle();
        assertEquals(0, calendar.viewPager.getCurrentItem());
        // Fragment 0 belongs to the first day. It has two slots, the first at "12:00", listing
        // that slot's videos.
        CalendarFragment monday = (CalendarFragment) calendar.fragmentList.get(0);
        assertEquals(2, monday.slotAdapter.getData().size());
        assertEquals("12:00", monday.slotAdapter.getData().get(0).name);
        assertEquals("丝路驿站", monday.slotAdapter.getData().get(0).items.get(0).title);
    }
}
