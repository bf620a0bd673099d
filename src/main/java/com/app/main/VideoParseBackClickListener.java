package com.app.main;

import android.view.View;

/**
 * The parse screen's toolbar navigation (kind 2, the only one passed): goes back.
 */
public final class VideoParseBackClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoParseActivity activity;

    public VideoParseBackClickListener(int kind, VideoParseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoParseActivity.onBackClick(activity, v);
    }
}
