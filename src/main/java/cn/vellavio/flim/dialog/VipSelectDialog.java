/*
 * Centered dialog that lists VipBean prices in an xUtils-injected RecyclerView and starts a
 * purchase for the chosen one. The adapter is built in the constructor over vipList. onInit sets
 * the window and layout manager. onDelayedInit starts the contract-status, price and profile
 * requests and attaches the adapter. Taps record selectedPosition and selectedVip. The open button
 * uses subscription, subscribed and vip to pick between PayHelper.renewVip,
 * ContractManager.requestContract and onPayVip. The static no-op forwarding used by EmptyCallback
 * also lives here.
 */
package cn.vellavio.flim.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.LayoutDirection;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.VipBean;
import cn.vellavio.flim.wxapi.PayHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.base.BaseDialog;
import app.contract.ContractManager;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.UrlCacheHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * VIP 选择对话框
 * 用于展示 VIP 价格列表并处理购买操作
 */
public class VipSelectDialog extends BaseDialog {
    /**
     * Used in both onInit and onDelayedInit, so it must be injected before either runs.
     */
    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    public boolean subscribed;
    public List<VipBean> vipList = new ArrayList<>();
    public BaseQuickAdapter adapter;
    /**
     * Starts at 0, so the first row is highlighted before any default arrives even though
     * selectedVip is still null.
     */
    public int selectedPosition = 0;
    public VipBean selectedVip = null;
    public int vipMonth;
    /**
     * Filled from the profile. Until that response lands it stays 0, which startPurchase reads as
     * non-VIP.
     */
    public int vip;

    public VipSelectDialog(Context context) {
        super(context);
        // Created in the constructor so it exists before onDelayedInit attaches it and the price
        // callback appends to it.
        adapter = new BaseQuickAdapter(R.layout.vip_item_lyt, vipList) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                VipBean vip = (VipBean) item;
                holder.setText(R.id.titleTv, vip.title);
                holder.setText(R.id.moneyTv, vip.price);
                holder.setText(R.id.contentTv, vip.description);

                QMUILinearLayout view = holder.getView(R.id.itemLyt);
                // Set RTL layout if needed
                if (LocaleUtil.isChinese()) {
                    view.setLayoutDirection(LayoutDirection.RTL);
                }

                // Highlight selected item
                if (selectedPosition == holder.getAdapterPosition()) {
                    view.setBackgroundColor(Color.parseColor("#fdf5e8"));
                    view.setBorderColor(Color.parseColor("#eaa56b"));
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setBorderColor(Color.parseColor("#fef1e6"));
                }

                // Show/hide recommended tag
                if (vip.recommended == 1) {
                    holder.getView(R.id.recommended).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.recommended).setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public void onDelayedInit() {
        super.onDelayedInit();
        // All three requests are asynchronous. startPurchase sees subscribed false and vip 0 until
        // their responses arrive.
        checkSubscribeStatus();
        loadVipPrices();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemSelected);
        loadUserInfo();
        // Each appearing item gets the alpha and horizontal-scale animators from
        // createScaleAnimators.
        adapter.setAdapterAnimation(VipSelectDialog::createScaleAnimators);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_dialog_layout;
    }

