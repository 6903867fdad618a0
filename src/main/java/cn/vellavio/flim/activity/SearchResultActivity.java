/*
 * Shows search results for the keyword passed as the "content" extra, with a count line above a
 * ViewPager that holds one SearchResultFragment. loadResultCount requests the total matches and
 * actor hits for the current keyword and writes the count and keyword into two text views in the
 * locale's wording. A new search from the ENTER key or the search icon updates keyword, requests
 * the count again, gives the first fragment new arguments, refreshes it and saves the term to
 * history. The radio buttons and the pager are kept in step.
 */
package cn.vellavio.flim.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsReporter;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ActorBean;
import cn.vellavio.flim.fragment.SearchResultFragment;

import app.util.AnalyticsManager;
import app.util.JsonUtil;
import app.util.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

import app.adapter.FragmentListAdapter;

import app.network2.RequestLogger;
import app.network2.StringCallback;

public class SearchResultActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewInject(R.id.radioGrp)
    public RadioGroup radioGroup;
    @ViewInject(R.id.tvRadio)
    public RadioButton tvRadio;
    @ViewInject(R.id.videoRadio)
    public RadioButton videoRadio;
    @ViewInject(R.id.viewPager)
    public ViewPager viewPager;
    @ViewInject(R.id.quantity_text_left)
    public TextView quantityTextLeft;
    @ViewInject(R.id.quantity_text_right)
    public TextView quantityTextRight;

    @ViewInject(R.id.bacIv)
    public ImageView backIv;

    @ViewInject(R.id.searchEdt)
    public EditText searchIntTxt;
    @ViewInject(R.id.search_image)
    public ImageView searchIv;

    public FragmentListAdapter tabAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Current search term, shared by loadResultCount, the fragment built in loadData and both
     * new-search handlers.
     */
    public String keyword = "";

    @Override
    public void initViews() {
        super.initViews();
        String value = getIntent().getStringExtra("content");
        keyword = value;
        searchIntTxt.setText(value);
        backIv.setRotation(layoutRtl ? -180 : 0);
        findViewById(R.id.statusBox).setLayoutDirection(layoutRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        searchIntTxt.setLayoutDirection(layoutRtl ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        radioGroup.setOnCheckedChangeListener(this);
        // Runs after keyword is set from the intent, so the first count request uses the passed
        // term.
        loadResultCount();
        findViewById(R.id.bacIv).setOnClickListener(v -> {
            finish();
            hideKeyboard();
        });
        searchIntTxt.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up ENTER event runs a search, so one press triggers one request; false
            // leaves the event unconsumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // 处理搜索逻辑
                keyword = searchIntTxt.getText().toString();
                // Empty input only hides the keyboard; the earlier results and count stay on
                // screen.
                if (keyword.isEmpty()) {
                    hideKeyboard();
                    return false;
                }
                loadResultCount();
                //刷新请求
                Fragment item = tabAdapter.getItem(0);
                if (item instanceof SearchResultFragment) {
                    Bundle bd = new Bundle();
                    bd.putString("keyword", keyword);
                    bd.putString("url", "/api/v4/search");
                    item.setArguments(bd);
                }
                ((SearchResultFragment) item).refresh();
                hideKeyboard();
                SearchHistory.addHistory(this, keyword);
            }
            return false;
        });

        // The search icon runs the same steps as the ENTER key.
        searchIv.setOnClickListener(v -> {
            keyword = searchIntTxt.getText().toString();
            if (keyword.isEmpty()) {
                hideKeyboard();
                return;
            }
            loadResultCount();
            //刷新请求
            Fragment item = tabAdapter.getItem(0);
            if (item instanceof SearchResultFragment) {
                Bundle bd = new Bundle();
                bd.putString("keyword", keyword);
                bd.putString("url", "/api/v4/search");
                item.setArguments(bd);
            }
            ((SearchResultFragment) item).refresh();
            hideKeyboard();
            SearchHistory.addHistory(this, keyword);
        });
    }

    /**
     * 加载搜索结果数量
     */
    public void loadResultCount() {
        // The keyword is URI-encoded so spaces and symbols stay within the query value.
        String url = "/api/v4/search?keyword=" + Uri.encode(keyword) + "&actor=1";
        apiClient.get(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onNotFound(String s) {
            }

            @Override
            public void onError(int i, String detail) {
                RequestLogger.logHttpError(this, i, detail);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(String s) {
                JSONObject data = (JSONObject) JsonUtil.getJsonValue(s, "meta");
                // Base count is the "total" field of the "meta" object in the response.
                int count = (int) JsonUtil.getJsonValue(data.toString(), "total");
                // The empty or non-empty analytics event depends only on meta total, before any
                // actor hits are added.
                if (count == 0) {
                    AnalyticsReporter.trackEventWithParams("search_result_empty", AnalyticsManager.getInstance().buildParams("无"));
                } else {
                    AnalyticsReporter.trackEventWithParams("search_result_empty", AnalyticsManager.getInstance().buildParams("有"));
                }
                try {
                    // Actor hits are added to the count; for example, a total of 12 with 3 actors
                    // shows 15. If "actors" is missing or fails to parse, the exception is caught
                    // and the count stays 12.
                    JSONArray actorsJsonArray = (JSONArray) JsonUtil.getJsonValue(s, "actors");
                    List<ActorBean.DataDTO> actorBeans = JsonUtil.parseList(actorsJsonArray.toString(), ActorBean.DataDTO.class);
                    count = count + actorBeans.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 关键词转义后再拼入 HTML
                String safeKeyword = TextUtils.htmlEncode(String.valueOf(keyword));
                String text1 = "找到<font color='#ff5d3e'>" + count + "</font>个跟《<font color='red'>" + safeKeyword + "</font>》相关的内容";
                String text2 = " غا مۇناسىۋەتلىك <font color='red'>" + count + "</font> ئۇچۇر تېپىلدى";
                // Chinese locales get one line with both count and keyword; other locales show the
                // count on the left and the quoted keyword in the right view.
                SearchResultActivity.this.quantityTextLeft.setText(Html.fromHtml(!LocaleUtil.isChinese() ? text2 : text1));
                if (!LocaleUtil.isChinese())
                    SearchResultActivity.this.quantityTextRight.setText(Html.fromHtml("«<font color='red' >" + safeKeyword + "</font>»"));
            }


        });

    }


    /**
     * 初始化加载数据
     */
    @Override
    public void loadData() {
        super.loadData();

        // Each call adds one more fragment to the list; this screen builds one, for the v4 search
        // URL and the current keyword.
        fragments.add(SearchResultFragment.newInstance("/api/v4/search", "", keyword));
        tabAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        //设置Viewpager缓存页
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 checks the tvRadio button and any other page checks videoRadio.
                if (i == 0) {
                    videoRadio.setChecked(false);
                    tvRadio.setChecked(true);
                } else {
                    tvRadio.setChecked(false);
                    videoRadio.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        hideStateLayout();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's current checked id is read instead of the checkedId argument; tvRadio
        // selects page 0 and videoRadio selects page 1.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.tvRadio:
                videoRadio.setChecked(false);
                tvRadio.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.videoRadio:
                tvRadio.setChecked(false);
                videoRadio.setChecked(true);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

}
