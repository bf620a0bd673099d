package listener;

import android.media.MediaPlayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The song has ended: the sheet closes (its dismiss listener resets the player and stops the
 * slider updates).
 */
public final class MusicTwoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BottomSheetDialog dialog;

    public MusicTwoCompletionListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        dialog.dismiss();
    }
}
