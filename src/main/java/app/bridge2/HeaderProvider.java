/*
 * Supplies extra header pairs on demand for a Toggle; the map may be null.
 */
package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface HeaderProvider {
    @Nullable HashMap<String, String> provide(@NonNull Toggle autoStartTrack);
}
