/*
 * Share dialog that shows a styled promo line and, on request, asks the server for share data,
 * loads its icon as a bitmap and passes all of it to MiniProgramUtil.share. Logged-out users are
 * sent to one-click login instead. The request, the image load and the share run asynchronously in
 * that order, and the error paths only log or show a toast.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseBindingDialog;
import app.databinding.DialogShareVipBinding;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.OneClickLogin;
import app.util.TokenStore;

import cn.vellavio.flim.R;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import share.MiniProgramUtil;

import java.util.HashMap;

public class ShareDialog extends BaseBindingDialog<DialogShareVipBinding> {
    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public void onPreShow() {
        binding.setShare(this);
        // The background gradient runs from top-left to bottom-right between the two listed
        // colors.
        binding.root.setBackground(GradientUtils.createGradient(
                        GradientDrawable.Orientation.TL_BR,
                        new String[]{"#ffa96f", "#ff5d3e"}
        ));
    }

    @Override
    public DialogShareVipBinding createBinding() {
        return DialogShareVipBinding.inflate(getLayoutInflater());
    }

    public Spanned getFreeWatchText() {
        String str = this.getContext().getString(R.string.peopleFreeWatch);
        // Wraps every "4" in a colored font tag, not just the first, so a string like "14 of 4"
        // colors both 4s. The HTML is then parsed into styled text.
        String content = str.replace("4", "<font color='#f55a34'>4</font>");
        return Html.fromHtml(content);
    }

    public void shareMiniProgram() {
        // An empty token means nobody is logged in. Login is started only when the context is an
        // Activity, and the share request is skipped either way.
        if (TokenStore.getToken().isEmpty()){
            if (getContext() instanceof Activity){
                OneClickLogin.startOneClickLogin((Activity) getContext(),false);
            }
            return;
        }
        String url = "/api/v4/user/share-vip/generate-miniprogram-link";
        ApiClient.getInstance().postForm(url, new HashMap<>(), new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {
                String title = (String) JsonUtil.getJsonValue(result, "title");
                String desc = (String) JsonUtil.getJsonValue(result, "desc");
                String icon = (String) JsonUtil.getJsonValue(result, "icon");
                String pageUrl = (String) JsonUtil.getJsonValue(result, "url");
                // The share waits for the bitmap to be ready, so nothing is shared if the icon
                // never loads.
                Glide.with(getContext())
                        .asBitmap()
                        .load(icon)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // The appid is read from the same response, but only once the
                                // bitmap has arrived.
                                String appid =  (String) JsonUtil.getJsonValue(result, "appid");
                                MiniProgramUtil.share(title,desc,pageUrl
                                ,bitmap,appid);
                            }
                        });
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only a 400 response is surfaced: its body is parsed for a message field, which
                // is shown unless it is empty. Other codes are ignored.
                if (errorCode == 400){
                    String realId = (String) JsonUtil.getJsonValue(message, "message");
                    if (!"".equals(realId)){
                        MessageToast.showMessage(realId);
                    }
                }

            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String errorMessage) {
                RequestLogger.logInfo(this, errorMessage);
            }
        });

    }
}
