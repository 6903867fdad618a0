/*
 * Bottom-sheet dialog that lists VIP plans in one column and buys the selected one. The adapter,
 * built in the constructor, marks a row selected when its item is the same object as selectedVip,
 * so every change of selection is followed by notifyDataSetChanged. onPostShow loads the cached
 * price list and picks a default plan. Then, with a token, it fetches the user profile and the
 * contract status. purchaseSelected sends subscription plans to launchPayment and others to
 * purchaseVipItem, then dismisses; launchPayment does nothing until vipStatus has been fetched.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;
import app.contract.ContractManager;
import app.databinding.DialogVipSelectBinding;
import app.databinding.ItemVipListBinding2;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.TokenStore;
import app.util.UrlCacheHelper;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipPurchaseDialog extends BaseBindingDialog<DialogVipSelectBinding> {
    /**
     * Holds an element of the adapter's current list, because rows compare it by reference.
     */
    public ObservableField<VipBean> selectedVip = new ObservableField<>();
    public BaseBindingAdapter vipAdapter;
    public int vipLevel;
    public boolean dismissed;
    /**
     * null means the contract status has not arrived yet. refreshIfNeeded fetches only while it is
     * null, and launchPayment returns while it is null.
     */
    public Boolean vipStatus;



    public VipPurchaseDialog(Context context) {
        super(context);
        vipAdapter = new BaseBindingAdapter<ItemVipListBinding2, VipBean>(R.layout.item_vip_list) {
            @Override
            public void onBindItem(ItemVipListBinding2 binding, VipBean item) {
                binding.setVip(item);
                // Reference comparison: an equal but separate VipBean is not shown as selected.
                binding.setVipSelected(selectedVip.get() == item);
            }
        };
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);

    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        // Exposes this dialog to the layout's data binding.
        binding.setVipSelectViewModel(this);
        vipAdapter.setHasStableIds(true);

        // A one-column grid lays the plans out like a vertical list.
        binding.planList.setLayoutManager(new GridLayoutManager(getContext(),1));
        binding.planList.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {onVipItemClick(adapter,view,position);});

    }

    @Override
    public void onPostShow() {
        loadVipPriceList();
        refreshIfNeeded();

    }

    @Override
    public DialogVipSelectBinding createBinding() {
        return DialogVipSelectBinding.inflate(getLayoutInflater());
    }

    public final void loadVipPriceList(){
        boolean chinese = LocaleUtil.isChinese();
        String lang = "zh";
        if(!chinese) lang = "ug";
        // Only the language is sent; lang is ug for any non-Chinese locale.
        String url = "/api/v4/vip/price-list?lang="+lang;
        UrlCacheHelper.fetchCached(10, url, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                JSONArray items = (JSONArray) JsonUtil.getJsonValue(response, "items");
                if(items != null){
                    List<VipBean> vips = JsonUtil.parseList(items.toString(), VipBean.class);
                    // The list is replaced before the selection is chosen; the
                    // notifyDataSetChanged below then redraws the rows with the selection.
                    vipAdapter.setNewInstance(vips);
                    if(vips != null){
                        for (int i=0;i<vips.size();i++){
                            // For flags [0, 1, 1] the second plan is selected. For [0, 0] the
                            // fallback below picks the first plan, unless a plan is already
                            // selected from an earlier load.
                            if(vips.get(i).default_selected == 1){
                                selectedVip.set(vips.get(i));
                                break;
                            }
                        }
                        // Fall back to the first plan when none is marked as default.
                        if(vips.size()>0&&selectedVip.get() == null){
                            selectedVip.set(vips.get(0));
                        }
                        vipAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                RequestLogger.logHttpError(this, errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable) {
                RequestLogger.logException(this, throwable);
            }

            @Override
            public void onNotFound(String response) {
                RequestLogger.logInfo(this, response);
            }
        });
    }

    public void refreshIfNeeded() {
        // With no token, or after dismissal, nothing is fetched.
        if (TokenStore.getToken().isEmpty()||dismissed)return;
        if (vipStatus == null) {
            loadUserVipInfo();
            checkVipStatus();
        }
    }

    public void purchaseSelected() {
        if (TokenStore.getToken().isEmpty()) return;
        // Without a token or a selection, the dialog stays open and nothing is bought.
        if (selectedVip.get() == null) return;
        if (selectedVip.get().subscription != 0) {
            launchPayment();
        }else {
            purchaseVipItem(selectedVip.get().id);
        }
        // Dismissal follows the purchase call even when launchPayment returned early because
        // vipStatus was null.
        dismiss();
    }

    public void checkVipStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                boolean currentStatus = (boolean) JsonUtil.getJsonValue(response, "status");
                vipStatus = currentStatus;
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                RequestLogger.logHttpError(this, errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNotFound(String response) {
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
    }

    public final void purchaseVipItem(int contractId) {
    }

    public final void launchPayment() {
        if (vipStatus == null) return;
        // Unboxes vipStatus, so the null check above is needed. An active contract with vip level
        // 0 renews with no params; otherwise a contract is requested with the constant 5 passed as
        // given.
        if (vipStatus && vipLevel == 0) {
            PayHelper.renewVip(null);
        } else {
            ContractManager.requestContract(5, ErrorFreeCallbackOne.INSTANCE);
        }
    }

    public final void loadUserVipInfo(){
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.getUserProfile(new StringCallback() {//取得用户信息
            @Override
            public void onSuccess(String response) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(response, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        vipLevel = user.optInt("vip",0);
                        // Level 1 closes the dialog; other values, or a missing field read as 0,
                        // keep it open.
                        if(vipLevel == 1){ //已经取得会员
                            dismiss();
                        }
                    }

                }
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
            public void onError(Throwable throwable) {
                RequestLogger.logException(this, throwable);
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }
        });
    }

    private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
        VipBean vip = (VipBean) vipAdapter.getData().get(position);
        // Setting the field and then notifying all rows lets each row rerun its reference check,
        // which clears the old mark.
        selectedVip.set(vip);
        vipAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards to discardArgs, which does nothing.
     */
    public static void discard(Object[] args) {
        discardArgs(args);
    }

    // No-op.
    public static void discardArgs(Object[] args) {
    }

}
