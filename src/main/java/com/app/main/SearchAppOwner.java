package com.app.main;

/**
 * The search screen's own request, as SearchAppCallback, SearchAppResultCallback and
 * FolderItemClickListener see it: the screen (this$0, also read as outer) and the index of the
 * share picked in the dialog (val$ﺯﺵتﻝ).
 */
public final class SearchAppOwner {
    public final SearchAppActivity this$0;
    public final SearchAppActivity outer;
    public final int val$ﺯﺵتﻝ;

    public SearchAppOwner(SearchAppActivity activity, int selectedIndex) {
        this.this$0 = activity;
        this.outer = activity;
        this.val$ﺯﺵتﻝ = selectedIndex;
    }
}
