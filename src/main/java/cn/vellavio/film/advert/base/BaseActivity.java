/*
 * Gives the advert screens a fixed start-up order: onCreate calls initBinding, then bindListeners,
 * then initData, before a subclass's own onCreate body runs. Subclasses can therefore rely on a
 * built binding when they set the content view. setupStatusBar makes the status bar transparent
 * and lets the layout extend under it.
 */
package cn.vellavio.film.advert.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.vellavio.film.advert.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        bindListeners();
        initData();
    }

    public abstract void initBinding();

    public void bindListeners() {
    }
    public void initData() {
    }
    /**
     * Call after setContentView; before that the content frame has no child and only the colour is
     * set. The show flag decides whether the root view is padded for the status bar.
     */
    public void setupStatusBar(boolean show) {
        // 设置状态栏透明
        getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // 通过设置content布局的fitsSystemWindows属性来设置状态栏颜色
            if (mContentView.getChildCount() > 0) {
                ViewGroup mRootView = (ViewGroup) mContentView.getChildAt(0);
                if (mRootView != null) {
                    mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    // true内容题占用状态栏的空间，false内容不占用状态栏的空间
                    mRootView.setFitsSystemWindows(show);
                }
            }
        }
    }
}
