/*
 * Click handler for a dialog button whose behaviour is fixed by the constructor used. The
 * BrowserActivity constructor routes the click to that activity, while the Context constructor
 * copies text to the clipboard here and shows a toast.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.AppUtils;

public final class DialogActionListener implements View.OnClickListener {

    // 0 hands the click to the browser, 1 copies the text.
    public final int kind;

    public final AlertDialog dialog;

    public final Context context;

    public final String text;

    /**
     * Sets kind 0 and stores the activity as context, which onClick casts back to BrowserActivity;
     * only this constructor sets kind 0, so that cast holds.
     */
    public DialogActionListener(BrowserActivity activity, AlertDialog dialog, String text) {
        this.kind = 0;
        this.context = activity;
        this.dialog = dialog;
        this.text = text;
    }

    /**
     * Takes the dialog first, unlike the other constructor, and that argument order selects kind
     * 1.
     */
    public DialogActionListener(AlertDialog dialog, Context context, String text) {
        this.kind = 1;
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {

        final int route = this.kind;
        final String text = this.text;
        final AlertDialog dialog = this.dialog;
        final Context context = this.context;
        switch (route) {
            case 0:
                BrowserActivity.dispatchCopy(
                        (BrowserActivity) context,
                        dialog,
                        text,
                        v
                );
                break;
            default:
                // The dialog closes before the copy, so it is gone even if the clipboard calls
                // throw.
                dialog.dismiss();
                ClipboardManager manager = (ClipboardManager) context.getSystemService(AppUtils.decodeString("660c061a110e0d1015"));
                ClipData clipData = ClipData.newPlainText(AppUtils.decodeString("660c061a110e0d1015"), text);
                manager.setPrimaryClip(clipData);
                Toast.makeText(context, AppUtils.decodeString("e0422a6b6e3d536d1b766c16"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
