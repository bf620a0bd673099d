/*
 * Shows two PlayListFragment pages in the binding's view pager through ViewPager2Adapter; the
 * first is kept in musicListFragment and the second is created inline. getBinding exposes the
 * inflated views, and dismissSheetOnTap closes a bottom sheet whichever view was tapped.
 */
package com.app.music.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.music.fragment.PlayListFragment;
import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityMusicBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

/** The music screen: page 0 lists a playlist's songs, page 1 the playlists. */
public class MusicActivity extends BaseActivity<ActivityMusicBinding> {
	/**
	 * Created with the activity, so it exists before initActivity places it as page 0.
	 */
	public PlayListFragment musicListFragment = new PlayListFragment();

	@Override
	public void initActivity(Bundle savedInstanceState) {
		binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.<Fragment>asList(musicListFragment, new PlayListFragment())));
	}

	public ActivityMusicBinding getBinding() {
		return binding;
	}

	public static void dismissSheetOnTap(BottomSheetDialog dialog, View view) {
		dialog.dismiss();
	}
}
