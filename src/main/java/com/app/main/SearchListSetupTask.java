/*
 * Type 0 has GameSearchActivity set up its own RecyclerView. Any other type builds an
 * AppListAdapter from SearchAppActivity's item list, sends item clicks to ItemClickHandler with
 * type 3 and the holder, and attaches it to the activity's list.
 */
package com.app.main;

import com.app.wlrjk.adapter.AppListAdapter;
import com.app.wlrjk.base.BaseAdapter;

import handler.ItemClickHandler;

public final class SearchListSetupTask implements Runnable {
    public final Object target;
    public final int type;

    public SearchListSetupTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object receiver = this.target;
        switch (type) {
            case 0:
                GameSearchActivity.setupRecyclerView((GameSearchActivity) receiver);
                return;
            default:
                SearchAppHolder searchAppHolder = (SearchAppHolder) receiver;
                // The adapter wraps the item list as it is at run time.
                BaseAdapter appListAdapter = new AppListAdapter(SearchAppActivity.getItemList(searchAppHolder.callback.activity));
                appListAdapter.setOnItemClickListener(new ItemClickHandler(3, searchAppHolder));
                searchAppHolder.callback.activity.binding.rv.setAdapter(appListAdapter);
                return;
        }
    }
}
