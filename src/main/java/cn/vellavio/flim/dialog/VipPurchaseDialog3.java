/*
 * Bottom dialog listing VIP prices from the server and handing the chosen one to a
 * PriceSelectListener. onPreShow sets up the adapter and click handlers. onPostShow starts the
 * price request, which needs subscriptionType and videoId set beforehand, and the VIP and
 * subscription checks. Selection lives in selectedItem: the server's default item or a tapped row.
 * Price type 0 dims the bottom area and disables frameContainer. The dismissed and subscribed
 * flags only limit whether checkVipStatus starts requests; responses arriving later still update
 * state.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.VipPlusData;

import app.adapter.VipPlusItemAdapter;
import app.base.BaseBindingDialog;
import app.config.AppConfig;
import app.contract.ContractManager;
import app.databinding.DialogBottomCommonDialogBinding;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.TokenStore;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * VIP 购买对话框
 * 用于展示 VIP 价格列表并处理购买操作
 */
public class VipPurchaseDialog3 extends BaseBindingDialog<DialogBottomCommonDialogBinding> {
    public PriceSelectListener priceSelectListener;
    public VipPlusItemAdapter priceAdapter;
    /**
     * Sent as video_id in the price query; stays 0 if setVideoId is never called.
     */
    public int videoId;
    /**
     * Set by the dismiss override and read by checkVipStatus.
     */
    public boolean dismissed;
    public boolean isUyghurLang;
    /**
     * Filled by loadSubscribeStatus. Once true, any later checkVipStatus call starts no requests.
     */
    public boolean subscribed;
    /**
     * null until the price list arrives with a default item or a row is tapped. onPurchaseClick
     * passes whatever it holds to the listener.
     */
    public VipPlusData.ItemsDTO selectedItem;
    public String subscriptionType;
    /**
     * From the profile's "vip" value. A value of 1 closes the dialog as soon as it arrives.
     */
    public int vipType;

