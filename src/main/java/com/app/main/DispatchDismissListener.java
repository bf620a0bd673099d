/*
 * Routes a dialog's dismissal by type. Type 0 passes the dialog to
 * MusicKgActivity.onDialogDismiss; every other value treats the target as a MusicTwoDialogCallback
 * and stops that fragment's playback.
 */
package com.app.main;

import android.content.DialogInterface;

import com.app.feed.fragment.MusicTwoDialogCallback;
import com.app.feed.fragment.MusicTwoFragment;
import com.app.feed.fragment.MusicTwoSheetTarget;

public final class DispatchDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int type;

    /**
     * The target's class must match type: onDismiss casts it, and a mismatch throws
     * ClassCastException.
     */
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
                final MusicTwoSheetTarget sheetTarget = ((MusicTwoDialogCallback) receiver).target;
                // The player reset and the removal of the handler's posted runnable go together;
                // otherwise the runnable would stay queued on the handler after the player is
                // reset.
                MusicTwoFragment.getMediaPlayer(sheetTarget.fragment).reset();
                MusicTwoFragment musicTwoFragment = sheetTarget.fragment;
                MusicTwoFragment.getHandler(musicTwoFragment).removeCallbacks(MusicTwoFragment.getRunnable(musicTwoFragment));
                return;
        }
    }
}
