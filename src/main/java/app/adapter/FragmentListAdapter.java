/*
 * Serves fragments from a held list to a ViewPager, and FragmentStatePagerAdapter saves and
 * restores the state of the pages it removes.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over a list of ready-made fragments: list order is page order. setFragments
 * tells the pager at once (callers move the pager right after it), and every page is rebuilt from
 * the new list.
 */
public class FragmentListAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    @SuppressWarnings("deprecation")
    public FragmentListAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list itself is held, not copied; null becomes an empty list, so getCount
        // returns 0 instead of throwing.
        this.fragments = fragments != null ? fragments : new ArrayList<>();
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone is what forces the rebuild. The default POSITION_UNCHANGED
        // would let the pager keep the old fragments after setFragments.
        return POSITION_NONE;
    }
}
