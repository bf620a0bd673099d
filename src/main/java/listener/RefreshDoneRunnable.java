package listener;

import com.app.feed.fragment.AppListRefreshCallback;
import com.app.wlrjk.adapter.AppListAdapter;
import com.app.wlrjk.databinding.FragmentAppListBinding;

/**
 * Posted on the UI thread once a refresh of the app list is answered: shows the fragment's whole
 * list (kind 0 is the only kind used).
 */
public final class RefreshDoneRunnable implements Runnable {
    public final int kind;
    public final AppListRefreshCallback callback;
    public final FragmentAppListBinding binding;

    public RefreshDoneRunnable(int kind, AppListRefreshCallback callback, FragmentAppListBinding binding) {
        this.kind = kind;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public final void run() {
        binding.rv.setAdapter(new AppListAdapter(callback.source.fragment.getListmap()));
    }
}
