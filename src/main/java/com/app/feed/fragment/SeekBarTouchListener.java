/*
 * Lets the user scrub playback with the sheet's slider. While the thumb is held, the fragment
 * stops pushing playback progress into the slider. On release, the player seeks to the chosen
 * value and slider updates resume.
 */
package com.app.feed.fragment;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SeekBarTouchListener implements Slider.OnSliderTouchListener {
    public final MediaPlayer mediaPlayer;
    public final MusicTwoDialogCallback owner;

    public SeekBarTouchListener(MusicTwoDialogCallback owner, MediaPlayer mediaPlayer) {
        this.owner = owner;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onStopTrackingTouch(@NonNull Slider slider) {
        // The slider's float value is cut to an int and used as the seek position in milliseconds.
        mediaPlayer.seekTo((int) slider.getValue());
        owner.target.fragment.setUpdateSlider(true);
    }

    @Override
    public final void onStartTrackingTouch(@NonNull Slider slider) {
        owner.target.fragment.setUpdateSlider(false);
    }
}
