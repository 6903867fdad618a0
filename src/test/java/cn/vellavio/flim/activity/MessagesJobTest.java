/*
 * Robolectric tests that drive the messages inbox, live rooms, live bubble and invitation-code
 * screens against an in-memory backend that both the app and the assertions read. Each test starts
 * signed in through signIn, opens a screen by clicking its row on the user tab, and takes the
 * Intent that click fired from started. It then builds that activity with launch and checks its
 * view models, bindings and dialogs against backend.list and backend.data. Tests that change
 * backend data put it back in a finally block, because later tests read the same data.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.config.FeatureFlags;
import app.util.AppPrefs;
import app.util.TokenStore;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.activity.databinding.LiveListActivity;
import cn.vellavio.flim.activity.databinding.LiveListDetailActivity;
import cn.vellavio.flim.activity.databinding.MessageActivity;
import cn.vellavio.flim.activity.databinding.MessageShowActivity;
import cn.vellavio.flim.bean.ret2.LiveListBean;
import cn.vellavio.flim.bean.ret2.MessageList;
import cn.vellavio.flim.dialog.LiveLinksDialog;
import cn.vellavio.flim.dialog.VipDialog3;
import cn.vellavio.flim.fragment.CompanionAppTest;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.fragment.UserFragment;

/** Messages inbox, live rooms and the invitation code, from the start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest extends JobTestBase {

    /** What the app has stored after the start: the agreement, Chinese and a login of user 1. */
    @Before
    public void signedIn() {
        signIn();
    }

    /**
     * Scans the backend's messages for the given id and returns it, or null when none matches, so
     * callers that go on to call get would throw. Tests read its read flag before and after
     * opening a message to see what the app reported back.
     */
    private static JsonObject message(String id) {
        for (com.google.gson.JsonElement element : backend.list("messages")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void messages_unreadCountAtStart_commentOpenedAndRead() throws Exception {
        // The expected badge number is counted from the backend data rather than fixed, so the
        // assertions follow whatever unread messages the data holds.
        int unread = 0;
        for (com.google.gson.JsonElement element : backend.list("messages")) {
            if (!element.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        UserFragment user = CompanionAppTest.userTab();
        // MainActivity.onResume fetched the unread count.
        assertTrue(unread > 0);
        // The unread count is also expected in FeatureFlags.logLevel, and the same number must
        // appear as text in new_message_text.
        assertEquals(unread, FeatureFlags.logLevel);
        assertEquals(String.valueOf(unread), ((TextView) user.getView().findViewById(R.id.new_message_text)).getText().toString());

        user.getView().findViewById(R.id.message).performClick();
        // started returns the Intent the click fired, or null if none was fired, and launch builds
        // that activity.
        MessageActivity inbox = launch(MessageActivity.class, started(MessageActivity.class));
        // The all-messages list holds 3 rows, which are the 1 purchase row plus the 2 comment
        // rows.
        assertEquals(3, inbox.viewModel.adapterAll.getData().size());
        assertEquals(1, inbox.viewModel.adapterPurchase.getData().size());
        assertEquals(2, inbox.viewModel.adapterComment.getData().size());
        // This first comment row is kept so that, after it is opened, the same object can be
        // checked for read_at.
        MessageList.ItemsDTO first = (MessageList.ItemsDTO) inbox.viewModel.adapterComment.getData().get(0);
        assertEquals("感谢您的支持！", first.contentLocal);

        clickRow(inbox.viewModel.adapterComment.getRecyclerView(), 0);
        Intent open = started(MessageShowActivity.class);
        // The tapped comment row must pass its message id as the string extra "id".
        assertEquals("m-102", open.getStringExtra("id"));
        MessageShowActivity show = launch(MessageShowActivity.class, open);
        assertEquals("这部电影很好看", show.viewModel.model.message.get().item.comment);
        // Opening the message must mark it read in the backend data as well.
        assertTrue(message("m-102").get("read").getAsBoolean());
        // Marked read in the inbox's own lists too.
        assertTrue(first.read_at != null);
    }

    @Test
    public void messages_purchaseShowsOrderAndStaysUnreadUntilOpened() throws Exception {
        // m-101 starts unread, which shows that only opening it, and not the inbox load, marks it
        // read.
        assertFalse(message("m-101").get("read").getAsBoolean());
        MessageShowActivity show = launch(MessageShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageShowActivity.class).putExtra("id", "m-101"));
        assertEquals("FL202612010001", show.viewModel.model.message.get().item.order_no);
        // The order number must appear both in the model and in the rendered content text.
        assertTrue(show.binding.contentText.getText().toString().contains("FL202612010001"));
        assertTrue(message("m-101").get("read").getAsBoolean());
        // Without an id there is nothing to show.
        MessageShowActivity none = launch(MessageShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageShowActivity.class));
        // An Intent with no "id" extra makes the activity finish at once.
        assertTrue(none.isFinishing());
    }

    @Test
    public void liveRooms_fromUserTab_roomWithPrizeLinksAndVipOffer() throws Exception {
        UserFragment user = CompanionAppTest.userTab();
        // liveLyt is visible here because the default mine config shows it, while the bubble test
        // hides it.
        View liveRow = user.getView().findViewById(R.id.liveLyt);
        assertEquals(View.VISIBLE, liveRow.getVisibility());
        liveRow.performClick();
        LiveListActivity list = launch(LiveListActivity.class, started(LiveListActivity.class));
        assertEquals(2, list.viewModel.liveAdapter.getData().size());
        assertEquals("百花之夜直播", ((LiveListBean) list.viewModel.liveAdapter.getData().get(0)).name);

        clickRow(list.binding.recyclerView, 0);
        Intent open = started(LiveListDetailActivity.class);
        // The room id travels as an int extra, so -1 means it was missing.
        assertEquals(11, open.getIntExtra("id", -1));
        LiveListDetailActivity room = launch(LiveListDetailActivity.class, open);
        assertEquals(2, room.viewModel.detailAdapter.getData().size());
        assertEquals("抖音号:flim2026", room.binding.tipText.getText().toString());
        assertEquals(View.VISIBLE, room.binding.titleText.getVisibility());
        assertTrue(room.binding.titleText.getText().toString().contains("2"));

        room.viewModel.showLinks();
        // The latest shown dialog is expected to be the links dialog, and its list has one row.
        LiveLinksDialog links = (LiveLinksDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, links.binding.recyclerView.getAdapter().getItemCount());
        // Not VIP: the activity's VIP offer opens with the activity's id.
        room.viewModel.showActivityDialog();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog3);
        // activityId is static, so it is read from the class rather than from the dialog instance.
        assertEquals(5, VipDialog3.activityId);
    }

    @Test
    public void liveBubble_onHomeTab_needsLogin_andGiftMenuFollowsConfig() throws Exception {
        // This restriction object is kept so the finally block can set xj_zh back, because the
        // data is shared with later tests.
        JsonObject restriction = backend.data().getAsJsonArray("regions").get(0).getAsJsonObject().getAsJsonObject("restriction");
        // With is_show_gift_menu at 0, the user tab hides its live row, which is checked next.
        backend.data().getAsJsonObject("mine_config").addProperty("is_show_gift_menu", 0);
        try {
            // The user tab's live row is shown only when the "mine" config says so.
            assertEquals(View.GONE, CompanionAppTest.userTab().liveLayout.getVisibility());

            // A new start of the app, in the other shell (no playback for this region's Chinese users).
            MainActivityStartTest.freshProcess();
            // The restriction changes after freshProcess and before the activity is built, so the
            // new start reads xj_zh as 0 and opens the other shell.
            restriction.addProperty("xj_zh", 0);
            ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivityStartTest.settle();
            MainActivity activity = start.get();
            MainTabsFragment tabs = (MainTabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fr_container);
            // Back on the shell, the unread count fetched on resume (user 1 has unread messages) shows as the dot.
            start.pause().resume();
            assertEquals(View.VISIBLE, tabs.getView().findViewById(R.id.newMessagePoint).getVisibility());
            activity.findViewById(R.id.tabLayout1).performClick();
            MainActivityStartTest.settle();
            // Clicking tabLayout1 and settling shows the live bubble with the first room's name.
            assertEquals(View.VISIBLE, tabs.liveLyt.getVisibility());
            assertEquals("百花之夜直播", tabs.liveTv.getText().toString());
            tabs.liveLyt.performClick();
            // While signed in, the bubble goes straight to room 11 without the list screen.
            assertEquals(11, started(LiveListDetailActivity.class).getIntExtra("id", -1));

            // Signed out, the bubble starts the login instead.
            TokenStore.setPrefString("token", "");
            // With the token emptied, a click must not start the room, so started returns null.
            tabs.liveLyt.performClick();
            assertNull(started(LiveListDetailActivity.class));
        } finally {
            // These lines restore both flags to 1 whether or not the assertions passed.
            restriction.addProperty("xj_zh", 1);
            backend.data().getAsJsonObject("mine_config").addProperty("is_show_gift_menu", 1);
        }
    }

    @Test
    public void invitation_fromUserTab_codeBound() throws Exception {
        UserFragment user = CompanionAppTest.userTab();
        user.getView().findViewById(R.id.invitationLyt).performClick();
        InvitationActivity invitation = launch(InvitationActivity.class, started(InvitationActivity.class));
        invitation.inviteCodeEdit.setText("FLIM88");
        invitation.okBtn.performClick();
        MainActivityStartTest.settle();
        // After settling, the bound code is saved in AppPrefs and the screen closes.
        assertEquals("FLIM88", AppPrefs.getInvitationCode());
        assertTrue(invitation.isFinishing());
        JsonArray bindings = backend.list("invite_bindings");
        // The newest binding is the last entry, which links user 1 to agent user 9 for code
        // FLIM88.
        JsonObject bound = bindings.get(bindings.size() - 1).getAsJsonObject();
        assertEquals(1, bound.get("user_id").getAsInt());
        assertEquals(9, bound.get("agent_user_id").getAsInt());
    }

    @Test
    public void invitation_emptyOrUnknownCode_refused() throws Exception {
        int before = backend.list("invite_bindings").size();
        // A null Intent is enough because this screen needs no extras.
        InvitationActivity invitation = launch(InvitationActivity.class, null);
        // A code of only spaces counts as empty, so a toast appears without any request being sent
        // and no settle is needed.
        invitation.inviteCodeEdit.setText("  ");
        invitation.okBtn.performClick();
        assertEquals(invitation.getString(R.string.please_enter_invitation_code), ShadowToast.getTextOfLatestToast());

        invitation.inviteCodeEdit.setText("NOPE42");
        invitation.okBtn.performClick();
        MainActivityStartTest.settle();
        // The backend's refusal text is shown as the toast, the screen stays open and no binding
        // is added.
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(invitation.isFinishing());
        assertEquals(before, backend.list("invite_bindings").size());
    }
}
