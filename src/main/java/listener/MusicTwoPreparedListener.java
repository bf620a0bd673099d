package listener;

import android.media.MediaPlayer;

import com.app.feed.fragment.MusicTwoDialogCallback;
import com.app.feed.fragment.MusicTwoFragment;
import com.app.feed.fragment.SeekBarTouchListener;
import com.google.android.material.slider.Slider;

/**
 * The song is loaded: the sheet's slider spans its length and seeks on touch, playback starts,
 * and the fragment's runnable moves the slider each second.
 */
public final class MusicTwoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicTwoDialogCallback callback;

    public MusicTwoPreparedListener(MusicTwoDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MusicTwoFragment fragment = callback.target.fragment;
        Slider slider = fragment.getSeekBar();
        slider.setValueFrom(0);
        slider.setValueTo(mediaPlayer.getDuration());
        slider.addOnSliderTouchListener(new SeekBarTouchListener(callback, mediaPlayer));
        mediaPlayer.start();
        MusicTwoFragment.getHandler(fragment).post(MusicTwoFragment.getRunnable(fragment));
    }
}
