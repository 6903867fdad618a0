/*
 * Backs the message list screen, where each tab (all, purchases, comments) has its own paging
 * adapter that is created on first use. loadMessages fetches one page for a tab, keeps only
 * comment and purchase items, and either replaces or appends to the given adapter while driving
 * its load-more state. Each adapter's binder builds the display time and content text on the item
 * before binding. Tapping an item opens the detail screen, then on a background thread marks every
 * copy of that message as read across all three adapters, posting the change notification back to
 * the main thread.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;
import app.config.AppConfig;
import app.databinding.MessageItemBinding;
import app.model.ModeFlags;
import app.network2.ApiRequests;
import app.network2.CallbackDispatcher;
import app.network2.ResultCallback;
import app.util.AppExecutors;
import app.util.UrlBuilder;
import app.view.LoadMoreView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.MessageActivity;
import cn.vellavio.flim.activity.databinding.MessageShowActivity;
import cn.vellavio.flim.bean.ret2.MessageList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.DensityUtil;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.locale.LocaleUtil;

public class MessageActivityViewModel extends BaseViewModel<MessageActivity, ModeFlags> {
    /**
     * Created on first request by adapterForType; markItemRead reads all three, so each must exist
     * before an item is clicked.
     */
    public BaseBindingAdapter adapterAll;
    public BaseBindingAdapter adapterPurchase;
    public BaseBindingAdapter adapterComment;

    public MessageActivityViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Type 2 sends type=purchase, 3 sends type=comment, and 1 or any other value leaves the type
     * parameter null. Page 1 replaces the adapter contents; later pages append.
     */
    public void loadMessages(Integer type, int page, final BaseBindingAdapter adapter) {
        String tab = null;
        switch (type) {
            case 2:
                tab = "purchase";
                break;
            case 3:
                tab = "comment";
                break;
            case 1:
                tab = null;
                break;
        }

        ApiRequests.messages(UrlBuilder.create().appendPage(page).appendParam("type", tab), new ResultCallback<MessageList>() {
            @Override
            public void onNotFound(String message) {
                CallbackDispatcher.callbackNotFound(this, message);
            }

            @Override
            public void onSuccess(MessageList response) {
                // Items of any other type are dropped, so a page can shrink or become empty after
                // filtering.
                List<MessageList.ItemsDTO> data = new ArrayList<>();
                for (MessageList.ItemsDTO item:response.items) {
                    if ("comment".equals(item.type) || "purchase".equals(item.type)) {
                        data.add(item);
                    }
                }
                // On page 1 with nothing left after filtering, the empty view is shown and setList
                // is not called.
                if (page == 1) {
                    if (data.size() == 0) {
                        adapter.showEmptyView();
                    } else {
                        adapter.setList(data);
                    }
                } else {
                    adapter.addData(data);
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                // An empty filtered page, on any page number, marks load-more finished, so no
                // further pages are requested.
                if (data.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onError(int code, String message) {
                CallbackDispatcher.callbackError(this, code, message);
            }

            @Override
            public void onError(Throwable e) {
                CallbackDispatcher.callbackException(this, e);
            }
        });
    }

    /**
     * Seconds are cast to long before multiplying, so 3,000,000 s becomes 3,000,000,000 ms without
     * int overflow. Null gives an empty string; Chinese users get date first, others get time
     * first.
     */
    public String formatTime(Integer time) {
        if (time != null) {
            Date d = new Date((long)time * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(
                    AppConfig.isChineseUser() ? "yyyy-MM-dd HH:mm" : "HH:mm yyyy-MM-dd");
            return sdf.format(d);
        }
        return "";
    }

    /**
     * Returns the cached adapter for the tab, creating it on first use. An unknown type returns
     * adapterAll, which is null if tab 1 has never been requested.
     */
    public BaseBindingAdapter adapterForType(int type) {
        switch (type) {
            case 2:
                if (adapterPurchase == null) {
                    adapterPurchase = createAdapter(2);
                }
                return adapterPurchase;
            case 3:
                if (adapterComment == null) {
                    adapterComment = createAdapter(3);
                }
                return adapterComment;
            case 1:
                if (adapterAll == null) {
                    adapterAll = createAdapter(1);
                }
                return adapterAll;
            default:
                return adapterAll;
        }
    }

    /**
     * The language is chosen by LocaleUtil here, while dates and content labels use AppConfig.
     */
    public String[] getTabTitles() {
        final String[] titlesUg = new String[]{"بارلىق", "ئىنكاس", "زاكاز"};
        final String[] titlesZh = new String[]{"全部", "评论", "订单"};
        return LocaleUtil.isChinese() ? titlesZh : titlesUg;
    }

    public final BaseBindingAdapter createAdapter(int type) {
        final BaseBindingAdapter adapter = new BaseBindingAdapter<MessageItemBinding, MessageList.ItemsDTO>(R.layout.item_message_show) {
            @Override public void onBindItem(MessageItemBinding binding, MessageList.ItemsDTO item) {
                // The fields ending in Local are rebuilt on every bind from the raw fields.
                item.formatTimeLocal = formatTime(item.created_at);

                // On API 27 and below, the root's corner radius is set in code to 4 dp converted
                // to pixels.
                if (Build.VERSION.SDK_INT <= 27) {
                    binding.root.setRadius(DensityUtil.dip2px(4));
                }

                if ("comment".equals(item.type)) {
                    item.contentLocal = item.reply;
                } else if ("purchase".equals(item.type)) {
                    // Example: chapter 2, part 5, title T gives «T 2-季» 5-集 for Chinese users. A
                    // null or zero chapter leaves the season empty, giving «T » 5-集.
                    String season = "";
                    if (item.video_chapter != null && item.video_chapter != 0) {
                        season = item.video_chapter + "-" + ((AppConfig.isChineseUser()) ? "季" : "بۆلۈم");
                    }

                    String episode = "";
                    episode += (item.part_num + "-" + ((AppConfig.isChineseUser()) ? "集" : "قىسىم"));
                    item.contentLocal = "«" + item.video_title + " " + season + "» " +episode;
                }

                binding.setItem(item);
            }
        };
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The item is taken from the adapter's own data at the clicked position. The
                // detail screen gets its id before the read mark is applied.
                MessageList.ItemsDTO item = (MessageList.ItemsDTO) adapter.getData().get(i);
                Intent intent = new Intent(activity, MessageShowActivity.class);
                intent.putExtra("id", item.id);
                activity.startActivity(intent);
                markRead(MessageActivityViewModel.this, item.id);
            }
        });
        return adapter;
    }

    public static void markRead(final MessageActivityViewModel vm, final String id) {
        vm.markReadAsync(id);
    }

    /**
     * The scan runs off the main thread; only the view notification is posted back.
     */
    public final void markReadAsync(final String id) {
        AppExecutors.background().execute(() -> markItemRead(id));
    }

    private void markItemRead(final String id) {
        try {
            // The same message can appear in the all tab and in its type tab, so every adapter is
            // scanned and each matching copy is updated. Any exception, including one from an
            // adapter that was never created, is printed and ends the scan.
            List<MessageList.ItemsDTO> items = new ArrayList<>();
            items.addAll(adapterAll.getData());
            items.addAll(adapterPurchase.getData());
            items.addAll(adapterComment.getData());
            for (final MessageList.ItemsDTO item : items) {
                if (id.equals(item.id)) {
                    // Zero is written as the read marker. The notification is posted to the main
                    // handler because it updates bound views.
                    item.read_at = new Long(0);
                    AppExecutors.mainHandler().post(() -> notifyItemChanged(item));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void notifyItemChanged(final MessageList.ItemsDTO item) {
        item.notifyChange();
    }
}
