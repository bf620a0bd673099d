package listener;

import android.view.View;

import com.app.wlrjk.databinding.FragmentAppListBinding;

/**
 * Posted on the UI thread when a refresh of the app list fails: stops the spinner as failed and
 * shows the retry button (kind 0 is the only kind used).
 */
public final class RefreshFailRunnable implements Runnable {
    public final int kind;
    public final FragmentAppListBinding binding;

    public RefreshFailRunnable(int kind, FragmentAppListBinding binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        binding.srl.finishRefresh(false);
        binding.layout.setVisibility(View.VISIBLE);
    }
}
