/*
 * Binds each agreement page, where the item is a language code. Every bind sets up the page's
 * WebView with JavaScript, a wide viewport and an AgreementLinkClient, then loads consent HTML.
 * "zh" selects the Chinese markup, and any other item selects the right-to-left Uyghur markup. The
 * chosen markup goes into the asset template html/font.html at its ${content} marker.
 */
package cn.vellavio.flim.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import app.base.BaseBindingAdapter;

import app.databinding.ItemTextViewBinding;

import app.util.JsonUtil;

import org.xutils.common.util.DensityUtil;

public class AgreementPageAdapter extends BaseBindingAdapter<ItemTextViewBinding, String> {
    public String ugPrefix;
    public String ugUserAgreement;
    public String ugAnd;
    public String ugPrivacyPolicy;
    public String ugSuffix;
    public String ugSafetyNote;
    public String zhPrefix;
    public String zhUserAgreement;
    public String zhAnd;
    public String zhPrivacyPolicy;
    public String zhSuffix;
    public String zhSafetyNote;
    public final AgreementDialog2 dialog;

    public AgreementPageAdapter(AgreementDialog2 agreementDialog2, int layoutId) {
        super(layoutId);
        ugPrefix = "قانۇنلۇق  ھوقۇق-مەنپەئەتىڭىزگە كاپالەتلىك قىلىش ئۈچۈن ";
        ugUserAgreement = " «ئىشلەتكۈچىلەر كېلىشىمى»";
        ugAnd=" ۋە ";
        ugPrivacyPolicy = "«شەخسىيەت سىياسىتى »";
        ugSuffix = "نى تولۇق ئوقۇپ چىقىڭ. كېلىشىملەرگە قوشۇلغاندىن كېيىن تېخىمۇ كۆپ مۇلازىمىتىمىزدىن بەھرىمەن بولالايسىز.";
        ugSafetyNote = " فىلمو سىزنىڭ ئۇچۇر بىخەتەرلىكىڭىزنى قاتتىق قوغدايدۇ";
        zhPrefix = "为保障你的合法权益，请阅读并同意";
        zhUserAgreement="《用户协议》";
        zhAnd="和";
        zhPrivacyPolicy="《隐私政策》";
        zhSuffix = "开始使用我们的服务。";
        zhSafetyNote = "filmo将严格保护你的个人信息安全";
        dialog = agreementDialog2;
    }

    /**
     * Both static helpers return the adapter's current context; AgreementLinkClient uses them to
     * start activities for the two kinds of link.
     */
    public static Context contextForUserLink(AgreementPageAdapter adapter) {
        return adapter.getContext();
    }

    public static Context contextForServiceLink(AgreementPageAdapter adapter) {
        return adapter.getContext();
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onBindItem(ItemTextViewBinding binding, String item) {
        // A new chrome client and link client are set on every bind, so a recycled WebView still
        // routes clicks through this adapter.
        WebChromeClient client = new WebChromeClient();
        binding.webView.setWebChromeClient(client);
        binding.webView.setWebViewClient(new AgreementLinkClient(this));
        WebSettings webSetting = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 缩放至屏幕的大小
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDefaultFontSize(DensityUtil.dip2px(14));
        // 是否使用javascript
        webSetting.setJavaScriptEnabled(true);
        // 设置view 自适应
        webSetting.setUseWideViewPort(true);

        // 添加超链接支持

        StringBuilder stringBuilderZh = new StringBuilder();
        // The anchors have different hosts, so AgreementLinkClient can tell them apart by whether
        // the clicked URL contains "user".
        stringBuilderZh.append("<p>为保障你的合法权益，请阅读并同意”<a href='http://about' id='a'>《用户协议》</a>和<a href='http://user' id='a'>《隐私政策》</a>开始使用我们的服务。</p>");
        stringBuilderZh.append("<p>filmo将严格保护你的个人信息安全</p>");

        StringBuilder stringBuilderUg = new StringBuilder();
        stringBuilderUg.append("<p style='direction: rtl;'>قانۇنلۇق  ھوقۇق-مەنپەئەتىڭىزگە كاپالەتلىك قىلىش ئۈچۈن ، <a href='http://about' id='a'> «ئىشلەتكۈچىلەر كېلىشىمى»</a> ۋە <a href='http://user' id='a'>«شەخسىيەت سىياسىتى»</a> نى تولۇق ئوقۇپ چىقىڭ. كېلىشىملەرگە قوشۇلغاندىن كېيىن تېخىمۇ كۆپ مۇلازىمىتىمىزدىن بەھرىمەن بولالايسىز.</p>");
        stringBuilderUg.append("<p style='direction: rtl;'> فىلمو سىزنىڭ ئۇچۇر بىخەتەرلىكىڭىزنى قاتتىق قوغدايدۇ.</p>");

        // The template is read again on each bind. Its ${content} marker is replaced with the page
        // markup; for example, item "zh" puts the two Chinese paragraphs there.
        String content_before = JsonUtil.readAsset(getContext(), "html/font.html");
        // Any value other than exactly "zh", null included, gets the Uyghur page.
        String content = !"zh".equals(item) ? stringBuilderUg.toString() : stringBuilderZh.toString();
        // Null base URL and UTF-8 encoding; the empty final argument is the history URL.
        binding.webView.loadDataWithBaseURL(null, content_before.replace("${content}", content), "text/html", "UTF-8", "");
    }

}
