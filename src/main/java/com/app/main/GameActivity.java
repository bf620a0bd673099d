/*
 * Builds the game screen in code: a full-size FrameLayout with a search button in its bottom-right
 * corner and, on first creation, a GameFragment given one string argument. Tapping the button
 * reaches onViewClick through DialogOrClickListener kind 1, which opens GameSearchActivity.
 */
package com.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.feed.fragment.GameFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 游戏: hosts the game grid (GameFragment, given its list address under its own key; the address is a
 * hidden string, emptied). The search button opens GameSearchActivity (onViewClick).
 */
public class GameActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		// The fragment transaction adds into this generated id, so the root needs an id before the
		// fragment is added.
		root.setId(View.generateViewId());
		FloatingActionButton fab = new FloatingActionButton(this);
		fab.setImageResource(android.R.drawable.ic_menu_search);
		fab.setOnClickListener(new DialogOrClickListener(1, this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
		// Converts 16 dp to pixels. At density 1.5 the margin is 24 px, and the cast truncates any
		// fraction.
		int margin = (int) (16 * getResources().getDisplayMetrics().density);
		params.setMargins(margin, margin, margin, margin);
		root.addView(fab, params);
		setContentView(root);
		// On recreation the fragment manager restores the earlier GameFragment, so adding another
		// here would stack a second one.
		if (savedInstanceState == null) {
			GameFragment fragment = new GameFragment();
			Bundle args = new Bundle();
			args.putString(GameFragment.stringDecrypt("", 0x1A), GameFragment.stringDecrypt("", 0x1A));
			fragment.setArguments(args);
			// commitNow attaches the fragment synchronously, so the later bringToFront keeps the
			// button drawn above the fragment.
			getSupportFragmentManager().beginTransaction().add(root.getId(), fragment).commitNow();
			fab.bringToFront();
		}
	}

	public static void onViewClick(GameActivity activity, View view) {
		activity.startActivity(new Intent(activity, GameSearchActivity.class));
	}
}
