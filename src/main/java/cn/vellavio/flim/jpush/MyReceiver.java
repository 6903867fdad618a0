/*
 * Receives JPush broadcasts and acts on two of them. For a received notification, the handler
 * reads its title, alert and extras from the bundle. For an opened notification, the extra JSON is
 * either handed straight to NotifiIntent or, when isMain is false, passed to MainActivity.
 */
package cn.vellavio.flim.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.vellavio.flim.activity.MainActivity;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	public static final String TAG = "MyReceiver";
	public NotificationManager nm;
	/**
	 * When true, opened notifications are dispatched directly by NotifiIntent. When false,
	 * MainActivity is launched and receives the JSON under the "notifi" key.
	 */
	public static Boolean isMain = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Looked up on the first broadcast and then kept in nm for this receiver instance.
		if (null == nm) {
			nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		Bundle bundle = intent.getExtras();
		String sLog = "onReceive - " + intent.getAction() + ", extras: " + bundle.toString();
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				receivingNotification(context, bundle);
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				//通知附加数据
				String extra = bundle.getString("cn.jpush.android.EXTRA");
				//点击通知
				if (isMain){
					new NotifiIntent(context,extra);
				}else {
					Intent mainIntent = new Intent(context,MainActivity.class);
					mainIntent.putExtra("notifi",extra);
					// NEW_TASK is needed because a receiver's context is not an Activity.
					// CLEAR_TOP brings back an existing MainActivity instead of stacking a new
					// one.
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(mainIntent);
				}
			}

	}

	/**
	 * 接受Notification
	 */
	private void receivingNotification(Context context, Bundle bundle){
		String title = " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");

		String message = "message : " + bundle.getString("cn.jpush.android.ALERT");

		String extras = "extras : " + bundle.getString("cn.jpush.android.EXTRA");
	}
}
