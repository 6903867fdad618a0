/*
 * Exercises the VIP purchase paths against the backend. They cover one-off plans bought in
 * VipActivity, auto-renew contracts, cancelling auto-renew from a help page, the family sharing
 * page, and a single episode bought through PayHelper. Each flow places an order or contract
 * through the UI or PayHelper and may mark it paid or signed through VipJobRoutes. It then plays
 * the WeChat side with deliverPayResult and checks what the app stores and shows. The "vip" pref
 * in TokenStore and the static PayHelper fields carry the outcome between screens, so the tests
 * read them after each step.
 */
package cn.vellavio.flim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.util.TokenStore;
import backend.VipJobRoutes;
import cn.vellavio.flim.R;
import cn.vellavio.flim.jobs.JobTestBase;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.fragment.CompanionAppTest;
import cn.vellavio.flim.fragment.UserFragment;
import cn.vellavio.flim.wxapi.PayHelper;
import cn.vellavio.flim.wxapi.WXPayEntryActivity;

/** VIP job: buying a plan, paying for an episode, cancelling auto-renew, the family VIP group. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest extends JobTestBase {

    @Before
    public void signedIn() {
        backend.setVip(1, false);
        signIn();
    }

    private static JsonObject lastOf(String list) {
        // The last element is the most recently created order or contract. An empty list makes
        // this throw.
        return backend.list(list).get(backend.list(list).size() - 1).getAsJsonObject();
    }

    /** Acts as the WeChat app: hands the pay result to the app's entry activity as the SDK sends it. */
    static void deliverPayResult(int errCode) throws Exception {
        PayResp resp = new PayResp();
        // Only errCode is set; toBundle writes the response into the extras the entry activity
        // reads.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        // The last extra is computed from the same content, SDK version and package values put in
        // the other extras, so any change must be made in both places.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, intent);
        // The entry activity finishes itself once it has handled the result.
        assertTrue(entry.isFinishing());
    }

    private static VipActivity openVipFromUserTab() throws Exception {
        UserFragment user = CompanionAppTest.userTab();
        user.getView().findViewById(R.id.vipLyt).performClick();
        // The click only records the start request, so the intent is taken from the shadow
        // application and launched by hand, after its target is checked.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), open.getComponent().getClassName());
        return launch(VipActivity.class, open);
    }

    private static void pickPlan(VipActivity vip, int position) {
        RecyclerView plans = vip.vipList;
        // View holders exist only after measure and layout. A height of 8000 px keeps every plan
        // row laid out, so the lookup below does not return null.
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 1080, 8000);
        plans.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The pay button's agreement dialog, accepted. */
    private static void agree(VipActivity vip) throws Exception {
        // The pay button only shows the agreement dialog; the order is placed when the dialog's
        // root layout is tapped.
        vip.payLyt.performClick();
        MainActivityStartTest.settle();
        ((AgreementDialog3) ShadowDialog.getLatestDialog()).binding.rootLayout.performClick();
        MainActivityStartTest.settle();
    }

    @Test
    public void buyVip_fromUserTab_orderUnpaidUntilPaid_thenVipShown() throws Exception {
        VipActivity vip = openVipFromUserTab();
        // Three plans are listed, and the first is selected by default at ￥15.
        assertEquals(3, vip.vipAdapter.getData().size());
        assertEquals("￥15", vip.priceTv.getText().toString());

        // The one-off year plan, agreed to, is paid through the WeChat SDK.
        pickPlan(vip, 1);
        // Position 1 is the one-off year plan at ￥128, placed as plan_id 2.
        assertEquals("￥128", vip.priceTv.getText().toString());
        agree(vip);
        JsonObject order = lastOf("orders");
        assertEquals(2, order.get("plan_id").getAsInt());
        assertEquals("unpaid", order.get("status").getAsString());
        // PayHelper keeps the order number and pay type until the result comes back.
        assertEquals(order.get("no").getAsString(), PayHelper.orderId);
        assertEquals(PayHelper.PayType.vip_pay, PayHelper.payState);

        // The user cancels in WeChat: nothing is paid and the page still sells plans.
        deliverPayResult(PayResp.ErrCode.ERR_USER_CANCEL);
        // A cancel shows the failure toast. After reopening, the page still shows the pay layout
        // and the stored vip flag is still "0".
        assertEquals("پۇل تۆلەش مەغلۇپ بولدى", ShadowToast.getTextOfLatestToast());
        vip = openVipFromUserTab();
        assertEquals(View.VISIBLE, vip.payLyt.getVisibility());
        assertEquals("0", TokenStore.getPrefString("vip"));

        // Paid this time: the page shows the member's badge instead of plans.
        pickPlan(vip, 1);
        // Agreeing again creates a new order, so orderId no longer matches the first one.
        agree(vip);
        assertTrue(!order.get("no").getAsString().equals(PayHelper.orderId));
        // The backend marks the new order paid before WeChat answers, so the app's check after
        // ERR_OK finds it paid and clears orderId.
        VipJobRoutes.markPaid(backend, PayHelper.orderId);
        deliverPayResult(PayResp.ErrCode.ERR_OK);
        assertNull(PayHelper.orderId);
        vip = openVipFromUserTab();
        assertEquals(View.GONE, vip.payLyt.getVisibility());
        assertEquals(View.VISIBLE, vip.vipIconIv.getVisibility());
        assertEquals("1", TokenStore.getPrefString("vip"));
    }

    @Test
    public void autoRenew_contractUnsignedUntilWeChatSignsIt_thenVipShown() throws Exception {
        // Opened directly with a controller rather than through the user tab, so the same page can
        // be paused and resumed.
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipActivity.class)).setup();
        MainActivityStartTest.settle();
        VipActivity vip = page.get();
        // The default plan is the monthly contract: signed in WeChat's business page.
        agree(vip);
        // Agreeing to the default plan creates contract plan 1 with status 0, unsigned. The toast
        // checked is the one the app shows here, where Robolectric has no WeChat app installed.
        JsonObject contract = lastOf("contracts");
        assertEquals(1, contract.get("plan_id").getAsInt());
        assertEquals(0, contract.get("status").getAsInt());
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat signs the contract; back on the page, the pending ticket is polled.
        VipJobRoutes.signContract(backend, contract.get("ticket").getAsString());
        // signContract signs the contract on the backend by its ticket. The pause and resume that
        // follows makes the page poll the pending ticket, which clears contractTicket and shows
        // the badge.
        page.pause().resume();
        MainActivityStartTest.settle();
        assertNull(app.contract.ContractManager.contractTicket);
        assertEquals(View.VISIBLE, vip.vipIconIv.getVisibility());
        assertEquals("1", TokenStore.getPrefString("vip"));
    }

    @Test
    public void cancelAutoRenew_fromFirstFaq_noContractRefused_thenCancelled() throws Exception {
        // An empty contracts list gives the first cancel request nothing to cancel.
        backend.data().add("contracts", new com.google.gson.JsonArray());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HelpContentActivity.class).putExtra("id", 1);
        HelpContentActivity help = launch(HelpContentActivity.class, open);
        help.helpBtn.performClick();
        MainActivityStartTest.settle();
        ((cn.vellavio.flim.dialog.ActionDialog2) ShadowDialog.getLatestDialog()).binding.cancelTv.performClick();
        // Tapping cancelTv in the action dialog asks to cancel. Refused, the app shows a toast and
        // the help page stays open.
        MainActivityStartTest.settle();
        assertEquals("您没有签约自动续费", ShadowToast.getTextOfLatestToast());
        assertTrue(!help.isFinishing());

        // A signed contract (status 1) for user 1 is added, and the same object is kept. The
        // backend updates it in place, so its status can be read afterwards.
        JsonObject contract = new JsonObject();
        contract.addProperty("ticket", "T-signed");
        contract.addProperty("user_id", 1);
        contract.addProperty("status", 1);
        backend.list("contracts").add(contract);
        help.helpBtn.performClick();
        MainActivityStartTest.settle();
        ((cn.vellavio.flim.dialog.ActionDialog2) ShadowDialog.getLatestDialog()).binding.cancelTv.performClick();
        MainActivityStartTest.settle();
        // Status 2 marks the contract cancelled, and the help page finishes on success.
        assertEquals(2, contract.get("status").getAsInt());
        assertTrue(help.isFinishing());
    }

    @Test
    public void familyVip_notVipWarned_vipSharesLinkAndDeletesMember() throws Exception {
        // The user tab's row of shared avatars opens the family VIP page.
        RecyclerView avatars = CompanionAppTest.userTab().shardAvatarRecycler;
        // The avatar row must be laid out before its first cell's holder exists; that cell opens
        // ShareVipActivity.
        avatars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        avatars.layout(0, 0, 1080, 400);
        avatars.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareVipActivity.class.getName(), open.getComponent().getClassName());
        ShareVipActivity share = launch(ShareVipActivity.class, open);
        // A non-VIP sees the notVipDontShare text and no vip button.
        assertEquals(share.getString(R.string.notVipDontShare), share.shareTextView.getText().toString());
        assertEquals(View.GONE, share.vipButton.getVisibility());

        // With user 1 made VIP on the backend, the same intent relaunches the page, which now
        // lists one member.
        backend.setVip(1, true);
        share = launch(ShareVipActivity.class, open);
        assertEquals(View.VISIBLE, share.vipButton.getVisibility());
        assertEquals(1, share.memberAdapter.getData().size());
        assertEquals("家人甲", ((cn.vellavio.flim.bean.UserBean.Member) share.memberAdapter.getData().get(0)).nick_name);
        share.vipButton.performClick();
        MainActivityStartTest.settle();

        RecyclerView members = share.membersRecyclerView;
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1080, 4000);
        // The member row's bottun opens a WarningDialog, and its submit button confirms the
        // delete.
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottun).performClick();
        ((cn.vellavio.flim.dialog.WarningDialog) ShadowDialog.getLatestDialog()).submitButton.performClick();
        MainActivityStartTest.settle();
        // The backend's member list is emptied and the empty member list view is hidden.
        assertEquals(0, backend.list("share_vip_members").size());
        assertEquals(View.GONE, share.membersRecyclerView.getVisibility());
    }

    @Test
    public void buyEpisode_orderUnpaidUntilPaid_thenBuyingAgainRefused() throws Exception {
        // The episode order as VideoShowActivity.wxPayEpisode places it (the player screen itself
        // is the play-a-video issue's).
        PayHelper.payVideo(302);
        MainActivityStartTest.settle();
        // payVideo places an episode order with kind "video" and sets the pay type to video_pay.
        JsonObject order = lastOf("orders");
        assertEquals("video", order.get("kind").getAsString());
        assertEquals(302, order.get("episode_id").getAsInt());
        assertEquals(PayHelper.PayType.video_pay, PayHelper.payState);
        // WeChat reports the payment; the billing service has not confirmed it yet.
        deliverPayResult(PayResp.ErrCode.ERR_OK);
        // ERR_OK shows the success toast while the backend order stays unpaid: the toast follows
        // WeChat's answer, not the order status.
        assertEquals("پۇل تۆلەش مۇۋەپپەقىيەتلىك بولدى", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid", order.get("status").getAsString());

        // Once the order is paid, a second payVideo for the same episode is refused with a toast
        // and places no new order; the last order is still the first one.
        VipJobRoutes.markPaid(backend, order.get("no").getAsString());
        PayHelper.payVideo(302);
        MainActivityStartTest.settle();
        assertEquals("您已购买过本集", ShadowToast.getTextOfLatestToast());
        assertEquals(order, lastOf("orders"));
    }
}
