/*
 * Drives the favourites features end to end against the BackendServer that JobTestBase sets up. It
 * covers the list screen opened as the profile row opens it, that screen's edit-mode batch delete,
 * the profile row's login gate, and the video screen's favourite button. Each test signs in (or
 * deliberately does not), starts a screen through Robolectric, clicks real views, and calls
 * MainActivityStartTest.settle so the backend's answers reach the screen before anything is
 * asserted. Results are checked both on screen and in the backend's "favorites" list through
 * isFavourite, so a test proves the request was sent and not only that the UI changed.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.util.OneClickLogin;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.MySaveActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.fragment.FavoriteVideosFragment;

/** Favourites: the video screen's button, the list UserFragment opens, and its batch delete. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest extends JobTestBase {

    /** As UserFragment's "my favourites" row opens it. */
    private static MySaveActivity openFavourites() throws Exception {
        // The extras copy those the profile row sends, so both entry paths build the same screen;
        // userFragmentRow_opensFavouritesOnlyWhenSignedIn checks the row's "type" is "save".
        Intent intent = intent(MySaveActivity.class);
        intent.putExtra("title", "收藏");
        intent.putExtra("tag", "collectionTxt");
        intent.putExtra("type", "save");
        MySaveActivity activity = Robolectric.buildActivity(MySaveActivity.class, intent).setup().get();
        // Settling after setup lets the list request finish, so the rows are filled before callers
        // read them.
        MainActivityStartTest.settle();
        return activity;
    }

    private static FavoriteVideosFragment page(MySaveActivity activity) {
        // Index 0 of the activity's fragments must be a FavoriteVideosFragment, or the cast throws
        // ClassCastException.
        return (FavoriteVideosFragment) activity.fragments.get(0);
    }

    @Test
    public void list_showsFavourites_andDeleteRemovesTheTicked() throws Exception {
        signIn();
        MySaveActivity activity = openFavourites();
        // Newest first: video 5 was added after video 1.
        assertEquals(Arrays.asList("歌声之夜", "天山之路"), titles(page(activity).recyclerView));

        // Edit mode, tick the first row, delete.
        activity.toolbar.leftTitleTv.performClick();
        MainActivityStartTest.settle();
        // Only the first shown row (歌声之夜) is ticked; the checkbox id comes from the player
        // module's R, not the app's R.
        page(activity).recyclerView.getChildAt(0).findViewById(cn.vallatec.player.R.id.checkbox).performClick();
        activity.deleteText.performClick();
        MainActivityStartTest.settle();

        // User 1 starts with two favourites, so one left proves exactly the ticked row was deleted
        // on the backend, and the next line proves the list refreshed to the survivor.
        assertEquals(1, backend.list("favorites").size());
        assertEquals(Collections.singletonList("天山之路"), titles(page(activity).recyclerView));
    }

    @Test
    public void delete_withNothingSelected_sendsNothing() throws Exception {
        signIn();
        MySaveActivity activity = openFavourites();
        // The count is taken before entering edit mode, so any change could only come from the
        // delete click with nothing ticked.
        int before = backend.list("favorites").size();
        activity.toolbar.leftTitleTv.performClick();
        activity.deleteText.performClick();
        MainActivityStartTest.settle();
        assertEquals(before, backend.list("favorites").size());
    }

    /** UserFragment's row: the login gate first, then the list screen with the row's extras. */
    @Test
    public void userFragmentRow_opensFavouritesOnlyWhenSignedIn() throws Exception {
        MainActivity activity = meTab();
        activity.findViewById(R.id.mySaveLyt).performClick();
        MainActivityStartTest.settle();
        // OneClickLogin.isAuthPageShowing is static; here it marks the login page as shown, and no
        // MySaveActivity intent may have been queued.
        assertTrue(OneClickLogin.isAuthPageShowing);
        assertNull(started(activity, MySaveActivity.class));

        // Reset by hand because the static flag otherwise stays true for the rest of this test.
        OneClickLogin.isAuthPageShowing = false;
        signIn();
        activity.findViewById(R.id.mySaveLyt).performClick();
        // No settle is needed: the intent is recorded when startActivity is called, and a missing
        // one makes started return null.
        assertEquals("save", started(activity, MySaveActivity.class).getStringExtra("type"));
    }

    /** The video screen's favourite button: login gate, then add, read back when opened again, remove. */
    @Test
    public void videoScreen_addsAndRemovesTheFavourite() throws Exception {
        // The id goes in as a String, the form this screen reads; the same intent is reused for
        // each fresh launch below.
        Intent video3 = intent(VideoShowActivity.class).putExtra("id", "3");
        VideoShowActivity activity = launch(VideoShowActivity.class, video3);
        activity.findViewById(R.id.saveIvFrame).performClick();
        MainActivityStartTest.settle();
        assertTrue(OneClickLogin.isAuthPageShowing);
        // Signed out, the click must not create a backend row for video 3.
        assertFalse(isFavourite(3));

        OneClickLogin.isAuthPageShowing = false;
        signIn();
        // Launched again so the screen reads the favourite state with the new token; the first
        // instance was opened signed out.
        activity = launch(VideoShowActivity.class, video3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveIvFrame).getVisibility());
        assertFalse(activity.favorited);
        activity.findViewById(R.id.saveIvFrame).performClick();
        MainActivityStartTest.settle();
        assertTrue(isFavourite(3));

        // A third launch proves the state is read back from the backend rather than kept in the
        // earlier activity.
        activity = launch(VideoShowActivity.class, video3);
        assertTrue(activity.favorited);
        activity.findViewById(R.id.saveIvFrame).performClick();
        MainActivityStartTest.settle();
        assertFalse(activity.favorited);
        assertFalse(isFavourite(3));
    }

    /** Video B opened from video A's related list: the button reads and changes B, and A stays a favourite. */
    @Test
    public void videoScreen_relatedVideo_favouriteActsOnTheOpenedVideo() throws Exception {
        signIn();
        VideoShowActivity activity = launch(VideoShowActivity.class, intent(VideoShowActivity.class).putExtra("id", "1"));
        // Video 1 is already a favourite of user 1 in the backend's data, which is what the later
        // checks that it survives rely on.
        assertTrue(activity.favorited);
        // Read before the click, since the adapter's first item is the video that click opens.
        int related = ((cn.vellavio.flim.bean.VideoBean) activity.bottomFragment.relatedAdapter.getData().get(0)).id;
        clickRow(activity.bottomFragment.relatedRecycler, 0);
        MainActivityStartTest.settle();
        // The same activity now shows the related video, whose flag is false; a flag left over
        // from video 1 would fail here.
        assertFalse(activity.favorited);

        // Two toggles on the related video: each must change only its own row, leaving video 1's
        // row in place.
        activity.findViewById(R.id.saveIvFrame).performClick();
        MainActivityStartTest.settle();
        assertTrue(isFavourite(related));
        assertTrue(isFavourite(1));
        activity.findViewById(R.id.saveIvFrame).performClick();
        MainActivityStartTest.settle();
        assertFalse(isFavourite(related));
        assertTrue(isFavourite(1));
    }

    /**
     * Scans every favourites row regardless of user and is true on the first whose "video_id"
     * matches; an empty list gives false.
     */
    private static boolean isFavourite(int videoId) {
        for (JsonElement row : backend.list("favorites")) {
            if (row.getAsJsonObject().get("video_id").getAsInt() == videoId) return true;
        }
        return false;
    }

    private static Intent started(MainActivity activity, Class<?> screen) {
        // Pops intents from this activity's shadow until one names the screen's class; skipped
        // intents are lost, intents without a component are passed over, and a drained queue gives
        // null.
        for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }
}
