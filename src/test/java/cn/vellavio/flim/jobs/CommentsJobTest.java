package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.dialog.CommentDialog;
import cn.vellavio.flim.dialog.CommentReportDialog;

/**
 * The comment, rating and report dialogs against the stand-in, opened with the arguments the
 * video screen gives them (video 3, episode 301, the stand-in's comment 1), over the started app.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest extends JobTestBase {

    private MainActivity started() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityStartTest.settle();
        return activity;
    }

    private static CommentDialog commentDialog(MainActivity activity) throws Exception {
        CommentDialog dialog = new CommentDialog(activity, "3", 301, "", args -> { });
        dialog.show();
        MainActivityStartTest.settle();
        return dialog;
    }

    private static JsonObject lastComment() {
        JsonElement last = backend.list("comments").get(backend.list("comments").size() - 1);
        return last.getAsJsonObject();
    }

    @Test
    public void commentAndReply_arePosted_andRatingSentOnce() throws Exception {
        MainActivity activity = started();
        CommentDialog dialog = commentDialog(activity);
        // Not rated yet: the stars are offered.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.markVideoView).getVisibility());
        // A touch on the fourth star of the row.
        float x = dialog.starsLayout.getWidth() * 0.7f;
        dialog.starsLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        dialog.contentEdit.setText("好剧");
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();

        assertEquals("好剧", lastComment().get("content").getAsString());
        assertEquals(3, lastComment().get("video_id").getAsInt());
        assertEquals(301, lastComment().get("episode_id").getAsInt());
        assertEquals(8, backend.list("ratings").get(0).getAsJsonObject().get("score").getAsInt());

        // A reply to comment 1; the rating is not offered again.
        CommentDialog reply = commentDialog(activity);
        reply.replyCommentId = 1;
        assertEquals(View.GONE, reply.findViewById(R.id.markVideoView).getVisibility());
        reply.contentEdit.setText("我也觉得");
        reply.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();
        assertEquals(1, lastComment().get("parent_id").getAsInt());
        assertEquals(1, backend.list("ratings").size());
    }

    @Test
    public void emptyComment_isRefused() throws Exception {
        MainActivity activity = started();
        int before = backend.list("comments").size();
        CommentDialog dialog = commentDialog(activity);
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, backend.list("comments").size());
    }

    @Test
    public void report_listsTheCategories_andFilesTheTickedOne() throws Exception {
        MainActivity activity = started();
        CommentReportDialog dialog = new CommentReportDialog(activity, 1);
        dialog.show();
        MainActivityStartTest.settle();
        assertEquals(Arrays.asList("垃圾广告", "辱骂攻击", "剧透"), rowTexts(dialog.reportRecyclerView, R.id.repost_check_text));

        dialog.reportRecyclerView.getChildAt(1).findViewById(cn.vallatec.player.R.id.checkbox).performClick();
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();

        JsonObject report = backend.list("comment_reports").get(0).getAsJsonObject();
        assertEquals(1, report.get("comment_id").getAsInt());
        assertEquals(2, report.get("category_id").getAsInt());
        assertFalse(dialog.isShowing());
    }
}
