package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.CancelClickListener;
import com.app.wlrjk.databinding.ActivityShortVideoBinding;

/**
 * 视频播放任务
 */
public final class ShortVideoPlayRunnable implements Runnable {
    public final ShortVideoHost owner;
    public final String[] urls;
    public final String url;
    public ShortVideoPlayRunnable(ShortVideoHost owner, String[] urls, String url) {
        this.owner = owner;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public void run() {
        ShortVideoHost host = owner;
        // The runnable does nothing unless the first URL contains the marker. An empty urls array
        // throws here.
        if (urls[0].contains(ShortVideoHost.decryptString("7b382a262d"))) {
            ShortVideoActivity.VideoRequestCallback listener = host.owner;
            // The transition starts before the layout becomes visible so that its appearance
            // animates.
            TransitionManager.beginDelayedTransition(((ActivityShortVideoBinding) listener.outer.binding).getRoot(),
                    new AutoTransition());
            ((ActivityShortVideoBinding) listener.outer.binding).linear.setVisibility(View.VISIBLE);
            Toast.makeText(listener.outer.context,
                    ShortVideoHost.decryptString("e56823625f2951493f524832"),
                    Toast.LENGTH_SHORT).show();
            ((ActivityShortVideoBinding) listener.outer.binding).videoview.setUrl(CancelClickListener.
                    buildUrl(ShortVideoHost.decryptString("653b2723") +
                            url.replace(ShortVideoHost.decryptString("51"), "")));
            ((ActivityShortVideoBinding) listener.outer.binding).videoview.start();
            ((ActivityShortVideoBinding) listener.outer.binding).button1.setOnClickListener(
                    new ShortVideoCopyClickListener(host, url)
            );
            ((ActivityShortVideoBinding) listener.outer.binding).button2.setOnClickListener(
                    new DownloadButtonClickListener(1, host, url)
            );
        }
    }
}
