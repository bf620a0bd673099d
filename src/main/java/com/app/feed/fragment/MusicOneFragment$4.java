package com.app.feed.fragment;

/**
 * The play request's holder that MusicOneCallback reads: the fragment that receives the play info.
 */
public final class MusicOneFragment$4 {
    public final MusicOneFragment fragment;

    public MusicOneFragment$4(MusicOneFragment fragment) {
        this.fragment = fragment;
    }
}
