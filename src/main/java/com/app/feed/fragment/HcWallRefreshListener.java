/*
 * Passes a pull-to-refresh on HcWallFragment's layout to HcWallFragment.reload.
 */
package com.app.feed.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Kind 2: HcWallFragment's pull-to-refresh, which reloads its first
 * page.
 */
public final class HcWallRefreshListener implements OnRefreshListener {
    public final int kind;
    public final Object target;

    public HcWallRefreshListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both casts assume the listener was built with an HcWallFragment and set on a
        // SmartRefreshLayout; otherwise they throw ClassCastException.
        HcWallFragment.reload((HcWallFragment) target, (SmartRefreshLayout) refreshLayout);
    }
}
