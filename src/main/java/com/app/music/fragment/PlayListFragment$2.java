package com.app.music.fragment;

/** The owner that a playlist page hands to its item-click listener (LanzouFolderListener). */
public class PlayListFragment$2 {
	public final PlayListFragment this$0;

	public PlayListFragment$2(PlayListFragment fragment) {
		this$0 = fragment;
	}
}
