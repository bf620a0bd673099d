/*
 * Forwards one view click according to mode. Mode 0 hands the MainActivity and its dialog to
 * callRequestPermission, mode 1 runs a wrapped listener and then dismisses its snackbar, and any
 * other mode passes the adapter and holder to MultiItemTypeAdapter.dispatchItemClick. first and
 * second must hold the types their mode casts to.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

public final class ForwardingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public ForwardingClickListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        // Each mode forwards the click to a different target.
        switch (mode) {
            case 0:
                MainActivity.callRequestPermission((MainActivity) first, (AlertDialog) second, view);
                return;
            case 1:
                BaseTransientBottomBar snackbar = (Snackbar) first;
                View.OnClickListener onClickListener = (View.OnClickListener) second;
                // The wrapped action runs before dismiss(), so if it throws, the snackbar stays
                // open.
                onClickListener.onClick(view);
                snackbar.dismiss();
                return;
            // Every mode except 0 and 1 lands here.
            default:
                MultiItemTypeAdapter.dispatchItemClick((MultiItemTypeAdapter) first, (ViewHolder) second, view);
                return;
        }
    }
}
