/*
 * Shows the movie site rows in the binding's list and sends a row tap through an
 * ActivityClickListener built with kind 0 and the tapped row's map. onMovieItemClick opens a row's
 * site through MovieActivity.openSite.
 */
package com.app.movie.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.main.FirstActivity;
import com.app.wlrjk.adapter.VideoParseAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.FragmentToolBinding;

import java.util.HashMap;

/**
 * 影视详情: the movie rows (FirstActivity.movies); a row's click (ActivityClickListener kind 0)
 * opens its site like MovieActivity's list.
 */
public class MovieDetailsActivity extends BaseActivity<FragmentToolBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        VideoParseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
        // A new listener is built for each tap, holding this screen and the tapped row.
        adapter.setOnItemClickListener((view, item, position) -> new ActivityClickListener(this, item, 0).onClick(view));
        binding.rv.setAdapter(adapter);
    }

    public static void onMovieItemClick(MovieDetailsActivity _this, HashMap item, View v) {
        // This screen is the activity that starts the browser.
        MovieActivity.openSite(_this, item);
    }
}
