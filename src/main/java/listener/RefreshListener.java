/*
 * Passes SmartRefreshLayout's pull gesture to GameFragment's static refresh, along with the
 * fragment and binding captured at construction.
 */
package listener;

import com.app.feed.fragment.GameFragment;
import com.app.wlrjk.databinding.FragmentMovieBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/** GameFragment's pull to refresh: reloads page 1. */
public final class RefreshListener implements OnRefreshListener {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public RefreshListener(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The cast assumes the event comes from a SmartRefreshLayout; any other RefreshLayout
        // would throw ClassCastException here.
        GameFragment.refresh(fragment, binding, (SmartRefreshLayout) refreshLayout);
    }
}
