/*
 * On playback completion, resets the MusicKg screen: play icon, progress bar at 0, the progress
 * runnable removed from the handler, and the activity's dialog dismissed when one exists.
 */
package com.app.main;

import android.media.MediaPlayer;


public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicKgLoadCallback callback;

    public MusicCompletionListener(MusicKgLoadCallback musicKgLoadCallback) {
        this.callback = musicKgLoadCallback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicKgSearchCallback searchCallback = this.callback.outer;
        searchCallback.activity.binding.play.setImageResource(R.drawable.ic_music_play_vec);
        MusicKgActivity musicKgActivity = searchCallback.activity;
        musicKgActivity.binding.progressBar.setProgress(0);
        MusicKgActivity.getHandler(musicKgActivity).removeCallbacks(MusicKgActivity.getRunnable(musicKgActivity));
        // requireDialog is called only after getDialog returns a non-null dialog.
        if (MusicKgActivity.getDialog(musicKgActivity) != null) {
            MusicKgActivity.requireDialog(musicKgActivity).dismiss();
        }
    }
}
