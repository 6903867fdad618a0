/*
 * Bottom-anchored dialog that lists VIP plans in a two-column grid and starts payment for the
 * chosen one. After it shows, the price list loads and the plan flagged default becomes
 * selectedVip. For a logged-in user, the VIP level and subscription status load as well, and a
 * level of 1 closes the dialog. Tapping a plan moves the selection and redraws the price area.
 * Tapping secondLyt opens an agreement dialog whose callback either submits a one-off order or
 * calls pay, which renews or requests a contract depending on subscriptionActive and vipLevel.
 * videoId and episodeId go with these payment requests whenever they are set.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.VipPlanAdapter;
import app.base.BaseBindingDialog;
import app.contract.ContractManager;
import app.databinding.DialogVipSelectBinding3;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.locale.LocaleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipDialog3 extends BaseBindingDialog<DialogVipSelectBinding3> {
    public VipPlanAdapter adapter;
    /**
     * The plan the purchase button acts on; null until the price list or a tap sets it.
     */
    public VipBean selectedVip;

    /**
     * Set by dismiss, so a later loadIfLoggedIn issues no requests.
     */
    public boolean dismissed;
    /**
     * Null until the status request succeeds. pay returns early while it is null, and once it is
     * set loadIfLoggedIn no longer reloads.
     */
    public Boolean subscriptionActive;
    /**
     * -1 means unset; submitOrder and pay then leave video_id out, and the same holds for
     * episodeId and episode_id.
     */
    public int videoId = -1;
    public int episodeId = -1;
    /**
     * Filled from the profile's vip field; 1 closes the dialog, and 0 together with an active
     * subscription makes pay renew.
     */
    public int vipLevel;
    /**
     * Shared by every instance; sent as activity_id with contract requests unless it is -1.
     */
    public static int activityId;

    public VipDialog3(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        // Touches outside the dialog do not close it; only dismiss calls do.
        setCanceledOnTouchOutside(false);

        adapter = new VipPlanAdapter();

        binding.setSelectDialog(this);
        adapter.setHasStableIds(true);

        binding.optionList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.optionList.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> selectPlan(quickAdapter, view, position));
        binding.secondLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPurchase(selectedVip);
            }
        });
        // subtitleTv shows the original price, so its text is struck through.
        binding.subtitleTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public DialogVipSelectBinding3 createBinding() {
        return DialogVipSelectBinding3.inflate(getLayoutInflater());
    }

    /**
     * Gives default_index 1 to the tapped plan and 0 to all others. For example, tapping position
     * 2 of four sets the indices to 0, 0, 1, 0 and makes item 2 selectedVip, then the grid
     * redraws.
     */
    private void selectPlan(BaseQuickAdapter quickAdapter, View view, int pos) {
        for(int i = 0; i < adapter.getData().size(); i++) {
            if(i == pos) {
                adapter.getData().get(i).default_index = 1;
                selectedVip = adapter.getData().get(i);
            } else {
                adapter.getData().get(i).default_index = 0;
            }
        }

        refreshPriceView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Plus plans (plus == 1) get the coloured feature images and plus text; other plans get the
     * gray versions. Each comes in a Chinese and a non-Chinese variant.
     */
    public final void refreshPriceView() {
        if (selectedVip == null) return;

        if (selectedVip.plus == 1) {
            if (LocaleUtil.isChinese()) {
                binding.checkIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_ime_zh));
                binding.badgeIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_translate_zh));
            } else {
                binding.checkIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_ime));
                binding.badgeIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_translate));
            }
            binding.titleTv.setText(getContext().getString(R.string.vip_plus_explain));
        } else {
            if (LocaleUtil.isChinese()) {
                binding.checkIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_ime_gray_zh));
                binding.badgeIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_translate_gray_zh));
            } else {
                binding.checkIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_ime_gray));
                binding.badgeIv.setImageDrawable(ContextCompat.getDrawable(getContext(),  R.drawable.vellavio_pro_translate_gray));
            }

            binding.titleTv.setText(getContext().getString(R.string.vip_explain));
        }

        if (LocaleUtil.isChinese()) {
            binding.iconIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_tv_zh));
        } else {
            binding.iconIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vellavio_pro_tv));
        }

        binding.priceTv.setText("￥" + selectedVip.price);
        // A non-empty reminder shows the original price formatted into the original_price string;
        // an empty one hides the line.
        if (selectedVip.reminder.isEmpty()) {
            binding.subtitleTv.setVisibility(View.GONE);
        } else {
            binding.subtitleTv.setVisibility(View.VISIBLE);
            String priceStr = getContext().getResources().getString(R.string.original_price);
            binding.subtitleTv.setText(String.format(priceStr, "￥" + selectedVip.origin_price));
        }
    }

    @Override
    public void onPostShow() {
        // Both loads start after the dialog is on screen and run as independent requests.
        loadPriceList();
        loadIfLoggedIn();
    }

    /**
     * Needs a token, a dialog that has not been dismissed, and no known subscription status; once
     * a status has arrived, later calls skip both requests.
     */
    public void loadIfLoggedIn() {
        if(TokenStore.getToken().isEmpty()) {
            return;
        }

        if(dismissed) {
            return;
        }

        if(subscriptionActive != null) {
            return;
        }

        loadUserVipLevel();
        loadSubscriptionStatus();
    }

    /**
     * Nothing happens without a token or a plan. Plans whose subscription is not 0 lead to pay,
     * and the rest to a one-off order; this dialog closes right after the agreement dialog opens.
     */
    public void confirmPurchase(VipBean vip) {
        if(TokenStore.getToken().isEmpty()) {
            return;
        }

        if(vip == null) {
            return;
        }

        AgreementDialog3 dialog;
        if(vip.subscription != 0) {
            dialog = new AgreementDialog3(getContext(), true, () -> pay());
        } else {
            dialog = new AgreementDialog3(getContext(), true, () -> purchasePlan(vip));
        }

        dialog.setAgreementType(vip.subscription);
        dialog.show();
        dismiss();
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * The language parameter is zh for Chinese and ug for everything else.
     */
    public final void loadPriceList() {
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        String url = "/api/v5/vip/price-list?lang=" + lang;
        ApiClient.getInstance().get2(url, new StringCallback() {
            @Override
            public void onSuccess(String json) {
                JSONArray result = (JSONArray) JsonUtil.getJsonValue(json, "items");
                if(result != null) {
                    List<VipBean> list = JsonUtil.parseList(result.toString(), VipBean.class);

                    // Copies each item's raw default field into default_index by matching index,
                    // which relies on the parsed list following the JSON array order; an item
                    // without a default field throws a RuntimeException.
                    for(int i = 0; i < result.length(); i++) {
                        try {
                            list.get(i).default_index = result.getJSONObject(i).getInt("default");
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                    adapter.setNewInstance(list);
                    // The first plan with default_index 1 becomes selectedVip; if none has it, the
                    // earlier selection is kept.
                    if(!adapter.getData().isEmpty()) {
                        for(int i = 0; i < adapter.getData().size(); i++) {
                            if(adapter.getData().get(i).default_index == 1) {
                                selectedVip = adapter.getData().get(i);
                                break;
                            }
                        }
                    }

                    refreshPriceView();
                }
            }
        });
    }

    public final void loadUserVipLevel() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject object = (JSONObject) JsonUtil.getJsonValue(json, "data");
                if(object != null) {
                    JSONObject user = object.optJSONObject("user");
                    if(user != null) {
                        vipLevel = user.optInt("vip");
                        // A level of 1 closes the dialog straight away.
                        if(vipLevel == 1) {
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    public void loadSubscriptionStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onSuccess(String json) {
                // Errors and not-found responses leave subscriptionActive null, which keeps pay
                // inert and lets loadIfLoggedIn try again.
                boolean status = (boolean) JsonUtil.getJsonValue(json, "status");
                subscriptionActive = status;
            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onNotFound(String json) {

            }
        });
    }

    private void purchasePlan(VipBean position) {
        submitOrder(position.id);
    }

    /**
     * Sends the plan id, plus the video and episode ids when they are set, to the monthly VIP
     * payment.
     */
    public final void submitOrder(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if(videoId != -1) {
            params.put("video_id", videoId);
        }

        if(episodeId != -1) {
            params.put("episode_id", episodeId);
        }

        PayHelper.payMonthlyVip(params);
    }

    /**
     * With subscriptionActive true and vipLevel 0, the renewal is sent with only the video and
     * episode ids. Any other case requests a contract, passing 5, the selected plan id and
     * activity_id whenever each is available.
     */
    public final void pay() {
        if(subscriptionActive == null) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        if(videoId != -1) {
            map.put("video_id", videoId);
        }

        if(episodeId != -1) {
            map.put("episode_id", episodeId);
        }

        if(subscriptionActive && vipLevel == 0) {
            PayHelper.renewVip(map);
        } else {
            if(selectedVip != null) {
                map.put("id", selectedVip.id);
            }

            if(activityId != -1) {
                map.put("activity_id", activityId);
            }

            ContractManager.requestContractWithParams(map, 5, DefaultCallback2.INSTANCE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Flagged after super.dismiss so that loadIfLoggedIn stops issuing requests.
        dismissed = true;
    }

    public static void debugLog(Object[] args) {
        writeLog(args);
    }

    // Intentionally empty
    public static void writeLog(Object[] args) {}
}
