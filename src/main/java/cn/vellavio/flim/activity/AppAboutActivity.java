/*
 * Shows the about screen: the app version, a back button, and three tap targets wired through an
 * xUtils @Event handler. The two agreement items open WebViewActivity with an agreement page whose
 * lang query comes from AppConfig. The phone item opens the dialer with a number filled in.
 * Nothing is loaded, so initViews hides the state layout at once.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.util.AppInfoUtil;

import app.config.AppConfig;

import org.xutils.view.annotation.Event;

/**
 * 关于我们页面
 */

public class AppAboutActivity extends BaseActivity {


    @Event(value = {R.id.service_agreement, R.id.callPhoneTv, R.id.use_agreement})
    private void onClick(View view) {
        switch (view.getId()) {
            // 服务协议
            case R.id.service_agreement:
                /* 跳转到服务协议  使用H5页面*/
                Intent web = new Intent(App.appContext, WebViewActivity.class);
                // The language code is appended so the page matches the app's current language.
                String url = "https://film.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode();
                web.putExtra("url", url);
                startPage(web);
                break;
            // 拨打电话
            case R.id.callPhoneTv:
                // ACTION_DIAL only fills in the dialer and the user still places the call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:000-0000000"));
                startActivity(intent);
                break;
            // 使用协议
            case R.id.use_agreement:
                /* 跳转到使用协议 */
                Intent web1 = new Intent(this, WebViewActivity.class);
                String url1 = "https://film.example/agreement/android-use-agreement?lang=" + AppConfig.getLanguageCode();
                web1.putExtra("url", url1);
                startPage(web1);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        // Sets a transparent status bar with dark icons and no system-window padding each time the
        // layout id is requested.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).statusBarColor(android.R.color.transparent).keyboardEnable(false).init();
        return R.layout.activity_app_about;
    }

    @Override
    public void initViews() {
        super.initViews();
        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.appVersionTv)).setText("V " + AppInfoUtil.getVersionName());
        hideStateLayout();
    }
}
