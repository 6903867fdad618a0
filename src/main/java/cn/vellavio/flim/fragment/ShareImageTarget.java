/*
 * Takes the thumbnail bitmap that Glide loads for a share link and hands it to MiniProgramUtil,
 * together with the title, description and url captured at construction. The parent callback's
 * useMiniProgram flag picks the share kind: a mini-program share or a web page share.
 */
package cn.vellavio.flim.fragment;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import share.MiniProgramUtil;

public class ShareImageTarget extends SimpleTarget<Bitmap> {
    public final ShareLinkCallback parent;
    public final String json;
    public final String title;
    public final String desc;
    public final String url;

    public ShareImageTarget(ShareLinkCallback parent, String json, String title, String desc, String url) {
        this.parent = parent;
        this.json = json;
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (parent.useMiniProgram) {
            // The appid comes from the same link-response json that supplied the title and url.
            String appId = (String) JsonUtil.getJsonValue(json, "appid");
            MiniProgramUtil.shareMiniProgram(title, desc, url, resource, appId);
        } else {
            MiniProgramUtil.shareWebPage(title, desc, url, resource, true);
        }
    }
}
