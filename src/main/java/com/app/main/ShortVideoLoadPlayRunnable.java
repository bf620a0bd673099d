/*
 * Plays a checked short-video link on the UI thread, but only when the first entry of urls holds
 * the marker text. It then shows the player panel, tells the user, and starts the video.
 */
package com.app.main;

import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.LinkUtils;
import com.app.wlrjk.databinding.ActivityShortVideoBinding;

/**
 * Plays a short video checked by ShortVideoLoadCallback (kind 0, the only one passed), as
 * ShortVideoPlayRunnable does for ShortVideoTypeCallback, and wires copy
 * (SongInfoOrCopyClickListener) and download (MultiActionClickListener) to the link.
 */
public final class ShortVideoLoadPlayRunnable implements Runnable {
    public final ShortVideoLoadCallback owner;
    public final String[] urls;
    public final String url;
    public final int kind;

    public ShortVideoLoadPlayRunnable(ShortVideoLoadCallback owner, String[] urls, String url, int kind) {
        this.owner = owner;
        this.urls = urls;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only urls[0] is checked, so an empty array throws here.
        if (urls[0].contains(ShortVideoTypeCallback.decryptString("7b382a262d"))) {
            ShortVideoActivity activity = owner.owner.outer;
            ActivityShortVideoBinding binding = activity.binding;
            // The transition starts before the panel is made visible, so its appearance is
            // animated.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.linear.setVisibility(View.VISIBLE);
            Toast.makeText(activity.context, ShortVideoTypeCallback.decryptString("e56823625f2951493f524832"), Toast.LENGTH_SHORT).show();
            // The piece is stripped only from the address that is played. The copy and download
            // buttons get the raw url.
            binding.videoview.setUrl(LinkUtils.buildUrl(ShortVideoLoadCallback.decryptString("52726e6a")
                    + url.replace(ShortVideoLoadCallback.decryptString("66"), "")));
            binding.videoview.start();
            binding.button1.setOnClickListener(new SongInfoOrCopyClickListener(owner, url, 1));
            binding.button2.setOnClickListener(new MultiActionClickListener(2, owner, url));
        }
    }
}
