/*
 * Shows the details of one withdrawal record as name/value rows in ProviderShowAdapter. If the
 * caller passes a ProviderBean under "bean", the rows are built locally from its fields. Otherwise
 * the details are fetched from the account show endpoint using the int "id" extra. Both paths give
 * a ProviderShowBean list to the adapter and then hide the loading state.
 */
package cn.vellavio.flim.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity;
import cn.vellavio.flim.bean.ProviderBean;
import cn.vellavio.flim.bean.ProviderShowBean;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import app.adapter.ProviderShowAdapter;

import app.network2.RequestLogger;
import app.network2.StringCallback;

public class ProviderOrderShowActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    public RecyclerView orderList;
    @ViewInject(R.id.providerShowLyt)
    public View showPanel;
    public ProviderShowAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_provider_order_show;
    }

    @Override
    public void initViews() {
        super.initViews();
        bindToolbarBack();
        orderList.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new ProviderShowAdapter(new ArrayList<>());
        orderList.setAdapter(orderAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Serialized bean from the caller; when it is present no network request is made.
        ProviderBean data = (ProviderBean) getIntent().getSerializableExtra("bean");
        if (data != null) {
            try {
                JSONObject object;
                // The rows are built as JSON and parsed back into ProviderShowBean, so the local
                // path yields the same bean type as the server path.
                JSONArray list = new JSONArray();
                // Each optional row is added only when its field is non-empty. A null field throws
                // here and is caught below, leaving the adapter without rows.
                if (!data.no.isEmpty()) {
                    object = new JSONObject();
                    object.put("name", "زاكاز نومۇرى");
                    object.put("value", data.no);
                    list.put(object);
                }
                if (!data.amount.isEmpty()) {
                    object = new JSONObject();
                    object.put("name", "سوممىسى");
                    object.put("value", "￥" + data.amount);
                    list.put(object);
                }
                // The state row is always added, and it also carries the state as an integer under
                // "type". If state is not numeric, Integer.valueOf throws, the catch runs, and no
                // rows reach the adapter.
                object = new JSONObject();
                object.put("name", "ھالىتى");
                object.put("value", data.state);
                object.put("type", Integer.valueOf(data.state));
                list.put(object);
                if (!data.rejection_summary.isEmpty()) {
                    object = new JSONObject();
                    object.put("name", "سەۋەبى");
                    object.put("value", data.rejection_summary);
                    list.put(object);
                }
                if (!data.type_label.isEmpty()) {
                    object = new JSONObject();
                    object.put("name", "پۇل ئېلىش شەكلى");
                    object.put("value", data.type_label);
                    list.put(object);
                }
                if (!data.created_at.isEmpty()) {
                    object = new JSONObject();
                    object.put("name", "ۋاقىت");
                    object.put("value", data.created_at);
                    list.put(object);
                }
                // Example: a bean with every field set except an empty rejection_summary yields
                // five rows, in the order no, amount, state, type_label, created_at.
                List<ProviderShowBean> items = JsonUtil.parseList(list.toString(), ProviderShowBean.class);
                orderAdapter.setList(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hideStateLayout();
        } else {
            loadOrderShow();
        }
    }

    public final void loadOrderShow() {
        // Without an "id" extra, the default 0 is used in the path.
        apiClient.get("/api/v2/provider/account/show/" + getIntent().getIntExtra("id", 0), new StringCallback() {
            @Override
            public void onStart() {
                RequestLogger.logStart(this);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject object = (JSONObject) JsonUtil.getJsonValue(json, "data");
                    // optJSONArray returns null when items is missing, so toString throws, the
                    // catch leaves the adapter unchanged, and hideStateLayout still runs.
                    List<ProviderShowBean> items = JsonUtil.parseList(object.optJSONArray("items").toString(), ProviderShowBean.class);
                    orderAdapter.setList(items);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                RequestLogger.logHttpError(this, code, msg);
            }

            @Override
            public void onError(Throwable ex) {
            }

            @Override
            public void onNotFound(String msg) {
            }
        });
    }
}
