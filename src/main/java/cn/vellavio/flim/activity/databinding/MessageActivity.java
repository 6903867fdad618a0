/*
 * Shows a tabbed, horizontally paged message screen whose ViewPager2 pages are the message types
 * 1, 3 and 2, in that order. Each page is a RecyclerView. MessageAdapter gives it the view model's
 * content adapter for that type and requests the first page. It also hooks up CountCallback, which
 * fetches later pages. The page number for each type is kept in countMap, which both the bind path
 * and CountCallback read and write.
 */
package cn.vellavio.flim.activity.databinding;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseBindingAdapter;

import app.databinding.ActivityMessageBinding;
import app.databinding.ViewRecyclerviewBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.MessageActivityViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class MessageActivity extends BaseActivity2<MessageActivityViewModel, ActivityMessageBinding> {

    /**
     * ViewPager2 adapter whose items are message types; its item layout holds the single
     * RecyclerView of one page.
     */
    public BaseBindingAdapter<ViewRecyclerviewBinding, Integer> adapter = new MessageAdapter(this, R.layout.view_recyclerview);

    @Override
    public ActivityMessageBinding inflateBinding(){
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        // The list order sets the page order: page 0 is type 1, page 1 is type 3 and page 2 is
        // type 2.
        adapter.setNewInstance(Arrays.asList(1,3,2));
    }

    @Override
    public void initViews() {

        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();

        binding.setViewModel(viewModel);
        binding.homeTabScroll.addTabs(viewModel.getTabTitles());
        binding.homeTabScroll.bindViewPager(binding.viewPager);

        binding.homeTabScroll.setChangeListener((position, fromUser) -> {
        });

        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);

    }

    public static class MessageAdapter extends BaseBindingAdapter<ViewRecyclerviewBinding, Integer> {

        private final MessageActivity activity;

        public MessageAdapter(MessageActivity activity, int resId) {
            super(resId);
            this.activity = activity;
        }

        /**
         * Last requested page number per message type; a missing key means that type has never
         * been bound.
         */
        public Map<Integer,Integer> countMap = new HashMap<>();

        @Override
        public void onBindItem(ViewRecyclerviewBinding binding, Integer item) {

            // On first bind a type starts at page 1 and is recorded. On a later bind the stored
            // page is reused, so rebinding type 3 after two load-mores requests page 3 again, not
            // page 1.
            int count = 1;
            if (countMap.containsKey(item)){
                count = countMap.get(item);
            }else {
                countMap.put(item,count);
            }

            BaseBindingAdapter adapter = ((MessageActivityViewModel)activity.viewModel).adapterForType(item);

            adapter.getLoadMoreModule().setOnLoadMoreListener(new CountCallback(this, item, adapter));

            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            binding.recyclerView.setAdapter(adapter);

            activity.hideStateLayout();
            ((MessageActivityViewModel)activity.viewModel).loadMessages(item,count,adapter);

        }

        /**
         * Load-more handler for one type's page. It bumps the stored page number and requests that
         * page into the same child adapter. Example: with countMap {2: 1}, a load-more calls
         * loadMessages(2, 2, ...) and then stores 2.
         */
        public static class CountCallback implements OnLoadMoreListener {

            private final MessageAdapter adapter;
            private final Integer key;
            private final BaseBindingAdapter childAdapter;

            public CountCallback(MessageAdapter messageAdapter, Integer item,
                                 BaseBindingAdapter adapter) {
                this.adapter = messageAdapter;
                this.key = item;
                this.childAdapter = adapter;
            }

            @Override
            public void onLoadMore() {
                // onBindItem stores the key before attaching this listener, so the lookup finds a
                // value here.
                int count = adapter.countMap.get(key) + 1;
                ((MessageActivityViewModel)adapter.activity.viewModel)
                        .loadMessages(key, count, childAdapter);
                adapter.countMap.put(key,count);
            }
        }
    }

}
