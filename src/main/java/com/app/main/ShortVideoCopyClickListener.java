package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;
import app.ui.CancelClickListener;

public final class ShortVideoCopyClickListener implements View.OnClickListener {
    public final ShortVideoHost host;
    public final String link;

    public ShortVideoCopyClickListener(ShortVideoHost shortVideoHost, String link) {
        this.host = shortVideoHost;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        String link = this.link;
        ShortVideoHost shortVideoHost = this.host;
        // Any exception here is only printed, so a failed copy shows no message. Unlike the
        // download paths, the link is used without stripping.
        try {
            ((ClipboardManager) view.getContext().getSystemService(ShortVideoHost.stringDecrypt("6e28223e352a293431"))).setPrimaryClip(ClipData.newPlainText(ShortVideoHost.stringDecrypt("6e28223e352a293431"), CancelClickListener.buildUrl(ShortVideoHost.stringDecrypt("653b2723") + link)));
            // The toast is reached only if setPrimaryClip did not throw.
            Toast.makeText(shortVideoHost.owner.activity.context, ShortVideoHost.stringDecrypt("e8660e4f4a1977493f524832"), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
