// Stand-in for the Fragmentation library's ISupportFragment (me.yokeyword.fragmentation), which no
// registry serves: what a fragment offers the activity and its parent for lazy init, visibility
// callbacks and back handling. Written from the app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;

/**
 * Fragmentation's own interface declares many more methods than these.
 */
public interface ISupportFragment {

    SupportFragmentDelegate getSupportDelegate();

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();
}
