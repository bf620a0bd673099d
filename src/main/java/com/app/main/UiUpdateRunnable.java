/*
 * Runs one of two UI updates, chosen by kind, on whichever thread executes it. Kind 0 builds a
 * three-entry map from the text and a size array and appends it to the atlas adapter of the
 * callback's host. Any other kind loads lyrics into an LrcView from text and extra.
 * AtlasImageSizeCallback posts kind 0 on the UI thread.
 */
package com.app.main;

import java.io.Serializable;
import java.util.HashMap;

import me.wcy.lrcview.LrcView;
import app.ui.LinkUtils;

public final class UiUpdateRunnable implements Runnable {

    @Override
    public final void run() {
        if (kind == 0) {
            AtlasImageSizeCallback callback = (AtlasImageSizeCallback) target;
            String[] sizeArr = (String[]) extra;
            try {
                HashMap<String, Object> mp = new HashMap<String, Object>();
                // Every occurrence of one decoded substring is removed from text. The result is
                // prefixed with another decoded string and passed through LinkUtils.buildUrl
                // before being stored.
                mp.put(AtlasImageSizeCallback.decodeText("076079"), LinkUtils.buildUrl(
                        AtlasImageSizeCallback.decodeText("1a7b6763") +
                                text.replace(
                                        AtlasImageSizeCallback.decodeText("2e"), ""
                                )));
                // extra must hold at least two entries; a shorter array throws, the catch logs it,
                // and no item is added.
                mp.put(AtlasImageSizeCallback.decodeText("066a6e72"), sizeArr[0]);
                mp.put(AtlasImageSizeCallback.decodeText("017d7478"), sizeArr[1]);
                AtlasActivity.getAdapter(callback.owner.host)
                        .addData(mp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((LrcView) target).loadLrc(
                    text,
                    (String) extra
            );
        }
    }

    public final String text;
    public final Serializable extra;
    public final Object target;
    public final int kind;

    public UiUpdateRunnable(Object target, String text, Serializable extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.extra = extra;
    }
}
