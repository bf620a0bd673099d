/*
 * Forwards a click to one of the actions listed in the class comment, chosen by the kind given at
 * construction. The stored target must be the type that action expects, or the cast throws
 * ClassCastException at click time.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.feed.fragment.FourFragment;

public final class DialogOrClickListener implements View.OnClickListener {

    // 0: AppDetailsActivity.onBackClick
    // 1: GameActivity.onViewClick
    // 2: FourFragment.shareContent
    // default: dismisses the AlertDialog

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AppDetailsActivity.callBackClick(
                        (AppDetailsActivity) target, view
                );
                break;
            case 1:
                GameActivity.onViewClick(
                        (GameActivity) target, view
                );
                break;
            case 2:
                FourFragment.shareContent(
                        (FourFragment) target, view
                );
                break;
            // Every kind outside 0 to 2 falls here, negative values included, so target must then
            // be an AlertDialog.
            default:
                ((AlertDialog) target).dismiss();
                break;
        }
    }

    public final Object target;
    public final int kind;

    public DialogOrClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
