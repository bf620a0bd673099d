package androidx.constraintlayout.core.state;

import listener.ItemClickListener;

/**
 * The app's own lambda group under this name (not an AndroidX class). Kind 2: StickerFragment's
 * row tap, the same empty tap as the other search lists.
 */
public final class u628ufe99u630u646_2 extends ItemClickListener {

    public u628ufe99u630u646_2(int kind) {
        super(kind);
    }
}
