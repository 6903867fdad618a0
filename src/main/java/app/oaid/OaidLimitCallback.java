/*
 * Binder callback stub that receives a result code and Bundle; on code 0 with a non-null Bundle it
 * stores the "oa_id_limit_state" flag in limited.
 */
package app.oaid;

import android.os.Bundle;

import app.honor.IOaidCallback;
import app.util.Logger2;

public class OaidLimitCallback extends IOaidCallback.Stub {
    /**
     * volatile because handleResult runs on a binder thread while other threads read it; a
     * non-zero code or null Bundle leaves the previous value.
     */
    public volatile boolean limited = false;

    @Override
    public void basicTypes(int retCode, long durationMills, boolean coldStart, float memData, double heatData, String addition) {

    }

    @Override
    public void handleResult(int retCode, Bundle retInfo) {
        Logger2.log("honor# OAIDLimitCallback handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0) {
            if (retInfo == null) {
                return;
            }
            // Bundle.getBoolean returns false when the key is missing, so a reply without it reads
            // as not limited.
            limited = retInfo.getBoolean("oa_id_limit_state");
            Logger2.log("honor# OAIDLimitCallback handleResult success isLimit? " + limited);
        }
    }
}
