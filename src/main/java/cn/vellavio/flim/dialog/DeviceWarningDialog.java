/*
 * Centered warning dialog whose text comes from string resources and which offers two actions:
 * open the system Wi-Fi settings, or close. onInit fills the four labels and lets an outside tap
 * close the dialog. The click handler either starts the settings screen and then dismisses, or
 * just dismisses.
 */
package cn.vellavio.flim.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.base.BaseDialog;

import cn.vellavio.flim.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

public class DeviceWarningDialog extends BaseDialog {

    @ViewInject(R.id.tipsTv)
    public TextView tipsTv;
    @ViewInject(R.id.deviceWarnTv)
    public TextView deviceWarnTv;
    @ViewInject(R.id.wifiSettingTv)
    public TextView wifiSettingTv;
    @ViewInject(R.id.cancelTv)
    public TextView cancelTv;

    @Override
    public int getLayoutId() {
        return R.layout.device_warning_dialog;
    }

    public DeviceWarningDialog(Context context) {
        super(context);
    }

    @Event({R.id.cancelTv, R.id.wifiLyt})
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.wifiLyt:
                // ACTION_WIFI_SETTINGS opens the system Wi-Fi screen. Dismissing right after the
                // start request means the warning is already gone when the user comes back.
                Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                getContext().startActivity(i);
                dismiss();
                break;
            case R.id.cancelTv:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onInit() {
        super.onInit();
        final Resources resources = getContext().getResources();
        LocaleUtil.isChinese();
        tipsTv.setText(resources.getString(R.string.tipsTxt));
        deviceWarnTv.setText(resources.getString(R.string.deviceWarningDialogContent));
        wifiSettingTv.setText(resources.getString(R.string.wifiSettingsTxt));
        cancelTv.setText(resources.getString(R.string.forgetItTxt));
        // Tapping outside closes the warning without taking either action.
        setCanceledOnTouchOutside(true);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);

    }
}
