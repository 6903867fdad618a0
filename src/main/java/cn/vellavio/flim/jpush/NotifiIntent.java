/*
 * Turns a notification's JSON extras into an activity launch, starting it at once from the
 * constructor. The type field picks VideoShowActivity for movie or tv, otherwise MainActivity.
 */
package cn.vellavio.flim.jpush;

import android.content.Context;
import android.content.Intent;

import cn.vellavio.flim.activity.MainActivity;
import cn.vellavio.flim.activity.VideoShowActivity;

import org.json.JSONObject;

public class NotifiIntent  {

    public NotifiIntent(Context context, String extas){
        try {
            JSONObject object = new JSONObject(extas);
            String sLog = "--"+object.toString();
            // optString returns an empty string for a missing key, so a payload without type takes
            // the default branch.
            String idStr =object.optString("id");
            String actionStr = object.optString("type");
            Intent notifiIntent;
            switch (actionStr) {
                case "movie":
                    notifiIntent = new Intent(context, VideoShowActivity.class);
                    notifiIntent.putExtra("id", idStr);
                    notifiIntent.putExtra("action", "movie");
                    break;
                case "tv":
                    notifiIntent = new Intent(context, VideoShowActivity.class);
                    // Example: {"type":"tv","id":"12","partNum":"3"} starts VideoShowActivity with
                    // id 12, num 3 and action tv.
                    String numStr =object.optString("partNum");
                    notifiIntent.putExtra("id", idStr);
                    notifiIntent.putExtra("num",numStr);
                    notifiIntent.putExtra("action", "tv");
                    break;
                default:
                    notifiIntent = new Intent(context, MainActivity.class);
                    break;
            }
            notifiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(notifiIntent);

        }catch (Exception e){
            // Malformed JSON lands here, so no activity is started.
            String sLog = "" + e.getMessage();
            e.printStackTrace();
        }
    }


}
