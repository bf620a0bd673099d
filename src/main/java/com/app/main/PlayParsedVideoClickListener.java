/*
 * Dismisses the parse-result dialog, then opens PlayerActivity with three extras: the parsed video
 * URL, the browser toolbar's current title and a false flag.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.PlayerActivity;
import parser.ParsedVideoInfo;

public final class PlayParsedVideoClickListener implements View.OnClickListener {
    public final ParsedVideoInfo videoInfo;
    public final VideoParseBrowserActivity.ParseResultCallback callback;
    public final AlertDialog dialog;

    public PlayParsedVideoClickListener(VideoParseBrowserActivity.ParseResultCallback parseCallback, AlertDialog alertDialog, ParsedVideoInfo parsedVideoInfo) {
        this.callback = parseCallback;
        this.dialog = alertDialog;
        this.videoInfo = parsedVideoInfo;
    }

    @Override
    public final void onClick(View view) {
        VideoParseBrowserActivity.ParseResultCallback parseCallback = this.callback;
        // The dialog is dismissed first so it is not left open over the screen when the player
        // starts.
        this.dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(VideoParseBrowserActivity.ParseResultCallback.decryptString("0e4c55"), this.videoInfo.getUrl());
        VideoParseBrowserActivity videoParseBrowserActivity = parseCallback.activity;
        intent.putExtra(VideoParseBrowserActivity.ParseResultCallback.decryptString("0f56565342"), videoParseBrowserActivity.binding.toolbar.getTitle());
        // The third extra is always false for videos started from this listener.
        intent.putExtra(VideoParseBrowserActivity.ParseResultCallback.decryptString("1251544e5458"), false);
        // setClass makes the intent explicit, using the activity's context field and
        // PlayerActivity.class.
        intent.setClass(videoParseBrowserActivity.context, PlayerActivity.class);
        videoParseBrowserActivity.startActivity(intent);
    }
}
