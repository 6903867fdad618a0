/*
 * Withdrawal screen that checks the typed amount against a minimum passed in the starting Intent,
 * then posts a withdraw order. The Intent extras min, daily and balance are strings set by the
 * caller: daily and balance are only displayed, while min gates submission in onclick. A
 * successful order opens ProviderBillActivity and closes this screen.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;

import app.util.JsonUtil;
import app.util.MessageToast;

import app.network2.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ExchangeActivity extends BaseActivity {

    @ViewInject(R.id.minBalance)
    public TextView minBalanceTv;

    @ViewInject(R.id.moneyEdt)
    public EditText moneyEdit;

    @ViewInject(R.id.dailyMaxAmount)
    public TextView dailyMaxAmountTv;
    @ViewInject(R.id.tipsContentTv)
    public TextView tipsContentTv;

    @Event(R.id.cashLyt)
    private void onclick(View view){
        if (view.getId() == R.id.cashLyt){
            String genWater = moneyEdit.getText().toString();
            if (genWater.isEmpty()){
                MessageToast.showMessage("نەقلەشتۈرمەكچى بولغان سوممىنى كىرگۈزۈڭ");
            } else {
                // Both values are parsed as floats only for the comparison. A missing min extra
                // makes parseFloat throw NullPointerException, and non-numeric input throws
                // NumberFormatException; both end in the same prompt.
                String getAmount = getIntent().getStringExtra("min");
                float minAmount;
                float inputAmount;
                try {
                    minAmount = Float.parseFloat(getAmount);
                    inputAmount = Float.parseFloat(genWater);
                } catch (NumberFormatException | NullPointerException e) {
                    MessageToast.showMessage("نەقلەشتۈرمەكچى بولغان سوممىنى كىرگۈزۈڭ");
                    return;
                }
                // Equal amounts pass. With min "500", an input of 500 submits, while 499.5 shows
                // the minimum message, which contains the raw min text.
                if (minAmount > inputAmount){
                    MessageToast.showMessage("ئەڭ ئاز بولغدندا "+getAmount +" نەقلەشتۈرەلەيسىز");
                } else {
                    //提交提现记录
                    submitWithdraw();
                }
            }
        }
    }

    public final void submitWithdraw(){
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // The raw text is sent, not the parsed float, so "0500" reaches the server exactly as
        // typed.
        params.put("amount", moneyEdit.getText().toString());

        apiClient.postForm("/api/v2/provider/withdraw-order", params, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // The bill page is started before finish so the user lands on it, and the toast
                // shows the response's message field.
                startPage(new Intent(ExchangeActivity.this, ProviderBillActivity.class));
                MessageToast.showMessage((String) JsonUtil.getJsonValue(response, "message"));
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
            }
            @Override
            public void onNotFound(@NonNull String body) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initViews() {
        super.initViews();

        bindToolbarBack();

        hideStateLayout();

        dailyMaxAmountTv.setText("￥" + getIntent().getStringExtra("daily"));
        minBalanceTv.setText("￥" + getIntent().getStringExtra("balance"));

        // The tips text is fixed and is not derived from the Intent extras.
        String contentStr = "1. بىر قېتىمدا 500~5000 يۈەنگىچىلا چىقارغىلى بولىدۇ.\n" +
                "2. بىر كۈندە ئەڭ كۆپ بولغاندا 10 قېتىم نەقلەشتۈرگىلى بولىدۇ. بىر كۈنلۈك\n" +
                " ئومۇمىي سوممىسى 5000 يۈەنگىچە.\n" +
                " 3. پۇل ئېلىش ئىلتىماسى 2 كۈنگىچە بىر تەرەپ قىلىنىدۇ.\n" +
                "4. پۇل ئېلىش مۇۋەپپەقىيەتلىك بولغاندىن كېيىن، پۇل ئۈندىدار قاپچۇقىغا چۈشىدۇ.";

        tipsContentTv.setText(contentStr);
    }
}
