/*
 * Exercises the help screens with a signed-in user: the FAQ list opened from the user tab and its
 * answer page, the report screen with a category, content and a picked screenshot, and the
 * feedback screen. Activities are started by launch from JobTestBase with the Intents Robolectric
 * records, views are clicked, and MainActivityStartTest.settle lets backend answers arrive.
 * Results are checked in the records the backend stores ("reports", "feedbacks") and in the latest
 * toast, so no UI outside the screens under test is needed.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.adapter.FaqAdapter;
import app.adapter.ReportCheckAdapter;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.bean.FaqBean;
import cn.vellavio.flim.fragment.CompanionAppTest;
import cn.vellavio.flim.fragment.UserFragment;

/** Help job: the FAQ list and answer, a report with a picked screenshot, feedback. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest extends JobTestBase {

    /** What the app has stored after the start: the agreement, Chinese and a login of user 1. */
    @Before
    public void signedIn() {
        // signIn from JobTestBase stores the agreement, Chinese and user 1's login before every
        // test.
        signIn();
    }

    @Test
    public void faqList_fromUserTab_thenAnswer() throws Exception {
        UserFragment user = CompanionAppTest.userTab();
        user.getView().findViewById(R.id.helpLyt).performClick();
        // The click only records the Intent; the test checks its target and launches the activity
        // from it.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), open.getComponent().getClassName());
        HelpActivity help = launch(HelpActivity.class, open);
        FaqAdapter adapter = help.faqAdapter;
        // The adapter holds three FAQ entries, in the order the backend lists them.
        assertEquals(3, adapter.getData().size());
        assertEquals("如何取消自动续费？", ((FaqBean) adapter.getData().get(0)).question);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Measured and laid out by hand at 1080x1920 so findViewHolderForAdapterPosition returns
        // bound holders; without a layout it returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second question, whose answer is checked below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The answer screen is started from the help activity, so its shadow holds the Intent.
        Intent next = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(HelpContentActivity.class.getName(), next.getComponent().getClassName());
        HelpContentActivity answer = launch(HelpContentActivity.class, next);
        assertEquals("视频无法播放怎么办？", ((TextView) answer.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(answer.tvHeadlineContent.getText().toString().contains("请检查网络后重试"));
        // Not the first question: the button contacts the help desk.
        assertEquals(answer.getString(R.string.serviceTxt), answer.helpTv.getText().toString());
    }

    @Test
    public void faqAnswer_firstQuestionSignedIn_offersCancelContract() throws Exception {
        // Started straight with id 1, the first question; signed in, its button offers cancelling
        // the contract instead of the help desk.
        HelpContentActivity answer = launch(HelpContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpContentActivity.class).putExtra("id", 1));
        assertEquals(answer.getString(R.string.contact_cancel_text), answer.helpTv.getText().toString());
    }

    private static ReportActivity openReport() throws Exception {
        // Write permission is granted before launch, so the picker opened below needs no
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As VideoShowActivity.openReport opens it for an episode of a series.
        return launch(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("action", "tv").putExtra("id", 301));
    }

    /**
     * Types the report text and contact number into the screen's two fields.
     */
    private static void fill(ReportActivity report, String content, String phone) {
        ((EditText) report.findViewById(R.id.content)).setText(content);
        ((EditText) report.findViewById(R.id.phoneNumber)).setText(phone);
    }

    @Test
    public void report_withPickedScreenshot_sentAndStored() throws Exception {
        ReportActivity report = openReport();
        ReportCheckAdapter categories = report.checkAdapter;
        // The report screen lists four categories.
        assertEquals(4, categories.getData().size());

        // The add tile opens the picker; the user picks one screenshot.
        RecyclerView images = report.findViewById(R.id.image_recyclerView);
        // Position 0 of the image list holds the add tile.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addImage).performClick();
        Intent picker = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 40x30 PNG is written, so the uploaded file is not empty and the stored image size
        // below is above 0.
        File shot = new File(report.getCacheDir(), "shot.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        // Delivers the picker's result as if the user had picked that file; LocalMedia carries
        // only its path.
        Shadows.shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        MainActivityStartTest.settle();
        // After one pick the image adapter holds two entries.
        assertEquals(2, report.imageAdapter.getData().size());

        // Category index 2 is the one stored as category_id 3.
        categories.getItems().get(2).checkBox.performClick();
        fill(report, "盗版内容", "13800000001");
        report.findViewById(R.id.submitLyt).performClick();
        MainActivityStartTest.settle();

        // The newest report is the last one in the backend's list.
        JsonObject stored = backend.list("reports").get(backend.list("reports").size() - 1).getAsJsonObject();
        // The "tv" action from the Intent is stored as "episode", with the Intent's id as target.
        assertEquals("episode", stored.get("action").getAsString());
        assertEquals(301, stored.get("target_id").getAsInt());
        assertEquals(3, stored.get("category_id").getAsInt());
        assertEquals("盗版内容", stored.get("content").getAsString());
        assertEquals(1, stored.getAsJsonArray("images").size());
        assertTrue(stored.getAsJsonArray("images").get(0).getAsJsonObject().get("size").getAsInt() > 0);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void report_withoutCategoryOrContent_notSent() throws Exception {
        // Count taken first, so the check at the end proves no report was added.
        int before = backend.list("reports").size();
        ReportActivity report = openReport();
        fill(report, "内容", "13800000001");
        // submitReport is called directly, without the submit view.
        report.submitReport();
        assertEquals("请选择一项", ShadowToast.getTextOfLatestToast());
        // Reset so the second submit is not held back by the time of the first.
        report.lastSubmitTime = 0;
        report.checkAdapter.getItems().get(0).checkBox.performClick();
        fill(report, "", "13800000001");
        report.submitReport();
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());
        MainActivityStartTest.settle();
        assertEquals(before, backend.list("reports").size());
    }

    @Test
    public void feedback_tooShortRejected_thenSentAndClosed() throws Exception {
        // Launched with a null Intent: the feedback screen needs no extras.
        ProposalActivity proposal = launch(ProposalActivity.class, null);
        ((EditText) proposal.findViewById(R.id.contentTv)).setText("太卡");
        proposal.findViewById(R.id.submitLyt).performClick();
        MainActivityStartTest.settle();
        // A too short text is refused and nothing is stored.
        assertEquals(0, backend.list("feedbacks").size());

        ((EditText) proposal.findViewById(R.id.contentTv)).setText("播放时经常卡顿");
        ((EditText) proposal.findViewById(R.id.numberTv)).setText("13800000001");
        proposal.findViewById(R.id.submitLyt).performClick();
        MainActivityStartTest.settle();
        // Index 0 is this test's feedback, since the list was shown empty above.
        JsonObject stored = backend.list("feedbacks").get(0).getAsJsonObject();
        assertEquals("播放时经常卡顿", stored.get("content").getAsString());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(proposal.isFinishing());
    }
}
