/*
 * Bottom sheet that shows VIP price plans from the price-list endpoint in a two-column grid and
 * keeps one plan selected through its default_index flag. The pay button sends subscription plans
 * through AgreementDialog3 to submitOrder, and one-off plans straight to startPayment. After
 * showing, a logged-in user's profile and contract status are fetched: a VIP level of 1 closes the
 * dialog, and the contract status decides how submitOrder pays. A video or episode id is added to
 * the payment parameters only when set.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import app.adapter.VipPlanAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseBindingDialog;
import app.contract.ContractManager;
import app.databinding.VipSelectDialogBinding2;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.TokenStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipPurchaseDialog2 extends BaseBindingDialog<VipSelectDialogBinding2> {

    /**
     * -1 means not set, and the key is then left out of the payment parameters.
     */
    public int videoId = -1;
    public int episodeId = -1;
    /**
     * From the profile's "vip" field. A value of 1 closes the dialog; a value of 0 with verified
     * set makes submitOrder use renewVip.
     */
    public int vipLevel;
    public boolean dismissed = false;
    public VipPlanAdapter priceAdapter;
    /**
     * Null until the list loads or a plan is tapped; while null, the pay button does nothing.
     */
    public VipBean selectedBean;
    /**
     * Set asynchronously by checkVipStatus; submitOrder reads whatever value it holds at tap time.
     */
    public boolean verified;

    public VipPurchaseDialog2(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        priceAdapter = new VipPlanAdapter();
        binding.setDialog(this);
        priceAdapter.setHasStableIds(true);
        binding.vipList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.vipList.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener((adapter, view, position) -> selectPrice(adapter, view, position));

        // A click on cancelLyt buys the currently selected plan.
        binding.cancelLyt.setOnClickListener(v -> purchase(selectedBean));
        // titleLyt is visible only when no login token is stored.
        if (TokenStore.getToken().isEmpty()) {
            binding.titleLyt.setVisibility(View.VISIBLE);
            binding.titleLyt.setOnClickListener(v -> {

            });
        } else {
            binding.titleLyt.setVisibility(View.GONE);
        }
        // Strikes through titleTv2, which shows the original price.
        binding.titleTv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
    }

    private void selectPrice(BaseQuickAdapter adapter, View view, int position) {
        // Leaves exactly one plan flagged. Example: with three plans and position 2, the flags
        // become 0, 0, 1 and selectedBean is the third plan.
        for (int i = 0; i < priceAdapter.getData().size(); i++) {
            if (i == position) {
                ((VipBean) priceAdapter.getData().get(i)).default_index = 1;
                selectedBean = (VipBean) priceAdapter.getData().get(i);
            } else {
                ((VipBean) priceAdapter.getData().get(i)).default_index = 0;
            }
        }
        updatePriceView();
        priceAdapter.notifyDataSetChanged();
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    @Override
    public VipSelectDialogBinding2 createBinding() {
        return VipSelectDialogBinding2.inflate(getLayoutInflater());
    }

    /**
     * Does nothing without a selection. The original-price line shows only when the plan's
     * reminder text is non-empty.
     */
    public final void updatePriceView() {
        if (selectedBean != null) {
            binding.priceTv.setText("￥" + selectedBean.price);
            if (!selectedBean.reminder.isEmpty()) {
                binding.titleTv2.setVisibility(View.VISIBLE);
                String format = getContext().getResources().getString(R.string.original_price);
                binding.titleTv2.setText(String.format(format, "￥" + selectedBean.origin_price));
            } else {
                binding.titleTv2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPostShow() {
        // The list load and the account checks run in parallel; either may finish first.
        loadPriceList();
        initData();
        String url = "https://img.videoapp.example/vip/price-alert/vip_plus_modal_bg.jpg";
        ImageLoader.loadUrlWithTransform(binding.vipIv, url, 12);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Recorded so that initData skips its network checks once the dialog is closed.
        dismissed = true;
    }

    public void checkVipStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onSuccess(String result) {
                // Stores the server's "status" as the verified flag.
                boolean status = (boolean) JsonUtil.getJsonValue(result, "status");
                verified = status;
            }

            @Override
            public void onNotFound(String message) {
            }
        });
    }

    public void purchase(VipBean selectedBean) {
        if (selectedBean == null) {
            return;
        }
        // A non-zero subscription needs the agreement dialog first, which then calls submitOrder;
        // other plans go straight to payment with the plan id.
        if (selectedBean.subscription != 0) {
            new AgreementDialog3(getContext(), true, this::submitOrder).show();
        } else {
            startPayment(selectedBean.id);
        }
    }

    public final void loadPriceList() {
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        ApiClient.getInstance().get2("/api/v5/vip/price-list?lang=" + lang, new StringCallback() {
            @Override
            public void onSuccess(String body) {
                JSONArray items = JsonUtil.getJsonValueAs(body, "items", JSONArray.class);
                // An empty or missing "items" array leaves the adapter and the selection
                // unchanged.
                if (items == null || items.length() <= 0) return;
                List<VipBean> list = JsonUtil.parseList(items.toString(), VipBean.class);
                if (list != null) {
                    applyDefaultIndex(items, list);
                    priceAdapter.setNewData(list);
                    selectedBean = findDefault(priceAdapter.getData());
                    updatePriceView();
                }
            }

            // Copies each raw item's "default" field onto the parsed bean at the same position,
            // using 0 when the field is missing. It relies on parseList keeping the JSON order.
            public final void applyDefaultIndex(JSONArray items, List<VipBean> list) {
                for (int i = 0; i < items.length(); i++) {
                    try {
                        list.get(i).default_index = items.getJSONObject(i).optInt("default", 0);
                    } catch (JSONException ignored) {
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            // Returns the first plan flagged 1, or null when none is, which leaves the pay button
            // doing nothing.
            public final VipBean findDefault(List<VipBean> list) {
                for (VipBean bean : list) {
                    if (bean.default_index == 1) return bean;
                }
                return null;
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }
        });
    }

    public void initData() {
        // Skipped when logged out, already dismissed, or already verified.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        if (dismissed) {
            return;
        }
        if (verified) {
            return;
        }
        loadUserInfo();
        checkVipStatus();
    }

    public final void loadUserInfo() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onSuccess(String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        vipLevel = user.optInt("vip");
                        if (vipLevel == 1) {
                            dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable ex) {
                RequestLogger.logException(this, ex);
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }
        });
    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        HashMap<String, Object> params = new HashMap<>();
        // Only set ids are sent, as in startPayment.
        if (videoId != -1) params.put("video_id", videoId);
        if (episodeId != -1) params.put("episode_id", episodeId);

        // A verified user with VIP level 0 renews with just the video and episode ids. Everyone
        // else gets a contract request that includes the selected plan id when there is one.
        if (verified && vipLevel == 0) {
            PayHelper.renewVip(params);
        } else {
            if (selectedBean != null) {
                params.put("id", selectedBean.id);
            }
            ContractManager.requestContractWithParams(params, 5, DefaultCallback.INSTANCE);
        }
    }

    public final void startPayment(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (videoId != -1) map.put("video_id", videoId);
        if (episodeId != -1) map.put("episode_id", episodeId);
        // Pays with the plan id plus any set video or episode id.
        PayHelper.payMonthlyVip(map);
    }

    public static void dispatchContractResult(Object[] result) {
        onContractResult(result);
    }

    public static void onContractResult(Object[] result) {
    }
}
