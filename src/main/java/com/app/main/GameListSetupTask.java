/*
 * Either hands a result string to GameSearchActivity.parseResults or fills the fragment's
 * RecyclerView with a game grid, depending on type.
 */
package com.app.main;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.adapter.GameAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.FragmentMovieBinding;
import com.app.feed.fragment.GameFragment;
import com.app.feed.fragment.GameRefreshCallback;

/**
 * Type 0 parses a String result on GameSearchActivity. Any other type builds the game grid and
 * needs a GameRefreshCallback target and a FragmentMovieBinding argument.
 */
public final class GameListSetupTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int type;

    public GameListSetupTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object value = this.argument;
        Object receiver = this.target;
        switch (type) {
            case 0:
                GameSearchActivity.parseResults((GameSearchActivity) receiver, (String) value);
                return;
            default:
                GameRefreshCallback refreshCallback = (GameRefreshCallback) receiver;
                FragmentMovieBinding fragmentMovieBinding = (FragmentMovieBinding) value;
                // The adapter wraps GameFragment's list map as it is when the task runs; an empty
                // list gives an empty grid.
                BaseAdapter gameAdapter = new GameAdapter(GameFragment.getListMap(refreshCallback.fragment));
                // Item clicks go to GameItemClickListener with type 3 and the same refresh
                // callback.
                gameAdapter.setOnItemClickListener(new GameItemClickListener(3, refreshCallback));
                // The transition must begin before the layout manager and adapter change, because
                // beginDelayedTransition records the current layout state; changes made before it
                // would not be animated.
                TransitionManager.beginDelayedTransition(fragmentMovieBinding.rv, new AutoTransition());
                // The grid has 3 spans.
                fragmentMovieBinding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                fragmentMovieBinding.rv.setAdapter(gameAdapter);
                return;
        }
    }
}
