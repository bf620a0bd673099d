package com.app.movie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.main.FirstActivity;
import com.app.main.VideoParseActivity;
import com.app.main.VideoParseBrowserActivity;
import com.app.wlrjk.adapter.VideoParseAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

/**
 * 影视: lists the movie sites of the config (FirstActivity.movies, as VideoParseActivity shows them);
 * a site opens in VideoParseBrowserActivity.
 */
public class MovieActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        VideoParseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
        adapter.setOnItemClickListener((view, item, position) -> openSite(this, item));
        rv.setAdapter(adapter);
        setContentView(rv);
    }

    /** Opens a site row the way VideoParseActivity's list does (same key on both sides). */
    static void openSite(android.app.Activity activity, HashMap item) {
        activity.startActivity(new Intent(activity, VideoParseBrowserActivity.class)
                .putExtra(VideoParseBrowserActivity.stringDecrypt("", 40), String.valueOf(item.get(VideoParseActivity.stringDecrypt("", 38)))));
    }

    public static void dismissBottomSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    /** Names a tab after the movie site at its position. */
    public static void bindTabTitle(MovieActivity _this, TabLayout.Tab tab, int position) {
        tab.setText(String.valueOf(FirstActivity.movies.get(position).get(VideoParseActivity.stringDecrypt("", 38))));
    }
}
