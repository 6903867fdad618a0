/*
 * Fills a four-slot home-screen widget with video covers fetched page by page from the search API.
 * onUpdate builds one RemoteViews, binds the refresh button to RefreshService and requests four
 * items for the current page. It hands each item to loadVideoCover, which binds a click that opens
 * the player and later swaps in the downloaded, corner-rounded cover. The static page counter is
 * shared by every instance, so each successful refresh moves to the next page until a short page
 * resets it. onReceive also handles a custom refresh broadcast and actions that carry a video id.
 */
package cn.vellavio.flim.widget.desktop;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.network2.ApiClient;
import app.network2.StringCallback;
import app.util.JsonUtil;
import app.util.Logger2;
import app.util.VideoActivityResolver;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.VideoShowActivity;
import cn.vellavio.flim.bean.VideoBean;
import cn.vellavio.flim.service.RefreshService;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import org.json.JSONArray;

public class Widget_42_Provider extends AppWidgetProvider {

    /**
     * Next page to request. It is static so the fresh instance created in refresh continues the
     * same sequence; it starts at 1 and goes back to 1 when a page returns fewer than four items.
     */
    public static int page = 1;

    /**
     * Draws the bitmap through a clamping shader as a rounded rectangle into a new ARGB_8888
     * bitmap of the same size, so the corners outside the 8dp radius stay transparent; on a
     * 3.0-density screen the radius is 24 px.
     */
    public final Bitmap roundCorners(Bitmap bitmap, Context context) {
        // 定义圆角大小
        float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), cornerRadius, cornerRadius, paint);
        return outBitmap;
    }


    // 让widget重新加载
    public final void refresh(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Collects every placed copy of this widget so that one refresh updates all of them.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, Widget_42_Provider.class));
        new Widget_42_Provider().onUpdate(context, appWidgetManager, appWidgetIds);
    }

    public void launchApp(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("cn.vellavio.flim");
        // Starting an activity from a non-activity context, as onReceive does, requires
        // FLAG_ACTIVITY_NEW_TASK.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    // 绑定视频点击事件
    public final void bindClickIntent(RemoteViews views, Context context, int id, int viewId, String videoType) {
        // 点击后跳转到播放器
        Intent videoIntent = new Intent(context, VideoActivityResolver.getActivityClass(videoType));
        // The video id is also the PendingIntent request code below. Intents that differ only in
        // extras match the same PendingIntent, so without distinct codes all four slots would
        // share one intent and, under FLAG_UPDATE_CURRENT, open the last video bound.
        videoIntent.putExtra("id", String.valueOf(id));

        // 使用PendingIntent包装点击事件的Intent
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, videoIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    // 推送更新
    public void pushUpdate(RemoteViews views, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 更新小部件
        for (int appWidgetId : appWidgetIds) {
            // The whole shared RemoteViews is sent, so each push also carries changes made for the
            // other slots.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    public void loadVideoCover(Context context, VideoBean videoBean, AppWidgetManager appWidgetManager, int[] appWidgetIds, RemoteViews views, int viewId) {
        // The click binding is pushed at once so the slot can be tapped before its cover arrives;
        // the Glide callback pushes again once the image is set.
        bindClickIntent(views, context, videoBean.id, viewId, videoBean.video_type);
        pushUpdate(views, appWidgetManager, appWidgetIds);
        Glide.with(context)
                .asBitmap()
                .load(videoBean.cover)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Logger2.log("Widget_42_Provider  Bitmap " + resource);
                        resource = roundCorners(resource, context);
                        views.setImageViewBitmap(viewId, resource);
                        pushUpdate(views, appWidgetManager, appWidgetIds);
                    }
                });

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class turns standard widget broadcasts into onUpdate and related calls, so it
        // runs before the custom actions are checked.
        super.onReceive(context, intent);
        Logger2.log("Widget_42_Provider  onReceive    " + intent.getAction());
        String action = intent.getAction();
        if ("REFRESH_ACTION".equals(action)) {
            refresh(context.getApplicationContext());
            return;
        }
        if (action == null || !action.contains("video_id")) {
            return;
        }
        // The app is launched before the id is parsed, so it opens even when the action has no id
        // part.
        launchApp(context);
        String[] split = action.split(":");
        if (split.length <= 1) {
            return;
        }
        // An action such as video_id:123 splits into [video_id, 123] and opens VideoShowActivity
        // with extra id "123"; a second part that is not an integer makes parseInt throw
        // NumberFormatException.
        int id = Integer.parseInt(split[1]);
        Intent videoIntent = new Intent(context, VideoShowActivity.class).putExtra("id", String.valueOf(id));
        videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(videoIntent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger2.log("Widget_42_Provider  onUpdate");

        // 创建一个新的widget布局
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_desktop_4_2);

        // 绑定刷新事件
        Intent intent = new Intent(context, RefreshService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.wd_refresh, pendingIntent);
        String url = "/api/v4/search/filter?limit=4&lang=ug&page=" + page;
        ApiClient.getInstance().getSimple(url, new StringCallback() {
            @Override
            public void onSuccess(String jsnData) {
                // The counter moves on before the size check, and a short page then overwrites it
                // with 1. For example, page 3 returning four items leaves 4, and page 4 returning
                // two leaves 1.
                page = page + 1;
                Logger2.log("Widget_42_Provider  jsnData " + jsnData);
                JSONArray objectData = (JSONArray) JsonUtil.getJsonValue(jsnData, "data");
                List<VideoBean> videoBeans = JsonUtil.parseList(objectData.toString(), VideoBean.class);
                // Fewer than four items in "data" means the results ran out, so the counter goes
                // back to the first page for the next refresh.
                if (videoBeans.size() < 4) {
                    page = 1;
                    // Returning before any push leaves the widget showing its previous covers and
                    // click targets.
                    return;
                }
                // All four loads share one views object, so each slot's later push also resends
                // the current state of the other slots.
                loadVideoCover(context, videoBeans.get(0), appWidgetManager, appWidgetIds, views, R.id.wd_imageView_1);
                loadVideoCover(context, videoBeans.get(1), appWidgetManager, appWidgetIds, views, R.id.wd_imageView_2);
                loadVideoCover(context, videoBeans.get(2), appWidgetManager, appWidgetIds, views, R.id.wd_imageView_3);
                loadVideoCover(context, videoBeans.get(3), appWidgetManager, appWidgetIds, views, R.id.wd_imageView_4);
            }
        });
    }
}
