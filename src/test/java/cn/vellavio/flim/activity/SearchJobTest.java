package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import app.network2.ApiClient;
import app.util.AppPrefs;
import app.util.SearchHistory;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.SearchResultFragment;

/** J10: category page's search icon -> search page (history, hot list) -> keyword results. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        ApiClient.API_BASE_URL = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        AppPrefs.prefs = null;
        LocaleUtil.getInstance().init();
        AppPrefs.setAgreement(true);
        LocaleUtil.getInstance().changeLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.CHINESE);
    }

    /** Starts the activity the given one asked for, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    @Test
    public void keywordFromSearchPage_findsMatchingVideos_andLandsInHistory() throws Exception {
        SortableActivity sortable = Robolectric.buildActivity(SortableActivity.class,
                new Intent().putExtra("id", "").putExtra("action", "movie")).setup().get();
        MainActivityStartTest.settle();
        sortable.toolbar.leftImg.performClick();
        SearchActivity search = follow(sortable, SearchActivity.class);

        // Hot list: the stand-in's movies by rating.
        assertTrue(search.hotSearchAdapter.getData().size() > 0);
        assertEquals(View.VISIBLE, search.promptText.getVisibility());

        search.searchText.setText("丝路");
        search.findViewById(R.id.search_image).performClick();
        assertEquals(Arrays.asList("丝路"), SearchHistory.getHistory(search));

        SearchResultActivity result = follow(search, SearchResultActivity.class);
        SearchResultFragment fragment = (SearchResultFragment) result.fragments.get(0);
        List<?> found = fragment.videoAdapter.getData();
        assertEquals(1, found.size());
        assertEquals(3, ((VideoBean) found.get(0)).id);
        assertTrue(result.quantityTextLeft.getText().toString().contains("1"));
    }
}
