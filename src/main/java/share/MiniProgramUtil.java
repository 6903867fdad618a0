/*
 * Builds WeChat Open SDK requests and sends them through the shared App.wxApi, which must be set
 * up before any call. openMiniProgram launches a released mini program. The sharing methods wrap a
 * web page or a mini program object in a WXMediaMessage and pass it to send, which adds the
 * optional thumbnail and sets the scene. The two share overloads only forward; the type of their
 * last argument, boolean or String, picks which one runs.
 */
package share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import cn.vellavio.flim.application.App;

/**
 * Opens WeChat mini programs and shares web pages or mini program cards through App.wxApi.
 */
public class MiniProgramUtil {
    /** Thumbnails are scaled to this size, to stay within WeChat's thumbnail size limit. */
    public static final int THUMB_SIZE = 150;
    /** The page a WeChat too old for mini programs opens in place of a shared card. */
    public static final String FALLBACK_PAGE_URL = "https://film.example";

    /**
     * Opens the released mini program with the given original id at the given page path.
     */
    public static void openMiniProgram(String path, String originalId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName takes the mini program's original id, not an app id.
        req.userName = originalId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        App.wxApi.sendReq(req);
    }

    /**
     * Shares a web page link, to a chat when session is true, otherwise to the moments timeline.
     */
    public static void shareWebPage(String title, String description, String url, Bitmap thumb, boolean session) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        send(message, thumb, session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * Shares a card of the released mini program (by its id) opening at path, to a chat.
     */
    public static void shareMiniProgram(String title, String description, String path, Bitmap thumb, String appId) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = FALLBACK_PAGE_URL;
        miniProgram.userName = appId;
        miniProgram.path = path;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        // Mini program cards always go to a chat, never to the timeline.
        send(message, thumb, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * A boolean last argument selects this overload, which shares a web page.
     */
    public static void share(String title, String description, String url, Bitmap thumb, boolean session) {
        shareWebPage(title, description, url, thumb, session);
    }

    public static void share(String title, String description, String path, Bitmap thumb, String appId) {
        shareMiniProgram(title, description, path, thumb, appId);
    }

    private static void send(WXMediaMessage message, Bitmap thumb, int scene) {
        if (thumb != null) {
            // The thumbnail is scaled to 150 by 150 with filtering, whatever its aspect ratio; a
            // null thumb sends the message without one.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        App.wxApi.sendReq(req);
    }
}
