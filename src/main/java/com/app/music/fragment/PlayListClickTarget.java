package com.app.music.fragment;

/** The owner that a playlist page hands to its item-click listener (LanzouFolderListener). */
public class PlayListClickTarget {
	public final PlayListFragment fragment;

	public PlayListClickTarget(PlayListFragment fragment) {
		this.fragment = fragment;
	}
}
