/*
 * Loads the live rooms and shows them in a numbered list; tapping a row opens the detail screen
 * for that room. onAttached requests the rooms in the locale's language, takes the items array
 * from the response and hands the parsed list to liveAdapter, so ensureAdapter has to build the
 * adapter before the response arrives. Errors and empty lists both end with the adapter's empty
 * view and the state layout hidden.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;
import app.databinding.LiveItemBinding;
import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.ImageLoader;
import app.util.JsonUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.LiveListActivity;
import cn.vellavio.flim.activity.databinding.LiveListDetailActivity;
import cn.vellavio.flim.bean.ret2.LiveListBean;

import org.json.JSONArray;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.locale.LocaleUtil;

public class LiveListViewModel extends BaseViewModel<LiveListActivity, NonNull> {
    /**
     * Each bind sets the counter to the row's 1-based position, writes it into the row title and then increments it.
     */
    public int itemIndex = 1;
    public BaseBindingAdapter liveAdapter;


    public LiveListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onAttached() {
        String lang = LocaleUtil.isChinese() ? "zh" : "ug";
        ApiClient.getInstance().get("/api/v5/live/rooms?lang=" + lang, new StringCallback() {
            @Override
            public void onSuccess(String result) {
                // The items field is cast to a JSONArray and serialised back to text so parseList
                // can read it as a plain array.
                String jsonValue = ((JSONArray) JsonUtil.getJsonValue(result,"items")).toString();
                List<LiveListBean> list = JsonUtil.parseList(jsonValue, LiveListBean.class);
                // An empty list shows the empty view, but setNewInstance still runs and the state layout
                // is still hidden.
                if(list.size()==0){
                    liveAdapter.showEmptyView();
                }
                liveAdapter.setNewInstance(list);
                activity.hideStateLayout();
            }

            @Override
            public void onError(int code, String msg) {
                liveAdapter.showEmptyView();
                activity.hideStateLayout();
            }
        });
    }

    public BaseBindingAdapter ensureAdapter() {
        if (liveAdapter == null) {
            (liveAdapter = new BaseBindingAdapter<LiveItemBinding, LiveListBean>(R.layout.item_live_list){
                @Override
                public void onBindItem(LiveItemBinding binding, LiveListBean item) {
                    // The number comes from the item's index in the current data, so the third
                    // item shows 3 whatever the bind order; equal items would all get the first
                    // match's number.
                    itemIndex = getData().indexOf(item) + 1;
                    binding.titleView.setText(itemIndex + "");
                    ImageLoader.loadUrl(binding.coverImage,item.avatar);
                    // The cover animates only when living is exactly 1.
                    binding.coverImage.setAnimStar(item.living == 1);
                    itemIndex++;
                    binding.setItem(item);
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The tapped row is read back from the adapter data by position, and its
                    // room_id is passed to the detail screen as the "id" extra.
                    LiveListBean bean = (LiveListBean) liveAdapter.getData().get(position);
                    Intent intent = new Intent(activity, LiveListDetailActivity.class);
                    intent.putExtra("id",bean.room_id);
                    activity.startActivity(intent);
                }
            });
        }
        return liveAdapter;
    }
}
