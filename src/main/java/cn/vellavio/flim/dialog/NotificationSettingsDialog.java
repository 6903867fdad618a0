/*
 * Gives a guide dialog a shortcut into the system settings for this app's notifications. onPreShow
 * binds the dialog itself as the layout's view model, so the layout's handlers call
 * openNotificationSettings directly. That method builds an intent for the app's notification
 * settings page and starts it as a new task from the application context. If building or starting
 * it throws, it falls back to the app details settings page, which is opened only when some
 * activity can handle it. The dialog is dismissed afterwards, whichever page was opened, or if
 * none was.
 */
package cn.vellavio.flim.dialog;

import android.os.Build;

import cn.vellavio.flim.application.App;

import app.base.BaseBindingDialog;
import app.databinding.NotificationGuideDialogBinding;

/**
 * Dialog to guide user to app notification settings.
 */
public class NotificationSettingsDialog extends BaseBindingDialog<NotificationGuideDialogBinding> {

    public NotificationSettingsDialog(android.content.Context context) {
        super(context);
    }

    @Override
    public void onPreShow() {
        super.onPreShow();
        // bind handlers
        binding.setViewModel(this);
    }

    @Override
    public NotificationGuideDialogBinding createBinding() {
        return NotificationGuideDialogBinding.inflate(getLayoutInflater());
    }

    public void openNotificationSettings() {
        android.content.Intent intent = new android.content.Intent();
        try {
            // For Android 8 (O) and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, App.appContext.getPackageName());
                intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID,
                        App.appContext.getApplicationInfo().uid);
            } else {
                // For Android 7 (N) and below
                intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", App.appContext.getPackageName());
                intent.putExtra("app_uid", App.appContext.getApplicationInfo().uid);
            }
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            App.appContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            // Fallback to app settings if notification specific page fails
            android.content.Intent fallbackIntent = new android.content.Intent(
                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            fallbackIntent.setData(android.net.Uri.fromParts("package", App.appContext.getPackageName(), null));
            fallbackIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checking resolveActivity first keeps the fallback start from throwing when no
            // settings activity matches the intent.
            if (fallbackIntent.resolveActivity(App.appContext.getPackageManager()) != null) {
                App.appContext.startActivity(fallbackIntent);
            }
        }
        dismiss();
    }
}
