/*
 * Click handler with two uses chosen by kind. For kind 0 the payload is a song data map shown
 * through MusicKgActivity; otherwise the payload is a URL, which is copied to the clipboard and
 * confirmed with a toast. payload is typed Serializable because it holds either a HashMap or a
 * String.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.ui.ResponseCallback;
import app.ui.LinkUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class SongInfoOrCopyClickListener implements View.OnClickListener {

    // 0 shows the song info, otherwise the link is copied.
    public final int kind;
    public final ResponseCallback owner;
    public final Serializable payload;

    /**
     * MusicKgLoadCallback creates this with kind 0 and its parsed response map.
     */
    public SongInfoOrCopyClickListener(final ResponseCallback owner, Serializable payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {

        final int route = this.kind;
        final Serializable item = this.payload;
        final ResponseCallback holder = this.owner;
        switch (route) {
            case 0:
                MusicKgLoadCallback musicKgLoadCallback = (MusicKgLoadCallback) holder;
                MusicKgActivity.showSongInfo(musicKgLoadCallback.outer.activity, (HashMap<String, Object>) item);
                break;
            default:
                // These casts sit outside the try, so a wrong owner or payload type is not caught.
                ShortVideoLoadCallback callback = (ShortVideoLoadCallback) holder;
                String url = (String) item;
                try {
                    // The clipboard service comes from the clicked view's context, while the toast
                    // uses the owning activity's context.
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(ShortVideoLoadCallback.decryptString("59616b777c63607d78"));
                    // The URL gets a decoded prefix and goes through LinkUtils.buildUrl before
                    // copying.
                    ClipData clip = ClipData.newPlainText(ShortVideoLoadCallback.decryptString("59616b777c63607d78"), LinkUtils.buildUrl(ShortVideoLoadCallback.decryptString("52726e6a") + url));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(callback.owner.activity.context, ShortVideoLoadCallback.decryptString("df2f470603503e00761b017b"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
