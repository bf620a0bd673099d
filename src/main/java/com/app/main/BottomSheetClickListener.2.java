package com.app.main;

import android.view.View;

import com.app.feed.fragment.SniffAudioFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Both branches receive the same sheet, and kind only decides which static handler runs.
 */
public final class BottomSheetClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            MainActivity.dismissSheetOnTap((BottomSheetDialog) dialog, view);
        } else {
            SniffAudioFragment.onSheetClick(
                    (BottomSheetDialog) dialog,
                    view
            );
        }
    }

    public final BottomSheetDialog dialog;

    /*
     * 0: MainActivity.dismissSheetOnTap
     * otherwise: SniffAudioFragment.onSheetClick
     */
    public final int kind;

    /**
     * The argument order is dialog first, then kind, unlike the other listeners here.
     */
    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
