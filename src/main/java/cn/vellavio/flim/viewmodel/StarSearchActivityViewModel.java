/*
 * Backs the actor search screen: it loads filter option groups, keeps the chosen sort, gender and
 * nationality ids plus a keyword, and pages matching actors into a list adapter. loadFilters fills
 * filterGroups in the fixed order sort, gender, nationality, then asks the activity to build its
 * filter rows. loadStars reads the current selections and page to build the query. The adapter
 * must already exist through getAdapter when a loadStars result arrives, because onSuccess writes
 * to it directly. Tapping an actor opens its detail screen with the actor's id.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import model.StarSearchModel;

import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;

import app.util.JsonUtil;
import app.util.Logger2;
import app.util.UrlBuilder;

import app.databinding.ItemActorBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;
import cn.vellavio.flim.activity.databinding.StarShowActivity;
import cn.vellavio.flim.bean.FilterBean;
import cn.vellavio.flim.bean.ret2.StarFilterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class StarSearchActivityViewModel extends BaseViewModel<StarSearchActivity, StarSearchModel> {
    /**
     * An empty value means no filter, and loadStars leaves it out of the query entirely.
     */
    public String sort = "", gender = "", nationality = "";
    public String keyword = "";

    public StarSearchActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each inner list is one filter group. loadFilters clears and rebuilds it on every successful
     * response.
     */
    public List<List<FilterBean>> filterGroups = new ArrayList<>();


    public void loadFilters() {
        ApiRequests.actorFilterOptions(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The groups are cleared before parsing. If the response cannot be turned into a
                // JSON object, the method returns here and buildFilterRows is not called, leaving
                // the groups empty.
                filterGroups.clear();
                JSONObject jsonObject = JsonUtil.toJsonObject(result);
                if (jsonObject == null) return;
                // A single try covers all three groups. If "gender" is missing, sort is kept,
                // gender and nationality are skipped, and buildFilterRows still runs with only one
                // group.
                try {
                    filterGroups.add(parseFilterGroup(jsonObject.getJSONArray("sort"), "sort"));
                    filterGroups.add(parseFilterGroup(jsonObject.getJSONArray("gender"), "gender"));
                    filterGroups.add(parseFilterGroup(jsonObject.getJSONArray("nationality"), "nationality"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.buildFilterRows();
            }

            @Override
            public void onError(int code, String message) {
                CallbackDispatcher.onError(this, code, message);
            }

            @Override
            public void onError(Throwable t) {
                CallbackDispatcher.onError(this, t);
            }

            @Override
            public void onNotFound(String message) {
                CallbackDispatcher.onNotFound(this, message);
            }
        });
    }

    /**
     * Turns one JSON array into filter beans tagged with the group name. Sort ids are read as
     * strings, while gender and nationality ids are read as ints and converted; any other name
     * yields beans with only the type set. A non-empty result gets an extra first entry with an
     * empty id and the "whole" label, which selects no filter. An empty array stays empty. A parse
     * error part way through returns the items read so far, without that extra entry.
     */
    public final List<FilterBean> parseFilterGroup(JSONArray array, String name) {
        List<FilterBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                FilterBean filterBean = new FilterBean();
                JSONObject jsonObject = array.getJSONObject(i);
                if (name.equals("sort")) {
                    filterBean.name = jsonObject.getString("name");
                    filterBean.id = jsonObject.getString("id");
                } else if (name.equals("gender")) {
                    filterBean.id = String.valueOf(jsonObject.getInt("id"));
                    filterBean.name = jsonObject.getString("name");
                } else if (name.equals("nationality")) {
                    filterBean.id = String.valueOf(jsonObject.getInt("id"));
                    filterBean.name = jsonObject.getString("name");
                }
                filterBean.type = name;
                list.add(filterBean);
            }
            if (list.size() != 0) {
                FilterBean filterBean = new FilterBean();
                filterBean.id = "";
                filterBean.name = activity.getString(R.string.wholeTxt);
                filterBean.type = name;
                list.add(0, filterBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Page 1 replaces the list and higher pages append to it. loadStars never advances this value
     * itself.
     */
    public int page = 1;
    public BaseBindingAdapter adapter;

    /**
     * The adapter is built once and reused on later calls, with stable ids switched on.
     */
    public BaseBindingAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BaseBindingAdapter<ItemActorBinding, StarFilterBean.DataDTO>(R.layout.item_actor2) {
                @Override
                public void onBindItem(ItemActorBinding binding, StarFilterBean.DataDTO item) {
                    binding.setData(item);
                }
            };
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The actor is taken from the adapter's current data at the tapped position.
                    StarFilterBean.DataDTO item = (StarFilterBean.DataDTO) adapter.getData().get(position);
                    Intent intent = new Intent(activity, StarShowActivity.class);
                    intent.putExtra("id", item.id);
                    activity.startActivity(intent);
                }
            });
            adapter.setHasStableIds(true);
        }
        return adapter;
    }

    /**
     * Builds the filter suffix in the order sort, nationality, gender, keyword, each as
     * "&name=value" and skipped when empty. Only the keyword is URL-encoded. Example: sort "hot",
     * gender "1" and keyword "a b" give "&sort=hot&gender=1&keyword=a%20b". The suffix is appended
     * as a path after a limit of 24 and the current page.
     */
    public void loadStars() {
        keyword = activity.binding.searchInput.getText().toString();
        String classifyInfo = "";
        if (!sort.isEmpty()) classifyInfo += "&sort=" + sort;

        if (!nationality.isEmpty()) classifyInfo += "&nationality=" + nationality;

        if (!gender.isEmpty()) classifyInfo += "&gender=" + gender;

        if (!keyword.isEmpty()) classifyInfo += "&keyword=" + Uri.encode(keyword);
        activity.binding.stateLayout.showLoading();

        Logger2.log("classifyInfo--- " + classifyInfo);
        ApiRequests.actorFilter(UrlBuilder.create()
                .appendLimit(24)
                .appendPage(page)
                .appendPath(classifyInfo), new ResultCallback<StarFilterBean>() {
            @Override
            public void onSuccess(StarFilterBean result) {
                // The page's own spinner goes first (hideStateLayout below hides the activity's).
                // The empty state shows only when both the response and the adapter are empty. The
                // extra notify runs 100 ms later on this thread's looper.
                activity.binding.stateLayout.hideWarning();
                if (page == 1) {
                    adapter.setList(result.data);
                    new Handler().postDelayed(() -> adapter.notifyDataSetChanged(), 100);

                    activity.binding.refreshLayout.finishRefresh();
                    if (result.data.size() <= 0 && adapter.getData().size() <= 0) {
                        activity.binding.stateLayout.showEmpty();
                    }
                } else {
                    // Later pages append. An empty page marks the end of the list in both the
                    // refresh layout and the adapter.
                    adapter.addData(result.data);
                    activity.binding.refreshLayout.finishLoadMore();
                    if (result.data.size() <= 0) {
                        activity.binding.refreshLayout.setNoMoreData(true);
                        adapter.showNoMoreData(true);
                    }
                }
                activity.hideStateLayout();
            }

            @Override
            public void onError(int code, String message) {
                CallbackDispatcher.onError(this, code, message);
            }

            // Not-found only ends the loading; it does not reach the dispatcher.
            @Override
            public void onError(Throwable t) {
                // Both the refresh and load-more indicators are finished, since either one may be
                // running, before the dispatcher handles the failure.
                activity.binding.stateLayout.hideWarning();
                activity.binding.refreshLayout.finishRefresh();
                activity.binding.refreshLayout.finishLoadMore();
                CallbackDispatcher.onError(this, t);
            }

            @Override
            public void onNotFound(String message) {
                activity.binding.stateLayout.hideWarning();
                activity.binding.refreshLayout.finishRefresh();
                activity.binding.refreshLayout.finishLoadMore();
            }
        });
    }


}
