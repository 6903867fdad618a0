/*
 * Binder callback stub that receives a result code and Bundle; on code 0 with a non-null Bundle it
 * stores the "oa_id_flag" string in oaid.
 */
package app.oaid;

import android.os.Bundle;

import app.honor.IOaidCallback;
import app.util.Logger2;

public class OaidCallback extends IOaidCallback.Stub {
    /**
     * volatile because handleResult runs on a binder thread while other threads read the value;
     * stays empty until a successful result arrives.
     */
    public volatile String oaid = "";

    @Override
    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) {

    }

    @Override
    public void handleResult(int retCode, Bundle retInfo) {
        Logger2.log("honor# OAIDCallBack handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0) {
            if (retInfo == null) {
                return;
            }
            // Bundle.getString returns null when the key is missing, so oaid can become null here.
            oaid = retInfo.getString("oa_id_flag");
            Logger2.log("honor# OAIDCallBack handleResult success " + oaid);
        }
    }
}
