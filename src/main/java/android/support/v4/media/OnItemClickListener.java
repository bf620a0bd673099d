package android.support.v4.media;

import listener.ItemClickListener;

/**
 * The app's own row tap of HlxAppFragment's list under this name (not a support-library class):
 * the same empty tap as the other search lists.
 */
public final class OnItemClickListener extends ItemClickListener {

    public OnItemClickListener() {
        super(0);
    }
}
