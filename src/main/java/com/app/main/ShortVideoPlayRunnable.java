/*
 * Handles the resolved video links. Only when the first link contains a decoded marker does it
 * reveal the controls, show a toast, and load and start a URL built from the requested url. It
 * then wires the copy and download buttons to that url. Otherwise it does nothing.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.LinkUtils;

/**
 * 视频播放任务
 */
public final class ShortVideoPlayRunnable implements Runnable {
    public final ShortVideoTypeCallback owner;
    public final String[] urls;
    public final String url;
    public ShortVideoPlayRunnable(ShortVideoTypeCallback owner, String[] urls, String url) {
        this.owner = owner;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public void run() {
        ShortVideoTypeCallback typeCallback = owner;
        // The array needs at least one non-null element. An empty array throws
        // ArrayIndexOutOfBoundsException.
        if (urls[0].contains(ShortVideoTypeCallback.decryptString("7b382a262d"))) {
            ShortVideoActivity.VideoRequestCallback listener = typeCallback.owner;
            // The transition begins before the visibility change, so the reveal is animated.
            TransitionManager.beginDelayedTransition(listener.outer.binding.getRoot(),
                    new AutoTransition());
            listener.outer.binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(listener.outer.context,
                    ShortVideoTypeCallback.decryptString("e56823625f2951493f524832"),
                    Toast.LENGTH_SHORT).show();
            // Plays a link derived from this.url, not from urls[0]. Every occurrence of a decoded
            // substring is removed, a decoded prefix is added, and the result goes through
            // LinkUtils.buildUrl.
            listener.outer.binding.videoview.setUrl(LinkUtils.
                    buildUrl(ShortVideoTypeCallback.decryptString("653b2723") +
                            url.replace(ShortVideoTypeCallback.decryptString("51"), "")));
            listener.outer.binding.videoview.start();
            // Both buttons receive the unmodified url, not the playback link.
            listener.outer.binding.button1.setOnClickListener(
                    new ShortVideoCopyClickListener(typeCallback, url)
            );
            listener.outer.binding.button2.setOnClickListener(
                    new DownloadButtonClickListener(1, typeCallback, url)
            );
        }
    }
}