    public VipPurchaseDialog3(Context context) {
        super(context);
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    public void setVideoId(int videoId) {
        this.videoId=videoId;
    }
    public void setSubscriptionType(String type) {
        this.subscriptionType =type;
    }

    @Override
    public void onPostShow() {
        // Both calls only start asynchronous requests, so their responses may arrive in either
        // order.
        loadPriceList();
        checkVipStatus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after super.dismiss, so it also records dismissals from the profile callback.
        dismissed = true;
    }

    @Override
    public void onPreShow() {
        super.onPreShow();
        // 初始化布局
        isUyghurLang = !LocaleUtil.isChinese();
        binding.setCommonDialog(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        priceAdapter = new VipPlusItemAdapter();
        priceAdapter.setHasStableIds(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(priceAdapter);

        // 设置点击事件
        priceAdapter.setOnItemClickListener(this::onItemSelected);
        binding.contentLayout.setOnClickListener(this::onPurchaseClick);
        binding.frameContainer.setOnClickListener(this::onOpenVipPage);
        // Registering a listener makes rootLayout clickable, so it consumes taps even though
        // onEmptyClick does nothing.
        binding.rootLayout.setOnClickListener(VipPurchaseDialog3::onEmptyClick);
    }


    @Override
    public DialogBottomCommonDialogBinding createBinding() {
        return DialogBottomCommonDialogBinding.inflate(getLayoutInflater());
    }


    public static void onEmptyClick(View view) {
    }

    // 处理项目选择
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which loadPriceList filled with ItemsDTO
        // objects.
        selectedItem = (VipPlusData.ItemsDTO) priceAdapter.getData().get(position);
        // Price type 0 halves the bottom area's opacity and disables frameContainer, the VIP-page
        // opener. Any other type restores both, the same rule applied after loading.
        if (selectedItem.getPrice_type() == 0) {
            binding.bottomLayout.setAlpha(0.5f);
            binding.frameContainer.setEnabled(false);
        } else {
            binding.bottomLayout.setAlpha(1.0f);
            binding.frameContainer.setEnabled(true);
        }
        // Lets the adapter redraw the selection state.
        priceAdapter.setSelectedItem( selectedItem);

    }

    // 购买按钮点击事件
    private void onPurchaseClick(View view) {
        if (priceSelectListener != null) {
            priceSelectListener.onPriceSelected(selectedItem);
        }
    }

    // 打开 VIP 页面点击事件
    private void onOpenVipPage(View view) {
        Intent intent = new Intent(App.appContext, WebViewActivity.class);
        // The page URL carries the app language code and a fixed name parameter.
        String url = "https://img.media.example/vip/index.html?lang=" + AppConfig.getLanguageCode() + "&name=tv";
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    // 定义价格选择回调接口
    public interface PriceSelectListener {
        void onPriceSelected(VipPlusData.ItemsDTO item);
    }

    // 设置价格选择监听器
    public void setPriceSelectListener(PriceSelectListener listener) {
        this.priceSelectListener = listener;
    }

    // 检查 VIP 状态
    public void checkVipStatus() {
        // Requests start only when a token exists, the dialog is still open and no subscription is
        // known. An empty token skips both.
        if (!TokenStore.getToken().isEmpty() &&!dismissed&& !subscribed) {
            // The two requests are independent; neither waits for the other.
            loadUserInfo();
            loadSubscribeStatus();
        }
    }

    // 请求用户信息
    public final void loadUserInfo() {
       ApiClient.getInstance().getUserProfile(new StringCallback() {

               @Override
               public void onStart() {
                   RequestLogger.logStart(this);
               }

               @Override
               public void onSuccess(String json) {
                   JSONObject dataObj = (JSONObject) JsonUtil.getJsonValue(json, "data");
                   if (dataObj != null) {
                       JSONObject userObj=dataObj.optJSONObject("user");
                       if (userObj!=null) {
                           // optInt yields 0 when "vip" is missing, which keeps the dialog open.
                           vipType = userObj.optInt("vip");
                           if (vipType == 1) {
                               dismiss();
                           }
                       }
                   }
               }

               @Override
               public void onNotFound(String message) {
                   RequestLogger.logInfo(this, message);
               }

               @Override
               public void onError(int code, String errMsg) {
                   RequestLogger.logHttpError(this, code, errMsg);
               }

               @Override
               public void onError(Throwable throwable) {
                   RequestLogger.logException(this, throwable);
               }
           }
        );

    }

    // 加载价格列表
    public final void loadPriceList() {
        String lang = isUyghurLang ? "ug" : "zh";
        // Built by string concatenation: a null subscriptionType becomes the text "null", and an
        // unset videoId sends video_id=0.
        String url = "/api/v5/vip/price-list" + "?type=" + subscriptionType +"&lang=" + lang+ "&video_id=" + videoId;
        ApiClient.getInstance().get2(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                // A missing or empty "items" array leaves the list and selection unchanged.
                JSONArray values = JsonUtil.getJsonValueAs(json, "items", JSONArray.class);
                if (values != null && values.length() > 0) {
                    List<VipPlusData.ItemsDTO> list = JsonUtil.parseList(values.toString(),VipPlusData.ItemsDTO.class);
                    if (!list.isEmpty()) {
                        // The first item with defaultX == 1 becomes the selection; later defaults
                        // are ignored.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getDefaultX() == 1) {
                                selectedItem = list.get(i);
                                break;
                            }
                        }

                        // setList replaces any rows from an earlier load rather than appending.
                        priceAdapter.setList(list);
                        priceAdapter.setSelectedItem(selectedItem);
                        if (selectedItem.getPrice_type()==0){
                            binding.bottomLayout.setAlpha(0.5f);
                            binding.frameContainer.setEnabled(false);
                        }else {
                            binding.bottomLayout.setAlpha(1.0f);
                            binding.frameContainer.setEnabled(true);
                        }

                    }
                }
            }

            @Override
            public void onNotFound(String message) {
                RequestLogger.logInfo(this, message);
            }

            @Override
            public void onError(int code, String errMsg) {
                RequestLogger.logHttpError(this, code, errMsg);
            }

            @Override
            public void onError(Throwable throwable) {
                RequestLogger.logException(this, throwable);
            }
        });
    }

    // 加载订阅状态
    public void loadSubscribeStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
                @Override
                public void onStart() {
                    RequestLogger.logStart(this);
                }

                @Override
                public void onSuccess(String json) {
                    // The "status" value is cast straight to boolean and stored as the
                    // subscription state.
                    boolean bool = (boolean) JsonUtil.getJsonValue(json, "status");
                    subscribed=bool;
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
            }
    );

    }


}
