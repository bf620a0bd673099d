package com.app.main;

import android.content.DialogInterface;

import com.app.feed.fragment.MusicTwoDialogCallback;
import com.app.feed.fragment.MusicTwoFragment;
import com.app.feed.fragment.MusicTwoFragment$3;

/**
 * Type 0 forwards to MusicKgActivity. Any other type needs a MusicTwoDialogCallback target.
 */
public final class DispatchDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int type;

    public DispatchDismissListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object receiver = this.target;
        switch (type) {
            case 0:
                MusicKgActivity.onDialogDismiss((MusicKgActivity) receiver, dialogInterface);
                return;
            default:
                final MusicTwoFragment$3 musicTwoFragment$3 = ((MusicTwoDialogCallback) receiver).listener;
                // Resetting the player and removing the pending runnable stops both playback and
                // queued updates once the dialog closes.
                MusicTwoFragment.getMediaPlayer(musicTwoFragment$3.fragment).reset();
                MusicTwoFragment musicTwoFragment = musicTwoFragment$3.fragment;
                MusicTwoFragment.getHandler(musicTwoFragment).removeCallbacks(MusicTwoFragment.getRunnable(musicTwoFragment));
                return;
        }
    }
}
