// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), which no
// registry serves: an androidx Fragment with lazy init, visibility callbacks and helpers that
// load, show/hide, find and replace fragments. Written from the app's callers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Sends each lifecycle callback to one SupportFragmentDelegate, which feeds the VisibleDelegate
 * that decides when onLazyInitView, onSupportVisible and onSupportInvisible fire. The loading,
 * show/hide, find and replace helpers go through that delegate's androidx transactions. _mActivity
 * is set only in onAttach, so it is null before the fragment is attached. Unlike the library, this
 * stub has no start, pop or startForResult navigation.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    /** The host activity, set when the fragment is attached. */
    protected SupportActivity _mActivity;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mDelegate.onAttach();
        _mActivity = mDelegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mDelegate.getVisibleDelegate().isSupportVisible();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Runs the action on the main thread after the pending work. */
    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    /** Adds the fragments to containerId in the child manager and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides its siblings in the same container. */
    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    /** The child fragment of exactly this class, or null. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return mDelegate.findChildFragment(fragmentClass);
    }

    /** Puts toFragment in this fragment's place in its container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        mDelegate.replaceFragment(toFragment, addToBackStack);
    }
}
