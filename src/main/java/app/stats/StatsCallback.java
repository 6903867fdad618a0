/*
 * Receiver that StatsTracker forwards stage timings, business codes and events to; implementations
 * decide what is done with them.
 */
package app.stats;

import java.util.HashMap;

public interface StatsCallback {
   void onStage(String stage, String pageCode, long time);
   void onBizDataReadyStage();
   void setMainBiz(String bizCode, String bizDesc);
   void pub(String eventId, HashMap<String, String> params);
   void pubAB(String eventId, HashMap<String, String> params);
}
