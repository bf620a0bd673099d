/*
 * Copies a URL built from a decoded prefix plus the raw link to the clipboard, then shows a toast.
 * Unlike the download listeners, it removes no substring from the link.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;
import app.ui.LinkUtils;

public final class ShortVideoCopyClickListener implements View.OnClickListener {
    public final ShortVideoTypeCallback typeCallback;
    public final String link;

    public ShortVideoCopyClickListener(ShortVideoTypeCallback typeCallback, String link) {
        this.typeCallback = typeCallback;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        String link = this.link;
        ShortVideoTypeCallback typeCallback = this.typeCallback;
        // Any exception from the system-service lookup, the cast, URL building or the toast is
        // caught and printed, so a failure shows no toast and the click has no further effect.
        try {
            ((ClipboardManager) view.getContext().getSystemService(ShortVideoTypeCallback.stringDecrypt("6e28223e352a293431"))).setPrimaryClip(ClipData.newPlainText(ShortVideoTypeCallback.stringDecrypt("6e28223e352a293431"), LinkUtils.buildUrl(ShortVideoTypeCallback.stringDecrypt("653b2723") + link)));
            Toast.makeText(typeCallback.owner.activity.context, ShortVideoTypeCallback.stringDecrypt("e8660e4f4a1977493f524832"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
