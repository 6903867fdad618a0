/*
 * Presents the micro VIP plans in a two-column grid and starts payment for the chosen plan. After
 * showing, it loads the plans and pre-selects any plan flagged as default. For a logged-in user
 * not known as VIP it also fetches the profile and contract status, and a profile vip value of 1
 * closes the dialog. Tapping a plan only selects it; tapping the content layout hands the
 * selection to onItemSelected. That method shows an agreement dialog unless confirmation is
 * recorded, then calls submitOrder for subscription plans or submitPurchase for one-off plans.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.wxapi.PayHelper;

import app.adapter.VipPlusItemAdapter;
import app.base.BaseBindingDialog;
import app.contract.ContractManager;
import app.databinding.DialogMicroVipBinding;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ClickThrottle;
import app.util.JsonUtil;
import app.util.TokenStore;
import app.view.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.locale.LocaleUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipPlusDialog2 extends BaseBindingDialog<DialogMicroVipBinding> {

    /**
     * Static, so it is shared by every instance. It is set from the chosen plan: true for any
     * price_type other than 0.
     */
    public static boolean isSpecialPrice;
    /**
     * Static and shared. When true, the agreement dialog is skipped. It is cleared on dismiss and
     * when the chosen plan's subscription type differs from the current selection's.
     */
    public static boolean isConfirmed;
    public VipPlusData.ItemsDTO selectedItem;

    public VipPlusItemAdapter adapter;
    public boolean isVip;
    /**
     * Each is added to payment requests only when it is not -1.
     */
    public int videoId,episodeId;
    public String source;
    /**
     * The profile's vip value. 1 closes the dialog; 0, together with isVip, makes submitOrder send
     * a renewal.
     */
    public int vipState;
    /**
     * Set on dismiss, so refreshIfNeeded makes no requests for a closed dialog.
     */
    public boolean dismissed;

    public VipPlusDialog2(Context context) {
        super(context);
    }

    // Contract result callback; the result is not used.
    public static void trackEvent(Object[] result) {
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onPostShow() {
        super.onPostShow();
        loadPriceList();
        refreshIfNeeded();
    }

    @Override
    public void dismiss() {
        // Both flags are set before the base dismiss, so the next dialog starts unconfirmed.
        dismissed=true;
        isConfirmed=false;
        super.dismiss();
    }

    @Override
    public void onPreShow() {
        super.onPreShow();
        binding.setMicroVipViewModel(this);
        // Grid spacing in pixels: 12 dip in Chinese, 6 otherwise. For example, 12 dip at density
        // 2.0 gives 24 px.
        int space=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,LocaleUtil.isChinese()?12:6,App.getInstance().getResources().getDisplayMetrics());

        adapter = new VipPlusItemAdapter();
        adapter.setHasStableIds(true);
        binding.vipList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.vipList.addItemDecoration(new GridSpacingItemDecoration(2, space, true));
        binding.vipList.setAdapter(adapter);
        // A tap only records and highlights the plan; buying waits for a tap on the content
        // layout.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
              selectedItem=adapter.getItem(i);
              adapter.setSelectedItem(selectedItem);
            }
        });

        binding.contentLyt.setOnClickListener(this::onBuyClick);

    }




    @Override
    public DialogMicroVipBinding createBinding() {
        return DialogMicroVipBinding.inflate(getLayoutInflater());
    }

    public void fetchVipStatus() {

        ContractManager.fetchContractStatus(new StringCallback() {




            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onSuccess(String result) {
                // The contract status sets isVip, which both refreshIfNeeded and submitOrder read.
                boolean isVipUser = (Boolean) JsonUtil.getJsonValue(result, "status");
                    isVip = isVipUser;
            }

            @Override
            public void onNotFound(String raw) {

            }
        });
    }
    private void onBuyClick(View v) {
        onItemSelected(selectedItem);
    }

    private void purchaseItem(VipPlusData.ItemsDTO item) {
        submitPurchase(item.getId());
    }

    /**
     * Builds a one-off payment from the plan id plus any set video and episode ids. For example,
     * id 7 with videoId 12 and episodeId -1 sends {id:7, video_id:12}.
     */
    public final void submitPurchase(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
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

        // An existing VIP whose profile vip is 0 gets a renewal carrying only the video and
        // episode ids, with no plan id.
        if (isVip && vipState==0) {


            PayHelper.renewVip(params);

            return;
        }
        if (selectedItem != null) {
            params.put("id", selectedItem.getId());
        }
        // Otherwise a contract is requested with the selected plan's id, the constant 5 and a
        // callback that does nothing.
        ContractManager.requestContractWithParams(params, 5, objects -> {
        });


    }

    public final void loadPriceList() {
        // The server gets "ug" for any non-Chinese locale and "zh" for Chinese, plus the current
        // videoId.
        String lang = !LocaleUtil.isChinese() ? "ug":"zh";
        ApiClient.getInstance().get2("/api/v5/vip/price-list?type=micro&lang=" + lang+"&video_id="+videoId, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                JSONArray jsonArray = (JSONArray) JsonUtil.getJsonValueAs(result, "items", JSONArray.class);
                String titleTxt = (String) JsonUtil.getJsonValue(result, "button_text");
                String confirmTxt = (String) JsonUtil.getJsonValue(result, "head_tips");
                // The header texts are set before the emptiness check, so they appear even when no
                // plans come back.
                binding.confirmTxt.setText(confirmTxt);
                binding.titleTxt.setText(titleTxt);

                if (jsonArray == null || jsonArray.length() <= 0) {
                    return;
                }
                List<VipPlusData.ItemsDTO> items = JsonUtil.parseList(jsonArray.toString(), VipPlusData.ItemsDTO.class);
                if (items.isEmpty()) return;
                adapter.setList(items);
                // The loop has no break, so if several plans have default 1, the last of them ends
                // up selected.
                for(int i=0;i<items.size();i++){
                    if(items.get(i).getDefaultX()==1){
                        selectedItem=items.get(i);
                        adapter.setSelectedItem(selectedItem);
                    }
                }
            }
        });
    }

    public void refreshIfNeeded() {
        // Requests run only with a stored token, an open dialog and isVip still false.
        if (!TokenStore.getToken().isEmpty() && !dismissed && !isVip) {

            loadUserVip();
            fetchVipStatus();
        }
    }

    public void onItemSelected(VipPlusData.ItemsDTO item) {
        // Repeated taps inside the throttle window are dropped.
        if (ClickThrottle.isDebounced()) {
            return;
        }
        if (item == null) {
            return;
        }
        if (selectedItem != null &&
                !Objects.equals(selectedItem.getSubscription(), item.getSubscription())) {
            isConfirmed = false;
        }
        isSpecialPrice =   item.getPrice_type() != 0;
        // The chosen plan is stored on ContractManager before either payment path starts.
        ContractManager.pendingItem = item;
        // A non-zero subscription means a contract order; 0 means a one-off purchase. The
        // agreement dialog gets that type and runs the matching path through its callback.
        if (item.getSubscription()!=0) {
            if(!isConfirmed) {
                AgreementDialog3 agreementDialog = new AgreementDialog3(getContext(), true, this::submitOrder);
                agreementDialog.setAgreementType(item.getSubscription());
                agreementDialog.show();
            }else{
                submitOrder();
            }


        } else {
            if(!isConfirmed) {
                AgreementDialog3 agreementDialog = new AgreementDialog3(getContext(), true, () -> purchaseItem(item));
                agreementDialog.setAgreementType(item.getSubscription());
                agreementDialog.show();
            }else{
                submitPurchase(item.getId());
            }
        }
    }

    public final void loadUserVip() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // Only data.user.vip is read; if either object is missing, vipState keeps its
                // value.
                JSONObject jsonObject = (JSONObject) JsonUtil.getJsonValue(result, "data");
                if (jsonObject != null) {
                    JSONObject userObject = jsonObject.optJSONObject("user");
                    if (userObject != null) {
                            vipState = userObject.optInt("vip");
                            if(vipState==1){
                               dismiss();
                            }



                    }
                }
            }
        });
    }
}
