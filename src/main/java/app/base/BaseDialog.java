/*
 * Base dialog built from a layout resource. The constructor inflates getLayoutId, lets xUtils
 * inject annotated views and reapplies the saved language. It then calls onInit, schedules
 * onDelayedInit and locks the host activity to portrait. Subclasses call setWindowParams
 * themselves to get a window that is full width and as tall as its content.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;

import app.util.Logger2;

import java.util.Locale;

import org.xutils.x;

import app.locale.LocaleUtil;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.customDialog);
        // getLayoutId is called from the superclass constructor, before any subclass fields are
        // initialized.
        View view = getLayoutInflater().inflate(getLayoutId(), null);
        // Injection happens before onInit, so annotated view fields are already bound when the
        // subclass hooks run.
        x.view().inject(this, view);
        setContentView(view);
        boolean en = LocaleUtil.getInstance().language.equals("en");
        Logger2.log("dialog ----- skinmanager    " + LocaleUtil.getInstance().language);

        if (!LocaleUtil.getInstance().language.isEmpty()) {
            LocaleUtil.getInstance().setLocale(App.appContext, en ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE);
        }

        onInit();
        // onDelayedInit is posted on the view's message queue with a 10 ms delay, so it runs only
        // after the constructor has returned.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                onDelayedInit();
            }
        }, 10);
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        }

    }

    public void setWindowParams(int theme, int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // A theme of 0 keeps the window's existing animations.
            if (theme != 0) {
                window.setWindowAnimations(theme);
            }
            //自适应屏幕宽高
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    public abstract int getLayoutId();

    public void onInit() {
    }

    public void onDelayedInit() {
    }

}
