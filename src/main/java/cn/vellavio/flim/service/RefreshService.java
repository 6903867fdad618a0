/*
 * Started service that redraws every home-screen instance of Widget_42_Provider once and then
 * stops itself; onBind returns null, so it cannot be bound.
 */
package cn.vellavio.flim.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import cn.vellavio.flim.widget.desktop.Widget_42_Provider;

import app.util.Logger2;

public class RefreshService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void updateWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(RefreshService.this);
        //获取该应用在桌面所有的widget
        ComponentName me = new ComponentName(this, Widget_42_Provider.class);
        // Ids of every placed instance of this provider; an empty array is passed on unchanged
        // when none is placed.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(me);

        //创建Widget对应的Provider
        Widget_42_Provider widget23 = new Widget_42_Provider();

        //调用Provider的onUpdate(...)方法
        widget23.onUpdate(RefreshService.this, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Logger2.log("Widget_23_Refresh onCreate");
        // The work is done in onCreate and stopSelf follows at once, so starting the service is
        // enough to trigger one refresh.
        updateWidgets();
        //服务只需要执行一次就关掉
        stopSelf();

    }
}
