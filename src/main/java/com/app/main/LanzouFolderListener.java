/*
 * Acts as four unrelated listeners that share a single owner field, each role casting owner to its
 * own type. The roles are: relaying a player's loading state, handling pull-to-refresh for
 * LanzouFolderActivity, handling a playlist item click in the music screen, and capturing the
 * display refresh rate for VideoFrameReleaseHelper. Only the methods that match owner's actual
 * type may be called; the others throw ClassCastException.
 */
package com.app.main;

import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.music.activity.MusicActivity;
import com.app.music.fragment.PlayListClickTarget;
import com.app.wlrjk.base.BaseAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import player.Constants;
import player.LoadingState;
import player.Player;
import util.Dispatcher;
import util.Log;
import video.VideoFrameReleaseHelper;

public final class LanzouFolderListener implements OnRefreshListener, VideoFrameReleaseHelper.Listener.Callback, BaseAdapter.OnItemClickListener, Dispatcher.Callback {
    public final Object owner;

    public LanzouFolderListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        LoadingState state = (LoadingState) owner;
        Player.Listener listener = (Player.Listener) o;
        int version = Constants.VERSION;
        // Reports the same isLoading value through both callbacks, so a listener that implements
        // either one receives it.
        listener.onLoadingChanged(state.isLoading);
        listener.onIsLoadingChanged(state.isLoading);
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        LanzouFolderActivity.handleRefresh((LanzouFolderActivity) owner, refreshLayout);
    }

    @Override
    public final void onItemClick(View itemView, HashMap data, int position) {
        PlayListClickTarget callback = (PlayListClickTarget) owner;
        HashMap map = (HashMap) data;
        Fragment fragment = callback.fragment;
        ((MusicActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
        ((MusicActivity) fragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(map.get("id")));
    }

    public final void updateRefreshRate(Display display) {
        VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) owner;
        long offset;
        if (display != null) {
            // frame duration in nanoseconds, offset is 80% of it
            offset = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get this same value, one above Long.MIN_VALUE.
            offset = -9223372036854775807L;
            helper.vsyncDurationNs = -9223372036854775807L;
        }
        helper.vsyncOffsetNs = offset;
    }
}
