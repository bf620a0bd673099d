/*
 * Serves three callback interfaces from one object, and each casts the shared target to a
 * different type. Tab configuration forwards to LanzouActivity, an adapter item click forwards to
 * VideoParseActivity, and the listener action reports a PlaybackSnapshot's error. Only the
 * callback that matches the target's actual type can be called; the others throw
 * ClassCastException.
 */
package com.app.main;

import android.view.View;

import com.app.wlrjk.base.BaseAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import listenerutil.ListenerCollection;
import playback.PlaybackController;
import playback.PlaybackEngine;
import playback.PlaybackSnapshot;

public final class MultiCallbackDelegate implements
        TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.OnItemClickListener,
        ListenerCollection.ListenerAction {

    public final Object target;

    // Reports the snapshot's playback error to the given listener.
    @Override
    public final void invoke(Object o) {
        // Target must be a PlaybackSnapshot and o a PlaybackController.StateListener. The
        // snapshot's playbackError is passed on as it is.
        PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
        PlaybackController.StateListener listener = (PlaybackController.StateListener) o;
        int state = PlaybackEngine.state;
        listener.onPlayerError(snapshot.playbackError);
    }

    public MultiCallbackDelegate(Object target) {
        this.target = target;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int pos) {
        // Target must be a LanzouActivity; the tab and its position are passed through unchanged.
        LanzouActivity.onConfigureTab((LanzouActivity) target, tab, pos);
    }

    @Override
    public final void onItemClick(View view, HashMap item, int pos) {
        // Items passed here must be HashMaps.
        VideoParseActivity.onMovieItemClick((VideoParseActivity) target, view, (HashMap) item, pos);
    }
}
