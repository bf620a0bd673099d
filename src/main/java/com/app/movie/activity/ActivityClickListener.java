/*
 * Forwards clicks to one of two static handlers, picked by a kind code. It passes the stored
 * activity and extra data, cast to the types that handler needs.
 */
package com.app.movie.activity;

import android.view.View;

import com.app.main.MainActivity;
import com.app.wlrjk.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final BaseActivity activity;
    public final Object data;

    /**
     * Unlike the sibling dispatchers, kind is the last argument here.
     */
    public ActivityClickListener(BaseActivity activity, Object data, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MovieDetailsActivity.onMovieItemClick((MovieDetailsActivity) activity, (HashMap) data, view);
                break;
            // Every kind except 0 comes here, so activity must be a MainActivity and data a
            // BottomSheetDialog.
            default:
                MainActivity.launchConfigUrl((MainActivity) activity, (BottomSheetDialog) data, view);
                break;
        }
    }
}
