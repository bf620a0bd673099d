package com.app.main;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import parser.ParsedVideoInfo;

/**
 * Wires the parse result dialog's buttons once it shows: neutral copies the address
 * (ClipboardCopyListener), negative opens it in another app (DialogClickRouter), positive plays it
 * in PlayerActivity (PlayParsedVideoClickListener).
 */
public final class VideoParseDialogListener implements DialogInterface.OnShowListener {
    public final VideoParseBrowserActivity.ParseResultCallback callback;
    public final AlertDialog dialog;
    public final ParsedVideoInfo info;

    public VideoParseDialogListener(VideoParseBrowserActivity.ParseResultCallback callback, AlertDialog dialog, ParsedVideoInfo info) {
        this.callback = callback;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onShow(DialogInterface d) {
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ClipboardCopyListener(callback, dialog, info));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogClickRouter(1, callback, info));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PlayParsedVideoClickListener(callback, dialog, info));
    }
}
