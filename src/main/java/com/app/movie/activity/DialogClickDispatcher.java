/*
 * Maps a kind code fixed at construction to one of four static click handlers. Each handler
 * receives the tapped view and the stored target, cast to its own type.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.main.MusicKgActivity;
import com.app.main.SearchActivity;
import com.app.feed.fragment.FourFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // For this kind the target is the sheet itself, not an activity that owns it.
            case 0:
                MovieActivity.dismissBottomSheet((BottomSheetDialog) target, view);
                break;
            case 1:
                MusicKgActivity.onBackClick((MusicKgActivity) target, view);
                break;
            case 2:
                SearchActivity.onPasteClick((SearchActivity) target, view);
                break;
            // Kinds other than 0, 1 and 2 fall through to here and need a FourFragment target.
            default:
                FourFragment.shareConfig((FourFragment) target, view);
                break;
        }
    }
}
