/*
 * Glide target that shares a link once its icon bitmap is ready, either as a mini program or as a
 * web page, depending on the miniProgram flag of the callback that created it.
 */
package cn.vellavio.flim.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util.JsonUtil;

import share.MiniProgramUtil;

class ShareLinkImageTarget extends SimpleTarget<Bitmap> {
    private final ShareLinkCallback callback;
    private final String json;
    private final String title;
    private final String desc;
    private final String url;

    ShareLinkImageTarget(ShareLinkCallback callback, String json, String title, String desc, String url) {
        this.callback = callback;
        this.json = json;
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The mini-program path reads appid from the same reply JSON that supplied title, desc and
        // url; the web-page path needs no extra field.
        if (callback.miniProgram) {
            String appId = (String) JsonUtil.getJsonValue(json, "appid");
            MiniProgramUtil.shareMiniProgram(title, desc, url, bitmap, appId);
        } else {
            MiniProgramUtil.shareWebPage(title, desc, url, bitmap, true);
        }
    }
}
