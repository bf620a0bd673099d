package com.app.feed.fragment;

import com.app.wlrjk.databinding.FragmentAppListBinding;

import app.ui.ResponseCallback;

/**
 * The first request of a refresh or a load-more of AppListFragment: holds the fragment and its
 * binding, which the callback of the second request (AppListRefreshCallback,
 * AppListLoadMoreCallback) reads.
 */
public abstract class AppListSource extends ResponseCallback {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListSource(AppListFragment fragment, FragmentAppListBinding binding) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
    }
}
