/*
 * Routes one click handler to five screen-specific handlers, choosing the receiver by the kind
 * code fixed at construction and casting target to that screen's type.
 */
package com.app.main;

import android.view.View;

import com.app.wlrjk.adapter.BannerAdapter;

import banner.BannerItem;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: DownActivity.handleClick((DownActivity) target, v); break;
            case 1: LanzouActivity.handleClick((LanzouActivity) target, v); break;
            case 2: MainActivity.handleNavClick((MainActivity) target, v); break;
            case 3: RandomBeautiesActivity.callGoBack((RandomBeautiesActivity) target, v); break;
            // Every kind outside 0 to 3 lands here, so target must then be a BannerItem or the
            // cast throws ClassCastException.
            default: BannerAdapter.onBannerClick((BannerItem) target, v); break;
        }
    }
}
