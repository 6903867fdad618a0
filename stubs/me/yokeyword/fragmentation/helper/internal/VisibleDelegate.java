// Stand-in for the Fragmentation library's VisibleDelegate (me.yokeyword.fragmentation.helper.internal),
// which no registry serves: decides when a fragment is visible to the user (resumed, not hidden,
// user-visible, parent visible), runs onLazyInitView before the first onSupportVisible and passes
// visibility on to child fragments. The app reads mIsFirstVisible and calls
// dispatchSupportVisible(boolean) by reflection, so those names are kept. Written from the callers.
package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * Tracks one flag, mIsSupportVisible, and changes it only through dispatchSupportVisible, which
 * ignores repeated values. On the first show after each view creation it runs onLazyInitView with
 * the saved Bundle. It then passes the change on to child ISupportFragments: children are shown
 * after the parent and hidden before it. A fragment counts as visible when it is resumed, not
 * hidden and user-visible, and its parent is visible.
 */
public class VisibleDelegate {

    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private Bundle mSaveInstanceState;

    public VisibleDelegate(ISupportFragment support) {
        mSupport = support;
        mFragment = (Fragment) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        mSaveInstanceState = savedInstanceState;
    }

    public void onResume() {
        if (!mIsSupportVisible && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (mIsSupportVisible) {
                dispatchSupportVisible(false);
            }
        } else if (!mIsSupportVisible && mFragment.isResumed() && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            if (mIsSupportVisible) {
                dispatchSupportVisible(false);
            }
        } else if (!mIsSupportVisible && mFragment.isResumed() && shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onDestroyView() {
        if (mIsSupportVisible) {
            dispatchSupportVisible(false);
        }
        // A new view gets its own lazy init.
        mIsFirstVisible = true;
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        if (mFragment.isHidden() || !mFragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = mFragment.getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                mSupport.onLazyInitView(mSaveInstanceState);
            }
            mSupport.onSupportVisible();
            dispatchChildren(true);
        } else {
            dispatchChildren(false);
            mSupport.onSupportInvisible();
        }
    }

    private void dispatchChildren(boolean visible) {
        if (!mFragment.isAdded()) {
            return;
        }
        for (Fragment child : mFragment.getChildFragmentManager().getFragments()) {
            if (!(child instanceof ISupportFragment)) {
                continue;
            }
            VisibleDelegate childDelegate = ((ISupportFragment) child).getSupportDelegate().getVisibleDelegate();
            if (visible) {
                if (!childDelegate.mIsSupportVisible && child.isResumed() && childDelegate.shouldBeVisible()) {
                    childDelegate.dispatchSupportVisible(true);
                }
            } else if (childDelegate.mIsSupportVisible) {
                childDelegate.dispatchSupportVisible(false);
            }
        }
    }
}
