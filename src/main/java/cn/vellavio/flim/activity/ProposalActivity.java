/*
 * Sends the user's feedback text and contact details to the server. The submit button checks the
 * content first: empty text, or text under 5 characters, shows a fixed message and stops, so
 * submitFeedback only runs with content of at least 5 characters. submitFeedback posts both fields
 * and closes the screen only when the request succeeds.
 */
package cn.vellavio.flim.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;

import app.util.MessageToast;
import app.util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.network2.StringCallback;

/**
 * 反馈与建议
 */
public class ProposalActivity extends BaseActivity {

    @ViewInject(R.id.contentTv)
    public EditText contentEdit;

    @ViewInject(R.id.numberTv)
    public EditText contactEdit;
    
    @ViewInject(R.id.contactTexLinear)
    public LinearLayout contactLayout;

    /**
     * The loading dialog opens before the request and every callback closes it. On success the
     * server's "message" field is shown and the activity finishes; on not-found or error the form
     * stays open with its text.
     */
    public final void submitFeedback() {
        showLoadingDialog();
        Map<String, Object> obj = new HashMap<>();
        obj.put("content", contentEdit.getText().toString());
        obj.put("contact", contactEdit.getText().toString());

        apiClient.post("user/feedback", obj, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                MessageToast.showMessage((String) JsonUtil.getJsonValue(result, "message"));
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onNotFound(String result) {
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        toolbar.titleTv.setTag("skin:opinionTxt:text");
        LocaleUtil.getInstance().apply(toolbar.titleTv);

        // When the locale's language value is "ch", the contact field is aligned left and its row
        // is laid out right-to-left.
        String language = LocaleUtil.getInstance().language;
        if (!language.isEmpty()){
            if (language.equals("ch")){
                contactEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                contactLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                contactLayout.setGravity(Gravity.LEFT);
            }
        }
        hideStateLayout();

        findViewById(R.id.submitLyt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = contentEdit.getText().toString();
                if (content.isEmpty()) {
                    MessageToast.showMessage("پىكىر-تەكلىپ تولدۇرۇڭ");
                    return;
                }
                // Compares the content's character count as entered, without trimming; "abcd" (4
                // characters) is rejected and "abcde" passes.
                if (content.length() < 5) {
                    MessageToast.showMessage("\u0628\u06d5\u0634 \u06be\u06d5\u0631\u0649\u067e\u062a\u0649\u0646 \u0626\u0627\u0632 \u0628\u0648\u0644\u0645\u0649\u0633\u0648\u0646");
                    return;
                }
                submitFeedback();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proposal;
    }
}
