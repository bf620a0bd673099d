/*
 * Dispatches a click by type. Type 0 forwards to MainActivity.launchConfigUrl, type 1 toggles
 * MusicKg playback on the given MediaPlayer, and every other type starts an Aria download for the
 * short-video screen. The download then shows a snackbar whose action is a DownloadClickListener.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.LinkUtils;
import app.ui.FileUtils;
import listeners.DownloadClickListener;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int type;

    /**
     * Type 0 needs a MainActivity target and a BottomSheetDialog argument, type 1 needs a
     * MusicKgLoadCallback and a MediaPlayer, and others need a ShortVideoLoadCallback and a String
     * link.
     */
    public MultiActionClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object value = this.argument;
        Object receiver = this.target;
        switch (type) {
            case 0:
                MainActivity.launchConfigUrl((MainActivity) receiver, (BottomSheetDialog) value, view);
                return;
            case 1:
                MusicKgLoadCallback musicKgLoadCallback = (MusicKgLoadCallback) receiver;
                MediaPlayer mediaPlayer = (MediaPlayer) value;
                // The state is read once, before any change, so the branch follows the player's
                // state at the moment of the click.
                boolean isPlaying = mediaPlayer.isPlaying();
                MusicKgSearchCallback searchCallback = musicKgLoadCallback.outer;
                if (isPlaying) {
                    mediaPlayer.pause();
                    // Pausing removes the activity's progress runnable from its handler; the start
                    // branch below posts that same runnable, so the two branches mirror each
                    // other.
                    MusicKgActivity.getHandler(searchCallback.activity).removeCallbacks(MusicKgActivity.getRunnable(searchCallback.activity));
                    searchCallback.activity.binding.play.setImageResource(R.drawable.ic_music_play_vec);
                    return;
                }
                mediaPlayer.start();
                // The runnable is posted once here; whatever keeps it repeating lies in the
                // runnable itself.
                MusicKgActivity.getHandler(searchCallback.activity).post(MusicKgActivity.getRunnable(searchCallback.activity));
                searchCallback.activity.binding.play.setImageResource(R.drawable.ic_music_double_vec);
                return;
            default:
                ShortVideoLoadCallback shortVideoLoadCallback = (ShortVideoLoadCallback) receiver;
                String link = (String) value;
                ShortVideoActivity.VideoRequestCallback requestCallback = shortVideoLoadCallback.owner;
                // The URL is a decoded prefix plus the link with a decoded substring removed. The
                // file path is the external path, the app name, a decoded part and the current
                // time formatted by SimpleDateFormat, and the Aria permission and path-occupied
                // checks are skipped.
                Aria.download(requestCallback.activity.context).load(LinkUtils.buildUrl(ShortVideoLoadCallback.decryptString("52726e6a") + link.replace(ShortVideoLoadCallback.decryptString("66"), ""))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(ShortVideoLoadCallback.decryptString("d2214f01255d")).setFilePath(FileUtils.getExternalPath() + ShortVideoLoadCallback.decryptString("15") + requestCallback.activity.getString(R.string.app_name) + ShortVideoLoadCallback.decryptString("15a9214f01255dd01751636f642c") + new SimpleDateFormat(ShortVideoLoadCallback.decryptString("726e0b2e6e2e306e")).format(new Date()) + ShortVideoLoadCallback.decryptString("142d732a")).create();
                // The snackbar's action passes the load callback to DownloadClickListener with
                // type 4.
                Snackbar.make(requestCallback.activity.binding.getRoot(), ShortVideoLoadCallback.decryptString("df3c6b3a3f623001442b03563a325d0d3b6e360371112767"), Snackbar.LENGTH_LONG).setAction(ShortVideoLoadCallback.decryptString("df026a063550"), new DownloadClickListener(4, shortVideoLoadCallback)).show();
                return;
        }
    }
}
