/*
 * Copies the URL of one parsed video to the system clipboard when clicked, then shows a short
 * toast using the owning listener's activity context. The clipboard service name and the clip
 * label are the same decoded string.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import parser.ParsedVideoInfo;

public final class CopyLinkClickListener implements View.OnClickListener {
    public final VideoParseActivity.VideoParseListener owner;
    public final ParsedVideoInfo videoInfo;

    @Override
    public final void onClick(View view) {
        ParsedVideoInfo info = videoInfo;
        VideoParseActivity.VideoParseListener listener = owner;
        // Any failure, such as a null videoInfo or a missing service, is caught and only logged,
        // so the click then has no visible effect.
        try {
            Context localContext = view.getContext();
            ClipboardManager cmb = (ClipboardManager) localContext.getSystemService(
                    VideoParseActivity.VideoParseListener.decryptString("27565c404b54574a4f"));
            // The copy runs before the toast, so if setPrimaryClip throws, the toast is skipped.
            cmb.setPrimaryClip(ClipData.newPlainText(VideoParseActivity.VideoParseListener.decryptString("27565c404b54574a4f"),
                    info.getUrl()));
            Toast.makeText(listener.activity.context, VideoParseActivity.VideoParseListener.decryptString("a118703134670937412c364c"),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CopyLinkClickListener(VideoParseActivity.VideoParseListener owner, ParsedVideoInfo videoInfo) {
        super();
        this.owner = owner;
        this.videoInfo = videoInfo;
    }
}
