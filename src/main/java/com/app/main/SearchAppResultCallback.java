/*
 * Handles a search response. It closes the shared loading dialog, parses the JSON into a map
 * stored on the search activity, and pulls one list out of that map. The list is shown in the
 * activity's RecyclerView through a new AppListAdapter with a slide-in transition, and item clicks
 * go to a SearchAppItemClickListener built from this callback and the owner's selected index. On
 * failure, only the loading dialog is closed.
 */
package com.app.main;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.wlrjk.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

public final class SearchAppResultCallback extends ResponseCallback {
    public final SearchAppOwner owner;

    @Override
    public final void onSuccess(int code, Object rawData) {
        String jsonStr = (String) rawData;
        // The dialog is dismissed first, so it closes even if the parsing below throws.
        AppUtils.loadingDialog.dismiss();
        SearchAppActivity.setMap(owner.activity,
                (HashMap) new Gson().fromJson(jsonStr, new MapTypeTokenF().getType()));

        // The nested value is serialized back to JSON and parsed again with AppListTypeToken to
        // give the type that token describes. If the key is missing, toJson(null) yields "null"
        // and the stored list becomes null.
        Gson converter = new Gson();
        Gson converter2 = new Gson();
        SearchAppActivity activity = owner.activity;

        SearchAppActivity.setItemList(activity, (ArrayList) converter.fromJson(
                converter2.toJson(SearchAppActivity.getMap(activity).get(decodeText("59262a33"))),
                new AppListTypeToken().getType()));

        SearchAppActivity activity2 = owner.activity;
        // The transition must begin before the adapter is set, so the content change is animated
        // as a 400 ms slide from the bottom.
        TransitionManager.beginDelayedTransition(activity2.binding.rv,
                new Slide(Gravity.BOTTOM).setDuration(400L));
        AppListAdapter adapter = new AppListAdapter(SearchAppActivity.getItemList(activity2));

        adapter.setOnItemClickListener(new SearchAppItemClickListener(this, owner.selectedIndex));
        activity2.binding.rv.setAdapter(adapter);
    }

    public SearchAppResultCallback(SearchAppOwner owner) {
        super(1);
        this.owner = owner;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeText(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 59;
            // Worked example: input 0000 gives 0x00^0x30 = 0x30, then 0x30^0x00^0x3b = 0x0b.
            byte prev = (byte) (bytes[0] ^ 0x30);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the dialog is closed; the list keeps whatever it showed before.
        AppUtils.loadingDialog.dismiss();
    }
}
