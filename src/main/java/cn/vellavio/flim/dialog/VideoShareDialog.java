/*
 * Bottom-sheet dialog offering report, copy-link, friend-circle and WeChat sharing for one item,
 * whose title, description, image URL and path are fixed at construction. Each click first
 * dismisses the dialog and then acts. The two image-based shares load imageUrl as a bitmap through
 * Glide and share only once it arrives, with the description cut to 100 characters. The
 * constructor used decides the mini-program source for WeChat sharing: a MiniprogramShare or a
 * MiniprogramDTO, with the other left null. setShareOptions can hide any of the four share rows.
 */
package cn.vellavio.flim.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseDialog;
import app.util.AppInfoUtil;
import app.util.OneClickLogin;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.HelpActivity;
import cn.vellavio.flim.bean.MiniprogramShare;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import share.MiniProgramUtil;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

public class VideoShareDialog extends BaseDialog {

    @ViewInject(R.id.complaintTex)
    public TextView complaintTv;
    @ViewInject(R.id.linkTex)
    public TextView linkTv;
    @ViewInject(R.id.circleTex)
    public TextView circleTv;
    @ViewInject(R.id.wechatTex)
    public TextView wechatTv;
    @ViewInject(R.id.cancelItTex)
    public TextView cancelItTv;

    /**
     * Mini-program target set only by the first constructor; when it is non-null it takes priority
     * over miniprogramDto for WeChat shares.
     */
    public MiniprogramShare shareInfo;
    /**
     * Set only by the second constructor; used for WeChat mini-program shares when shareInfo is
     * null.
     */
    public VideoDetailBean.VideoDTO.ShareDTO.MiniprogramDTO miniprogramDto;
    public Context context;
    public int shareType = 0;
    public String title = "";
    public String desc = "";
    public String imageUrl = "";
    /**
     * Page link that the link option copies, and the web page target when no mini-program share
     * applies.
     */
    public String path = "";

    public VideoShareDialog(Context context, int shareType, String title, String desc, String imageUrl, String path, MiniprogramShare shareInfo) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.path = path;
        this.shareInfo = shareInfo;
    }

    public VideoShareDialog(Context context, int shareType, String title, String desc, String imageUrl, String path, VideoDetailBean.VideoDTO.ShareDTO.MiniprogramDTO miniprogramDto) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.path = path;
        this.miniprogramDto = miniprogramDto;
    }
    @Override
    public int getLayoutId() {
        return R.layout.video_share_dialog;
    }


    @Override
    public void onInit() {
        super.onInit();

        setCanceledOnTouchOutside(true);

        // Each of the five labels gets the locale-specific font from LocaleUtil.
        LocaleUtil.getInstance().applyFont(complaintTv);
        LocaleUtil.getInstance().applyFont(linkTv);
        LocaleUtil.getInstance().applyFont(circleTv);
        LocaleUtil.getInstance().applyFont(wechatTv);
        LocaleUtil.getInstance().applyFont(cancelItTv);
        // Styled with commentDialog and anchored to the bottom of the screen.
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);

    }

    /**
     * Each flag shows its row when true and sets it to GONE when false, so hidden rows take no
     * space and cannot be clicked.
     */
    public void setShareOptions(boolean showReport, boolean showLink, boolean showFriendCircle, boolean showWechat) {
        findViewById(R.id.share_report).setVisibility(showReport ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_link).setVisibility(showLink ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_circle_friend).setVisibility(showFriendCircle ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_wechat).setVisibility(showWechat ? View.VISIBLE : View.GONE);
    }

    @Event({R.id.closeIv, R.id.share_circle_friend, R.id.share_link, R.id.share_report, R.id.share_wechat})
    private void onClick(View view) {
        // Every click closes the dialog before its action. The closeIv case below therefore only
        // repeats the dismissal, and the Glide loads start after the dialog is gone.
        this.dismiss();

        switch (view.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.share_circle_friend:

                // The share starts only in onResourceReady, so if the image fails to load nothing
                // is shared. A description longer than 100 characters is cut to its first 100; a
                // 140-character text keeps characters 0 to 99. This option passes false as the
                // final flag, while the WeChat option passes true.
                Glide.with(getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                MiniProgramUtil.shareWebPage(title, desc.length() > 100 ? desc.substring(0, 100) : desc, path, resource, false);
                            }
                        });

                break;
            case R.id.share_link:
                //链接
                AppInfoUtil.copyToClipboard(cn.vellavio.flim.application.App.appContext, path);
                break;
            case R.id.share_report:
                // Without a stored token, the user is sent to one-click login when the context is
                // an Activity. The method then returns, so help is not opened. A non-Activity
                // context gets no action at all.
                if(TokenStore.getToken().isEmpty()) {
                    if(context instanceof Activity) {
                        OneClickLogin.startOneClickLogin((Activity) context, false);
                    }
                    return;
                }
                HelpActivity.openMiniProgramHelp();
                break;
            case R.id.share_wechat:

                Glide.with(getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if(context instanceof Activity) {

                                    // A host activity whose simple class name is exactly
                                    // "MicroVideoShowActivity" always gets a web page share and
                                    // ignores any mini-program data. Renaming that class changes
                                    // which path is taken.
                                    if(((Activity) context).getClass().getSimpleName().equals("MicroVideoShowActivity")) {
                                        MiniProgramUtil.shareWebPage(title, desc.length() > 100 ? desc.substring(0, 100) : desc, path, resource, true);
                                    } else {
                                        // Other activities prefer shareInfo, then miniprogramDto,
                                        // sharing its url and appid as a mini-program, and fall
                                        // back to a web page share of path.
                                        if(shareInfo != null) { //配置小程序分享
                                            MiniProgramUtil.shareMiniProgram(title, desc.length() > 100 ? desc.substring(0, 100) : desc, shareInfo.url, resource, shareInfo.appid);
                                        } else if(miniprogramDto != null) {
                                            MiniProgramUtil.shareMiniProgram(title, desc.length() > 100 ? desc.substring(0, 100) : desc, miniprogramDto.url, resource, miniprogramDto.appid);
                                        } else {
                                            MiniProgramUtil.shareWebPage(title, desc.length() > 100 ? desc.substring(0, 100) : desc, path, resource, true);

                                        }
                                    }

                                } else {
                                    // Non-Activity contexts follow the same shareInfo,
                                    // miniprogramDto, web-page order, without the class-name
                                    // check.
                                    if(shareInfo != null) { //配置小程序分享
                                        MiniProgramUtil.shareMiniProgram(title, desc.length() > 100 ? desc.substring(0, 100) : desc, shareInfo.url, resource, shareInfo.appid);
                                    } else if(miniprogramDto != null) {
                                        MiniProgramUtil.shareMiniProgram(title, desc.length() > 100 ? desc.substring(0, 100) : desc, miniprogramDto.url, resource, miniprogramDto.appid);
                                    } else {
                                        MiniProgramUtil.shareWebPage(title, desc.length() > 100 ? desc.substring(0, 100) : desc, path, resource, true);

                                    }
                                }


                            }
                        });

                break;
        }
    }
}
