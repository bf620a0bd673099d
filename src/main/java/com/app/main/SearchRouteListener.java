/*
 * Serves both as the item click listener for two fragments and as the tab title strategy for
 * SearchActivity, forwarding each call to a static handler on the object in target. target must
 * match how the instance is used, because every method casts it without a check.
 */
package com.app.main;

import android.view.View;

import com.app.wlrjk.base.BaseAdapter;
import com.app.feed.fragment.InformFragment;
import com.app.feed.fragment.ToolFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

public final class SearchRouteListener
        implements BaseAdapter.OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy {

    // Selects which owner handles an item click.
    public final int kind;
    public final Object target;

    public SearchRouteListener(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigureTab(
            final TabLayout.Tab tab,
            final int position
    ) {
        // kind is not read here; target is always treated as a SearchActivity.
        SearchActivity.bindTabTitle(
                (SearchActivity) this.target,
                tab,
                position
        );
    }

    @Override
    public final void onItemClick(
            final View view,
            final HashMap item,
            final int position
    ) {

        final int route = this.kind;
        final Object holder = this.target;
        // kind 1 routes to InformFragment and every other value to ToolFragment; the raw item map
        // is passed on as HashMap<String, Object> without any runtime check.
        switch (route) {
            case 1:
                InformFragment.onItemClick(
                        (InformFragment) holder,
                        view,
                        (HashMap<String, Object>) item,
                        position
                );
                break;
            default:
                ToolFragment.onToolItemClick(
                        (ToolFragment) holder,
                        view,
                        (HashMap<String, Object>) item,
                        position
                );
                break;
        }
    }

}
