/*
 * Shows a paged list of provider records, either income accounts or withdrawal entries, picked by
 * the type argument. onInitView chooses the mode and the matching adapter, onRetry fetches the
 * current page, and load-more raises page before fetching again. Tapping an item opens
 * ProviderOrderShowActivity with either the record id or the whole bean.
 */
package cn.vellavio.flim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CashAdapter;
import app.adapter.IncomeAdapter;
import app.base.BaseFragment;
import app.base.SelectableVideoAdapter;
import app.network2.RequestLogger;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.ProviderOrderShowActivity;
import cn.vellavio.flim.bean.ProviderBean;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class ProviderListFragment extends BaseFragment {

    /**
     * True when the type argument equals typeArg; it selects the endpoint, the adapter and the
     * extra sent on item click.
     */
    public boolean isAccounts = true;

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;

    @ViewInject(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public SelectableVideoAdapter adapter;
    public int page = 1;

    public static ProviderListFragment newInstance(String type) {
        ProviderListFragment fragment = new ProviderListFragment();
        Bundle args = new Bundle();
        // typeArg is both the Bundle key and the value that means accounts mode.
        args.putString(typeArg, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Goes through onRetry, so super.onRetry also runs before each page request.
        onRetry();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        requestList();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProviderBean providerBean = (ProviderBean) adapter.getData().get(position);

        Intent intent = new Intent(_mActivity, ProviderOrderShowActivity.class);
        // Accounts mode passes only the id; withdrawal mode passes the whole bean as an extra.
        if (isAccounts) {
            intent.putExtra("id", providerBean.id);
        } else {
            intent.putExtra("bean", providerBean);
        }
        startActivityFromFragment(intent);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // newInstance("income") gives accounts mode; any other type, or no arguments at all, gives
        // withdrawal mode.
        isAccounts = getArguments() != null && Objects.equals(getArguments().getString(typeArg), typeArg);

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));

        adapter = isAccounts ? new IncomeAdapter(new ArrayList<>()) : new CashAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        adapter.setOnItemClickListener((ad, view, position) -> {
            onItemClick(ad, view, position);
        });
    }

    public static String typeArg = "income";

    public final void requestList() {
        // Both endpoints use a page size of 24; only the path depends on the mode.
        String url = isAccounts ? "/api/v2/provider/accounts?limit=24&page=" + page : "/api/v2/provider/withdraw-list?limit=24&page=" + page;
        ApiClient.get(url, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A missing data object or items array throws, is caught, and leaves the list
                    // as it was while the spinner is still finished below.
                    String dataString = ((JSONObject) JsonUtil.getJsonValue(result, "data")).optJSONArray("items").toString();
                    List<ProviderBean> incomeBeans = JsonUtil.parseList(dataString, ProviderBean.class);
                    // Page 1 replaces the list and later pages append; an empty later page adds
                    // nothing and load-more stays enabled.
                    if (page == 1) {
                        getAdapter(ProviderListFragment.this).setList(incomeBeans);
                    } else {
                        getAdapter(ProviderListFragment.this).addData(incomeBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshLayout.finishLoadMore();
                hideState();
            }

            @Override
            public void onError(Throwable ex) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNotFound(String msg) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onError(int code, String err) {
                RequestLogger.logHttpError(this, code, err);
                // Only HTTP errors roll the page back; a thrown error or not-found keeps the
                // advanced page.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    public static SelectableVideoAdapter getAdapter(ProviderListFragment payRecordFragment){
        return payRecordFragment.adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.income_fragment;
    }
}
