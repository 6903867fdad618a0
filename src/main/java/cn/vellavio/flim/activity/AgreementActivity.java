/*
 * Fetches the usage agreement from the use-agreement endpoint and shows it in a right-aligned
 * JustifiedTextView styled with the app typeface. A successful reply's data object supplies the
 * content and hides the state layout. Errors and not-found replies are ignored, leaving the state
 * layout as it was, while a missing network shows the empty state.
 */
package cn.vellavio.flim.activity;

import android.graphics.Paint;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.justifiedText.JustifiedTextView;

import app.util.JsonUtil;

import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;

import app.network2.StringCallback;

public class AgreementActivity extends BaseActivity {

    @ViewInject(R.id.contentTv)
    public JustifiedTextView contentView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        toolbar.titleTv.setText(getString(R.string.agreementTxt));
    }

    @Override
    public void loadData() {
        super.loadData();
        apiClient.getSimple("use-agreement", new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // 解析得到协议内容
                JSONObject jsonObj = (JSONObject) JsonUtil.getJsonValue(result, "data");
                // 显示协议
                setContentText(AgreementActivity.this, jsonObj.optString("content"));
                // 隐藏状态
                hideStateLayout();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNotFound(String result) {
            }
        });

    }

    @Override
    public void onNetworkUnavailable() {
        super.onNetworkUnavailable();
        showEmptyState();
    }

    /**
     * Static entry used by the callback; it only forwards to showAgreement on the given activity.
     */
    public static void setContentText(AgreementActivity activity, String content) {
        activity.showAgreement(content);
    }

    public final void showAgreement(String content) {
        // The content is wrapped in the same marker character at both ends before the alignment
        // and styling are applied.
        contentView.setText("\u061c"+ content + "\u061c");
        contentView.setAlignment(Paint.Align.RIGHT);
        // Line spacing is given as 8 dp and converted to pixels for the current screen.
        contentView.setLineSpacing(DensityUtil.dip2px(8));
        contentView.setTypeFace(App.getInstance().typeface);
        contentView.setTextSize(2, 14);
        contentView.setTextColor(getResources().getColor(R.color.color_999));
    }

}
