/*
 * A Robolectric test hosts the 4x2 desktop widget through ShadowAppWidgetManager, with the app's
 * API pointed at a local BackendServer. It taps each of the four tiles and checks that they open
 * videos in the backend's newest-first order. It then creates RefreshService and checks that the
 * tiles move on to the next four videos. The expected ids are recomputed from the backend's own
 * filterVideos.
 */
package cn.vellavio.flim.widget.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import app.network2.ApiClient;
import backend.BackendServer;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.service.RefreshService;

/** The desktop widget on a host (Robolectric's widget manager) with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DesktopWidgetTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        MainActivityStartTest.freshProcess();
        backend = BackendServer.start();
        ApiClient.API_BASE_URL = backend.baseUrl();
        // The page is a static field, so it keeps its value between tests; it is reset here
        // because the test expects page 1 first.
        Widget_42_Provider.page = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Checks each cover is shown, taps it and returns the video ids the opened screens get. */
    private static String[] tappedIds(View widget) {
        Application app = RuntimeEnvironment.getApplication();
        int[] tiles = {R.id.wd_imageView_1, R.id.wd_imageView_2, R.id.wd_imageView_3, R.id.wd_imageView_4};
        String[] ids = new String[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            // The cover came from the stand-in's image.
            assertNotNull(((ImageView) widget.findViewById(tiles[i])).getDrawable());
            widget.findViewById(tiles[i]).performClick();
            // Each call takes the next started intent off the queue, so every tap is read once. If
            // a tap starts nothing, the result is null and the assertion fails.
            Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
            assertNotNull(opened);
            ids[i] = opened.getStringExtra("id");
        }
        return ids;
    }

    private String[] page(int page) {
        // A null type and zero filters keep every video, sorted newest publish time first.
        List<com.google.gson.JsonObject> videos = backend.filterVideos(null, 0, 0, 0, "newest");
        String[] ids = new String[4];
        // Page p covers rows (p-1)*4 through (p-1)*4+3; page 2 is rows 4 to 7, so the data needs
        // at least eight videos.
        for (int i = 0; i < 4; i++) ids[i] = videos.get((page - 1) * 4 + i).get("id").getAsString();
        return ids;
    }

    @Test
    public void widget_showsFourVideosAndRefreshMovesToTheNextPage() throws Exception {
        ShadowAppWidgetManager host = Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = host.createWidget(Widget_42_Provider.class, R.layout.widget_desktop_4_2);
        MainActivityStartTest.settle();
        // The arrays are compared as joined strings, so a failure shows both orders in full.
        assertEquals(String.join(",", page(1)), String.join(",", tappedIds(host.getViewFor(widgetId))));

        // The refresh button starts RefreshService.
        Robolectric.buildService(RefreshService.class).create();
        MainActivityStartTest.settle();
        assertEquals(String.join(",", page(2)), String.join(",", tappedIds(host.getViewFor(widgetId))));
    }
}
