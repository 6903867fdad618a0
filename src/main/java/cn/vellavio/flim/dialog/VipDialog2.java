/*
 * VIP plan picker shown at the bottom of the screen. After it shows, it loads a cached price list
 * into a two-column grid and, for a logged-in user, fetches the profile and the contract status.
 * Those two results set vipLevel and purchaseStatus, which the buy path reads. Picking a plan
 * either hands its id to payForVip or opens an agreement dialog whose confirm runs onBuyClicked,
 * and the picker closes in both cases. A dismissed flag stops new fetches after closing.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;

import app.contract.ContractManager;
import app.databinding.ItemVipListBinding;
import app.databinding.VipSelectDialogBinding;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.TokenStore;
import app.util.UrlCacheHelper;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipDialog2 extends BaseBindingDialog<VipSelectDialogBinding> {

    /**
     * Set to the first parsed plan when the price list arrives.
     */
    public ObservableField<VipBean> selectedVip = new ObservableField<>();

    /**
     * Comes from the profile's user.vip field. It stays 0 until loadUserInfo succeeds, and a value
     * of 1 closes the dialog.
     */
    public int vipLevel;

    /**
     * Null until loadStatus succeeds. While it is null, onBuyClicked does nothing and
     * refreshIfNeeded may fetch again.
     */
    public Boolean purchaseStatus;

    public BaseBindingAdapter vipAdapter = new BaseBindingAdapter<ItemVipListBinding, VipBean>(
            R.layout.item_vip_list_4) {
        @Override
        public void onBindItem(ItemVipListBinding binding, VipBean item) {
            binding.setVipBean(item);
            binding.badgeLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#53bba6", "#09816e"}));
            // Only these four ids pass the price-list filter, so every shown row gets one of these
            // gradients.
            if (item.id == 5) {
                binding.contentLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#00ca9c", "#00e043"}));
            } else if (item.id == 1) {
                binding.contentLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#7365ee", "#70adff"}));
            } else if (item.id == 2) {
                binding.contentLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#db855e", "#edba75"}));
            } else if (item.id == 4) {
                binding.contentLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#f57c62", "#fef089ba"}));
            }
        }
    };

    /**
     * Set after the base dismiss runs. refreshIfNeeded checks it so a closed dialog starts no new
     * requests.
     */
    public boolean dismissed;

    public VipDialog2(@NonNull Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPostShow() {
        // Both calls are asynchronous and independent: the price list loads for any user, and the
        // account data loads only when refreshIfNeeded allows it.
        loadPriceList();
        refreshIfNeeded();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        binding.setModel(this);
        // Stable ids are set before the adapter is attached, because RecyclerView refuses to
        // change this once the adapter has observers.
        vipAdapter.setHasStableIds(true);
        binding.vipList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.vipList.setAdapter(vipAdapter);
        // Only taps on the row's button view are reported; the listener reads the plan at that
        // position from the adapter's data.
        vipAdapter.addChildClickViewIds(R.id.button);
        vipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.button) {
                    VipBean vipBean = (VipBean) vipAdapter.getData().get(position);
                    onVipSelected(vipBean);
                }
            }
        });

    }

    @Override
    public VipSelectDialogBinding createBinding() {
        return VipSelectDialogBinding.inflate(getLayoutInflater());
    }

    public void loadStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {

                // The status field is cast and unboxed directly, so it must be present as a
                // boolean in the response.
                boolean status = (Boolean) JsonUtil.getJsonValue(result, "status");

                VipDialog2.this.purchaseStatus = status;

            }


            @Override
            public void onError(int errorCode, String message) {
                // On any failure purchaseStatus stays null, so buying stays disabled until a later
                // fetch succeeds.
                RequestLogger.logHttpError(this, errorCode, message);

            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onNotFound(String errorMessage) {
            }
        });
    }

    public final void onBuyClicked() {
        if (purchaseStatus == null) {
            return;
        }
        // A status of true with a vipLevel of 0 takes the renewal path; every other combination
        // requests a contract through ContractManager.
        if (purchaseStatus && vipLevel == 0) {
            PayHelper.renewVip(null);
            return;
        }
        ContractManager.requestContract(5, DefaultCallback.INSTANCE);
    }

    public final void loadPriceList() {
        // The locale selects the language code in the query, e.g. a Chinese locale requests
        // lang=zh and any other locale requests lang=ug.
        String suffix = LocaleUtil.isChinese() ? "zh" : "ug";
        UrlCacheHelper.fetchCached(10, "/api/v4/vip/price-list?lang=" + suffix, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {
                JSONArray items;
                items = (JSONArray) JsonUtil.getJsonValue(result, "items");
                // A missing items array leaves the grid and the selection unchanged.
                if (items != null) {
                    List<VipBean> all = JsonUtil.parseList(items.toString(), VipBean.class);
                    // 过滤
                    List<VipBean> filterVips = new ArrayList<>();
                    for (VipBean vipBean : all) {
                        if (vipBean.id == 5 || vipBean.id == 1 || vipBean.id == 2 || vipBean.id == 4) {
                            filterVips.add(vipBean);
                        }
                    }
                    // setNewInstance replaces the adapter's list with the filtered one, while the
                    // selection below takes the first item of the unfiltered list.
                    vipAdapter.setNewInstance(filterVips);
                    if (all.size() > 0) {
                        selectedVip.set(all.get(0));
                    }

                }
            }


            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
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

    public void refreshIfNeeded() {
        // Fetches account data only for a logged-in user, only while the dialog is open, and only
        // while purchaseStatus is still unknown. For example, after a successful status load a
        // second call does nothing.
        if (!TokenStore.getToken().isEmpty() && !dismissed) {
            if (purchaseStatus == null) {
                loadUserInfo();
                loadStatus();
            }
        }

    }

    public void onVipSelected(VipBean vipBean) {
        // Logged-out users and null plans are ignored without closing the dialog.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        if (vipBean == null) {
            return;
        }
        // A subscription of 0 goes straight to payForVip with the plan id. Any other value opens
        // the agreement dialog, whose callback later runs onBuyClicked.
        if (vipBean.subscription == 0) {
            payForVip(vipBean.id);
        } else {
            new AgreementDialog3(getContext(), true, () -> onBuyClicked()).show();
        }

        dismiss();
    }

    public final void payForVip(int vipType) {
    }

    public final void loadUserInfo() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        // optInt yields 0 when the field is missing or not numeric.
                        vipLevel = user.optInt("vip");
                        // A vipLevel of 1 closes the picker, and dismiss also sets dismissed,
                        // which blocks later refreshes.
                        if (vipLevel == 1) {
                            dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                RequestLogger.logHttpError(this, errorCode, message);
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

    // Callback entry point; the arguments are not used.
    public static void ignoreArgs(Object[] args) {
        discardArgs(args);
    }

    public static void discardArgs(Object[] args) {
    }

}
