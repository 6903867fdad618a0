/*
 * Tests search from the category page's toolbar icon through the search page to keyword results,
 * and also covers empty keywords, no matches and the hot-list cache. setUp clears static holders
 * (preferences, the URL cache helper, locale), so each test works with the current application's
 * stores. follow launches the activity a screen asked for, and settle follows each launch so that
 * responses arrive before the asserts.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;
import java.util.List;

import app.locale.LocaleUtil;
import app.util.AppPrefs;
import app.util.SearchHistory;
import database.UrlDataDao;
import database.UrlDataHelper;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.SearchResultFragment;

/** The category page's search icon -> search page (history, hot list) -> keyword results. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends JobTestBase {

    @Before
    public void setUp() {
        // With the choreographer paused, frame callbacks run only when the looper clock is
        // advanced.
        ShadowChoreographer.setPaused(true);
        // Cleared so that preferences are looked up again against this test's application.
        AppPrefs.prefs = null;
        UrlDataHelper.instance = null; // the URL cache's helper is kept in statics with the previous test's App
        // Must come after the reset above, so the DAO is bound to a helper created for the current
        // application.
        UrlDataDao.helper = UrlDataHelper.getInstance();
        LocaleUtil.getInstance().init();
    }

    /** Starts the activity the given one asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        // Consumes the recorded intent; a second call for the same start would find nothing.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    @Test
    public void keywordFromSearchPage_findsMatchingVideos_andLandsInHistory() throws Exception {
        // An empty id with action "movie" is enough to open the category page.
        SortableActivity sortable = Robolectric.buildActivity(SortableActivity.class,
                new Intent().putExtra("id", "").putExtra("action", "movie")).setup().get();
        MainActivityStartTest.settle();
        // On this page the toolbar's left image is the search icon.
        sortable.toolbar.leftImg.performClick();
        SearchActivity search = follow(sortable, SearchActivity.class);

        // Hot list: the stand-in's movies by rating.
        assertEquals(8, ((VideoBean) search.hotSearchAdapter.getData().get(0)).id);
        // With no history stored, the prompt text is shown.
        assertEquals(View.VISIBLE, search.promptText.getVisibility());

        search.searchText.setText("丝路");
        search.findViewById(R.id.search_image).performClick();
        // The keyword is saved to history when the search is clicked, before the results screen
        // opens.
        assertEquals(Arrays.asList("丝路"), SearchHistory.getHistory(search));

        SearchResultActivity result = follow(search, SearchResultActivity.class);
        SearchResultFragment fragment = (SearchResultFragment) result.fragments.get(0);
        List<?> found = fragment.videoAdapter.getData();
        assertEquals(1, found.size());
        assertEquals(3, ((VideoBean) found.get(0)).id);
        // The count label includes the single match.
        assertTrue(result.quantityTextLeft.getText().toString().contains("1"));
    }

    private static SearchActivity openSearchPage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        MainActivityStartTest.settle();
        return search;
    }

    @Test
    public void actorHit_opensActorPage() throws Exception {
        SearchActivity search = openSearchPage();
        // Calls search() directly instead of typing into the field.
        search.search("古丽");
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        SearchResultFragment fragment = (SearchResultFragment) result.fragments.get(0);

        // The actor's two videos are listed under the actor row.
        assertEquals(2, fragment.videoAdapter.getData().size());
        assertEquals(1, fragment.actorAdapter.getData().size());
        assertEquals(View.VISIBLE, fragment.actorLayout.getVisibility());
        RecyclerView actors = fragment.actorLayout.findViewById(R.id.recyclerViewActor);
        // Measuring and laying out the grid creates its view holders; without that,
        // findViewHolderForAdapterPosition returns null.
        actors.measure(0, 0);
        actors.layout(0, 0, 1000, 300);
        actors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(StarShowActivity.class.getName(), next.getComponent().getClassName());
        // The actor id travels as an int extra; -1 would mean it was missing.
        assertEquals(1, next.getIntExtra("id", -1));
    }

    @Test
    public void emptyKeyword_isNotSearched_andHistoryIsCleared() throws Exception {
        // History is stored before the page opens, so the page shows it from the start.
        SearchHistory.addHistory(RuntimeEnvironment.getApplication(), "天山");
        SearchActivity search = openSearchPage();
        assertEquals(View.VISIBLE, search.clear_history.getVisibility());
        assertEquals(Arrays.asList("天山"), search.adapter.getData());

        // With the field empty, the click only focuses the field and starts no activity.
        search.findViewById(R.id.search_image).performClick();
        assertTrue(search.searchText.hasFocus());
        assertEquals(null, Shadows.shadowOf(search).getNextStartedActivity());

        Thread.sleep(350); // xUtils drops a second click within 300 ms
        search.clear_history.performClick();
        assertEquals(View.GONE, search.clear_history.getVisibility());
        assertEquals(View.VISIBLE, search.promptText.getVisibility());
        assertTrue(SearchHistory.getHistory(search).isEmpty());
    }

    @Test
    public void noMatch_showsZeroCount_andEmptyList() throws Exception {
        SearchActivity search = openSearchPage();
        search.search("xyz");
        SearchResultActivity result = follow(search, SearchResultActivity.class);
        SearchResultFragment fragment = (SearchResultFragment) result.fragments.get(0);
        assertTrue(fragment.videoAdapter.getData().isEmpty());
        assertTrue(result.quantityTextLeft.getText().toString().contains("0"));
    }

    /** The hot list is kept a day: a second visit shows the stored list, not the stand-in's new order. */
    @Test
    public void hotList_isCachedForADay() throws Exception {
        SearchActivity first = openSearchPage();
        // Records the top hot video, then drops its rating to 0.1. A fresh request would rank it
        // lower, so seeing the same id on the second visit proves the stored list was used.
        int top = ((VideoBean) first.hotSearchAdapter.getData().get(0)).id;
        com.google.gson.JsonObject video = backend.findById("videos", top);
        float rating = video.get("rating").getAsFloat();
        video.addProperty("rating", 0.1f);
        try {
            SearchActivity second = openSearchPage();
            assertEquals(top, ((VideoBean) second.hotSearchAdapter.getData().get(0)).id);
        } finally {
            // Restores the rating, so later tests see the original order.
            video.addProperty("rating", rating);
        }
    }
}
