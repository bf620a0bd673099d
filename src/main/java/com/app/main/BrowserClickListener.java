/*
 * Fills two roles with untyped fields. As a list item listener it forwards the click to
 * BrowserActivity, with activity cast to BrowserActivity and items cast to a String array. As a
 * dispatcher callback it ignores both fields and dismisses the Dialog it is given.
 */
package com.app.main;

import android.view.View;

import com.app.wlrjk.base.BaseAdapter;

import android.app.Dialog;
import util.Dispatcher;

import java.util.HashMap;

public final class BrowserClickListener implements BaseAdapter.OnItemClickListener, Dispatcher.Callback {
    public final Object activity;
    public final Object items;

    public BrowserClickListener(Object activity, Object items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemClick(View itemView, HashMap data, int position) {
        BrowserActivity.dispatchSwitchItemClick((BrowserActivity) activity, (String[]) items, itemView, (HashMap) data, position);
    }

    @Override
    public final void invoke(Object dialog) {
        ((Dialog) dialog).dismiss();
    }
}
