package com.app.main;

/**
 * The search screen's own request, as SearchAppCallback, SearchAppResultCallback and
 * SearchAppItemClickListener see it: the screen (activity, also read as outer) and the index of the
 * share picked in the dialog (selectedIndex).
 */
public final class SearchAppOwner {
    public final SearchAppActivity activity;
    public final SearchAppActivity outer;
    public final int selectedIndex;

    public SearchAppOwner(SearchAppActivity activity, int selectedIndex) {
        this.activity = activity;
        this.outer = activity;
        this.selectedIndex = selectedIndex;
    }
}
