/*
 * Share-VIP screen that reloads the user profile on every resume and shows one of three layouts: a
 * share entry for paid VIPs, a not-VIP warning, or the primary user alone. fetchUserInfo parses
 * the profile into userBean, and every later view method reads it, so they can only run after a
 * successful fetch. The share button posts to one of two link endpoints and hands the reply to
 * ShareLinkCallback, which loads the icon and shares through ShareLinkImageTarget. MemberAdapter
 * lists the members and receives a ShareVipCallback bound to this activity.
 */
package cn.vellavio.flim.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.UserBean;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import app.callback.ShareVipCallback;
import app.util.ThrottleHelper;
import app.util.ImageLoader;
import app.util.JsonUtil;

import app.adapter.MemberAdapter;

import app.network2.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ShareVipActivity extends BaseActivity{
    public MemberAdapter memberAdapter;
    /**
     * Set by fetchUserInfo; null until the first profile reply has been handled.
     */
    public UserBean userBean;
    @ViewInject(R.id.recyclerView)
    public RecyclerView membersRecyclerView;
    @ViewInject(R.id.vipTimeExpires)
    public TextView vipExpiresText;
    @ViewInject(R.id.vipBottun)
    public QMUIFrameLayout vipButton;
    @ViewInject(R.id.shareText)
    public TextView shareTextView;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Static entry point that reloads the profile; the args are ignored by reloadData.
     */
    public static void callReloadData(ShareVipActivity activity, Object[] args) {
        activity.reloadData(args);
    }

    private void reloadData(final Object[] args) {
        loadData();
    }

    /**
     * Both the VIP card and the banner image open VipActivity; the help button opens HelpActivity.
     */
    @Event(value={R.id.vipCardLyt,R.id.helpBtnLyt,R.id.imVipActivity})
    private void onClick(View v){
        int id = v.getId();
        if (id == R.id.helpBtnLyt){
            Intent intentHelp = new Intent(ShareVipActivity.this, HelpActivity.class);
            startPage(intentHelp);
        }
        else if (id == R.id.vipCardLyt || id == R.id.imVipActivity){
            startPage(new Intent(ShareVipActivity.this, VipActivity.class));
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        fetchUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a change made on VipActivity shows on return; repeated calls
        // inside the throttle window return early in fetchUserInfo.
        loadData();
    }

    @Override
    public void initViews() {
        super.initViews();
        toolbar.backImg.setOnClickListener(v -> onBackClick(v));

        memberAdapter = new MemberAdapter();
        memberAdapter.setListener(new ShareVipCallback(this));

        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        membersRecyclerView.setAdapter(memberAdapter);

        setIntroText();
    }

    @Override
    public void initLayoutDirection() {
        // Does not call super; in LTR the top row is forced to RTL, while in RTL only the arrow is
        // rotated, and the banner image is picked by the same flag.
        if (!layoutRtl) {
            View topView = findViewById(R.id.topLinear);
            topView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            View arrowIcon = findViewById(R.id.arrowIcon);
            arrowIcon.setRotation(180);
        }
        ImageLoader.loadUrl((ImageView) findViewById(R.id.imVipActivity), layoutRtl ? "https://img.example/vip/play_page_vip_zh.png" : "https://img.example/vip/play_page_vip_ug.png");
    }

    private void requestShareLink(final boolean miniProgram, View v) {
        // The endpoint suffix depends on miniProgram, and the same flag travels into
        // ShareLinkCallback to pick how the result is shared; the posted form is empty.
        String path = "/api/v4/user/share-vip/";
        if (miniProgram) {
            path += "generate-miniprogram-link";
        } else {
            path += "generate-link";
        }
        apiClient.postForm(path, new HashMap<>(), new ShareLinkCallback(this, miniProgram));
    }

    public void refreshMembers(){
        // An empty member list hides both the list and its divider; the adapter still gets the
        // empty list, so old rows are replaced.
        if (userBean.share_vip_info.members.size() == 0){
            membersRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.middleLine).setVisibility(View.GONE);
        }
        else{
            membersRecyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.middleLine).setVisibility(View.VISIBLE);
        }
        memberAdapter.setList(userBean.share_vip_info.members);
    }
    public final void fetchUserInfo() {
        // Returns without a request when ThrottleHelper reports this activity as throttled for
        // 1000 ms.
        if (ThrottleHelper.isThrottled(this, 1000)) {
            return;
        }
        apiClient.getUserProfile(true, new StringCallback() {

            @Override
            public void onSuccess(String result) {
                UserBean userInfo = JsonUtil.parseObject(result, UserBean.class);
                userBean = userInfo.data.user;
                // Sets isPrimaryUser on the primary user before the adapter receives the user.
                if (userBean.share_vip_info.primary_user != null)
                    userBean.share_vip_info.primary_user.isPrimaryUser = true;
                memberAdapter.setUser(userBean);
                // Four cases, checked in order: a paid VIP gets the share entry; no primary user
                // with vip 0 warns a plain user; no primary user, vip 1 and unpaid warns a backup
                // user; everything else shows the primary user alone. Example: vip 1, is_paid_vip
                // 0 with a primary user present falls through to showPrimaryUserOnly.
                if ( userBean.share_vip_info.is_paid_vip == 1){
                    showShareEntry();
                }
                else if (userBean.share_vip_info.primary_user == null && userBean.vip == 0){
                    //普通用户去查看
                    showNotVipWarning(false);
                }
                else if (userBean.share_vip_info.primary_user == null && userBean.vip == 1 && userBean.share_vip_info.is_paid_vip == 0){
                    //充会员的备份用户去查看
                    showNotVipWarning(true);
                }
                else{
                    showPrimaryUserOnly();
                }
                // The state layout is hidden only after a reply has been handled.
                hideStateLayout();
            }
        });



    }

    public final void showNotVipWarning(boolean isBackUser){
        findViewById(R.id.vipCardLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.vipTimeExpiresLayout).setVisibility(View.GONE);
        findViewById(R.id.middleLine).setVisibility(View.GONE);
        findViewById(R.id.vipCardView).setVisibility(View.VISIBLE);

        vipButton.setVisibility(View.GONE);
        if (isBackUser)
            shareTextView.setText(getResources().getString(R.string.notVipDontShareBackUser));
        else
            shareTextView.setText(getResources().getString(R.string.notVipDontShare));
        shareTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        findViewById(R.id.shareTextWarnig).setVisibility(View.GONE);

        // A failure in refreshMembers, such as a null member list, is printed and the warning
        // layout set above stays.
        try {
            refreshMembers();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    public final void showPrimaryUserOnly(){
        findViewById(R.id.vipCardLayout).setVisibility(View.GONE);
        // A VIP here hides both the card and the expiry notice; a non-VIP sees both, with the
        // expiry text set in setIntroText.
        if (userBean.vip == 1){
            findViewById(R.id.vipCardView).setVisibility(View.GONE);
            findViewById(R.id.vipTimeExpiresLayout).setVisibility(View.GONE);
        }
        else{
            findViewById(R.id.vipCardView).setVisibility(View.VISIBLE);
            findViewById(R.id.vipTimeExpiresLayout).setVisibility(View.VISIBLE);
        }

        membersRecyclerView.setVisibility(View.VISIBLE);
        // The list holds only the primary user and replaces any member rows.
        List members = new ArrayList<>();
        members.add(userBean.share_vip_info.primary_user);
        memberAdapter.setList(members);
    }
    @SuppressLint("StringFormatInvalid")
    public final void showShareEntry(){
        findViewById(R.id.vipTimeExpiresLayout).setVisibility(View.GONE);
        findViewById(R.id.vipCardView).setVisibility(View.GONE);
        vipButton.setVisibility(View.VISIBLE);
        // Mini-program sharing is chosen only when share_vip_info.use equals wx_miniprogram; any
        // other value shares a web link.
        boolean miniProgram = "wx_miniprogram".equals(userBean.share_vip_info.use);
        vipButton.setOnClickListener((v)->requestShareLink(miniProgram, v));
        int maxCount = userBean.share_vip_info.share_vip_max_count;
        // Free slots are the maximum minus the current members: a maximum of 5 with 2 members
        // gives 3 and shows the card, while a maximum of 3 with 3 members gives 0 and hides it.
        int canShareCount = maxCount - userBean.share_vip_info.members.size();
        if (canShareCount > 0) {
            findViewById(R.id.vipCardLayout).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.vipCardLayout).setVisibility(View.GONE);
        }

        String shareText = getResources().getString(R.string.canShareUserCount,canShareCount);
        SpannableString spannable = new SpannableString(shareText);

        // Colors one character, starting where the count's digits first appear in the formatted
        // text; for a count of 10 only the 1 is colored.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3c2a")), shareText.indexOf(String.valueOf(canShareCount)),  shareText.indexOf(String.valueOf(canShareCount)) + 1,   0);
        shareTextView.setText(spannable);
        shareTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10);
        findViewById(R.id.shareTextWarnig).setVisibility(View.VISIBLE);


        refreshMembers();
    }
    public final void setIntroText(){
        // Picks one of two fixed intro texts by layoutRtl.
        vipExpiresText.setText(layoutRtl?"　　邀请者会员期限已过期，请购买会员或等待邀请者购买会员。":
                "\u3000\u3000\u062a\u06d5\u0643\u0644\u0649\u067e \u0642\u0649\u0644\u063a\u06c7\u0686\u0649\u0646\u0649\u06ad \u0626\u0627\u0644\u0649\u064a \u0626\u06d5\u0632\u0627\u0644\u0649\u0642 \u0645\u06c6\u06be\u0644\u0649\u062a\u0649\u0646\u0649\u06ad \u06cb\u0627\u0642\u062a\u0649 \u062a\u0648\u0634\u06c7\u067e\u062a\u06c7\u060c \u0626\u0627\u0644\u0649\u064a \u0626\u06d5\u0632\u0627\u0644\u0649\u0642 \u0645\u06c6\u06be\u0644\u0649\u062a\u0649\u0646\u0649 \u0626\u06c7\u0632\u0627\u0631\u062a\u0649\u0634\u0646\u0649 \u0633\u0627\u0642\u0644\u0627\u06ad \u064a\u0627\u0643\u0649 \u0626\u06c6\u0632\u0649\u06ad\u0649\u0632 \u0626\u0627\u0644\u0649\u064a \u0626\u06d5\u0632\u0627\u0644\u0649\u0642 \u0626\u06d0\u0686\u0649\u06ad.");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_vip;
    }

}
