/*
 * Opens a screen for a tapped search result. If a field of the item, named by a decoded key,
 * contains a decoded marker, it opens LanzouFolderActivity with a link built from the search URL
 * and the item. Otherwise it opens AppDetailsActivity with several fields copied from the item and
 * a similar link. Both intents also carry the position given to the constructor.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import app.ui.AppUtils;
import com.app.wlrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * 回调监听器
 */
public final class SearchAppItemClickListener implements BaseAdapter.OnItemClickListener {
    public final SearchAppResultCallback host;
    /**
     * Fixed at construction and sent as an extra. It is separate from the position argument of
     * onItemClick.
     */
    public final int position;
    public SearchAppItemClickListener(SearchAppResultCallback host, int position) {
        this.host = host;
        this.position = position;
    }


    @Override
    public void onItemClick(View v, HashMap item, int position) {
        HashMap<String, Object> hashMap = (HashMap<String, Object>) item;
        SearchAppResultCallback host = this.host;
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        if (String.valueOf(hashMap.get(SearchAppResultCallback.decodeText("44263f33")))
                .contains(SearchAppResultCallback.decodeText("d64b2a586436687a26"))) {
            Intent intent = new Intent(host.owner.outer.context,
                    LanzouFolderActivity.class);
            // The link is built as prefix + the text extractBetween finds between that prefix and
            // a suffix in the search URL + the same suffix + a value from the item. The extracted
            // segment is therefore rebuilt with its surrounding markers.
            intent.putExtra(SearchAppResultCallback.decodeText("453c25"),
                    SearchAppResultCallback.decodeText("58273b3f") +
                            AppUtils.extractBetween(SearchAppActivity.getUrl(host.owner.outer),
                                    SearchAppResultCallback.decodeText("58273b3f"), SearchAppResultCallback.decodeText("1e76373979")) +
                            SearchAppResultCallback.decodeText("1e76373979") + hashMap.get(SearchAppResultCallback.decodeText("5936")));
            intent.putExtra(SearchAppResultCallback.decodeText("4024272126263d3a"), this.position);
            host.owner.outer.startActivity(intent);
        } else {
            Intent intent = new Intent(host.owner.outer.context,
                    AppDetailsActivity.class);
            // Removes every occurrence of a decoded substring from the item value before passing
            // it on.
            intent.putExtra(SearchAppResultCallback.decodeText("4426262332"),
                    String.valueOf(hashMap.get(SearchAppResultCallback.decodeText("5e3437330105363b"))).replace(SearchAppResultCallback.decodeText("1e742a20"), ""));
            intent.putExtra(SearchAppResultCallback.decodeText("43212824"),
                    String.valueOf(hashMap.get(SearchAppResultCallback.decodeText("43212824"))));
            intent.putExtra(SearchAppResultCallback.decodeText("44263f33"),
                    String.valueOf(hashMap.get(SearchAppResultCallback.decodeText("44263f33"))));
            // Joins a fixed decoded prefix with an item value. If the value is missing, string
            // concatenation appends "null".
            intent.putExtra(SearchAppResultCallback.decodeText("593f373d39"),
                    SearchAppResultCallback.decodeText("58273b3f38722e3b7d3f373d397062233b2e2e3b3b7a763739797d3f373d39717d31377b") +
                            hashMap.get(SearchAppResultCallback.decodeText("593137")));
            // Unlike the folder branch, this reads the trailing value from the activity's item
            // list at the clicked position, not from the map passed in, so the two must refer to
            // the same entry.
            intent.putExtra(SearchAppResultCallback.decodeText("453c25"),
                    SearchAppResultCallback.decodeText("58273b3f") +
                            AppUtils.extractBetween(SearchAppActivity.getUrl(host.owner.outer),
                                    SearchAppResultCallback.decodeText("58273b3f"), SearchAppResultCallback.decodeText("1e76373979")) +
                            SearchAppResultCallback.decodeText("1e76373979") + ((HashMap) SearchAppActivity.getItemList(host.owner.outer).get(position)).get(SearchAppResultCallback.decodeText("5936")));
            intent.putExtra(SearchAppResultCallback.decodeText("4024272126263d3a"), this.position);
            host.owner.outer.startActivity(intent);
        }

    }
}