    @Override
    public void onInit() {
        super.onInit();
        setCanceledOnTouchOutside(true);
        // Centered window using the loadingDialog style.
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    // 检查订阅状态
    public void checkSubscribeStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onNotFound(String message) {
            }

            @Override
            public void onSuccess(String json) {
                // The "status" value is cast straight to boolean; it feeds the renew-or-contract
                // choice in startPurchase.
                boolean bool = (boolean) JsonUtil.getJsonValue(json, "status");
                subscribed = bool;
            }

            @Override
            public void onError(int code, String errMsg) {
                RequestLogger.logHttpError(this, code, errMsg);
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /**
     * EmptyCallback.onEvent routes here, and doNothing discards the arguments.
     */
    public static void forwardToNoOp(Object[] extFlag) {
        doNothing(extFlag);
    }

    // Sink for contract callback events; intentionally empty
    public static void doNothing(Object[] extFlag) {
    }

    // 处理项目选择
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        // Redraws every row so the old highlight clears and the new one shows.
        adapter.notifyDataSetChanged();
        selectedVip = (VipBean) adapter.getData().get(position);
    }

    // 点击事件处理
    @Event(value = {R.id.closeIv, R.id.openVipTv})
    private void onclick(View view) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            dismiss();
        } else if (id == R.id.openVipTv) {
            // With nothing chosen the tap is ignored and the dialog stays open.
            if (selectedVip == null) {
                return;
            }
            // A non-zero subscription value goes through startPurchase; zero calls onPayVip with
            // the item's id.
            if (selectedVip.subscription != 0) {
                startPurchase();
            } else {
                onPayVip(selectedVip.id);
            }
            // The dialog closes after either purchase path.
            dismiss();
        }
    }

    // 开始购买
    public final void startPurchase() {
        // Example: subscribed true and vip 0 calls renewVip(null); subscribed true and vip 1, or
        // subscribed false, requests contract 5, whose events EmptyCallback absorbs.
        if (subscribed && vip == 0) {
            PayHelper.renewVip(null);
        } else {
            ContractManager.requestContract(5, EmptyCallback.INSTANCE);
        }
    }

    public final void onPayVip(int vipId) {
    }

    // 加载 VIP 价格列表
    public final void loadVipPrices() {
        // The language code is opposite to isUyghurLang's convention elsewhere: "zh" when Chinese,
        // else "ug".
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        String url = "/api/v4/vip/price-list?lang=" + lang;
        // The request goes through UrlCacheHelper.fetchCached rather than ApiClient directly.
        UrlCacheHelper.fetchCached(10, url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                JSONArray values = (JSONArray) JsonUtil.getJsonValue(json, "items");
                if (values != null) {
                    List<VipBean> list = JsonUtil.parseList(values.toString(), VipBean.class);
                    // addData appends, so each call adds rows after any already shown.
                    adapter.addData(list);
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // The first item with default_selected == 1 sets both position and
                            // item. With none, position stays 0 and selectedVip null, so row 0 is
                            // highlighted but the open button does nothing until a tap.
                            if (list.get(i).default_selected == 1) {
                                selectedPosition = i;
                                selectedVip = list.get(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNotFound(String message) {
            }

            @Override
            public void onError(int code, String errMsg) {
                RequestLogger.logHttpError(this, code, errMsg);
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    // 加载用户信息
    public final void loadUserInfo() {
        ApiClient.getInstance().getUserProfile(
                        new StringCallback() {

                            @Override
                            public void onStart() {
                                RequestLogger.logStart(this);
                            }

                            @Override
                            public void onNotFound(String message) {
                            }

                            @Override
                            public void onSuccess(String json) {
                                LocaleUtil.isChinese();
                                JSONObject dataObj = (JSONObject) JsonUtil.getJsonValue(json, "data");
                                if (dataObj != null) {
                                    JSONObject userObj = dataObj.optJSONObject("user");
                                    if (userObj != null) {
                                        // optInt gives 0 for missing keys, so an incomplete
                                        // profile reads as non-VIP.
                                        vipMonth = userObj.optInt("vip_month");
                                        vip = userObj.optInt("vip");
                                    }
                                }
                            }

                            @Override
                            public void onError(int code, String errMsg) {
                                RequestLogger.logHttpError(this, code, errMsg);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                            }
                        }
        );
    }

    public static Animator[] createScaleAnimators(View view) {
        // Fades from 0.9 to full opacity while stretching only horizontally from 0.9 to full
        // width; the vertical scale is never animated.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.9F, 1.0F});
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.9F, 1.0F});
        return new Animator[]{animator, scaleXAnimator};
    }
}
