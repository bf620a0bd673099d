/*
 * Forwards a click to one of five static handlers chosen by the kind given at construction,
 * passing the stored target cast to that handler's owner type along with the clicked view. Kinds 0
 * to 3 map to fixed handlers. Any other value, negative included, goes to
 * ThreeFragment.onIconClick, so target must match kind.
 */
package com.app.main;

import android.view.View;

import com.app.feed.fragment.FourFragment;
import com.app.feed.fragment.ThreeFragment;

public final class MultiViewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AaaActivity.onViewClick((AaaActivity) target, view);
                return;
            case 1:
                BrowserActivity.dispatchHideSwitch((BrowserActivity) target, view);
                return;
            case 2:
                MusicKgActivity.onViewClick((MusicKgActivity) target, view);
                return;
            case 3:
                FourFragment.clearCache((FourFragment) target, view);
                return;
            default:
                ThreeFragment.onIconClick((ThreeFragment) target, view);
        }
    }

    public final Object target;
    public final int kind;

    public MultiViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
