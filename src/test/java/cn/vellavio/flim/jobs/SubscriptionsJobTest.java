/*
 * Checks series subscriptions and purchase records end to end: each test signs in, opens a screen
 * through Robolectric, calls MainActivityStartTest.settle so pending loads finish, then compares
 * the rows or button states with the backend's lists. open and list are shared helpers: open
 * builds SubscribeListActivity in subscription or purchase mode, and list reaches the RecyclerView
 * of its first fragment. The backend's "subscriptions" list is shared and changed by these tests,
 * so a test that needs a subscription adds the row itself. The last test reaches the same data
 * through UserFragment's tabs, found by searching the fragment tree.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.OneClickLogin;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.SubscribeListActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.fragment.UserFragment;
import cn.vellavio.flim.fragment.VideoDetailFragment;
import cn.vellavio.flim.fragment.VideoListFragment;

/** Subscribing a series from the video screen; subscribed series and purchase records, as UserFragment's rows open SubscribeListActivity. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsJobTest extends JobTestBase {

    /**
     * The "buy_video" extra is the only difference between the purchase list and the subscription
     * list; settling after setup lets the first page load before any rows are read.
     */
    private static SubscribeListActivity open(boolean purchases) throws Exception {
        Intent intent = intent(SubscribeListActivity.class);
        if (purchases) intent.putExtra("buy_video", true);
        SubscribeListActivity activity = Robolectric.buildActivity(SubscribeListActivity.class, intent).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    /**
     * Casts fragment 0 to VideoListFragment, so it fails with a ClassCastException if the activity
     * ever puts another fragment first.
     */
    private static RecyclerView list(SubscribeListActivity activity) {
        return ((VideoListFragment) activity.fragments.get(0)).recyclerView;
    }

    @Test
    public void subscribedSeries_listed_andUnsubscribedFromTheList() throws Exception {
        signIn();
        SubscribeListActivity activity = open(false);
        assertEquals(Collections.singletonList("边城警事"), titles(list(activity)));

        // The order matters: the left title is clicked and settled before the first row's checkbox
        // is clicked, and deleteView comes last. The test then expects both the backend list and
        // the shown rows to be empty.
        activity.toolbar.leftTitleTv.performClick();
        MainActivityStartTest.settle();
        list(activity).getChildAt(0).findViewById(cn.vallatec.player.R.id.checkbox).performClick();
        activity.deleteView.performClick();
        MainActivityStartTest.settle();

        assertEquals(0, backend.list("subscriptions").size());
        assertEquals(Collections.emptyList(), titles(list(activity)));
    }

    /**
     * VideoDetailFragment's buttons, only on a series still airing (video 4, 2 of 12 episodes, not
     * the complete video 3): the login gate, then unsubscribe and subscribe, each state read back
     * when the screen opens again.
     */
    @Test
    public void videoScreen_unsubscribesAndSubscribesTheSeries() throws Exception {
        // Not signed in yet; video 3 is complete, so the subscribe button (dislikeButton) must
        // stay hidden there.
        VideoDetailFragment detail = launch(VideoShowActivity.class, intent(VideoShowActivity.class).putExtra("id", "3")).bottomFragment;
        assertEquals(View.GONE, detail.dislikeButton.getVisibility());
        Intent video4 = intent(VideoShowActivity.class).putExtra("id", "4");
        detail = launch(VideoShowActivity.class, video4).bottomFragment;
        assertEquals(View.VISIBLE, detail.dislikeButton.getVisibility());
        // Clicking while signed out must raise the login page; the static flag is reset so later
        // checks and tests start clear.
        detail.dislikeButton.performClick();
        assertTrue(OneClickLogin.isAuthPageShowing);
        OneClickLogin.isAuthPageShowing = false;

        // Subscribed earlier (the stand-in's data row, again in case another test took it away).
        JsonObject row = new JsonObject();
        // Restores user 1's subscription to video 4, because an earlier test may have emptied the
        // list.
        row.addProperty("user_id", 1);
        row.addProperty("video_id", 4);
        row.addProperty("created_at", 1730000000);
        backend.list("subscriptions").add(row);
        signIn();
        detail = launch(VideoShowActivity.class, video4).bottomFragment;
        assertEquals(View.VISIBLE, detail.likeButton.getVisibility());
        // With a subscription present likeButton is the visible one, and clicking it removes the
        // row: the backend list drops to 0 and dislikeButton appears.
        detail.likeButton.performClick();
        MainActivityStartTest.settle();
        assertEquals(View.VISIBLE, detail.dislikeButton.getVisibility());
        assertEquals(0, backend.list("subscriptions").size());

        // A fresh screen must read the removed state back, so likeButton is gone; clicking
        // dislikeButton re-adds a row with video_id 4.
        detail = launch(VideoShowActivity.class, video4).bottomFragment;
        assertEquals(View.GONE, detail.likeButton.getVisibility());
        detail.dislikeButton.performClick();
        MainActivityStartTest.settle();
        assertEquals(View.VISIBLE, detail.likeButton.getVisibility());
        assertEquals(4, backend.list("subscriptions").get(0).getAsJsonObject().get("video_id").getAsInt());
    }

    /** The sample user's two purchases, with the rental expiry as the adapter works it out: days left, or expired. */
    @Test
    public void purchases_showRentalExpiry() throws Exception {
        // Whole days left, truncated: an expiry 3 days and 100 s ahead gives 3. It is sampled
        // before and after opening because a day boundary can pass meanwhile, so either value is
        // accepted.
        long expiry = backend.list("purchases").get(0).getAsJsonObject().get("expired_at").getAsLong();
        long daysBefore = (expiry - System.currentTimeMillis() / 1000) / 86400;
        signIn();
        SubscribeListActivity activity = open(true);
        long daysAfter = (expiry - System.currentTimeMillis() / 1000) / 86400;

        assertEquals(Arrays.asList("丝路驿站", "沙漠星空"), titles(list(activity)));
        List<String> times = rowTexts(list(activity), R.id.contentTv);
        assertTrue(times.get(0), Arrays.asList(daysBefore + " كۈن قالدى", daysAfter + " كۈن قالدى").contains(times.get(0)));
        // The second purchase has already expired, so its row shows the expired text instead of a
        // day count.
        assertEquals("ۋاقتى ئۆتتى", times.get(1));
    }

    /** The "me" tab's subscribe and purchase tabs read the same endpoints. */
    @Test
    public void meTab_showsSubscribedAndPurchasedRows() throws Exception {
        signIn();
        MainActivity activity = meTab();
        UserFragment user = find(activity.getSupportFragmentManager(), UserFragment.class);

        clickTab(user.tabScrollView, "订阅");
        assertEquals("边城警事", ((VideoBean) user.videoAdapter.getData().get(0)).title);
        clickTab(user.tabScrollView, "购买");
        assertEquals("丝路驿站", ((VideoBean) user.videoAdapter.getData().get(0)).title);
    }

    /**
     * Depth-first walk that clicks every TextView whose text matches, without stopping at the
     * first match, and recurses into nested groups. settle runs at the end of every call,
     * including each recursive one.
     */
    private static void clickTab(ViewGroup tabs, String text) throws Exception {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View child = tabs.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                child.performClick();
            } else if (child instanceof ViewGroup) {
                clickTab((ViewGroup) child, text);
            }
        }
        MainActivityStartTest.settle();
    }

    /**
     * Depth-first over each fragment and then its child fragments; returns the first instance
     * found, or null when none exists.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
