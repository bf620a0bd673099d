package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The options dialog's negative button on the details screen (kind 0): it hands the click to
 * AppDetailsActivity's open-link handler, beside DownloadButtonClickListener(0) on the positive
 * one.
 */
public final class NegativeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public NegativeClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        AppDetailsActivity.callOpenLinkClick((AppDetailsActivity) target, (AlertDialog) argument, view);
    }
}
