/*
 * Bottom-sheet VIP purchase dialog that lists price plans and starts payment for the chosen one.
 * onPreShow binds the layout and a single-column list whose button clicks go to onVipSelected.
 * onPostShow then requests the price list and, for a logged-in user, the profile and contract
 * status. In handlePay, the nullable status and the vipType from the profile decide between
 * renewing and requesting a contract; contract events return through PayCallback to notifyData. A
 * dismissed flag stops further loading once the dialog closes, and a profile VIP type of 1 closes
 * it.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseBindingAdapter;
import app.base.BaseBindingDialog;
import app.databinding.DialogVipSelectBinding2;
import app.databinding.VipListBinding;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.contract.ContractManager;
import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>VIP购买相关</p>
 */
public class VipDialog extends BaseBindingDialog<DialogVipSelectBinding2> {

    /**
     * Holds the first plan of the full price response, taken before the id filtering.
     */
    public ObservableField<VipBean> selectedVip = new ObservableField<>();

    /**
     * Binds each plan and colors its two backgrounds by id. Ids 5, 1 and 2 each get their own
     * first gradient and share the same second one. Other ids get no background change, though
     * loadPriceList only passes these three.
     */
    public BaseBindingAdapter vipAdapter = new BaseBindingAdapter<VipListBinding, VipBean>(R.layout.item_vip_list_3) {

        @Override
        public void onBindItem(VipListBinding binding, VipBean item) {
            binding.setVip(item);
            if(item.id == 5) {
                binding.linearLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#00ca9c","#00e043"}));
                binding.relativeLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#53bba6","#09816e"}));
            } else if(item.id == 1) {
                binding.linearLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#7365ee","#70adff"}));
                binding.relativeLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#53bba6","#09816e"}));
            } else if(item.id == 2) {
                binding.linearLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#db855e","#edba75"}));
                binding.relativeLayout.setBackground(GradientUtils.createBottomLeftGradient(new String[]{"#53bba6","#09816e"}));
            }

        }
    };

    public VipDialog(Context context) {
        super(context);
        // The window style and bottom gravity are set in the constructor, before any show.
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);

    }

    @Override
    public void onPostShow() {
        // Prices are requested on every show; profile and status load only under the conditions in
        // checkAndLoad.
        loadPriceList();
        checkAndLoad();
    }

    /**
     * Contract status. It stays null until fetchStatus succeeds, and handlePay does nothing while
     * it is null.
     */
    public Boolean status;
    /**
     * VIP type from the profile; 0 until loadUserInfo succeeds, and also when the field is absent.
     */
    public int vipType;
    /**
     * Set by dismiss and never reset here, so once the dialog is closed checkAndLoad starts no new
     * requests.
     */
    public boolean dismissed;

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);

        binding.setVipSelect(this);
        vipAdapter.setHasStableIds(true);
        // A one-column grid lays the plans out as a vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recyclerView.setAdapter(vipAdapter);

        // Only the item's button is registered, so taps elsewhere on a plan do nothing; the id
        // check below repeats that rule.
        vipAdapter.addChildClickViewIds(R.id.button);

        vipAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.button) {
                    VipBean item = (VipBean) vipAdapter.getData().get(position);
                    onVipSelected(item);
                }
            }
        });

    }

    @Override
    public DialogVipSelectBinding2 createBinding() {
        return DialogVipSelectBinding2.inflate(getLayoutInflater());
    }

    public void fetchStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNotFound(String msg) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                RequestLogger.logHttpError(this, errorCode, msg);
            }

            @Override
            public void onSuccess(String t) {
                // The status field is cast straight to boolean and stored, which ends the null
                // state that blocks handlePay.
                boolean status = (boolean) JsonUtil.getJsonValue(t, "status");
                VipDialog.this.status = status;
            }
        });
    }

    /**
     * Worked cases: a null status returns at once. Status true with vipType 0 renews through
     * PayHelper. Status false, or true with any other vipType such as 2, requests contract 5 with
     * PayCallback as the listener.
     */
    public final void handlePay() {
        Boolean contractStatus = this.status;
        if (contractStatus == null) {
            return;
        }
        if (contractStatus && this.vipType == 0) {
            PayHelper.renewVip(null);
            return;
        }
        ContractManager.requestContract(5, PayCallback.INSTANCE);
    }


    public final void onPayType(int id) {
    }


    public final void loadPriceList() {
        // Any non-Chinese locale asks for the ug price list.
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        String url = "/api/v4/vip/price-list?lang=" + lang;
        ApiClient.getInstance().get2(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable throwable) {
                RequestLogger.logException(this, throwable);
            }

            @Override
            public void onNotFound(String msg) {
                RequestLogger.logInfo(this, msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                RequestLogger.logHttpError(this, errorCode, msg);
            }

            @Override
            public void onSuccess(String data) {
                JSONArray items = (JSONArray) JsonUtil.getJsonValue(data, "items");
                if (items != null) {
                    List<VipBean> list = JsonUtil.parseList(items.toString(), VipBean.class);
                    List<VipBean> res = new ArrayList<>();
                    for (VipBean vipData : list) {
                        // Only plans with ids 5, 1 and 2 are kept, in response order; ids [3, 1,
                        // 5] give a list of plan 1 then plan 5.
                        if (vipData.id == 5 || vipData.id == 1 || vipData.id == 2) {
                            res.add(vipData);

                        }
                    }
                    vipAdapter.setList(res);
                    // The selection comes from the unfiltered list, so with ids [3, 1, 5] it is
                    // plan 3, although the list shows only 1 and 5.
                    if (list.size() > 0) {
                        selectedVip.set(list.get(0));
                    }
                }
            }
        });
    }

    public void checkAndLoad() {
        // Profile and status load only with a non-empty token, an open dialog and a status not yet
        // known.
        if (!TokenStore.getToken().isEmpty() && !dismissed) {
            if (status == null) {
                loadUserInfo();
                fetchStatus();
            }
        }
    }

    public void onVipSelected(VipBean vip) {
        // Logged-out users and null plans are ignored, and the dialog stays open.
        if (TokenStore.getToken().isEmpty()) {
            return;
        }
        if (vip == null) {
            return;
        }

        int id = vip.id;
        // A non-zero subscription goes through handlePay, which does nothing while status is still
        // null. In every case that gets this far, the dialog then closes.
        if (vip.subscription != 0) {
            handlePay();
        } else {
            onPayType(id);
        }
        this.dismiss();
    }

    public final void loadUserInfo() {
        ApiClient.getInstance().getUserProfile(new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(Throwable throwable) {
                RequestLogger.logException(this, throwable);
            }

            @Override
            public void onNotFound(String msg) {
                RequestLogger.logInfo(this, msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                RequestLogger.logHttpError(this, errorCode, msg);
            }

            @Override
            public void onSuccess(String t) {
                // Reads data.user.vip; a missing vip key gives 0 through optInt.
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(t, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        vipType = user.optInt("vip");
                        // A VIP type of 1 closes the dialog, which also sets dismissed.
                        if (vipType == 1) {
                            dismiss();
                        }
                    }


                }
            }


        });
    }

    /**
     * Static entry that PayCallback.onEvent uses to pass contract events here; it forwards the
     * same argument array to onContractResult.
     */
    public static void notifyData(Object[] args) {
        onContractResult(args);
    }

    public static void onContractResult(Object[] args) {
    }
}
