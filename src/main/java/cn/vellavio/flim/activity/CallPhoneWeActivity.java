/*
 * Shows a customer-service contact screen. loadData fetches "/api/v3/customer-service" and fills
 * the address label and the CallPhoneAdapter list from the response. initViews sets up the list,
 * wires the call button to the system dialer and fades the toolbar in as the NestedScrollView
 * scrolls.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.UserBean;

import com.gyf.immersionbar.ImmersionBar;

import app.util.JsonUtil;

import app.adapter.CallPhoneAdapter;

import app.network2.StringCallback;

import app.locale.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

public class CallPhoneWeActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.callPhoneLyt)
    public View callPhoneLayout;
    @ViewInject(R.id.logoIv)
    public View logoView;
    @ViewInject(R.id.companyAddress)
    public TextView companyAddress;
    @ViewInject(R.id.nScroll)
    public NestedScrollView scrollView;

    public CallPhoneAdapter adapter;

    /**
     * ACTION_DIAL opens the dialer with the fixed tel: URI filled in; the user still has to place
     * the call.
     */
    private void dial(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL); // 拨号界面
        intent.setData(Uri.parse("tel:555-0100"));
        startActivity(intent);
        intent.clone();
    }

    private void updateToolbarAlpha(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Alpha is scrollY divided by 130dp in pixels. At density 3, 130dp is 390 px, so a scroll
        // of 195 px gives 0.5 and the toolbar is fully opaque at 390 px.
        float ss = Float.parseFloat(String.valueOf(scrollY)) / Float.parseFloat(String.valueOf(DensityUtil.dip2px(130)));
        findViewById(R.id.toolbarAlphaLyt).setAlpha(ss);
    }

    @Override
    public void loadData() {
        super.loadData();
        apiClient.get("/api/v3/customer-service", new StringCallback() {
            @Override
            public void onSuccess(String string) {
                // The "data" object supplies both the "address" string and a nested "data" array,
                // which is parsed into UserBean rows for the adapter.
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(string, "data");
                String address = (String) JsonUtil.getJsonValue(data.toString(), "address");
                companyAddress.setText(address);

                List<UserBean> list = JsonUtil.parseList(data.optJSONArray("data").toString(), UserBean.class);
                adapter.setNewData(list);
                // Only a successful response hides the state layout; the error and not-found
                // callbacks leave it showing.
                hideStateLayout();
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNotFound(String returnData) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Runs before the layout id is returned. It makes the status bar transparent with dark
        // icons, and fitsSystemWindows(false) lets content draw beneath it.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.transparent).keyboardEnable(false).init();
        return R.layout.activity_call_phone_we;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CallPhoneAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        findViewById(R.id.callLyt).setOnClickListener(this::dial);
        // The cast picks the NestedScrollView listener type, whose five-argument signature matches
        // updateToolbarAlpha.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateToolbarAlpha);

    }

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // Under a right-to-left locale, the call row is laid out right to left and callIv is
        // mirrored with scaleX -1. Left-to-right locales keep the XML defaults.
        if (LocaleUtil.isRtl()) {
            callPhoneLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.callIv).setScaleX(-1);
        }
    }
}
