/*
 * Handles the response of the share-link request that ShareVipCallback posts. On success it reads
 * title, desc, icon and url from the json and starts a Glide bitmap load of the icon into a
 * ShareImageTarget, which shares once the image arrives. useMiniProgram is carried through so the
 * target picks the share kind. On a coded error it opens ShareVipActivity instead.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;

import app.network2.RequestLogger;
import app.network2.StringCallback;

import cn.vellavio.flim.activity.ShareVipActivity;

import com.bumptech.glide.Glide;

import app.util.JsonUtil;
import app.util.MessageToast;

public class ShareLinkCallback implements StringCallback {
    public final ShareVipCallback parent;
    public final boolean useMiniProgram;

    public ShareLinkCallback(ShareVipCallback parent, boolean useMiniProgram) {
        this.parent = parent;
        this.useMiniProgram = useMiniProgram;
    }

    @Override
    public void onError(int code, String message) {
        // Only a 400 is toasted, using its message field unless that is empty; every coded error,
        // 400 or not, then opens ShareVipActivity.
        if (code == 400) {
            String json = (String) JsonUtil.getJsonValue(message, "message");
            if (!"".equals(json)) {
                MessageToast.showMessage(json);
            }
        }
        parent.fragment.getActivity().startActivity(new Intent(parent.fragment.getActivity(), ShareVipActivity.class));
    }

    @Override
    public void onSuccess(String json) {
        String title = (String) JsonUtil.getJsonValue(json, "title");
        String desc = (String) JsonUtil.getJsonValue(json, "desc");
        String thumbnail = (String) JsonUtil.getJsonValue(json, "icon");
        String url = (String) JsonUtil.getJsonValue(json, "url");
        // The Glide load is bound to the fragment's activity, reached through the ShareVipCallback
        // parent.
        Glide.with(parent.fragment.getActivity())
                .asBitmap()
                .load(thumbnail)
                .into(new ShareImageTarget(this, json, title, desc, url));
    }

    @Override
    public void onStart() {
        RequestLogger.logStart(this);
    }

    @Override
    public void onError(Throwable e) {
        RequestLogger.logException(this, e);
    }

    @Override
    public void onNotFound(String msg) {
        RequestLogger.logInfo(this, msg);
    }
}
