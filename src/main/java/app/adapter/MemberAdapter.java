/*
 * Lists group members as rows: the primary user's row shows a VIP or non-VIP label and a logout
 * button, and other members' rows show a delete button. Either button opens a WarningDialog whose
 * confirm sends a DELETE request to the quit-group or delete-member endpoint. QuitGroupCallback or
 * DeleteMemberCallback then reports back through this adapter's listener. setUser must run before
 * a primary row is bound, since its vip and vip_expired_at fields are read there.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.SelectableVideoAdapter;
import app.gesture.PlaybackListener;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.ImageLoader;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.UserBean;
import cn.vellavio.flim.dialog.WarningDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MemberAdapter extends SelectableVideoAdapter {
    public UserBean user;

    public MemberAdapter() {
        super(R.layout.item_user, new ArrayList<>());
    }

    /**
     * Read through getListener by the request callbacks after a successful delete or quit; it may
     * stay null.
     */
    public PlaybackListener listener;

    private void onVipLogoutClick(View view) {
        showQuitDialog();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items that are not UserBean.Member are skipped and the row stays as inflated. A primary
        // member with user.vip 0 gets the non-VIP binding, and any other vip value gets the VIP
        // one.
        if (item instanceof UserBean.Member) {
            UserBean.Member member = (UserBean.Member) item;
            if(!member.isPrimaryUser) {
                bindMember(helper, member);
            } else {
                if(user.vip == 0) {
                    bindPrimaryNoVip(helper, member);
                } else {
                    bindPrimaryVip(helper, member);
                }
            }
        }
    }

    public final void bindPrimaryNoVip(BaseViewHolder helper, UserBean.Member member) {
        ImageView image = helper.getView(R.id.avatar);
        TextView nameTxt = helper.getView(R.id.userNameText);
        TextView invitForTxt = helper.getView(R.id.inviterText);
        TextView vipTypeTxt = helper.getView(R.id.userVipTypeText);
        ImageView vipIcon = helper.getView(R.id.vipIconImage);
        View bottunLyt = helper.getView(R.id.bottun);
        TextView bottunTextTxt = helper.getView(R.id.bottunText);

        vipIcon.setVisibility(View.GONE);
        vipTypeTxt.setVisibility(View.VISIBLE);
        ImageLoader.loadUrlWithTransform(image, member.avatar, 100);
        nameTxt.setText(member.nick_name);
        vipTypeTxt.setText(getContext().getResources().getString(R.string.userWarningNoVipTxt));
        bottunTextTxt.setText(getContext().getResources().getString(R.string.logoutTxt));
        bottunLyt.setOnClickListener(this::onNonVipLogoutClick);
    }
    public final void bindPrimaryVip(BaseViewHolder helper, UserBean.Member member) {
        ImageView image = helper.getView(R.id.avatar);
        TextView nameTxt = helper.getView(R.id.userNameText);
        TextView invitForTxt = helper.getView(R.id.inviterText);
        TextView vipTypeTxt = helper.getView(R.id.userVipTypeText);
        ImageView vipIcon = helper.getView(R.id.vipIconImage);
        View bottunLyt = helper.getView(R.id.bottun);
        TextView bottunTextTxt = helper.getView(R.id.bottunText);

        vipIcon.setVisibility(View.VISIBLE);
        vipTypeTxt.setVisibility(View.VISIBLE);
        ImageLoader.loadUrlWithTransform(image, member.avatar, 100);
        nameTxt.setText(member.nick_name);
        // The expiry text needs a network date, so it is computed on a background thread. Its
        // result is posted to the main handler and lands after this bind finishes, replacing the
        // plain vipTxt label set below.
        AppExecutors.background().execute(() -> {
            loadVipExpiry(vipTypeTxt);
        });
        vipTypeTxt.setText(getContext().getResources().getString(R.string.vipTxt));
        bottunTextTxt.setText(getContext().getResources().getString(R.string.logoutTxt));
        bottunLyt.setOnClickListener(this::onVipLogoutClick);
    }

    public final void bindMember(BaseViewHolder helper, UserBean.Member member) {
        ImageView image = helper.getView(R.id.avatar);
        TextView nameTxt = helper.getView(R.id.userNameText);
        TextView invitForTxt = helper.getView(R.id.inviterText);
        TextView vipTypeTxt = helper.getView(R.id.userVipTypeText);
        ImageView vipIcon = helper.getView(R.id.vipIconImage);
        View bottunLyt = helper.getView(R.id.bottun);
        TextView bottunTextTxt = helper.getView(R.id.bottunText);

        // Ordinary members hide the inviter, VIP icon and VIP label, and their button deletes that
        // member.
        invitForTxt.setVisibility(View.GONE);
        vipIcon.setVisibility(View.GONE);
        vipTypeTxt.setVisibility(View.GONE);
        bottunTextTxt.setText(getContext().getString(R.string.delete));
        ImageLoader.loadUrlWithTransform(image, member.avatar, 100);
        nameTxt.setText(member.nick_name);
        bottunLyt.setOnClickListener(e -> {
            showDeleteDialog(member, e);
        });
    }

    private void loadVipExpiry(TextView vipTypeTxt) {
        // Without a network date nothing is posted, and the label keeps vipTxt.
        Date networkDate = AppInfoUtil.getNetworkDate();
        if (networkDate != null) {
            long diff = networkDate.getTime();
            long d = diff / 1000;
            // vip_expired_at is in seconds, so the current time is converted to seconds before
            // subtracting; d2 is the remaining time in seconds.
            long d2 = user.vip_expired_at - d;
            long resultMinutes = d2 / 60;
            long resultMinutes2 = resultMinutes >= 1 ? resultMinutes : 0;
            String result = "";

            // Less than one minute left, including an expiry already passed, posts an empty
            // string, which clears the label.
            if (resultMinutes2 >= 1) {
                // The text is vipTxt plus a fixed opening, then one of two fixed labels chosen by
                // LocaleUtil.isChinese(), then the count with its unit and a closing mark.
                result = getContext().getResources().getString(R.string.vipTxt) + "\uff08 ";
                if (LocaleUtil.isChinese()) {
                    result = result + "\u5230\u671f : ";
                } else {
                    result = result + "\u0645\u06c7\u062f\u062f\u0649\u062a\u0649 : ";
                }

                // Only the largest unit is shown, and day counts get one added: 90000 s is 1 full
                // day and shows 2 days, 7200 s shows 2 hours, and 300 s shows 5 minutes.
                long resultD = d2 / (60 * 60 * 24);
                long resultH = d2 / (60 * 60);

                if (resultD >= 1) {
                    result = result + (resultD + 1) + " " + getContext().getResources().getString(R.string.vipDayTxt);
                } else if (resultH >= 1) {
                    result = result + resultH + " " + getContext().getResources().getString(R.string.vipHourTxt);
                } else if (resultMinutes2 >= 1) {
                    result = result + resultMinutes2 + " " + getContext().getResources().getString(R.string.vipMinuteTxt);
                }
                result = result + " \uff09";
            }

            String finalResult = result;
            AppExecutors.mainHandler().post(() -> {
                setTextOnView(vipTypeTxt, finalResult);
            });
        }
    }

    public static void setTextOnView(TextView view, String finalResult) {
        view.setText(finalResult);
    }

    private void onNonVipLogoutClick(View view) {
        showQuitDialog();
    }

    /**
     * Both the VIP and the non-VIP logout buttons end here; confirming sends quit-group with an
     * empty parameter map.
     */
    public final void showQuitDialog() {
        final WarningDialog dialog = new WarningDialog(getContext());
        dialog.setupViews();
        dialog.contentText.setText(getContext().getResources().getString(R.string.sure));
        dialog.submitButton.setOnClickListener(e -> {
            confirmQuitGroup(dialog, e);
        });
        dialog.show();
    }

    private void confirmQuitGroup(WarningDialog dialog, View e) {
        Map<String, Object> post = new HashMap<>();
        // The dialog is dismissed right after delete is called, without waiting for the reply;
        // only the callback reports the outcome.
        ApiClient.getInstance().delete("/api/v4/user/share-vip/quit-group", post, new QuitGroupCallback(this));
        dialog.dismiss();
    }

    private void showDeleteDialog(UserBean.Member member, View view) {
        final WarningDialog dialog = new WarningDialog(getContext());
        dialog.setupViews();
        dialog.contentText.setText(getContext().getResources().getString(R.string.sure));
        dialog.submitButton.setOnClickListener(e -> {
            confirmDeleteMember(member, dialog, e);
        });
        dialog.show();
    }

    private void confirmDeleteMember(UserBean.Member member, WarningDialog dialog, View e) {
        Map<String, Object> post = new HashMap<>();
        // The member's user_id is the only request parameter.
        post.put("user_id", member.user_id);
        ApiClient.getInstance().delete("/api/v4/user/share-vip/delete-member", post, new DeleteMemberCallback(this));
        dialog.dismiss();
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor the callbacks use to reach the listener; it returns null when none was set.
     */
    public static PlaybackListener getListener(MemberAdapter adapter) {
        return adapter.listener;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
