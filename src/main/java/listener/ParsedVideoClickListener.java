package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.main.VideoParseActivity;

import parser.ParsedVideoInfo;

/**
 * The parse screen's second result button (kind 2, the only one passed): opens the parsed video's
 * address in another app.
 */
public final class ParsedVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoParseActivity.VideoParseListener listener;
    public final ParsedVideoInfo videoInfo;

    public ParsedVideoClickListener(int kind, VideoParseActivity.VideoParseListener listener, ParsedVideoInfo videoInfo) {
        this.kind = kind;
        this.listener = listener;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        try {
            listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoInfo.getUrl())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
