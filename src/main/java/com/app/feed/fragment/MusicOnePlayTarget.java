package com.app.feed.fragment;

/**
 * The play request's holder that MusicOneCallback reads: the fragment that receives the play info.
 */
public final class MusicOnePlayTarget {
    public final MusicOneFragment fragment;

    public MusicOnePlayTarget(MusicOneFragment fragment) {
        this.fragment = fragment;
    }
}
