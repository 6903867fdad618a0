/*
 * Reads and writes a user id; a read may return null.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdentityStore {
    @Nullable
    String getUserId();

    void setUserId(@NonNull String value);
}
