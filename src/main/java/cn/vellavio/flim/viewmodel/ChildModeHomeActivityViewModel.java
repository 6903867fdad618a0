/*
 * Shows the child-mode video list. A lazily created VideoAdapter is filled from a filtered search
 * request. Tapping a video opens the player unless the current local time falls in the nightly
 * window computed by isSleepTime. The adapter is reused across loads, and each load replaces its
 * data.
 */
package cn.vellavio.flim.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.adapter2.VideoAdapter;
import app.base.BaseBindingAdapter;
import app.base.BaseViewModel;

import app.network2.ApiRequests;
import app.network2.ResultCallback;

import app.util.JsonUtil;
import app.util.MessageToast;

import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.activity.databinding.ChildModeActivity;
import cn.vellavio.flim.activity.databinding.ChildModeHomeActivity;
import cn.vellavio.flim.bean.VideoBean;

import java.util.Calendar;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChildModeHomeActivityViewModel extends BaseViewModel<ChildModeHomeActivity, Object> {
    public VideoAdapter adapter;

    public ChildModeHomeActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseBindingAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new VideoAdapter();
            adapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                    // During the sleep window a toast is shown instead of opening the video.
                    if (isSleepTime()) {
                        MessageToast.showMessage("早点睡觉觉哟，明天再看！");
                        return;
                    }
                    VideoBean videoBean = adapter.getData().get(position);
                    Intent intent = new Intent(activity, VideoShowActivity.class);
                    // The id is passed as a String extra under key "id".
                    intent.putExtra("id", String.valueOf(videoBean.id));
                    activity.startActivity(intent);
                }
            });
        }
        return adapter;
    }

    public void loadVideos() {
        ApiRequests.searchFilter(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Pulls the "data" field and parses it as a list of VideoBean. Going through
                // getOrCreateAdapter means the adapter exists even if this load finishes before
                // the screen asked for it.
                String json_str=JsonUtil.getJsonValue(s,"data").toString();
                List<VideoBean> list=JsonUtil.parseList(json_str,VideoBean.class);
                getOrCreateAdapter().setNewData(list);
            }


            @Override
            public void onError(int code, String jsonStringError) {
                ResultCallback.super.onError(code, jsonStringError);
            }

            @Override
            public void onError(Throwable e) {
                ResultCallback.super.onError(e);
            }

            @Override
            public void onNotFound(String message) {
                ResultCallback.super.onNotFound(message);
            }
        });
    }

    /**
     * Returns true from 22:00 up to 06:00 by comparing now against today 22:00, tomorrow 06:00 and
     * today 06:00. E.g. 23:30 is after today 22:00 and before tomorrow 06:00, so true; 03:00 fails
     * that test but is before today 06:00, so true; 14:00 fails both, so false. The comparisons
     * are strict, so exactly 22:00:00.000 returns false.
     */
    public static boolean isSleepTime() {
        // 获取当前时间
        Calendar currentTime = Calendar.getInstance();

        // 创建一个 Calendar 对象表示晚上 10 点
        Calendar startTime = (Calendar) currentTime.clone();
        startTime.set(Calendar.HOUR_OF_DAY, 22);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);

        // 创建一个 Calendar 对象表示第二天早上 6 点
        Calendar endTime = (Calendar) currentTime.clone();
        // The day is added before the hour is set, and Calendar handles rollover into the next
        // month or year.
        endTime.add(Calendar.DATE, 1); // 加一天
        endTime.set(Calendar.HOUR_OF_DAY, 6);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);

        // 检查当前时间是否在晚上 10 点到第二天早上 6 点之间
        if (currentTime.after(startTime) && currentTime.before(endTime)) {
            // 如果是，表示需要睡觉了
            return true;
        }

        // 创建一个 Calendar 对象表示今天早上 6 点
        Calendar yesterday = (Calendar) endTime.clone();
        // Going back a day from tomorrow 06:00 gives today 06:00, which covers the early-morning
        // part of the window that the first check misses.
        yesterday.add(Calendar.DATE, -1); // 减一天

        // 检查当前时间是否在今天早上 6 点之前
        if (currentTime.before(yesterday)) {
            // 如果是，表示需要睡觉了
            return true;
        }

        // 既不在晚上 10 点之后，也不在早上 6 点以前，就不需要睡觉
        return false;
    }

    public void openChildMode() {
        activity.startActivity(new Intent(activity, ChildModeActivity.class));
    }
}
