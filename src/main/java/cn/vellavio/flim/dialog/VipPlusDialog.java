/*
 * Bottom-sheet dialog where the user picks a VIP plan and pays for it. onPreShow builds the plan
 * list and the reminder list and wires their clicks. onPostShow loads the price list for priceType
 * and videoId. Then, if a token exists, it fetches the user profile, which dismisses the dialog
 * for vip level 1, and the contract status, which sets vipStatus. selectedItem drives the header
 * text, the reminder rows and the highlighted plan through refreshItemDetails. Purchases go
 * through confirmPurchase, whose agreement dialog runs launchPayment for subscriptions or
 * submitPayment for one-time items, each adding videoId and episodeId when they are set.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.VipPlusItemAdapter;
import app.base.BaseBindingDialog;
import app.config.AppConfig;
import app.contract.ContractManager;
import app.databinding.DialogVipSelect8Binding;
import app.locale.LocaleUtil;
import app.network2.ApiClient;
import app.network2.RequestLogger;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.SpannableTextBuilder;
import app.util.TokenStore;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.bean.VipPlusData;
import cn.vellavio.flim.wxapi.PayHelper;
import cn.vellavio.flim.widget.UITxt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipPlusDialog extends BaseBindingDialog<DialogVipSelect8Binding> {
    /**
     * Sent as the type query of the price list; set it before show, because onPostShow reads it.
     */
    public String priceType;
    public ReminderAdapter reminderAdapter;
    /**
     * The plan shown as selected; null until the price list has a default item or the user taps a
     * plan.
     */
    public VipPlusData.ItemsDTO selectedItem;
    /**
     * The vip value from the user profile, 0 when the field is missing; launchPayment reads it
     * together with vipStatus.
     */
    public int vipLevel;
    /**
     * Set by dismiss(); once true, loadInitialData returns without fetching.
     */
    public boolean dismissed;
    /**
     * Contract status from checkVipStatus, false until that request succeeds. While it is false,
     * every loadInitialData call fetches both the profile and the status again.
     */
    public boolean vipStatus;
    /**
     * -1 means unset, and payment params then omit video_id and episode_id. The price-list URL
     * always includes video_id, even when it is -1.
     */
    public int videoId = -1;
    public int episodeId = -1;
    public VipPlusItemAdapter vipItemAdapter;
    /**
     * True for any non-Chinese locale; loadPriceList then asks for ug texts, otherwise zh.
     */
    public boolean useUyghurLang;


    public VipPlusDialog(Context context) {
        super(context);
        // Window style and bottom gravity are applied in the constructor, before the dialog is
        // shown.
        setWindowParams(R.style.commentDialog, Gravity.BOTTOM);
    }

    @Override
    public void onPreShow() {
        setCanceledOnTouchOutside(false);
        vipItemAdapter = new VipPlusItemAdapter();
        useUyghurLang = !LocaleUtil.isChinese();
        binding.setVipSelect(this);
        vipItemAdapter.setHasStableIds(true);
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondRecyclerView.setAdapter(vipItemAdapter);
        vipItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            onVipItemClick(adapter, view, position);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reminderAdapter = new ReminderAdapter();
        binding.recyclerView.setAdapter(reminderAdapter);
        binding.container.setOnClickListener(v -> onPurchaseClick(v));
        reminderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A reminder with a positive id is bought as a one-time item: subscription 0 sends
                // confirmPurchase down the payItem path with that id. Any other reminder opens the
                // same VIP web page as openVipWebPage.
                if (reminderAdapter.getData().get(position).getId() > 0) {
                    VipPlusData.ItemsDTO item = new VipPlusData.ItemsDTO();
                    item.setSubscription(0);
                    item.setId(reminderAdapter.getData().get(position).getId());
                    confirmPurchase(item);
                } else {
                    Intent intent = new Intent(App.appContext, WebViewActivity.class);
                    String url = "https://cdn.app.example/vip/index.html?lang=" + AppConfig.getLanguageCode() + "&name=tv";
                    intent.putExtra("url", url);
                    getContext().startActivity(intent);
                }
            }
        });
        binding.linearLayout.setOnClickListener(v -> openVipWebPage(v));
    }

    @Override
    public void onPostShow() {
        // The price list loads whether or not the user is logged in; the status requests need a
        // token.
        loadPriceList();
        loadInitialData();//调用checkVipStatus
    }

    @Override
    public DialogVipSelect8Binding createBinding() {
        return DialogVipSelect8Binding.inflate(getLayoutInflater());
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void loadInitialData() {
        // With no token, or after dismissal, nothing is fetched. Otherwise both requests run in
        // parallel, and their callbacks set vipLevel and vipStatus independently.
        if (TokenStore.getToken().isEmpty() || dismissed) return;
        if (!vipStatus) {
            loadUserVipStatus();
            checkVipStatus();
        }
    }

    public final void loadPriceList() {
        // Example: priceType "month", a non-Chinese locale and videoId -1 give
        // type=month&lang=ug&video_id=-1.
        String lang = useUyghurLang ? "ug" : "zh";
        String typeStr = priceType;
        String url = "/api/v5/vip/price-list?type=" + typeStr + "&lang=" + lang + "&video_id=" + videoId;
        ApiClient.getInstance().get2(url, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                JSONArray jsonArray = JsonUtil.getJsonValueAs(response, "items", JSONArray.class);
                if (jsonArray != null && jsonArray.length() > 0) {
                    List<VipPlusData.ItemsDTO> itemList = JsonUtil.parseList(jsonArray.toString(), VipPlusData.ItemsDTO.class);
                    if (!itemList.isEmpty()) {
                        // The first item with default 1 wins, so for defaults [0, 1, 1] the second
                        // item is picked. With no default, selectedItem keeps its previous value,
                        // and the header stays unchanged if that value is null.
                        for (int i = 0; i < itemList.size(); i++) {
                            if (itemList.get(i).getDefaultX() == 1) {
                                selectedItem = itemList.get(i);
                                break;
                            }
                        }
                        vipItemAdapter.setList(itemList);
                        refreshItemDetails();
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

    @Override
    public void dismiss() {
        super.dismiss();
        // Marks the dialog so that later loadInitialData calls fetch nothing.
        dismissed = true;
    }

    private void openVipWebPage(View view) {
        Intent intent = new Intent(App.appContext, WebViewActivity.class);
        String url = "https://cdn.app.example/vip/index.html?lang=" + AppConfig.getLanguageCode() + "&name=tv";
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }

    public void checkVipStatus() {
        ContractManager.fetchContractStatus(new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // The status value is cast straight to boolean. True makes launchPayment renew
                // when vipLevel is 0, and it stops loadInitialData from fetching again.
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


    public final void loadUserVipStatus() {
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.getUserProfile(new StringCallback() {//取得用户信息
            @Override
            public void onSuccess(String response) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(response, "data");
                if (data != null) {
                    JSONObject user = data.optJSONObject("user");
                    if (user != null) {
                        vipLevel = user.optInt("vip", 0);
                        // Level 1 closes the dialog; any other level, including a missing field
                        // read as 0, keeps it open.
                        if (vipLevel == 1) { //已经取得会员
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
        // Tapping a plan only selects it and refreshes the details; paying needs the container
        // click.
        selectedItem = (VipPlusData.ItemsDTO) vipItemAdapter.getData().get(position);
        refreshItemDetails();
    }

    private void onPurchaseClick(View view) {
        // With no plan selected yet, the tap does nothing.
        if (selectedItem != null) {
            confirmPurchase(selectedItem);
        }
    }


    /**
     * The item is stored in ContractManager.pendingItem before the agreement is shown.
     * Subscription items confirm into launchPayment, which reads selectedItem rather than this
     * item. One-time items confirm into payItem with this item's id.
     */
    public void confirmPurchase(VipPlusData.ItemsDTO item) {
        if (item == null) return;
        ContractManager.pendingItem = item;
        AgreementDialog3 agreementDialog;
        if (item.getSubscription() != 0) {
            agreementDialog = new AgreementDialog3(getContext(), true, this::launchPayment);
        } else {
            agreementDialog = new AgreementDialog3(getContext(), true, () -> payItem(item));
        }
        agreementDialog.setAgreementType(item.getSubscription());
        agreementDialog.show();
    }

    private void payItem(VipPlusData.ItemsDTO item) {
        submitPayment(item.getId());
    }

    /**
     * Example: id 7, videoId 12 and episodeId -1 send {id: 7, video_id: 12} to
     * PayHelper.payMonthlyVip.
     */
    public final void submitPayment(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (videoId != -1) params.put("video_id", videoId);// 仅当视频ID有效时才添加到请求
        if (episodeId != -1) params.put("episode_id", episodeId);
        PayHelper.payMonthlyVip(params);
    }

    public final void launchPayment() {
        Map<String, Object> params = new HashMap<>();
        if (videoId != -1) params.put("video_id", videoId);// 仅当视频ID有效时才添加到请求
        if (episodeId != -1) params.put("episode_id", episodeId);
        // An active contract with vip level 0 goes to renewVip without a plan id. Otherwise a
        // contract is requested with the selected plan's id, if there is one, and the constant 5
        // passed as given.
        if (vipStatus && vipLevel == 0) {
            PayHelper.renewVip(params);
        } else {
            if (selectedItem != null) {
                params.put("id", selectedItem.getId());
            }
            ContractManager.requestContractWithParams(params, 5, ErrorFreeCallbackTwo.INSTANCE);
        }
    }

    /**
     * Each highlight keyword maps to the same colour before highlightKeywords styles head_tips.
     * The reminder list, the plan list's selected mark and the arrow rotation are refreshed
     * together. Nothing happens while selectedItem is null.
     */
    public final void refreshItemDetails() {
        if (selectedItem != null) {
            Map<String, Integer> highlights = new HashMap<>();
            for (int i = 0; i < selectedItem.getHighlight_text().size(); i++) {
                highlights.put(selectedItem.getHighlight_text().get(i), getContext().getColor(R.color.color_eesc47));
            }
            CharSequence contentX = SpannableTextBuilder.highlightKeywords(selectedItem.getHead_tips(), selectedItem.getHighlight_text(), highlights);
            binding.titleText.setText(contentX);
            reminderAdapter.setList(selectedItem.getReminder_list());
            vipItemAdapter.setSelectedItem(selectedItem);
            if (LocaleUtil.isChinese()) {
                // A Chinese locale turns the arrow 180 degrees; other locales leave it unrotated.
                binding.imageView.setRotation(180);
            } else {
                binding.imageView.setRotation(0);
            }
        }
    }

    /**
     * Forwards to discardArgs, which does nothing, so calling it has no effect.
     */
    public static void discard(Object[] args) {
        discardArgs(args);
    }

    // No-op.
    public static void discardArgs(Object[] args) {
    }


    /**
     * Binds the reminder rows of the selected plan; refreshItemDetails supplies their list.
     */
    public static class ReminderAdapter extends BaseQuickAdapter<VipPlusData.ItemsDTO.ReminderListDTO, BaseViewHolder> {

        public ReminderAdapter() {
            super(R.layout.vip_8_header_list_item);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, VipPlusData.ItemsDTO.ReminderListDTO item) {
            UITxt titleTxt = holder.getView(R.id.titleTv);
            UITxt subtitleTxt = holder.getView(R.id.subtitleTv);
            ImageView ivLogo = holder.getView(R.id.translateIv);
            ImageView imageView = holder.getView(R.id.moreIv);
            if (LocaleUtil.isChinese()) {
                imageView.setRotation(180);
            } else {
                imageView.setRotation(0);
            }
            titleTxt.setText(item.getTitle());
            // getColor must be a colour string that Color.parseColor accepts, such as #RRGGBB, or
            // the bind throws.
            titleTxt.setTextColor(Color.parseColor(item.getColor()));
            // An empty subtitle hides the view with GONE, freeing its space. A positive id styles
            // the subtitle as a badge with a fixed background and colour, matching the rows that
            // buy on click. Other subtitles use the item colour and no background.
            if (!item.getSubtitle().isEmpty()) {
                subtitleTxt.setVisibility(View.VISIBLE);
                subtitleTxt.setText(item.getSubtitle());
                if (item.getId() > 0) {
                    subtitleTxt.setBackgroundDrawable(getContext().getDrawable(R.drawable.vip_selection_bg));
                    subtitleTxt.setTextColor(Color.parseColor("#C88D38"));
                } else {
                    subtitleTxt.setBackground(null);
                    subtitleTxt.setTextColor(Color.parseColor(item.getColor()));
                }
            } else {
                subtitleTxt.setVisibility(View.GONE);
            }
            // The logo URL is loaded on every bind, so recycled rows show the current item's
            // image.
            ImageLoader.loadUrl(ivLogo, item.getLogo());
        }
    }
}
