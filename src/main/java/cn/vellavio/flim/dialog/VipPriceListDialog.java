/*
 * Shows the VIP price list as a bottom-anchored two-column grid and opens an agreement dialog
 * before paying for the tapped plan. Once shown, it loads the plans and the bottom tips. For a
 * logged-in user not yet known as VIP it also loads the profile and contract status, and a profile
 * vip value of 1 closes it. A plan with a subscription type goes through submitOrder, which renews
 * an existing VIP or requests a contract; a plan without one goes through submitPurchase. Tapping
 * outside does not close it, and closing it calls the adapter's cancelAll.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import app.adapter.VipListAdapter;
import app.base.BaseBindingDialog;
import app.contract.ContractManager;
import app.databinding.DialogVipSelectBinding4;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ClickThrottle;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.TokenStore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.locale.LocaleUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipPriceListDialog extends BaseBindingDialog<DialogVipSelectBinding4> {

    public VipListAdapter adapter;
    public VipBean selectedBean;
    public boolean isVip;
    /**
     * True for any non-Chinese locale. It picks the "ug" or "zh" price list and the matching
     * header image.
     */
    public boolean isUgLang;
    /**
     * -1 means no video. This field and episodeId are added to payment requests only when they are
     * not -1.
     */
    public int videoId = -1;
    public int episodeId = -1;
    /**
     * The profile's vip value. 1 closes the dialog; 0, together with isVip, makes submitOrder send
     * a renewal.
     */
    public int vipStatus;
    public boolean dismissed;

    public VipPriceListDialog(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public void onPostShow() {
        loadPriceList();
        refreshIfNeeded();
    }

    @Override
    public void dismiss() {
        // The adapter is created in onPreShow, so the null check covers a dialog closed before it
        // was prepared.
        if (adapter != null) {
            adapter.cancelAll();
        }
        super.dismiss();
        // Set after the base dismiss; from then on refreshIfNeeded skips its requests.
        dismissed = true;
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        adapter = new VipListAdapter();
        isUgLang = !LocaleUtil.isChinese();
        binding.setAdaper(this);
        adapter.setHasStableIds(true);
        binding.optionList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.optionList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // The root layout is visible only when no login token is stored.
        if (TokenStore.getToken().isEmpty()) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else{
            binding.rootLayout.setVisibility(View.GONE);
        }

       if(isUgLang) {
           ImageLoader.loadUrl(binding.closeIcon, "https://images.example/vip/price-alert/price_list_modal_bg_ug.png");
       }else {
           ImageLoader.loadUrl(binding.closeIcon, "https://images.example/vip/price-alert/price_list_modal_bg_zh.png");
       }


    }

    @Override
    public DialogVipSelectBinding4 createBinding() {
        return DialogVipSelectBinding4.inflate(getLayoutInflater());
    }

    public void fetchVipStatus() {

        ContractManager.fetchContractStatus(new StringCallback() {

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onSuccess(String result) {

                boolean isVipUser = (Boolean) JsonUtil.getJsonValue(result, "status");
                isVip = isVipUser;
            }

            @Override
            public void onNotFound(String raw) {

            }
        });
    }

    private void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // Taps within 1500 ms of the previous one are ignored. Otherwise the tapped plan is kept
        // and its agreement dialog opens.
        if(!ClickThrottle.isDebouncedWithin(1500L)) {
            selectedBean = (VipBean) adapter.getData().get(position);
            showPurchaseDialog(selectedBean);
        }
    }

    /**
     * Submit purchase request for the selected VIP plan.
     */
    private void purchaseBean(VipBean bean) {
        submitPurchase(bean.id);
    }

    /**
     * Builds a one-off payment. For example, plan 3 with videoId 40 and episodeId -1 sends {id:3,
     * video_id:40}.
     */
    public final void submitPurchase(int planId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", planId);
        if (videoId != -1) {
            params.put("video_id", videoId);
        }
        if (episodeId != -1) {
            params.put("episode_id", episodeId);
        }
        PayHelper.payMonthlyVip(params);
    }

    public final void submitOrder() {
        HashMap<String, Object> params = new HashMap<>();
        if (videoId != -1) {
            params.put("video_id", videoId);
        }
        if (episodeId != -1) {
            params.put("episode_id", episodeId);
        }
       // An existing VIP whose profile vip is 0 gets a renewal without a plan id.
       if (isVip && vipStatus==0) {

               PayHelper.renewVip(params);

            return;
        }

        if (selectedBean != null) {
            params.put("id", selectedBean.id);
        }
        // Otherwise a contract is requested with the selected plan's id, the constant 5 and a
        // callback that does nothing.
        ContractManager.requestContractWithParams(params, 5, objects -> {
        });


    }

    public final void loadPriceList() {
        String lang = isUgLang ? "ug" : "zh";
        ApiClient.getInstance().get2("/api/v5/vip/price-list?type=micro&lang=" + lang, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValueAs(result, "items", JSONArray.class);
                // A missing or empty items array leaves the current list as it is.
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<VipBean> items = JsonUtil.parseList(jsonArray.toString(), VipBean.class);
                    if (items != null) adapter.setNewInstance(items);
                }
                String bottomTips = (String) JsonUtil.getJsonValueAs(result, "bottom_tips", String.class);
                // The tips line is hidden unless bottom_tips is a non-empty string.
                if (bottomTips != null && !bottomTips.isEmpty()) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(bottomTips);
                }else{
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        });
    }

    public void refreshIfNeeded() {
        // The profile and contract requests run only with a token, an open dialog and isVip still
        // false.
        if (!TokenStore.getToken().isEmpty() && !dismissed && !isVip) {
            loadUserVip();
            fetchVipStatus();
        }
    }

    public void showPurchaseDialog(VipBean bean) {
        if (bean == null) {
            return;
        }
        AgreementDialog3 dialog;
        // Unlike onItemSelected in the micro dialog, there is no confirmation shortcut: the
        // agreement dialog always shows, then runs submitOrder for subscription plans or
        // purchaseBean for the rest.
        if (bean.subscription != 0) {
            dialog = new AgreementDialog3(getContext(), true, this::submitOrder);
        } else {
            dialog = new AgreementDialog3(getContext(), true, () -> purchaseBean(bean));
        }
        dialog.setAgreementType(bean.subscription);
        dialog.show();
    }

    public final void loadUserVip() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Only data.user.vip is read; if either object is missing, vipStatus keeps its
                // value.
                JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(result, "data");
                if (jsonObject != null) {
                    JSONObject userObject = jsonObject.optJSONObject("user");
                    if (userObject != null) {
                          vipStatus = userObject.optInt("vip");

                       if(vipStatus==1){
                           dismiss();
                       }

                    }
                }
            }
        });
    }
}
