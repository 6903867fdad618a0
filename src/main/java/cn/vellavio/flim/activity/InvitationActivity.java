/*
 * Screen for entering and binding an invitation code. loadData prefills the field from the stored
 * code. The OK button posts the trimmed code with BindInviteCallback, which saves it on success
 * and closes this screen. Tapping the content area hides the keyboard.
 */
package cn.vellavio.flim.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import app.util.AppPrefs;
import app.util.MessageToast;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

import app.network2.ApiClient;


/**
 *绑定邀请码
 */
public class InvitationActivity extends BaseActivity{

    @ViewInject(R.id.editTv)
    public UiEdtTxt inviteCodeEdit;
    @ViewInject(R.id.contentLyt)
    public QMUIRelativeLayout contentLyt;
    @ViewInject(R.id.okBtn)
    public UITxt okBtn;

    private void submitInviteCode(View view){
        String inviteCode = inviteCodeEdit.getText().toString().trim();
        // Whitespace-only input trims to empty and shows the prompt without sending a request.
        if(!inviteCode.isEmpty()){

            showLoadingDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("invite_code", inviteCode);
            ApiClient.getInstance().postForm("/api/v5/user/bind-invite-code", params, new BindInviteCallback(this, inviteCode));
        }else {
            MessageToast.showMessage(getResources().getString(R.string.please_enter_invitation_code));
        }

    }

    private void hideSoftKeyboard(View view) {
        hideKeyboard();
    }

    @Override
    public int getLayoutId() {
        // getLayoutId also sets the soft input mode and a transparent status bar with dark icons,
        // as side effects before it returns the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(android.R.color.transparent)
                .keyboardEnable(false)
                .init();

        return R.layout.activity_invitation;
    }


    @Override
    public void loadData() {
        super.loadData();
        hideStateLayout();
        inviteCodeEdit.requestFocus();

        //输入满6位后收起键盘
        inviteCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted on the untrimmed text, so six characters that include spaces
                // also hide the keyboard.
                if(s.toString().length() >= 6){
                    InvitationActivity.this.hideKeyboard();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is already attached, so a stored code of six or more characters hides the
        // keyboard right after the focus request.
        inviteCodeEdit.setText(AppPrefs.getInvitationCode());

        // These listeners are attached in loadData rather than through @Event, so clicks do
        // nothing until loadData has run.
        okBtn.setOnClickListener(this::submitInviteCode);
        contentLyt.setOnClickListener(this::hideSoftKeyboard);
    }
}
