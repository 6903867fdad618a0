/*
 * Runs the search entry screen: it shows saved search history and a hot-video list, and it
 * launches the result screen or a player page. loadData reads history from SearchHistory, requests
 * the hot list and fills the history adapter, so it needs the adapters built by initAdapters
 * first. Every text search goes through search, which hides the keyboard, skips empty text, drops
 * repeats within two seconds and saves the term before starting SearchResultActivity. A tap on a
 * hot item skips search and goes straight to toPlay.
 */
package cn.vellavio.flim.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsReporter;

import app.network2.RequestLogger;
import app.network2.StringCallback;

import app.config.AppConfig;

import app.util.AnalyticsManager;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.SearchHistory;
import app.util.UrlCacheHelper;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.adapter.HotSearchAdapter;
import app.adapter.SearchHistoryAdapter;

public class SearchActivity extends BaseActivity {

    @ViewInject(R.id.search_text)
    public EditText searchText;
    @ViewInject(R.id.search_image)
    public ImageView searchImage;
    @ViewInject(R.id.history_recycler)
    public RecyclerView historyRecycler;
    @ViewInject(R.id.hot_recycler)
    public RecyclerView hotRecycler;

    @ViewInject(R.id.text_linear)
    public LinearLayout linearLayout;

    @ViewInject(R.id.clear_history)
    public LinearLayout clear_history;

    @ViewInject(R.id.history_prompt_text)
    public TextView promptText;

    @ViewInject(R.id.bacIv)
    public ImageView backIv;

    /**
     * Hot-search items, replaced as a whole by each successful hot-list response.
     */
    public List<VideoBean> videoList= new ArrayList<>();//热门搜索

    /**
     * Search history; loadData replaces this list with a fresh read from SearchHistory on every
     * call.
     */
    public List<String> history = new ArrayList<>();//历史搜索记录

    public SearchHistoryAdapter adapter;//历史搜索

    public HotSearchAdapter hotSearchAdapter;

    @Override
    public void loadData() {
        // History is re-read so terms saved by search or by the result screen appear when
        // returning here.
        history = SearchHistory.getHistory(this);
        loadSearchVideo();
        // Non-empty history shows the clear button; empty history shows the prompt text instead.
        if (history.size() > 0) {
            clear_history.setVisibility(View.VISIBLE);
        } else {
            promptText.setVisibility(View.VISIBLE);
        }
        adapter.setList(history);
    }

    /**
     * Time in milliseconds of the last search attempt, used by the guard in search; starting at 0
     * lets the first search through.
     */
    public long lastClickTime = 0;


