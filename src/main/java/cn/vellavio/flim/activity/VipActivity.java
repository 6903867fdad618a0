/*
 * Shows the membership page: it loads the user's profile and then shows either the member view
 * (expiry countdown, badge and privilege groups) or, for non-members, a plan list to buy from. The
 * chosen plan in selectedBean drives the price row, the privilege groups and which payment path
 * the pay button starts. A plan with a nonzero subscription goes through a ContractManager
 * contract request, and any other plan goes through a one-time PayHelper payment. Results come
 * back through onPayResult, which refreshes autoRenewing, and onResume either reloads everything
 * or resumes a pending contract check.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.bean.VipPrivilegeData;
import cn.vellavio.flim.dialog.AgreementDialog3;
import cn.vellavio.flim.dialog.ShareDialog;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.wxapi.PayHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;

import app.util.AppExecutors;
import app.util.AppInfoUtil;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.MessageToast;
import app.util.SpannableTextBuilder;
import app.util.TokenStore;

import app.config.AppConfig;
import app.contract.ContractManager;
import app.gesture.PlaybackListener;
import app.adapter.VipPlanAdapter;
import app.network2.ApiClient;
import app.network2.StringCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import share.MiniProgramUtil;

import app.locale.LocaleUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class VipActivity extends BaseActivity {


    @ViewInject(R.id.vipTolBarView)
    public View vipTolBarView;
    /**
     * Remembers which status-bar font the scroll listener last applied, so ImmersionBar is
     * re-initialised only when the 80dp line is crossed and not on every scroll event. It starts
     * false even though getLayoutId applies a dark font.
     */
    public boolean statusBarDark = false;
    @ViewInject(R.id.scrollView)
    public NestedScrollView scrollView;
    @ViewInject(R.id.userAvatarIv)
    public ImageView userAvatarIv;
    @ViewInject(R.id.userNameTv)
    public TextView userNameTv;
    @ViewInject(R.id.timeLyt)
    public LinearLayout timeLyt;
    @ViewInject(R.id.bodyLyt)
    public LinearLayout bodyLyt;
    @ViewInject(R.id.timeTv)
    public TextView timeTv;
    @ViewInject(R.id.vipIconIv)
    public ImageView vipIconIv;
    @ViewInject(R.id.vipList)
    public RecyclerView vipList;
    @ViewInject(R.id.centerList)
    public RecyclerView centerList;
    @ViewInject(R.id.oldPriceTv)
    public UITxt oldPriceTv;
    @ViewInject(R.id.priceTv)
    public TextView priceTv;
    @ViewInject(R.id.payLyt)
    public RelativeLayout payLyt;
    @ViewInject(R.id.explainTv)
    public UITxt explainTv;
    @ViewInject(R.id.vipTagLyt)
    public FrameLayout vipTagLyt;
    /**
     * Holds the purchasable plans. Its items' default_index marks the selected row: 1 for the
     * chosen plan and 0 for every other.
     */
    public VipPlanAdapter vipAdapter;
    /**
     * Renders the privilege groups. Its data is replaced rather than appended because
     * buildPrivileges clears it before callers add the new groups.
     */
    public PrivilegeAdapter privilegeAdapter;
    public int vipLevel = 0;//非VIP=0，VIP=1
    /**
     * The plan the pay button acts on. It stays null until a price list arrives with a default
     * plan or the user taps a row, and onClick skips the pay dialog while it is null.
     */
    public VipBean selectedBean = null;

    @Event(value = {R.id.autoRenewalAgreement, R.id.backIv, R.id.helpBtnLyt, R.id.payLyt})
    private void onClick(View view) {
        // The agreement page gets the current language code appended to its address, so the web
        // page matches the app's language.
        switch (view.getId()) {

            case R.id.autoRenewalAgreement:
                Intent intent = new Intent(VipActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://app.example/agreement/android-subscription-agreement?lang=" + AppConfig.getLanguageCode());
                startPage(intent);
                break;
            case R.id.backIv:
                finish();
                break;
            case R.id.helpBtnLyt:
                startPage(new Intent(this, HelpActivity.class));
                break;
            case R.id.payLyt:
                // createPayDialog reads selectedBean.subscription without a null check, so this
                // guard must stay ahead of it.
                if (selectedBean == null) break;
                AgreementDialog3 ad = createPayDialog();
                ad.show();
                break;
            default:
                break;
        }
    }

    @NonNull
    public final AgreementDialog3 createPayDialog() {
        AgreementDialog3 ad;
        if (selectedBean.subscription != 0) {
            ad = new AgreementDialog3(this, true, this::createOrder);
        } else {
            ad = new AgreementDialog3(this, true, this::paySelected);
        }
        ad.setAgreementType(selectedBean.subscription);
        return ad;
    }

    @Override
    public int getLayoutId() {
        // The status bar is configured before the layout is inflated. The bar is transparent,
        // content is not fitted to system windows so the page draws underneath it, and the font
        // starts dark.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.transparent)
                .keyboardEnable(false).init();
        return R.layout.activity_vip_new;
    }


    /**
     * Whether the account already has an active auto-renew contract, as last reported by
     * loadAutoRenewStatus. createOrder reads it to decide between renewing and creating a new
     * contract.
     */
    public boolean autoRenewing;

    /**
     * Fades the toolbar in over the first 70dp of scroll and switches the status-bar font at 80dp.
     * For example, if dip2px(70) is 210px, scrolling 105px gives alpha 0.5, and from 210px on the
     * alpha is clamped to 1.
     */
    public final void initImmersionBar() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float alpha = Float.parseFloat(String.valueOf(scrollY)) / Float.parseFloat(String.valueOf(DensityUtil.dip2px(70)));
                if (alpha <= 1) {
                    vipTolBarView.setAlpha(alpha);
                } else {
                    vipTolBarView.setAlpha(1f);
                }
                // The font is switched only when the flag disagrees with the side of the line the
                // page is on. Below 80dp the font becomes light, and at or past 80dp it becomes
                // dark.
                if (scrollY >= DensityUtil.dip2px(80)) {
                    if (!statusBarDark) {
                        ImmersionBar.with(VipActivity.this)
                                .statusBarDarkFont(true, 0.2f).init();
                        statusBarDark = true;
                    }
                } else {
                    if (statusBarDark) {
                        ImmersionBar.with(VipActivity.this)
                                .statusBarDarkFont(false, 0.2f).init();
                        statusBarDark = false;
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // The plan list stays hidden until loadUserInfo finds the user is not a member.
        vipList.setVisibility(View.GONE);
        initImmersionBar();
        // Draws the original price struck through, next to the current price.
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Turning off nested scrolling lets the outer NestedScrollView scroll the whole page
        // instead of the list scrolling on its own.
        centerList.setNestedScrollingEnabled(false);
        centerList.setLayoutManager(new LinearLayoutManager(this));
        privilegeAdapter = new PrivilegeAdapter();
        centerList.setAdapter(privilegeAdapter);
        privilegeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A row whose app_name matches vellavio_ime opens that companion app if installed,
                // otherwise a mini program. Every other row, including the base row with no app
                // name, goes to the second companion app or its mini program.
                if (privilegeAdapter.getData().get(position).getApp_name() != null
                        && privilegeAdapter.getData().get(position).getApp_name().equals(getResources().getString(R.string.vellavio_ime))) {
                    if (AppInfoUtil.isAppInstalled(App.appContext, "cn.vellavio.ime")) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cn.vellavio.ime");
                        if (launchIntent != null) {
                            // A launch intent started with only the application context as the
                            // install check needs a new task; here the flag is set on any intent
                            // that was found.
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        startActivity(launchIntent);
                    } else {
                        MiniProgramUtil.openMiniProgram("pages/index/index", "YOUR_IME_MINI_PROGRAM_ID");
                    }
                } else if (AppInfoUtil.isAppInstalled(App.appContext, "com.biligyar.vellavio")) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.biligyar.vellavio");
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(launchIntent);
                } else {
                    MiniProgramUtil.openMiniProgram("pages/index/index", "YOUR_TRANSLATE_MINI_PROGRAM_ID");
                }
            }
        });

        vipList.setLayoutManager(new LinearLayoutManager(this));
        vipList.setNestedScrollingEnabled(false);
        vipAdapter = new VipPlanAdapter();
        vipList.setAdapter(vipAdapter);
        // Tapping a plan makes it the only selected row: it gets default_index 1, every other row
        // gets 0, and selectedBean points at it. refreshPriceView then rebuilds the price and
        // privilege views before the list redraws its highlight.
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < vipAdapter.getData().size(); i++) {
                if (i == position) {
                    vipAdapter.getData().get(i).default_index = 1;
                    selectedBean = vipAdapter.getData().get(i);
                } else {
                    vipAdapter.getData().get(i).default_index = 0;
                }
            }
            refreshPriceView();
            vipAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        if (!layoutRtl) {
            bodyLyt.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            bodyLyt.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set flag means the user is coming back through the playback path. The flag is cleared
        // first so that only one reload happens, and no contract polling is done on that return.
        if (AppConfig.isOpenPlaybackFromVipActivity) {
            AppConfig.isOpenPlaybackFromVipActivity = false;
            loadData();
        } else {
            // A non-null ticket means a contract was started and its result is still unknown. The
            // loading dialog stays up until the poll reports either a message or an event. On an
            // event the page reloads and a ShareDialog opens on BaseActivity.currentActivity.
            if (ContractManager.contractTicket != null) {
                showLoadingDialog();
                ContractManager.pollContractStatusDelayed(new PlaybackListener() {
                    @Override
                    public void onMessage(String message) {
                        MessageToast.showMessage(message);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onEvent(Object... args) {
                        loadData();
                        ShareDialog dialog = new ShareDialog(BaseActivity.currentActivity);
                        dialog.show();
                        hideLoadingDialog();
                    }
                });
            }
            // This runs on every resume that does not take the playback path, whether or not a
            // ticket is pending.
            ContractManager.resumeContractCheck(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Only the loading state is shown here. The profile and renew status are fetched in
        // loadData.
        showLoading();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Two independent requests are made. The profile fills the page and may start
        // loadPriceList, while the renew status fills autoRenewing for createOrder.
        loadUserInfo();
        loadAutoRenewStatus();
    }

    /**
     * A static entry point so outside code holding the activity can deliver a payment result to
     * the private onPayResult.
     */
    public static void dispatchPayResult(VipActivity activity, Object[] args) {
        activity.onPayResult(args);
    }

    /**
     * args[0] is compared with "success". A match refreshes the auto-renew status before the
     * loading dialog is hidden; any other value only hides the dialog. A null array is ignored and
     * leaves the dialog showing.
     */
    private void onPayResult(Object[] args) {
        if (args == null) {
            return;
        }
        boolean result = "success".equals((String) args[0]);
        if (result) {
            loadAutoRenewStatus();
            hideLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    private void paySelected() {
        // Uses the selected plan's id as the payment id. This is only reached from the pay dialog,
        // after onClick has checked that selectedBean is not null.
        startPay(selectedBean.id);
    }

    public final void loadPriceList() {
        // The price list is requested in "zh" when LocaleUtil reports Chinese, and in "ug"
        // otherwise.
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        ApiClient.getInstance().get2("/api/v5/vip/price-list?lang=" + lang, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                List<VipBean> vipPlanList;
                JSONArray items = (JSONArray) JsonUtil.getJsonValue(result, "items");
                if (items != null) {
                    vipPlanList = JsonUtil.parseList(items.toString(), VipBean.class);
                    // The "default" flag is copied by index from the raw JSON array. This relies
                    // on parseList returning the plans in the same order and number as items.
                    for (int i = 0; i < items.length(); i++) {
                        try {
                            vipPlanList.get(i).default_index = items.getJSONObject(i).getInt("default");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    vipAdapter.setList(vipPlanList);
                    if (!vipAdapter.getData().isEmpty()) {
                        // Only the first plan flagged as default is selected. If none is flagged,
                        // selectedBean keeps its earlier value, and refreshPriceView does nothing
                        // while that value is null.
                        for (int i = 0; i < vipAdapter.getData().size(); i++) {
                            if (vipAdapter.getData().get(i).default_index == 1) {
                                selectedBean = vipAdapter.getData().get(i);
                                break;
                            }
                        }
                    }
                    refreshPriceView();
                }
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String msg) {

            }
        });
    }

    public void loadAutoRenewStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onSuccess(String s) {

                Logger2.log("on---------" + s);
                // The response's "status" field is cast straight to boolean and stored for
                // createOrder.
                boolean on = (boolean) JsonUtil.getJsonValue(s, "status");
                Logger2.log("on---------" + on);
                autoRenewing = on;
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }

    public static class PrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeData, BaseViewHolder> {

        /**
         * Registers appLyt for child clicks. The activity itself only installs an item click
         * listener on this adapter.
         */
        public PrivilegeAdapter() {
            super(R.layout.vip_privilege_list);
            addChildClickViewIds(R.id.appLyt);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, VipPrivilegeData data) {
            UITxt oldPriceTv = holder.getView(R.id.oldPriceTv);
            UITxt titleTv = holder.getView(R.id.titleTv);
            ImageView appIconIv = holder.getView(R.id.appIconIv);
            UITxt appNameTv = holder.getView(R.id.appNameTv);
            FrameLayout appLyt = holder.getView(R.id.appLyt);
            ImageView bgIv = holder.getView(R.id.bgIv);
            // The card background comes from the group's bg resource. Rows without an app name,
            // such as the base group, hide the app strip.
            bgIv.setImageResource(data.getBg());
            if (data.getApp_name() == null) {
                appLyt.setVisibility(View.GONE);
            } else {
                appLyt.setVisibility(View.VISIBLE);
                appNameTv.setText(data.getApp_name());
                appIconIv.setImageResource(data.getApp_icon());
            }
            // The count text is vip_privilege_key filled with the number of privileges, for
            // example 9 for the base group. highlightRegex then colours that text inside the
            // title, which buildPrivileges formatted with the same count.
            String num = String.format(getContext().getResources().getString(R.string.vip_privilege_key), data.getPrivileges().size() + "");
            titleTv.setText(SpannableTextBuilder.highlightRegex(data.getTitle(), num, ContextCompat.getColor(getContext(), R.color.color_EA612A)));
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            RecyclerView contentList = holder.getView(R.id.contentList);
            // Each group lists its privileges in a nested three-column grid. A fresh child adapter
            // is made on every bind, so recycled rows never show another group's items.
            contentList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            contentList.setAdapter(new BaseQuickAdapter<VipPrivilegeData.Privilege, BaseViewHolder>(R.layout.vip_privilege_child_list, data.getPrivileges()) {
                @Override
                public void convert(@NotNull BaseViewHolder holder, VipPrivilegeData.Privilege data) {
                    UITxt nameTv = holder.getView(R.id.nameTv);
                    nameTv.setText(data.getName());
                    holder.setImageResource(R.id.itemIv, data.getIcon());
                }
            });
        }
    }

    /**
     * The selected plan is copied into ContractManager.pendingItem before payment starts, so the
     * plan's id, title, description and price are still available when the result comes back. The
     * request itself carries only the id.
     */
    public final void startPay(int vipId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", vipId);
        if (selectedBean != null) {
            VipPlusData.ItemsDTO data = new VipPlusData.ItemsDTO();
            data.setId(selectedBean.id);
            data.setDescription(selectedBean.description);
            data.setTitle(selectedBean.title);
            data.setPrice(Integer.valueOf(selectedBean.price));
            ContractManager.pendingItem = data;
        }
        PayHelper.payMonthlyVip(params);
    }

    public final void loadUserInfo() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onSuccess(String x) {
                // The state layout and the loading dialog are both hidden as soon as any response
                // arrives. If data or user is missing, the page is left as it was.
                hideStateLayout();
                hideLoadingDialog();
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(x, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        // 有vip个人信息
                        // 头像
                        ImageLoader.loadUrlWithTransform(userAvatarIv, user.optString("avatar"), 100);
                        // 昵称
                        userNameTv.setText(user.optString("nick_name"));
                        vipLevel = user.optInt("vip");
                        int isPlus = user.optInt("is_plus");
                        // The VIP level and mobile number are stored in preferences so other
                        // screens can read them without a new request.
                        TokenStore.setPrefString("vip", String.valueOf(vipLevel));
                        TokenStore.setPrefString("phone", user.optString("mobile"));
                        // 状态0=非vip 1=vip
                        if (vipLevel == 1 || isPlus == 1) {
                            // vip倒数时间
                            long time_down = user.optLong("vip_expired_at");
                            // The remaining time is worked out off the main thread from
                            // getNetworkDate, and the text is then posted back to the main handler
                            // because views may only be changed on the UI thread. If
                            // getNetworkDate returns null, the countdown text is left unchanged.
                            AppExecutors.background().execute(() -> {
                                Date networkDate = AppInfoUtil.getNetworkDate();
                                if (networkDate != null) {
                                    // vip_expired_at is compared in seconds. Under one minute
                                    // left, or already expired, gives an empty string. Otherwise
                                    // whole days are rounded up by one, so expired = 90000 shows 2
                                    // days. Below a day it shows hours, so 7200 shows 2 hours;
                                    // below an hour it shows minutes, so 120 shows 2 minutes.
                                    long expired = time_down - (networkDate.getTime() / 1000);
                                    long minutes = expired / 60;
                                    String timeDown = "";
                                    if (minutes >= 1) {
                                        timeDown = getString(R.string.vipTimeTxt);
                                        long day = expired / 86400;
                                        if (day >= 1) {
                                            timeDown += (day + 1) + " " + getResources().getString(R.string.vipDayTxt);
                                        } else {
                                            long hour = expired / 3600;
                                            if (hour >= 1) {
                                                timeDown += hour + " " + getResources().getString(R.string.vipHourTxt);
                                            } else if (minutes >= 1) {
                                                timeDown += minutes + " " + getResources().getString(R.string.vipMinuteTxt);
                                            }
                                        }
                                    }
                                    String finalTimeDown = timeDown;
                                    AppExecutors.mainHandler().post(() -> timeTv.setText(finalTimeDown));
                                }
                            });

                            // Members see no purchase controls. The badge and privilege groups
                            // follow is_plus rather than the vip level, so a plus member gets all
                            // three groups.
                            payLyt.setVisibility(View.GONE);
                            vipTagLyt.setVisibility(View.GONE);
                            vipList.setVisibility(View.GONE);
                            vipIconIv.setVisibility(View.VISIBLE);
                            // Sets a global flag that other code can read to tell that the member
                            // view was shown.
                            AppConfig.isVipShown = true;
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vipIconIv.getLayoutParams();

                            if (isPlus == 1) {
                                vipIconIv.setImageResource(R.mipmap.vip_plus);
                                privilegeAdapter.addData(buildPrivileges(true));
                                explainTv.setText(getString(R.string.vip_plus_explain));
                                // The plus badge is made wider (dp_30) than the plain VIP badge
                                // (dp_20), and the new width is applied through setLayoutParams.
                                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_30);
                            } else {
                                vipIconIv.setImageResource(R.mipmap.vip_bg);
                                privilegeAdapter.addData(buildPrivileges(false));
                                explainTv.setText(getString(R.string.vip_explain));
                                layoutParams.width = (int) getResources().getDimension(R.dimen.dp_20);
                            }
                            vipIconIv.setLayoutParams(layoutParams);
                        } else {
                            // Non-members get a warning in place of the countdown. The purchase
                            // controls are shown, and the privilege list waits for loadPriceList
                            // to choose a default plan.
                            timeTv.setText(getString(R.string.userWarningNoVipTxt));
                            // vip列表
                            payLyt.setVisibility(View.VISIBLE);
                            vipTagLyt.setVisibility(View.VISIBLE);
                            vipList.setVisibility(View.VISIBLE);
                            vipIconIv.setVisibility(View.GONE);
                            loadPriceList();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                hideStateLayout();
                hideLoadingDialog();
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }

    /**
     * Reflects the selected plan. The privilege groups and the explanation follow the plan's plus
     * flag, and the price gets a "￥" prefix. The struck-through original price is shown only when
     * reminder is non-empty, and then it shows origin_price. Nothing changes while no plan is
     * selected.
     */
    public final void refreshPriceView() {
        if (selectedBean != null) {
            if (selectedBean.plus == 1) {
                privilegeAdapter.addData(buildPrivileges(true));
                explainTv.setText(getString(R.string.vip_plus_explain));
            } else {
                privilegeAdapter.addData(buildPrivileges(false));
                explainTv.setText(getString(R.string.vip_explain));
            }
            priceTv.setText("￥" + selectedBean.price);
            if (selectedBean.reminder.isEmpty()) {
                oldPriceTv.setVisibility(View.GONE);
            } else {
                oldPriceTv.setVisibility(View.VISIBLE);
                String num = getResources().getString(R.string.original_price);
                oldPriceTv.setText(String.format(num, selectedBean.origin_price + ""));
            }
        }
    }

    public final void createOrder() {//创建订单
        // A non-member whose contract status is already on skips order creation and only calls
        // PayHelper.renewVip. In that case the loading dialog is never shown.
        if (vipLevel == 0 && autoRenewing) {
            PayHelper.renewVip(null);
            return;
        }
        showLoadingDialog();
        Map<String, Object> bodyMap = new HashMap<>();
        // The plan is stored in pendingItem here, as in startPay, so the contract flow can read it
        // later. The request is sent even when no plan is selected, with an empty body.
        if (selectedBean != null) {
            bodyMap.put("id", selectedBean.id);
            VipPlusData.ItemsDTO data = new VipPlusData.ItemsDTO();
            data.setId(selectedBean.id);
            data.setDescription(selectedBean.description);
            data.setTitle(selectedBean.title);
            data.setPrice(Integer.valueOf(selectedBean.price));
            ContractManager.pendingItem = data;
        }
        // The contract result is passed to onPayResult, which hides the loading dialog shown
        // above.
        ContractManager.requestContractWithParams(bodyMap, 3, this::onPayResult);
    }

    /**
     * Builds one or three groups: the base group of 9 privileges, and when plus is true also a
     * group of 12 and a group of 15, each with its app name and icon. Each title is formatted with
     * its own list's size. The adapter is cleared here first, which is what makes the callers'
     * addData replace the list rather than append to it.
     */
    public List<VipPrivilegeData> buildPrivileges(boolean plus) {
        if (privilegeAdapter != null) {
            privilegeAdapter.getData().clear();
            privilegeAdapter.notifyDataSetChanged();
        }
        List<VipPrivilegeData> child = new ArrayList<>();
        List<VipPrivilegeData.Privilege> bases = new ArrayList<>();
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_1), R.mipmap.filim_filim_1));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_2), R.mipmap.filim_filim_2));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_3), R.mipmap.filim_filim_3));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_4), R.mipmap.filim_filim_4));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_5), R.mipmap.filim_filim_5));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_6), R.mipmap.filim_filim_6));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_7), R.mipmap.filim_filim_7));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_8), R.mipmap.filim_filim_8));
        bases.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_tv_text_9), R.mipmap.filim_filim_9));
        String translate = String.format(getResources().getString(R.string.vip_privilege_01), bases.size() + "");
        child.add(new VipPrivilegeData(translate, getResources().getString(R.string.vip_privilege_key), R.drawable.privilege_bg, bases));

        if (plus) {
            List<VipPrivilegeData.Privilege> translates = new ArrayList<>();
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.ai_video_translation), R.mipmap.filim_trans_1));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.words_study), R.mipmap.filim_trans_2));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.study), R.mipmap.filim_trans_3));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.txt_translation), R.mipmap.filim_trans_4));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.orc_translation), R.mipmap.filim_trans_5));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.audio), R.mipmap.filim_trans_6));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.dialogue), R.mipmap.filim_trans_7));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.video_translation), R.mipmap.filim_trans_8));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.sound_cloning), R.mipmap.filim_trans_9));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.clone_sing), R.mipmap.filim_trans_10));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.speech), R.mipmap.filim_trans_11));
            translates.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.chatBot), R.mipmap.filim_trans_12));
            String translate1 = String.format(getResources().getString(R.string.vip_privilege_02), translates.size() + "");
            // This group and the next carry an app name, so the row click in initViews matches the
            // name to pick a companion app. The next group uses the vellavio_ime name, which that
            // handler compares against.
            child.add(new VipPrivilegeData(translate1, getResources().getString(R.string.vip_privilege_key), R.drawable.privilege_bg_1, getString(R.string.vellavio_translate), R.mipmap.vellavio_translate_icon, translates));

            List<VipPrivilegeData.Privilege> inputs = new ArrayList<>();
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_1), R.mipmap.filim_ime_1));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_2), R.mipmap.filim_ime_2));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_3), R.mipmap.filim_ime_3));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_4), R.mipmap.filim_ime_4));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_5), R.mipmap.filim_ime_5));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_6), R.mipmap.filim_ime_6));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_7), R.mipmap.filim_ime_7));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_8), R.mipmap.filim_ime_8));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_9), R.mipmap.filim_ime_9));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_10), R.mipmap.filim_ime_10));
            inputs.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.audio), R.mipmap.filim_ime_11));
            inputs.add(new VipPrivilegeData.Privilege(getString(R.string.vellavio_ime_text_11), R.mipmap.filim_ime_12));
            inputs.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.video_translation), R.mipmap.filim_ime_13));
            inputs.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.orc_translation), R.mipmap.filim_ime_14));
            inputs.add(new VipPrivilegeData.Privilege(getResources().getString(R.string.txt_translation), R.mipmap.filim_ime_15));
            String input = String.format(getResources().getString(R.string.vip_privilege_03), inputs.size() + "");
            child.add(new VipPrivilegeData(input, getResources().getString(R.string.vip_privilege_key), R.drawable.privilege_bg_2, getString(R.string.vellavio_ime), R.mipmap.vellavio_ime_icon, inputs));
        }
        // The groups come back in a fixed order: base, then the two app groups when plus is true.
        return child;
    }
}
