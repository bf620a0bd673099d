package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentInformBinding;

/** A page of the music screen; getMusicList(id) selects the playlist whose songs it shows. */
public class PlayListFragment extends BaseFragment<FragmentInformBinding> {
	public String playListId;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity context) {
	}

	@Override
	public void lazyLoad() {
	}

	// The tree holds no source for a playlist's songs, so only the selection is kept.
	public void getMusicList(String id) {
		playListId = id;
	}
}