    @Override
    public void onResume() {
        super.onResume();
        // loadData calls adapter.setList, so it only runs once initAdapters has created the
        // adapter.
        if (adapter != null) {
            loadData();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        hideStateLayout();
        initAdapters();
        searchText.clearFocus();
        // The text field gets the opposite of the page direction: LTR when layoutRtl is set, RTL
        // otherwise.
        searchText.setLayoutDirection(layoutRtl ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        backIv.setRotation(layoutRtl ? -180 : 0);
        searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // On losing focus the box shrinks back to wrap its content only when no text was
                // typed.
                if (searchText.getText().toString().length() == 0) {
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                // The field takes seven eighths of the search view, with integer division first;
                // for example, 805 px gives 805 / 8 = 100, then 700 px.
                int viewWidth = findViewById(R.id.search_view).getWidth();
                searchText.setWidth(viewWidth / 8 * 7);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public final void initAdapters() {
        //历史搜索
        adapter = new SearchHistoryAdapter(new ArrayList<>());
        historyRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        historyRecycler.setAdapter(adapter);
        // A history row runs its stored text through search, so the two-second guard and history
        // saving apply.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            String content = (String) adapter.getData().get(position);
            search(content);
        });
        //搜索热门
        hotSearchAdapter = new HotSearchAdapter(new ArrayList<>());
        hotRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
        hotRecycler.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            //热门搜索
            AnalyticsReporter.trackEventWithParams("search_hot_list_index", AnalyticsManager.getInstance().indexParams(position));
            VideoBean videoDataBean = (VideoBean) adapter.getData().get(position);
            toPlay(videoDataBean);
        });
        // The action is not checked, so both the down and the up ENTER events call search; the
        // two-second guard drops the second. Returning false leaves the event unconsumed.
        searchText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                search(searchText.getText().toString());
            }
            return false;
        });
    }

    /**
     * Clears stored history, then empties the list and swaps the clear button for the prompt,
     * matching the empty case in loadData.
     */
    public final void clearHistory() {
        SearchHistory.clearHistory(SearchActivity.this);
        promptText.setVisibility(View.VISIBLE);
        adapter.setList(new ArrayList<>());
        clear_history.setVisibility(View.GONE);
    }

    @Override
    public void initLayoutDirection() {
        super.initLayoutDirection();
        // In RTL the page flips but both lists stay LTR.
        if (layoutRtl) {
            findViewById(R.id.page).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            historyRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            hotRecycler.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * xUtils sends clicks on these five views to this handler.
     */
    @Event({R.id.search_view, R.id.clear_history, R.id.page, R.id.search_image,
            R.id.bacIv})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_history:
                //清空
                clearHistory();
                break;
            // Tapping the page background drops focus, which lets the focus listener collapse the
            // box, and then hides the keyboard.
            case R.id.page:
                searchText.clearFocus();
                hideKeyboard();
                break;
            case R.id.search_view:
                searchText.requestFocus();
                break;
            case R.id.search_image:
                // With empty text the search icon only focuses the field and does not search.
                String content = searchText.getText().toString();
                if (content.length() > 0) {
                    search(content);
                } else {
                    searchText.requestFocus();
                }
                break;
            case R.id.bacIv:
                finish();
                hideKeyboard();
                break;
        }
    }

    //热门搜索
    public void loadSearchVideo() {
        String movieType=getIntent().getStringExtra("type");

        // A missing or empty "type" extra falls back to "movie".
        if(null==movieType|| "".equals(movieType)){
            movieType="movie";
        }
        // Asks for the ten hottest items of that type in the current app language.
        String url = "/api/v2/search?video_type="+movieType+"&sort=hot&limit=" + 10 + "&lang=" + AppConfig.getLanguageCode();

        UrlCacheHelper.fetchDayCached(url, new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            // Not-found and thrown errors are ignored, so the hot list keeps what it last showed.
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
                // The response is read as a "data" object holding an "items" array of VideoBean
                // entries.
                JSONObject object = (JSONObject) JsonUtil.getJsonValue(s, "data");
                Logger2.log(s);
                List<VideoBean> list = JsonUtil.parseList(object.optJSONArray("items").toString(), VideoBean.class);
                Logger2.log(list.size() + "");
                if (!list.isEmpty()) {
                    Logger2.log(list.get(0).title + "");
                }
                videoList = list;
                hotSearchAdapter.setList(videoList);
            }
        });
    }


    public final void toPlay(VideoBean videoDataBean) {
        // The target activity is chosen from the item's video_type, which is also passed as
        // "action"; the id is sent as a string.
        Intent intent = new Intent(SearchActivity.this, VideoActivityResolver.getActivityClass(videoDataBean.video_type));
        intent.putExtra("id", String.valueOf(videoDataBean.id));
        intent.putExtra("action",videoDataBean.video_type);
        startPage(intent);
    }

    public final void search(String content) {
        // The usage event fires before the empty and rapid-repeat checks, so it counts every
        // attempt.
        AnalyticsReporter.trackEvent("search_use_count");
        super.hideKeyboard();
        if (content.length() == 0) return;
        //防止快速点击
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The term is saved before the result screen opens, so it is listed here on return.
        SearchHistory.addHistory(this, content);
        Intent _intent = new Intent(this, SearchResultActivity.class);
        _intent.putExtra("content", content);
        _intent.putExtra("title", getResources().getString(R.string.collectionTxt));
        _intent.putExtra("tag", "search");
        startPage(_intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
