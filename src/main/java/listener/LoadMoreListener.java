/*
 * Connects GameFragment's pull-to-load-more gesture to the fragment's next-page load, carrying the
 * fragment and its binding.
 */
package listener;

import com.app.feed.fragment.GameFragment;
import com.app.wlrjk.databinding.FragmentMovieBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/** GameFragment's pull to load more: loads the next page. */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;

    public LoadMoreListener(GameFragment fragment, FragmentMovieBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The static loader gets the stored fragment and binding plus the RefreshLayout that fired
        // the event.
        GameFragment.loadMore(fragment, binding, refreshLayout);
    }
}
