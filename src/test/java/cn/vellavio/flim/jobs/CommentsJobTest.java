/*
 * Tests comments, replies, ratings, likes and reports on the video screen of video 3. Each test
 * opens the screen through videoScreen(), which signs in first, and acts through dialogs and
 * comment rows. It checks both the backend's stored lists and what a newly opened screen shows.
 * opened() fetches a dialog as the latest one shown after a click and settle, and comments() lays
 * out the comment list so that its rows exist as children.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.CommentBean;
import cn.vellavio.flim.dialog.CommentDialog;
import cn.vellavio.flim.dialog.CommentReportDialog;

/** Comments, replies, ratings and reports on the video screen of video 3, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest extends JobTestBase {

    /** As a home tile opens video 3, signed in. */
    private static VideoShowActivity videoScreen() throws Exception {
        signIn();
        return launch(VideoShowActivity.class, intent(VideoShowActivity.class).putExtra("id", "3"));
    }

    private static RecyclerView comments(VideoShowActivity activity) {
        // The list is measured with zero specs, which means unspecified in both directions, and
        // then laid out at 1080 by 1920. This gives it bound children for getChildAt.
        RecyclerView list = activity.bottomFragment.commentsRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The dialog the clicked view opened, with the stand-in's answers in. */
    private static <T> T opened(View view, Class<T> type) throws Exception {
        // The click is followed by a settle so that any request the dialog makes is answered. A
        // dialog of another type fails the cast.
        view.performClick();
        MainActivityStartTest.settle();
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static JsonObject lastComment() {
        // The last element is the comment stored most recently. This throws if the list is empty.
        JsonElement last = backend.list("comments").get(backend.list("comments").size() - 1);
        return last.getAsJsonObject();
    }

    @Test
    public void commentAndReply_arePosted_andRatingSentOnce() throws Exception {
        VideoShowActivity activity = videoScreen();
        CommentDialog dialog = opened(activity.findViewById(R.id.write_comment), CommentDialog.class);
        // Not rated yet: the stars are offered. A touch on the fourth star of the row.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.markVideoView).getVisibility());
        // The touch lands at 70% of the stars row's width. The test expects it to be stored as a
        // score of 8.
        float x = dialog.starsLayout.getWidth() * 0.7f;
        dialog.starsLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        dialog.contentEdit.setText("好剧");
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();
        // The extra 100 ms of looper time lets delayed work after the send run, and the next
        // settle handles what that work posts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MainActivityStartTest.settle();

        assertEquals("好剧", lastComment().get("content").getAsString());
        assertEquals(3, lastComment().get("video_id").getAsInt());
        assertEquals(301, lastComment().get("episode_id").getAsInt());
        // The rating is the first and only entry in ratings, and the reply below must not add a
        // second one.
        assertEquals(8, backend.list("ratings").get(0).getAsJsonObject().get("score").getAsInt());

        // Opened again, the screen lists it first; a reply from its row, without the rating offered again.
        int id = lastComment().get("id").getAsInt();
        // A second screen is opened, which signs in again, and its list must show the new comment
        // first.
        RecyclerView list = comments(videoScreen());
        assertEquals("好剧", rowTexts(list, R.id.comment_content).get(0));
        CommentDialog reply = opened(list.getChildAt(0).findViewById(R.id.replyLyt), CommentDialog.class);
        // In a reply opened from a row, the rating view is gone.
        assertEquals(View.GONE, reply.findViewById(R.id.markVideoView).getVisibility());
        reply.contentEdit.setText("我也觉得");
        reply.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();
        // The reply is stored with parent_id set to the id of the comment it answers.
        assertEquals(id, lastComment().get("parent_id").getAsInt());
        assertEquals(1, backend.list("ratings").size());
    }

    /** A thumbs-up on a comment's row raises its stored count, which the screen shows when opened again. */
    @Test
    public void thumbsUp_raisesTheStoredCount() throws Exception {
        VideoShowActivity activity = videoScreen();
        // The backend's JSON object for the first listed comment is fetched before the click. The
        // id is narrowed to int for the lookup.
        JsonObject comment = backend.findById("comments", (int) ((CommentBean) activity.bottomFragment.commentAdapter.getItem(0)).id);
        long before = comment.get("like_count").getAsLong();
        comments(activity).getChildAt(0).findViewById(R.id.zanLyt).performClick();
        MainActivityStartTest.settle();

        // The object read before the click is checked again after it, so the backend must update
        // it in place.
        assertEquals(before + 1, comment.get("like_count").getAsLong());
        // A newly opened screen shows the raised count in the first row's commentSizeTv.
        assertEquals(String.valueOf(before + 1), rowTexts(comments(videoScreen()), R.id.commentSizeTv).get(0));
    }

    @Test
    public void emptyComment_isRefused() throws Exception {
        VideoShowActivity activity = videoScreen();
        int before = backend.list("comments").size();
        CommentDialog dialog = opened(activity.findViewById(R.id.write_comment), CommentDialog.class);
        // Send is pressed with the text left empty.
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The refusal shows a toast, keeps the dialog open and stores no comment.
        assertEquals(before, backend.list("comments").size());
    }

    /** Sent with no category ticked, the stand-in's refusal is shown and nothing is stored; then a ticked one is filed. */
    @Test
    public void report_refusesNoCategory_listsTheCategories_andFilesTheTickedOne() throws Exception {
        VideoShowActivity activity = videoScreen();
        View row = comments(activity).getChildAt(0);
        // moreLyt reveals the row's report entry, which is then clicked to open the report dialog.
        row.findViewById(R.id.moreLyt).performClick();
        CommentReportDialog untickedDialog = opened(row.findViewById(R.id.commentReport), CommentReportDialog.class);
        untickedDialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // Unlike the empty comment, this refusal closes the dialog. It is reopened below.
        assertFalse(untickedDialog.isShowing());
        assertTrue(backend.list("comment_reports").isEmpty());

        row.findViewById(R.id.moreLyt).performClick();
        CommentReportDialog dialog = opened(row.findViewById(R.id.commentReport), CommentReportDialog.class);
        assertEquals(Arrays.asList("垃圾广告", "辱骂攻击", "剧透"), rowTexts(dialog.reportRecyclerView, R.id.repost_check_text));

        // The checkbox id comes from the player module's R class. The second row's checkbox is
        // ticked, so category 2 is filed.
        dialog.reportRecyclerView.getChildAt(1).findViewById(cn.vallatec.player.R.id.checkbox).performClick();
        dialog.findViewById(R.id.send_comment).performClick();
        MainActivityStartTest.settle();

        JsonObject report = backend.list("comment_reports").get(0).getAsJsonObject();
        // The report points at the first listed comment, the same row the dialog was opened from.
        assertEquals(((CommentBean) activity.bottomFragment.commentAdapter.getItem(0)).id, report.get("comment_id").getAsLong());
        assertEquals(2, report.get("category_id").getAsInt());
        assertFalse(dialog.isShowing());
    }
}
