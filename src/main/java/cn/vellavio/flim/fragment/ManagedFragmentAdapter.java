/*
 * Feeds ViewPager2 from a caller-managed list of ready-made fragments: createFragment hands back
 * the instance at a position and getItemCount follows the list size.
 */
package cn.vellavio.flim.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManagedFragmentAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public ManagedFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one; changes made through getFragments,
        // clearFragments or setFragments are not announced to the adapter here.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
    public List<Fragment> getFragments() {
        return fragments;
    }

    public void clearFragments() {
        fragments.clear();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public ManagedFragmentAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }
}
