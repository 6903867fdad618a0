/*
 * Tests WeChat sharing and the ways into the app from outside: video cards and links, the share
 * sheet's copy and report, the free-share prompt, VIP invitations, the QR code dialog, messages
 * from WeChat, deep links and install attribution. A @Before hook replaces App.wxApi with a proxy
 * that records each sendReq request in sent instead of sending it, so tests read back exactly what
 * the app built. Started intents are read through started. Backend settings changed for one test
 * (the VIP flag, ApiClient.OUTSIDE_BASE_URL) are put back in finally blocks.
 */
package cn.vellavio.flim.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.aliyun.player.IPlayer;

import com.fm.openinstall.OpenInstall;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.ShareDialogBinding;
import app.network2.ApiClient;
import app.util.DeepLinkHelper;
import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.MainActivityStartTest;
import cn.vellavio.flim.activity.ShareVipActivity;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.databinding.TvboxRemoteControlActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.QrCodeDialog;
import cn.vellavio.flim.dialog.ShareDialog;
import cn.vellavio.flim.dialog.VideoShareDialog;
import cn.vellavio.flim.wxapi.WXEntryActivity;

/** Sharing to WeChat, opening the app from WeChat, links and install attribution. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest extends JobTestBase {

    /** What the app handed to the WeChat SDK's sendReq (WeChat itself is not installed here). */
    private final List<BaseReq> sent = new ArrayList<>();

    @Before
    public void recordWeChatRequests() {
        // Runs after JobTestBase's @Before, because JUnit runs superclass @Before methods first,
        // so the proxy wraps the API present after the reset.
        IWXAPI sdk = App.wxApi;
        App.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Every method except sendReq goes to the wrapped API unchanged.
                    if (!method.getName().equals("sendReq")) return method.invoke(sdk, args);
                    sent.add((BaseReq) args[0]);
                    // The request is recorded, and sendReq answers with the request's own
                    // checkArgs result, so the app sees success only for a well-formed request.
                    return ((BaseReq) args[0]).checkArgs();
                });
    }

    @After
    public void noInstallData() {
        // OpenInstall.installData is static, so it is reset after every test and not left set by
        // firstOpen_installLinkOpensItsVideoOnce.
        OpenInstall.installData = "";
    }

    private BaseReq lastSent() {
        // Throws IndexOutOfBoundsException when nothing has been sent, failing the test at that
        // point.
        return sent.get(sent.size() - 1);
    }

    private static VideoShowActivity video(int id) throws Exception {
        // VideoShowActivity reads its id as a String.
        return launch(VideoShowActivity.class, intent(VideoShowActivity.class).putExtra("id", String.valueOf(id)));
    }

    private static void click(View view) throws Exception {
        view.performClick();
        // Settling after each click lets the requests it starts complete before the test reads
        // results.
        MainActivityStartTest.settle();
    }

    @Test
    public void share_videoScreen_cardToChatLinkToMomentsCopyAndReport() throws Exception {
        signIn();
        VideoShowActivity activity = video(4);
        // The chat button sends a mini-program card to a chat session; its path names video 4 and
        // its first episode, 401.
        click(activity.findViewById(R.id.share_wechat));
        SendMessageToWX.Req card = (SendMessageToWX.Req) lastSent();
        assertTrue(card.checkArgs());
        assertEquals(SendMessageToWX.Req.WXSceneSession, card.scene);
        WXMiniProgramObject program = (WXMiniProgramObject) card.message.mediaObject;
        assertEquals("YOUR_MINIPROGRAM_ID", program.userName);
        assertEquals("subPackages/index/videoDetail/index?video_id=4&episode_id=401", program.path);
        // The title begins with the video's title and episode number 1.
        assertTrue(card.message.title.startsWith("边城警事 1-"));

        // The moments button sends a webpage whose link names the same video with partnum=1 and
        // episode_id=401; the clipboard is later compared with this same link.
        click(activity.findViewById(R.id.share_circle));
        SendMessageToWX.Req moments = (SendMessageToWX.Req) lastSent();
        assertTrue(moments.checkArgs());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        String link = backend.baseUrl() + "/share/video?id=4&partnum=1&episode_id=401";
        assertEquals(link, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);

        // The share sheet: copy the link, report through the help mini program.
        click(activity.findViewById(R.id.bottom_share));
        VideoShareDialog sheet = (VideoShareDialog) ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.share_link));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the link only fills the clipboard and sends nothing to WeChat.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(activity.findViewById(R.id.bottom_share));
        // The sheet is opened again for the report button, which launches the help mini program
        // with a path carrying from=app.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_report));
        WXLaunchMiniProgram.Req help = (WXLaunchMiniProgram.Req) lastSent();
        assertTrue(help.checkArgs() && help.path.contains("from=app"));
        // The card, the moments link and the help request make three; the copy sent none.
        assertEquals(3, sent.size());
    }

    @Test
    public void share_reportNeedsLogin_episodeLinkFollowsThePlayer() throws Exception {
        VideoShowActivity activity = video(4);
        click(activity.findViewById(R.id.bottom_share));
        // Signed out, the report button must send nothing to WeChat and must not request the help
        // page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.share_report));
        assertTrue(sent.isEmpty());
        assertFalse(backend.received.stream().anyMatch(call -> call.path.endsWith("wechat-miniapp-help-page")));

        // Another episode: the card and the link name it.
        activity.onEpisodeSelected(1);
        // Worked example: index 1 selects the second episode, so the card's path ends with
        // episode_id=402 and the link ends with partnum=2&episode_id=402.
        MainActivityStartTest.settle();
        click(activity.findViewById(R.id.share_wechat));
        assertTrue(((WXMiniProgramObject) ((SendMessageToWX.Req) lastSent()).message.mediaObject).path.endsWith("episode_id=402"));
        assertTrue(activity.getShareUrl().endsWith("&partnum=2&episode_id=402"));
    }

    /** A signed-in non-VIP watching a free video is stopped after ten minutes and asked to share. */
    @Test
    public void freeShare_promptAfterTenMinutes_sharesThenGoesAwayOnReturn() throws Exception {
        signIn();
        // A controller is kept so the activity can be paused and resumed later.
        ActivityController<VideoShowActivity> screen = Robolectric.buildActivity(VideoShowActivity.class,
                intent(VideoShowActivity.class).putExtra("id", "2")).setup();
        MainActivityStartTest.settle();
        VideoShowActivity activity = screen.get();
        // 570 s is thirty seconds short of ten minutes, so the prompt must still be hidden.
        ShadowLooper.idleMainLooper(570, TimeUnit.SECONDS);
        MainActivityStartTest.settle();
        assertEquals(View.GONE, activity.freeShareLayout.getVisibility());
        // Thirty more seconds reach 600 s: the prompt shows, and the player is no longer in the
        // started state.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        MainActivityStartTest.settle();
        assertEquals(View.VISIBLE, activity.freeShareLayout.getVisibility());
        assertNotEquals(IPlayer.started, activity.player.mCurrentPlayState);

        // The prompt's button shares a mini-program card.
        click(activity.freeShareButtonLayout);
        assertTrue(((SendMessageToWX.Req) lastSent()).message.mediaObject instanceof WXMiniProgramObject);
        // Pausing and resuming the screen, as happens on coming back from WeChat, hides the
        // prompt.
        screen.pause().resume();
        assertEquals(View.GONE, activity.freeShareLayout.getVisibility());
    }

    @Test
    public void shareVip_paidVipInvitesThroughWeChat_othersGoToTheFamilyPage() throws Exception {
        signIn();
        VideoShowActivity activity = video(2);
        // Without VIP the button opens ShareVipActivity and sends nothing to WeChat.
        click(activity.player.shareVipIv);
        assertEquals(ShareVipActivity.class.getName(), started(ShareVipActivity.class).getComponent().getClassName());
        assertTrue(sent.isEmpty());

        // VIP is set for user 1 only inside try and switched off in finally, because the backend
        // outlives the test.
        backend.setVip(1, true);
        try {
            // As a paid VIP, the same button sends a webpage invitation to a chat, its link
            // carrying a join code.
            click(activity.player.shareVipIv);
            SendMessageToWX.Req invite = (SendMessageToWX.Req) lastSent();
            assertEquals(SendMessageToWX.Req.WXSceneSession, invite.scene);
            assertTrue(((WXWebpageObject) invite.message.mediaObject).webpageUrl.startsWith(backend.baseUrl() + "/share-vip/join?code="));

            // After an auto-renew contract, the share dialog sends the mini-program invitation card.
            ShareDialog dialog = new ShareDialog(activity);
            // A ShareDialog built by hand takes the place of the one shown after an auto-renew
            // contract; clicking its root must send a mini-program card to the invitation page
            // with a code.
            dialog.show();
            MainActivityStartTest.settle();
            click(dialog.binding.root);
            SendMessageToWX.Req card = (SendMessageToWX.Req) lastSent();
            assertTrue(card.checkArgs());
            assertTrue(((WXMiniProgramObject) card.message.mediaObject).path.startsWith("pages/share-vip/join?code="));
        } finally {
            backend.setVip(1, false);
        }
    }

    @Test
    public void qrCode_savedToGalleryAndDownloadLinksShared() throws Exception {
        // The outside base URL points at the backend so the QR image is downloaded from it; it is
        // reset to null in finally.
        ApiClient.OUTSIDE_BASE_URL = backend.baseUrl();
        try {
            // Storage permissions are granted first so the save can write to the gallery.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            click(meTab().findViewById(R.id.ic_qr_code));
            QrCodeDialog dialog = (QrCodeDialog) ShadowDialog.getLatestDialog();
            ShareDialogBinding binding = (ShareDialogBinding) dialog.binding;
            // The save button downloads the QR image from the backend, inserts it into
            // MediaStore's external images as PNG, then shows the save3 toast.
            click(binding.mboundView4);
            assertTrue(backend.received.stream().anyMatch(call -> call.path.equals("/miniprogram/my_qrcode.png")));
            ShadowContentResolver.InsertStatement saved = Shadows.shadowOf(dialog.getContext().getContentResolver()).getInsertStatements().get(0);
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
            assertEquals("image/png", saved.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
            assertEquals(dialog.getContext().getString(R.string.save3), ShadowToast.getTextOfLatestToast());

            click(binding.mboundView3);
            // sent starts empty in each test and these two buttons are clicked in this order, so
            // sent[0] is the Android download link shared to moments and sent[1] the iOS one sent
            // to a chat.
            click(binding.mboundView2);
            SendMessageToWX.Req android = (SendMessageToWX.Req) sent.get(0);
            SendMessageToWX.Req ios = (SendMessageToWX.Req) sent.get(1);
            assertTrue(android.checkArgs() && ios.checkArgs());
            assertEquals("https://film.example?from=android", ((WXWebpageObject) android.message.mediaObject).webpageUrl);
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, android.scene);
            assertEquals(SendMessageToWX.Req.WXSceneSession, ios.scene);
        } finally {
            ApiClient.OUTSIDE_BASE_URL = null;
        }
    }

    /** Acts as WeChat: hands a message with the given ext to the app's entry activity, as the SDK sends it. */
    private static WXEntryActivity fromWeChat(String ext) throws Exception {
        // The message's ext carries the JSON that tells the app what to open.
        WXMediaMessage message = new WXMediaMessage();
        message.messageExt = ext;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Bundle bundle = new Bundle();
        // The request is written into a Bundle, and the entry activity is started with that Bundle
        // plus the message extras it receives from WeChat.
        req.toBundle(bundle);
        String content = "weixin://sendreq?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x28000000;
        Intent intent = intent(WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        // Built and set up at once, so the activity handles the message while it is created.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void openFromWeChat_videoMessageOpensTheEpisode_remoteAndIndex() throws Exception {
        WXEntryActivity entry = fromWeChat("{\"type\":\"tv\",\"id\":\"4\",\"episode_id\":402}");
        // The entry activity finishes after routing; the "tv" ext must open video 4 at episode
        // 402, with MainActivity started as well.
        assertTrue(entry.isFinishing());
        // The video intent is looked up first because started drops the intents it passes over.
        Intent open = started(VideoShowActivity.class);
        assertTrue(started(MainActivity.class) != null);
        assertEquals("4", open.getStringExtra("id"));
        assertEquals(402, open.getIntExtra("episode_id", 0));

        // A "remote" ext opens TvboxRemoteControlActivity.
        fromWeChat("{\"type\":\"remote\"}");
        assertTrue(started(TvboxRemoteControlActivity.class) != null);
        // An "index" ext must leave two MainActivity intents queued after the remote screen's
        // intent, and no video intent.
        fromWeChat("{\"type\":\"index\"}");
        assertTrue(started(MainActivity.class) != null);
        assertTrue(started(MainActivity.class) != null);
        assertNull(started(VideoShowActivity.class));
    }

    @Test
    public void openFromLinks_platformLinkOnce_wakeUp_andManifestRoutesThem() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityStartTest.settle();
        // The manifest routing is checked directly: "open" links resolve to MainActivity and
        // "video" links to VideoShowActivity.
        Uri uri = Uri.parse("flim://open?id=3&type=tv&episode_id=302");
        assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, uri), 0).activityInfo.name);
        assertEquals(VideoShowActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("flim://video?id=3&episode_id=303")), 0).activityInfo.name);

        // The short-video platform's link: followed once (the wake-up then finds no link).
        main.newIntent(new Intent(Intent.ACTION_VIEW, uri)
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + DeepLinkHelper.DOUYIN_PACKAGE)));
        MainActivityStartTest.settle();
        // The link carrying the short-video platform's referrer opens video 3 at episode 302, and
        // exactly one video intent may result from it.
        Intent open = started(VideoShowActivity.class);
        assertEquals("3", open.getStringExtra("id"));
        assertEquals(302, open.getIntExtra("episode_id", 0));
        assertNull(started(VideoShowActivity.class));

        // The install-attribution wake-up of the running app.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("flim://open?id=4&type=movie")));
        // A link without a referrer is followed too: video 4, with no episode extra because the
        // link has none.
        MainActivityStartTest.settle();
        open = started(VideoShowActivity.class);
        assertEquals("4", open.getStringExtra("id"));
        assertFalse(open.hasExtra("episode_id"));

        // A link without its type is ignored, and the app goes on.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("flim://open?id=5")));
        // Without "type" the link starts no video.
        MainActivityStartTest.settle();
        assertNull(started(VideoShowActivity.class));
    }

    @Test
    public void firstOpen_installLinkOpensItsVideoOnce() throws Exception {
        // Set before MainActivity starts; "partNum" arrives as a String and must reach the video
        // intent as the int extra "num".
        OpenInstall.installData = "{\"id\":\"3\",\"type\":\"tv\",\"partNum\":\"2\"}";
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityStartTest.settle();
        Intent open = started(VideoShowActivity.class);
        assertEquals("3", open.getStringExtra("id"));
        assertEquals(2, open.getIntExtra("num", 0));

        // A second start, with the same install data still set, must open nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivityStartTest.settle();
        assertNull(started(VideoShowActivity.class));
    }
}
