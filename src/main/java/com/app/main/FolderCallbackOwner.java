package com.app.main;

/**
 * The folder screen's own request, as FolderRefreshCallback and FolderLoadMoreCallback see it:
 * they reach the screen as outer, and MovieClickHandler reaches it as host.
 */
public final class FolderCallbackOwner {
    public final LanzouFolderActivity outer;
    public final LanzouFolderActivity host;

    public FolderCallbackOwner(LanzouFolderActivity activity) {
        this.outer = activity;
        this.host = activity;
    }
}
