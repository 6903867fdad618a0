// Stand-in for the Fragmentation library's SupportFragmentDelegate (me.yokeyword.fragmentation),
// which no registry serves: does the work behind SupportFragment with androidx fragment
// transactions and hands lifecycle events to the VisibleDelegate. Written from the app's callers.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.internal.VisibleDelegate;

/**
 * Holds the fragment's VisibleDelegate and a main-thread Handler, and checks in onAttach that the
 * host activity is a SupportActivity. Each helper runs as a single child or parent transaction
 * committed with commitAllowingStateLoss, so the change can be lost if it is committed after the
 * state has been saved. Fragments are tagged with their class name; findChildFragment tries that
 * tag first and then scans every child for an exact class match.
 */
public class SupportFragmentDelegate {

    private final ISupportFragment mSupport;
    private final Fragment mFragment;
    private final VisibleDelegate mVisibleDelegate;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SupportActivity mActivity;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new IllegalArgumentException("ISupportFragment must be a Fragment");
        }
        mSupport = support;
        mFragment = (Fragment) support;
        mVisibleDelegate = new VisibleDelegate(support);
    }

    public VisibleDelegate getVisibleDelegate() {
        return mVisibleDelegate;
    }

    SupportActivity getActivity() {
        return mActivity;
    }

    void onAttach() {
        FragmentActivity activity = mFragment.requireActivity();
        if (!(activity instanceof SupportActivity)) {
            throw new IllegalStateException(activity.getClass().getName() + " must extend SupportActivity");
        }
        mActivity = (SupportActivity) activity;
    }

    void onCreate(Bundle savedInstanceState) {
        mVisibleDelegate.onCreate(savedInstanceState);
    }

    void onResume() {
        mVisibleDelegate.onResume();
    }

    void onPause() {
        mVisibleDelegate.onPause();
    }

    void onHiddenChanged(boolean hidden) {
        mVisibleDelegate.onHiddenChanged(hidden);
    }

    void setUserVisibleHint(boolean isVisibleToUser) {
        mVisibleDelegate.setUserVisibleHint(isVisibleToUser);
    }

    void onDestroyView() {
        mVisibleDelegate.onDestroyView();
    }

    void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = mFragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            transaction.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                transaction.hide(to);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager manager = mFragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().show(show);
        for (Fragment other : manager.getFragments()) {
            if (other != show && other.getId() == show.getId() && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        FragmentManager manager = mFragment.getChildFragmentManager();
        Fragment byTag = manager.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return fragmentClass.cast(byTag);
        }
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentTransaction transaction = mFragment.getParentFragmentManager().beginTransaction()
                .replace(mFragment.getId(), to, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
