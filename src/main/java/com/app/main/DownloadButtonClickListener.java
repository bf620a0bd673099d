/*
 * Handles a click by type. Type 0 forwards the dialog and view to
 * AppDetailsActivity.callPositiveClick. Any other type downloads the given link through Aria for
 * the short-video screen and then confirms with a snackbar.
 */
package com.app.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import app.ui.LinkUtils;
import app.ui.FileUtils;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int type;

    /**
     * Type 0 needs an AppDetailsActivity target and an AlertDialog argument; other types need a
     * ShortVideoTypeCallback target and a String link, or the casts in onClick throw.
     */
    public DownloadButtonClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object value = this.argument;
        Object receiver = this.target;
        switch (type) {
            case 0:
                AppDetailsActivity.callPositiveClick((AppDetailsActivity) receiver, (AlertDialog) value, view);
                return;
            default:
                ShortVideoTypeCallback typeCallback = (ShortVideoTypeCallback) receiver;
                String link = (String) value;
                ShortVideoActivity.VideoRequestCallback requestCallback = typeCallback.owner;
                // The source URL is a decoded prefix plus the link with a decoded substring
                // stripped. The file path joins the external storage path, the app name, a decoded
                // part and the current Date formatted by SimpleDateFormat, so the file name
                // depends on when the click happens. The ignoreCheckPermissions and
                // ignoreFilePathOccupy calls turn off those Aria checks before create() queues the
                // task.
                Aria.download(requestCallback.activity.context).load(LinkUtils.buildUrl(ShortVideoTypeCallback.stringDecrypt("653b2723") + link.replace(ShortVideoTypeCallback.stringDecrypt("51"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ShortVideoTypeCallback.stringDecrypt("e56806486c14")).setFilePath(FileUtils.getExternalPath() + ShortVideoTypeCallback.stringDecrypt("22") + requestCallback.activity.getString(R.string.app_name) + ShortVideoTypeCallback.stringDecrypt("22e06806486c14995e182a262d65") + new SimpleDateFormat(ShortVideoTypeCallback.stringDecrypt("4527426727677927")).format(new Date()) + ShortVideoTypeCallback.stringDecrypt("23643a63")).create();
                // The snackbar appears right after create() queues the download. Its action passes
                // the type callback to ViewClickListener with type 1 (opens the downloads).
                Snackbar.make(requestCallback.activity.binding.getRoot(), ShortVideoTypeCallback.stringDecrypt("e8752273762b79480d624a1f737b144472277f4a38586e2e"), Snackbar.LENGTH_LONG).setAction(ShortVideoTypeCallback.stringDecrypt("e84b234f7c19"), new ViewClickListener(1, typeCallback)).show();
                return;
        }
    }
}
