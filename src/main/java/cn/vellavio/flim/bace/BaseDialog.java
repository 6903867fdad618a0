/*
 * Base dialog that builds its view from the subclass layout, injects annotated fields, runs
 * initView at once and initData about 10 ms later, and forces the owning activity into portrait;
 * dialogAnim adjusts placement afterwards.
 */
package cn.vellavio.flim.bace;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.vellavio.flim.R;

import org.xutils.x;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.customDialog);
        // setLayout and initView run during this superclass constructor, before subclass field
        // initializers, so they must not depend on them; initData is posted to run after
        // construction ends.
        View dialogView = getLayoutInflater().inflate(setLayout(), null);
        x.view().inject(this, dialogView);
        setContentView(dialogView);
        initView();
        dialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 10);
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity ac = (Activity) context;
        ac.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public abstract int setLayout();

    /**
     * 控制dialog的位置和加动画
     *
     * @param style
     * @param gravity
     */
    public void dialogAnim(int style, int gravity) {

        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        // A style of 0 keeps the default window animation; full width with zero decor padding
        // stretches the dialog to the window edges.
        if (style != 0) {
            window.setWindowAnimations(style);
        }
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    public void initData() {

    }

    public void initView() {

    }

}
