/*
 * Click handler that closes a dialog, copies the URL of the stored ParsedVideoInfo to the system
 * clipboard and confirms with a short toast.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import parser.ParsedVideoInfo;

public final class ClipboardCopyListener implements View.OnClickListener {

    public final VideoParseBrowserActivity.ParseResultCallback outer;
    public final AlertDialog dialog;
    public final ParsedVideoInfo info;
    public ClipboardCopyListener(final VideoParseBrowserActivity.ParseResultCallback outer, AlertDialog dialog, ParsedVideoInfo info) {
        this.outer = outer;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first closes the dialog even if the copy below throws.
        dialog.dismiss();
        final VideoParseBrowserActivity activity = outer.activity;
        // The decoded service name must resolve to a ClipboardManager or this cast throws; the
        // same decoded text also labels the clip.
        ClipboardManager manager = (ClipboardManager)activity.context.getSystemService(VideoParseBrowserActivity.ParseResultCallback.decryptString("18444e52594645585d"));
        ClipData clip = ClipData.newPlainText(VideoParseBrowserActivity.ParseResultCallback.decryptString("18444e52594645585d"), info.getUrl());
        manager.setPrimaryClip(clip);
        Toast.makeText(activity.context, VideoParseBrowserActivity.ParseResultCallback.decryptString("9e0a622326751b25533e245e"), Toast.LENGTH_SHORT).show();
    }
}
