/*
 * Robolectric tests that start MainActivity against the backend that JobTestBase runs for the
 * whole class, then drive the home feed, the free tab, the category screen, the splash adverts and
 * the tabs shell. The tabs shell is used in the "inland" region or where the restriction's xj_zh
 * flag is 0. Each test reads the screen only after MainActivityStartTest.settle() has run, then
 * checks which screen a tap opened by taking intents from Robolectric's started-activity queue.
 * Because the backend's data is shared by every test in the class, tests that change the
 * restriction flag or the region put it back in a finally block or in the @After method.
 */
package cn.vellavio.flim.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.vellavio.film.advert.activity.AdvertActivity;
import cn.vellavio.film.advert.activity.WebViewActivity;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.SortableActivity;
import cn.vellavio.flim.activity.SpecialActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.FilterBean;
import cn.vellavio.flim.bean.HomeBean;
import cn.vellavio.flim.bean.HomeItemSection;
import cn.vellavio.flim.bean.VideoBean;

/** The home feed, the free tab and the category screen, from MainActivity with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends JobTestBase {

    /**
     * Builds MainActivity through create, start and resume with setup(), then settles, so the
     * sections the backend serves are already in the adapters when the test reads them.
     */
    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    /**
     * The cast fails with ClassCastException when the start picked another shell, such as
     * MainTabsFragment in the inland region, so only tests that leave backend.region unset call
     * this.
     */
    private static MainFragment shell(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
    }

    /**
     * Only rows holding a HomeBean.Body add a title; video tiles and other rows are skipped, so
     * the result lists section titles in feed order.
     */
    private static List<String> titles(List<HomeItemSection> rows) {
        List<String> titles = new ArrayList<>();
        for (HomeItemSection row : rows) {
            if (row.getObject() instanceof HomeBean.Body) titles.add(((HomeBean.Body) row.getObject()).title);
        }
        return titles;
    }

    /**
     * The sectionAdapter rows of the first page are checked here; with the backend serving two
     * variety bars, home.fragments holds one page per bar.
     */
    @Test
    public void homeFeed_onePagePerBar_sectionsFromStandIn_tileOpensPlayer() throws Exception {
        MainActivity activity = start();
        HomeInlandFragment home = shell(activity).getHomeFragment();
        // Only the stand-in's two "variety" bars become pages.
        assertEquals(2, home.fragments.size());
        HomeFragment3 page = (HomeFragment3) home.fragments.get(0);
        List<HomeItemSection> rows = page.sectionAdapter.getData();
        assertTrue(titles(rows).contains("最新上线"));
        assertTrue(titles(rows).contains("高分推荐"));

        // Finds the first row whose item type is -100; the test then casts its object to
        // VideoBean. If no such row exists, tile stays -1 and rows.get(-1) throws.
        int tile = -1;
        for (int i = 0; i < rows.size() && tile < 0; i++) if (rows.get(i).getItemType() == -100) tile = i;
        VideoBean video = (VideoBean) rows.get(tile).getObject();
        // Calls the adapter's listener directly with a null view, so no layout is needed; the
        // listener works from the position alone.
        page.sectionAdapter.getOnItemClickListener().onItemClick(page.sectionAdapter, null, tile);
        // Each getNextStartedActivity call takes one intent off the activity's queue, so later
        // checks see only starts that happened after this one.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(video.id), opened.getStringExtra("id"));

        // The banner's first slide (video 3) opens that video at its first episode.
        page.bannerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Robolectric gives the banner no size on its own, so it is measured and laid out at
        // 1080×600 by hand. Without this, findViewHolderForAdapterPosition below would return
        // null.
        page.bannerView.layout(0, 0, 1080, 600);
        // The pager's first child, cast to RecyclerView, holds the slide views. Its current item
        // is the slide shown.
        RecyclerView slides = (RecyclerView) page.bannerView.viewPager.getChildAt(0);
        slides.findViewHolderForAdapterPosition(page.bannerView.viewPager.getCurrentItem()).itemView.performClick();
        opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("id"));
        assertEquals("301", opened.getStringExtra("episode_id"));

        // A collection section's "more" opens the collection screen on its id.
        int header = -1;
        // Finds the first row whose UI type is 100. The listener is handed an activity-wide lookup
        // of moreTv rather than that row's own view.
        for (int i = 0; i < rows.size() && header < 0; i++) if (rows.get(i).getUiType() == 100) header = i;
        page.sectionAdapter.getOnItemChildClickListener().onItemChildClick(page.sectionAdapter, activity.findViewById(R.id.moreTv), header);
        opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("id"));
    }

    /** The sliding picture strip's auto-scroll timer ends with the screen that shows it. */
    @Test
    public void slideStrip_autoScrollStopsWithItsScreen() throws Exception {
        // Keeps the controller so the test can drive the activity's teardown itself later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityStartTest.settle();
        HomeFragment3 page = (HomeFragment3) shell(controller.get()).getHomeFragment().fragments.get(0);
        // A strip section as the server sends it: thirty covers (the stand-in's videos over again).
        List<VideoBean> videos = new ArrayList<>();
        // Collects the page's tile videos so the new strip can reuse real VideoBean objects.
        for (HomeItemSection row : page.sectionAdapter.getData()) {
            if (row.getItemType() == -100) videos.add((VideoBean) row.getObject());
        }
        HomeBean.Body strip = new HomeBean.Body();
        strip.type = "slide_thirty";
        strip.items = new ArrayList<>();
        while (strip.items.size() < 30) strip.items.add(videos.get(strip.items.size() % videos.size()));
        // Inserted at data index 0, so its adapter position is the header count, read below.
        page.sectionAdapter.addData(0, new HomeItemSection(false, HomeItemSection.UI.SLIDE_THIRTY, strip));
        // Bound as the list binds a row coming into view.
        int position = page.sectionAdapter.getHeaderLayoutCount();
        // Creates and binds the view holder the way the list does when a row scrolls into view;
        // binding is what attaches the timer.
        BaseViewHolder row = page.sectionAdapter.createViewHolder(page.newsRecycler, page.sectionAdapter.getItemViewType(position));
        page.sectionAdapter.bindViewHolder(row, position);
        // The binder keeps its auto-scroll Timer as the row's tag under timer_object; null would
        // mean the strip was not bound as a slide strip.
        Timer timer = (Timer) row.itemView.getTag(R.id.timer_object);
        assertNotNull(timer);

        // Runs the full teardown, pause then stop then destroy, which should cancel the strip's
        // timer.
        controller.pause().stop().destroy();
        // A real wall-clock wait of 1.5 s before the timer is checked.
        Thread.sleep(1500);
        try {
            // Timer.schedule throws IllegalStateException once the timer has been cancelled, so
            // scheduling a no-op task tests whether it is still live.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the strip's timer still runs");
        } catch (IllegalStateException cancelled) {
            // Timer already cancelled.
        }
    }

    @Test
    public void freeTab_showsTheFreeCollectionsAndOnlyFreeVideos() throws Exception {
        MainActivity activity = start();
        // Switches the bottom bar to the video tab; the fragment appears among the shell's child
        // fragments only after the settle.
        activity.findViewById(R.id.videoRadio).performClick();
        MainActivityStartTest.settle();
        FreeFragment free = null;
        // If more than one FreeFragment were attached, the last one found would be used.
        for (Fragment fragment : shell(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof FreeFragment) free = (FreeFragment) fragment;
        }
        assertNotNull(free);
        List<HomeItemSection> rows = free.sectionAdapter.getData();
        assertTrue(titles(rows).contains("免费好片"));
        // Counts every video checked so the test cannot pass with no videos at all.
        int videos = 0;
        for (HomeItemSection row : rows) {
            if (row.getObject() instanceof HomeBean.Body) {
                for (VideoBean video : ((HomeBean.Body) row.getObject()).videos) {
                    assertEquals(1, video.is_free);
                    videos++;
                }
            }
        }
        assertTrue(videos > 0);

        // The section's "more" lists its collection's videos.
        int header = 0;
        while (!(rows.get(header).getObject() instanceof HomeBean.Body)) header++;
        free.sectionAdapter.getOnItemChildClickListener().onItemChildClick(free.sectionAdapter, activity.findViewById(R.id.moreTv), header);
        // started() skips any intents for other screens that are still queued.
        SpecialActivity special = launch(SpecialActivity.class, started(SpecialActivity.class));
        List<String> listed = new ArrayList<>();
        for (Object video : special.adapter.getData()) listed.add(((VideoBean) video).title);
        assertEquals(java.util.Arrays.asList("美食大集", "边城警事", "笑声满屋"), listed);
    }

    /**
     * Where the home may not play, each start shows a splash advert, the two in turn: a tap on
     * advert 1 opens its video, on advert 2 its web page.
     */
    @Test
    public void splashAdverts_tapOpensTheVideoOrTheWebPage() throws Exception {
        // The first region's restriction object in the backend data; it is changed in place and
        // reset in the finally block.
        JsonObject restriction = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction");
        restriction.addProperty("xj_zh", 0);
        try {
            boolean video = false, web = false;
            // Starts the app up to four times and stops once both advert kinds have been seen. If
            // adverts alternate, two starts are enough.
            for (int i = 0; i < 4 && !(video && web); i++) {
                // Resets process-wide state so each pass counts as a new app start.
                MainActivityStartTest.freshProcess();
                start();
                Intent advert = started(AdvertActivity.class);
                // The advert screen is built from the intent the start sent, as the system would
                // launch it.
                AdvertActivity screen = Robolectric.buildActivity(AdvertActivity.class, advert).setup().get();
                screen.binding.advertImage.performClick();
                // Reads the application's queue so the start is caught whichever activity made it.
                Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The two adverts are told apart by the image URL the intent carries.
                if (advert.getStringExtra("url").endsWith("/advert-1.png")) {
                    assertEquals(VideoShowActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("1", opened.getStringExtra("id"));
                    assertEquals("101", opened.getStringExtra("episode_id"));
                    video = true;
                } else {
                    assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals(backend.baseUrl() + "/h5/advert/2", opened.getStringExtra("url"));
                    web = true;
                }
                // Lets pending work finish before the next start.
                MainActivityStartTest.settle();
            }
            assertTrue(video && web);
        } finally {
            restriction.addProperty("xj_zh", 1);
        }
    }

    @Test
    public void categories_filterRowOpensSortable_groupsAndFilteredResults() throws Exception {
        MainActivity activity = start();
        HomeFragment3 page = (HomeFragment3) shell(activity).getHomeFragment().fragments.get(0);
        // The filter row's second entry is the category 喜剧 (id 2); the page's type is variety.
        page.filtersAdapter.getOnItemClickListener().onItemClick(page.filtersAdapter, null, 1);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SortableActivity.class.getName(), opened.getComponent().getClassName());

        SortableActivity sortable = Robolectric.buildActivity(SortableActivity.class, opened).setup().get();
        MainActivityStartTest.settle();
        // Six filter groups are expected on the sortable screen.
        assertEquals(6, sortable.filterGroups.size());
        List<VideoBean> results = sortable.videoAdapter.getData();
        // The expected count comes from asking the backend to filter the same way: variety type,
        // category 2, newest first.
        assertEquals(backend.filterVideos("variety", 2, 0, 0, "newest").size(), results.size());
        for (VideoBean video : results) {
            assertEquals("variety", video.video_type);
            // Each result's backend record must list category 2 in its categories array.
            assertTrue(backend.findById("videos", video.id).getAsJsonArray("categories").contains(new JsonPrimitive(2)));
        }
        // Every group starts with its "all" entry.
        for (List<FilterBean> group : sortable.filterGroups) assertEquals("", group.get(0).id);
        assertFalse(results.isEmpty());
    }

    /**
     * Clears the region override so the next test's start uses the backend's default region.
     */
    @After
    public void regionByAddress() {
        backend.region = null;
    }

    /**
     * The MainTabsFragment shell, as the start gives it in the stand-in's "inland" region (a Chinese
     * user may not play there), on its home tab: the legacy HomeFragment, tapped open.
     */
    private static HomeFragment legacyHomeTab(MainActivity activity) throws Exception {
        // This is the tabs shell, not MainFragment, so the cast fails unless the region or the
        // restriction flag has selected it.
        MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        // Uses the start test's tap helper on the first tab; the fragment for it is read after a
        // settle.
        MainActivityStartTest.tap(activity.findViewById(R.id.tabLayout1));
        MainActivityStartTest.settle();
        return (HomeFragment) tabs.tabFragments[0];
    }

    /**
     * Clicks the row of a list whose titleTv reads the text, as a user picks it by its label after
     * scrolling the list to it. fragment_home lays its lists out in a plain column, where they get
     * no height on this screen, so the list is laid
     * out here at the window's size, scrolled row by row until that row shows, and the row's own
     * view is clicked (as JobTestBase.clickRow does); the click goes through the adapter's listener.
     */
    private static void clickRowTitled(RecyclerView list, String title) {
        // The root view's size is used as the list's size for every layout pass below.
        int width = list.getRootView().getWidth(), height = list.getRootView().getHeight();
        List<String> seen = new ArrayList<>();
        // Scrolls to each position in turn and lays the list out again, so rows are bound a window
        // at a time until the title shows. This costs one layout per position.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, width, height);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.titleTv);
                // Rows without a titleTv, such as headers, are skipped.
                if (text == null) continue;
                if (title.contentEquals(text.getText())) {
                    list.getChildAt(i).performClick();
                    return;
                }
                // Distinct titles seen so far, kept only for the failure message.
                if (!seen.contains(text.getText().toString())) seen.add(text.getText().toString());
            }
        }
        throw new AssertionError("no row titled " + title + " in " + seen);
    }

    @Test
    public void otherShell_homeTile_opensThatVideo() throws Exception {
        // The inland region makes the start choose the tabs shell.
        backend.region = "inland";
        MainActivity activity = start();
        HomeFragment home = legacyHomeTab(activity);
        // 笑声满屋 is video 2, the seventh tile of the stand-in's newest-first list.
        clickRowTitled(home.recyclerView, "笑声满屋");
        // A tile click that finished MainActivity would fail here even if the video opened.
        assertFalse(activity.isFinishing());

        Intent opened = started(VideoShowActivity.class);
        assertNotNull(opened);
        assertEquals("2", opened.getStringExtra("id"));
        VideoShowActivity screen = launch(VideoShowActivity.class, opened);
        // The player screen's bottom panel must show the same title that was clicked.
        assertEquals("笑声满屋", screen.bottomFragment.titleView.getText().toString());
    }

    @Test
    public void otherShell_filterCell_opensSortableFilteredByIt() throws Exception {
        backend.region = "inland";
        MainActivity activity = start();
        HomeFragment home = legacyHomeTab(activity);

        // A category cell: 喜剧 (category 2).
        clickRowTitled(home.filtersRec, "喜剧");
        Intent opened = started(SortableActivity.class);
        assertNotNull(opened);
        // The category id travels as the string extra openCategory, and the country stays empty.
        assertEquals("2", opened.getStringExtra("openCategory"));
        SortableActivity sortable = launch(SortableActivity.class, opened);
        assertEquals("2", sortable.categoryId);
        assertEquals("", sortable.countryId);
        // The comparison covers order too, so the screen must list the filtered videos in the
        // backend's newest-first order.
        assertEquals(ids(backend.filterVideos(null, 2, 0, 0, "newest")), ids(sortable.videoAdapter.getData()));
        assertFalse(sortable.videoAdapter.getData().isEmpty());
        // Closes the first sortable screen before the country cell is tried.
        sortable.finish();

        // A country cell: 土耳其 (country 3).
        clickRowTitled(home.filtersRec, "土耳其");
        opened = started(SortableActivity.class);
        assertNotNull(opened);
        // A country cell sends openCountry instead, and the category stays empty.
        assertEquals("3", opened.getStringExtra("openCountry"));
        sortable = launch(SortableActivity.class, opened);
        assertEquals("3", sortable.countryId);
        assertEquals("", sortable.categoryId);
        List<VideoBean> results = sortable.videoAdapter.getData();
        assertEquals(ids(backend.filterVideos(null, 0, 3, 0, "newest")), ids(results));
        // Each result's backend record must have country 3.
        for (VideoBean video : results) assertEquals(3, backend.findById("videos", video.id).get("country").getAsInt());
        assertFalse(results.isEmpty());
    }

    /**
     * Accepts both adapter VideoBeans and the backend's JsonObjects, so both lists compare as ids;
     * any other element type throws ClassCastException.
     */
    private static List<Integer> ids(List<?> videos) {
        List<Integer> ids = new ArrayList<>();
        for (Object video : videos) {
            ids.add(video instanceof VideoBean ? ((VideoBean) video).id : ((JsonObject) video).get("id").getAsInt());
        }
        return ids;
    }

    @Test
    public void otherShell_homeTabListsTheStandInsVideos() throws Exception {
        // Chinese users of the stand-in's region may not play in the MainFragment shell.
        JsonObject restriction = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction");
        // The same restriction change as the advert test, reset in finally for the class's other
        // tests.
        restriction.addProperty("xj_zh", 0);
        try {
            MainActivity activity = start();
            MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
            // Here the tab is clicked with performClick rather than the start test's tap helper.
            activity.findViewById(R.id.tabLayout1).performClick();
            MainActivityStartTest.settle();
            HomeFragment home = (HomeFragment) tabs.tabFragments[0];
            // The home tab's list must hold exactly as many rows as the backend has videos.
            assertEquals(backend.list("videos").size(), home.adapter.getData().size());
        } finally {
            restriction.addProperty("xj_zh", 1);
        }
    }
}
