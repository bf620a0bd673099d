/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry, with page ids taken
 * from each fragment's hashCode.
 */
package com.app.wlrjk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPager2Adapter extends FragmentStateAdapter {

    private List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
    /**
     * Ids come from the fragment instance rather than its position, so a page keeps its id if the
     * list is reordered, and containsItem below must match by the same rule.
     */
    @Override
    public long getItemId(int position) {
        // 重写这个方法
        return mFragments.get(position).hashCode();
    }

    // getItemId is overridden, so the adapter must also say which ids it holds.
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
