/*
 * Base full-screen dialog whose content comes from a data binding supplied by a subclass. The
 * constructor first sizes the window and then builds and installs the binding. Next it reapplies
 * the saved language, sets dark status-bar text and locks the host activity to portrait. Last, it
 * sets the layout direction from the locale. show runs both hooks before the dialog appears, and
 * one lazily created LoadingDialog serves showLoading and dismissLoading.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.dialog.LoadingDialog;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

import app.locale.LocaleUtil;

public abstract class BaseBindingDialog<BD extends ViewDataBinding> extends Dialog {
    public BD binding;
    public LoadingDialog loadingDialog;

    public BaseBindingDialog(Context context) {
        super(context, R.style.customDialog);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        // createBinding runs inside the superclass constructor. A subclass implementation
        // therefore cannot rely on its own field initializers having run yet.
        binding = createBinding();
        setContentView(binding.getRoot());
        // A non-empty language equal to "en" selects English, and any other non-empty value
        // selects simplified Chinese. An empty language leaves the locale as it is.
        boolean isEn = LocaleUtil.getInstance().language.equals("en");
        if (!LocaleUtil.getInstance().language.isEmpty()) {
            LocaleUtil.getInstance().setLocale(App.appContext, isEn ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        }
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, this)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
            ((Activity) context).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (LocaleUtil.isLtr()) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    @Override
    public void show() {
        // Both hooks run, in this order, before super.show, so neither sees the dialog on screen
        // yet.
        onPreShow();
        onPostShow();
        super.show();
    }

    public void onPreShow() {
    }

    public void onPostShow() {
    }

    public abstract BD createBinding();

    public void setWindowParams(int theme, int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            //自适应屏幕宽高
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Clearing the decor padding and matching the parent in both directions makes the
            // dialog fill the screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.dismiss();
    }
}
