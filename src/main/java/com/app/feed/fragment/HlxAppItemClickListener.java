package com.app.feed.fragment;

import listener.ItemClickListener;

/**
 * The app's own row tap of HlxAppFragment's list: the same empty tap as the other search lists.
 */
public final class HlxAppItemClickListener extends ItemClickListener {

    public HlxAppItemClickListener() {
        super(0);
    }
}
