/*
 * Shows the provider's dashboard. On load it fetches /api/v2/provider/profile, fills the name, ID,
 * balance and income and withdrawal totals, and caches the withdrawal limits and pending count in
 * fields. The click handler reads those cached fields, so the exchange page gets whatever the last
 * successful profile response set, or the defaults if none has arrived. The other buttons open the
 * movie or TV income list (one activity with a type extra), the bill page, or the phone dialer.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.util.ImageLoader;
import app.util.JsonUtil;
import app.util.MessageToast;
import app.util.TokenStore;

import app.network2.RequestLogger;
import app.network2.StringCallback;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ProviderActivity extends BaseActivity {

    @ViewInject(R.id.userAvatarIv)
    public ImageView avatarImage;
    @ViewInject(R.id.userNameTv)
    public TextView userNameText;
    @ViewInject(R.id.idTv)
    public TextView idText;
    @ViewInject(R.id.balanceTv)
    public TextView balanceText;
    @ViewInject(R.id.totalWithdrawTv)
    public TextView totalWithdrawText;
    @ViewInject(R.id.totalIncomeTv)
    public TextView totalIncomeText;
    /**
     * Cached from the profile response and passed as string extras to ExchangeActivity. The "0.0"
     * defaults are what it gets if the user taps before the request returns or if parsing fails.
     */
    public String balance = "0.0";
    public String minBalance = "0.0";
    public String dailyMaxAmount = "0.0";
    /**
     * Number of withdrawal requests still pending; any non-zero value blocks opening the exchange
     * page.
     */
    public int pendingCount = 0;

    @Event(value = {R.id.providerVideoLyt, R.id.providerTvLyt, R.id.providerMoneyLyt, R.id.cashLyt, R.id.num_0991_8522175})
    private void onclick(View view) {
        switch (view.getId()) {
            case R.id.num_0991_8522175:
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100")));
                break;
            case R.id.providerVideoLyt: {
                // 查看收益-电影
                Intent intent = new Intent(this, ProviderVideoListActivity.class);
                // ProviderVideoListActivity splices this value into its endpoint, so "movie"
                // becomes /api/v2/provider/movie-income.
                intent.putExtra("type", "movie");
                startPage(intent);
                break;
            }
            case R.id.providerTvLyt: {
                // 查看收益-电视剧
                Intent intent = new Intent(this, ProviderVideoListActivity.class);
                intent.putExtra("type", "tv");
                startPage(intent);
                break;
            }
            case R.id.providerMoneyLyt: {
                Intent intent = new Intent(this, ProviderBillActivity.class);
                startPage(intent);
                break;
            }
            case R.id.cashLyt:
                // Example: with pending 2 the toast is shown and the method returns before any
                // intent is built.
                if (pendingCount != 0) {
                    MessageToast.showMessage("نەقلەشتۈرۈش ئىلتىماسىڭىزباركەن، سەل ساقلاڭ");
                    return;
                }
                // 提现
                Intent intent = new Intent(this, ExchangeActivity.class);
                intent.putExtra("balance", balance);
                intent.putExtra("min", minBalance);
                intent.putExtra("daily", dailyMaxAmount);
                startPage(intent);
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        // The avatar comes from locally stored preferences, not from the profile response, so it
        // can show before the request completes.
        ImageLoader.loadUrl(avatarImage, TokenStore.getPrefString("avatar"));
    }

    @Override
    public void loadData() {
        super.loadData();
        loadProfile();
    }

    public final void loadProfile() {
        apiClient.get("/api/v2/provider/profile", new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject data;
                    // If the response has no data object, the next line throws inside the try and
                    // the labels keep their layout text.
                    data = (JSONObject) JsonUtil.getJsonValue(json, "data");
                    // 提供方信息
                    JSONObject provider = data.optJSONObject("provider");
                    userNameText.setText(provider.optString("name"));
                    idText.setText(provider.optString("id") + ":ID");
                    balanceText.setText("¥" + provider.optString("balance"));
                    totalIncomeText.setText("¥" + provider.optString("total_income"));
                    totalWithdrawText.setText("¥" + provider.optString("total_withdraw"));

                    // 提现信息
                    JSONObject withdraw = data.getJSONObject("withdraw");
                    minBalance = withdraw.optString("minBalance");
                    balance = provider.optString("balance");
                    dailyMaxAmount = withdraw.optString("dailyMaxAmount");
                    pendingCount = withdraw.optInt("pending");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits after the try, so the loading state is removed even when parsing failed.
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.transparent)
                .init();
        return R.layout.activity_provider;
    }
}
