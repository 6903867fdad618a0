package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.SubscribeListActivity;
import cn.vellavio.flim.fragment.VideoListFragment;

/** Subscribed series and purchase records, as UserFragment's rows open SubscribeListActivity. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsJobTest extends JobTestBase {

    private static SubscribeListActivity open(boolean purchases) throws Exception {
        Intent intent = intent(SubscribeListActivity.class);
        if (purchases) intent.putExtra("buy_video", true);
        SubscribeListActivity activity = Robolectric.buildActivity(SubscribeListActivity.class, intent).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    private static RecyclerView list(SubscribeListActivity activity) {
        return ((VideoListFragment) activity.fragments.get(0)).recyclerView;
    }

    @Test
    public void subscribedSeries_listed_andUnsubscribedFromTheList() throws Exception {
        signIn();
        SubscribeListActivity activity = open(false);
        assertEquals(Collections.singletonList("边城警事"), titles(list(activity)));

        activity.toolbar.leftTitleTv.performClick();
        MainActivityStartTest.settle();
        list(activity).getChildAt(0).findViewById(cn.vallatec.player.R.id.checkbox).performClick();
        activity.deleteView.performClick();
        MainActivityStartTest.settle();

        assertEquals(0, backend.list("subscriptions").size());
        assertEquals(Collections.emptyList(), titles(list(activity)));
    }

    /** Rental expiry as the adapter shows it: days left, or expired. */
    @Test
    public void purchases_showRentalExpiry() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        purchase(3, now + 2 * 86400 + 600);
        purchase(8, now - 60);
        signIn();
        SubscribeListActivity activity = open(true);

        assertEquals(Arrays.asList("丝路驿站", "沙漠星空"), titles(list(activity)));
        assertEquals(Arrays.asList("2 كۈن قالدى", "ۋاقتى ئۆتتى"), rowTexts(list(activity), R.id.contentTv));
    }

    /** A purchase record as a paid order would leave it (the stand-in sells nothing itself). */
    private static void purchase(int videoId, long expiredAt) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", 1);
        row.addProperty("video_id", videoId);
        row.addProperty("created_at", expiredAt);
        row.addProperty("expired_at", expiredAt);
        backend.list("purchases").add(row);
    }
}
