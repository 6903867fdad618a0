// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), which no
// registry serves: an AppCompatActivity that loads a root fragment and gives the visible fragments
// the first say on the back key (onBackPressedSupport). Written from the app's callers.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Adds toFragment to containerId as the activity's root fragment. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        // Fragmentation puts the root fragment on the back stack by default; the stub adds it
        // without a back stack entry.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, to, to.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (!dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Called when no visible fragment consumed the back key: pops the back stack or finishes. */
    @SuppressWarnings("deprecation")
    public void onBackPressedSupport() {
        // Fragmentation's own version pops only while more than one fragment is stacked and
        // otherwise finishes the activity; the stub leaves it to AppCompat, which pops any back
        // stack entry first.
        super.onBackPressed();
    }

    /** Asks the visible fragments, innermost first and topmost first, to consume the back key. */
    private static boolean dispatchBackPressed(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!(fragment instanceof ISupportFragment) || !((ISupportFragment) fragment).isSupportVisible()) {
                continue;
            }
            if (dispatchBackPressed(fragment.getChildFragmentManager())
                    || ((ISupportFragment) fragment).onBackPressedSupport()) {
                return true;
            }
        }
        return false;
    }
}
