package com.app.main;

/**
 * What SearchListSetupTask needs to set up the search list: the callback that filled the list.
 */
public final class SearchAppHolder {
    public final SearchAppCallback callback;

    public SearchAppHolder(SearchAppCallback callback) {
        this.callback = callback;
    }
}
