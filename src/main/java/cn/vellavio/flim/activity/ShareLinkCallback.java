/*
 * Handles the reply to a share-link request by showing the server message on a 400 error, or by
 * loading the reply's icon and handing it on to ShareLinkImageTarget together with the other
 * fields.
 */
package cn.vellavio.flim.activity;

import com.bumptech.glide.Glide;

import app.util.MessageToast;
import app.util.JsonUtil;

import app.network2.StringCallback;

class ShareLinkCallback implements StringCallback {
    private final ShareVipActivity activity;
    final boolean miniProgram;

    ShareLinkCallback(ShareVipActivity activity, boolean miniProgram) {
        this.activity = activity;
        this.miniProgram = miniProgram;
    }

    @Override
    public void onError(int code, String body) {

        // Only a 400 with a non-empty message shows a toast; every other error code is silent.
        if (code == 400) {
            String msg = (String) JsonUtil.getJsonValue(body, "message");
            if(!"".equals(msg)){
                MessageToast.showMessage(msg);
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        String title = (String) JsonUtil.getJsonValue(result, "title");
        String desc = (String) JsonUtil.getJsonValue(result, "desc");
        String icon = (String) JsonUtil.getJsonValue(result, "icon");
        String url = (String) JsonUtil.getJsonValue(result, "url");
        // The icon is loaded as a bitmap, and sharing happens only after it arrives, in
        // ShareLinkImageTarget.
        Glide.with(activity).asBitmap().load(icon)
                .into(new ShareLinkImageTarget(this, result, title, desc, url));

    }
}
