/*
 * Supplies a device id and a udid, either of which may be null.
 */
package app.bridge2;

import androidx.annotation.Nullable;

public interface IdProvider {
    @Nullable String getDeviceId();

    @Nullable String getUdid();
}
