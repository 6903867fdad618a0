/*
 * Shows one FAQ's question and rich-text answer, fetched by the id from the starting Intent.
 * isContractCancelable decides the bottom button's role. For a logged-in user viewing FAQ id 1 it
 * becomes a contract-cancel action behind a confirmation dialog; otherwise it opens the shared
 * mini program help. initViews must set faqId before loadFaqDetail builds its request path and
 * before the button is styled or clicked.
 */
package cn.vellavio.flim.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.dialog.ActionDialog2;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.util.GradientUtils;
import app.util.JsonUtil;
import app.util.TokenStore;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.network2.StringCallback;

public class HelpContentActivity extends BaseActivity{

    @ViewInject(R.id.titleTv)
    public TextView titleTv;
    @ViewInject(R.id.tv_headline_content)
    public TextView tvHeadlineContent;
    @ViewInject(R.id.helpTv)
    public UITxt helpTv;
    @ViewInject(R.id.tipsTv)
    public UITxt tipsTv;
    @ViewInject(R.id.helpIv)
    public ImageView helpIv;
    @ViewInject(R.id.helpBtn)
    public QMUILinearLayout helpBtn;

    public int faqId;

    @Event(R.id.helpBtn)
    private void onClick(View v) {
        // This is the same check initViews uses, so the click action matches the styling chosen
        // there.
        if(isContractCancelable()){
            // The dialog is built on BaseActivity.currentActivity, and its confirm listener runs
            // cancelContract, which also dismisses it.
            ActionDialog2 syncPayNumDialog = new ActionDialog2(BaseActivity.currentActivity);
            syncPayNumDialog.setListener(() -> cancelContract(syncPayNumDialog));
            syncPayNumDialog.show();
        } else {
            HelpActivity.openMiniProgramHelp();
        }
    }

    private void cancelContract(ActionDialog2 synPayNumberSuccessDialog){
        showLoadingDialog();
        // CancelContractCallback hides the loading dialog and finishes this activity on success.
        // The dialog below is dismissed right after sending, without waiting for the reply.
        apiClient.getWithParams("/api/v5/user/cancel-contract", null, new CancelContractCallback(this));

        synPayNumberSuccessDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_content;
    }


    @Override
    public void initViews() {
        super.initViews();

        bindToolbarBack();

        titleTv.setTag("skin:detailsTxt:text");
        LocaleUtil.getInstance().apply(titleTv);
        // A missing extra gives 0, which never matches the cancel case and makes the request path
        // faq/0.
        this.faqId = getIntent().getIntExtra("id", 0);
        // Text direction follows the current locale's layout direction.
        tvHeadlineContent.setTextDirection(LocaleUtil.isLtr() ? View.TEXT_DIRECTION_LTR : View.TEXT_DIRECTION_RTL);

        //已登录且为第1条问题时,显示 "解除签约"
        if(isContractCancelable()){
            helpIv.setVisibility(View.GONE);
            tipsTv.setVisibility(View.GONE);
            helpTv.setText(getResources().getString(R.string.contact_cancel_text));
            helpTv.setTextColor(ContextCompat.getColor(App.appContext, R.color.color_999));
            helpBtn.setBackground(ContextCompat.getDrawable(App.appContext, R.drawable.logout_bg));
        } else { //否则显示"联系客服"
            helpIv.setVisibility(View.VISIBLE);
            tipsTv.setVisibility(View.VISIBLE);
            helpTv.setText(getResources().getString(R.string.serviceTxt));
            helpTv.setTextColor(ContextCompat.getColor(App.appContext, R.color.white));
            helpBtn.setBackground(GradientUtils.createGradient(GradientDrawable.Orientation.TL_BR, new String[]{"#ffa96f", "#ff5d3e"}));
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        loadFaqDetail();
    }

    public boolean isContractCancelable(){
        // Both parts are required: id 1 alone, or a token alone, keeps the contact-service button.
        return (faqId == 1 && !TokenStore.getToken().isEmpty());
    }

    public final void loadFaqDetail() {
        apiClient.getSimple("faq/"+faqId, new StringCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(result, "data");
                // optString returns an empty string for a missing field, so the title or content
                // is then blank.
                String question = data.optString("question");
                String answer = data.optString("answer");

                titleTv.setText(question);
                renderContent(answer);
                // Only a successful reply hides the state layout; an error or not-found reply
                // leaves it shown.
                hideStateLayout();
            }

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNotFound(@NonNull String body) {

            }
        });
    }

    public final void renderContent(String answer) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // initCacheDir here is paired with clear(this) on the same activity in onDestroy.
        com.zzhoujay.richtext.RichText.initCacheDir(this);
        // bind(this) ties the rendering to this activity, which is the same object onDestroy
        // passes to clear.
        com.zzhoujay.richtext.RichText.from(answer)
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tvHeadlineContent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.zzhoujay.richtext.RichText.clear(this);
    }
}
