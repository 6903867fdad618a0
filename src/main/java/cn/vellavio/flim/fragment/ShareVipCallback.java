/*
 * Handles the user profile fetched by VideoDetailFragment.shareVip and decides whether a share-VIP
 * link can be made. If the user is not a paid VIP or has no invites left, it opens
 * ShareVipActivity. Otherwise it posts to one of two link endpoints with a ShareLinkCallback that
 * holds this object, giving the later steps access to the fragment.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;

import app.network2.RequestLogger;
import app.network2.StringCallback;

import cn.vellavio.flim.activity.ShareVipActivity;
import cn.vellavio.flim.bean.UserBean;

import app.util.JsonUtil;

import java.util.HashMap;

public class ShareVipCallback implements StringCallback {
    public final VideoDetailFragment fragment;

    public ShareVipCallback(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        UserBean user = JsonUtil.parseObject(json, UserBean.class).data.user;
        // Remaining invites are the maximum minus current members: max 5 with 3 members leaves 2,
        // while max 3 with 3 members leaves 0 and goes to ShareVipActivity.
        int canInviteCount = user.share_vip_info.share_vip_max_count - user.share_vip_info.members.size();
        if (user.share_vip_info.is_paid_vip != 1 || canInviteCount <= 0) {
            fragment.getActivity().startActivity(new Intent(fragment.getActivity(), ShareVipActivity.class));
            return;
        }
        // The use value "wx_miniprogram" selects both the mini-program link endpoint and the
        // mini-program share kind later on.
        boolean useMiniProgram = "wx_miniprogram".equals(user.share_vip_info.use);
        fragment.presenter.post("/api/v4/user/share-vip/" + (useMiniProgram ? "generate-miniprogram-link" : "generate-link"), new HashMap<>(), new ShareLinkCallback(this, useMiniProgram));
    }

    @Override
    public void onStart() {
        RequestLogger.logStart(this);
    }

    @Override
    public void onError(int code, String message) {
        RequestLogger.logHttpError(this, code, message);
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
