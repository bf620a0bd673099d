/*
 * Routes a single View.OnClickListener type to several screens' click handlers. The constructor
 * fixes a kind code and a target object. Each click passes the tapped view and that target, cast
 * to the type the kind expects, to one static handler.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.music.activity.MusicActivity;
import com.app.main.BrowserActivity;
import com.app.main.DownActivity;
import com.app.main.SearchActivity;
import com.app.main.ShortVideoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ActivityClickDispatcher implements View.OnClickListener {

    public final int kind;
    /**
     * Cast on every click to the type tied to kind. A mismatched pair fails with
     * ClassCastException when the view is tapped, not when the listener is built.
     */
    public final Object target;

    public ActivityClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerActivity.onMenuClick((PlayerActivity) target, view);
                break;
            case 1:
                MusicActivity.dismissSheetOnTap((BottomSheetDialog) target, view);
                break;
            case 2:
                BrowserActivity.dispatchBack((BrowserActivity) target, view);
                break;
            case 3:
                DownActivity.onPasteClick((DownActivity) target, view);
                break;
            case 4:
                SearchActivity.onBackClick((SearchActivity) target, view);
                break;
            // Any kind other than 0 to 4, negatives included, lands here and treats target as a
            // ShortVideoActivity.
            default:
                ShortVideoActivity.onPasteClick((ShortVideoActivity) target, view);
                break;
        }
    }
}
