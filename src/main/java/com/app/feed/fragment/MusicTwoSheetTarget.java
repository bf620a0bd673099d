package com.app.feed.fragment;

/**
 * The song-sheet holder that MusicTwoDialogCallback reads: the fragment whose player the sheet
 * drives. (The row tap that would create it, MusicTwoFragment's adapter lambda, is empty.)
 */
public final class MusicTwoSheetTarget {
    public final MusicTwoFragment fragment;

    public MusicTwoSheetTarget(MusicTwoFragment fragment) {
        this.fragment = fragment;
    }
}
