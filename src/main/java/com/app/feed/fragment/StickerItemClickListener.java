package com.app.feed.fragment;

import listener.ItemClickListener;

/**
 * Kind 2: StickerFragment's row tap, the same empty tap as the other
 * search lists.
 */
public final class StickerItemClickListener extends ItemClickListener {

    public StickerItemClickListener(int kind) {
        super(kind);
    }
}
