/*
 * Single-method callback handing over a view once it is attached.
 */
package player;

import android.view.View;

public interface ViewListener {
    void onViewAttached(View view);
}
