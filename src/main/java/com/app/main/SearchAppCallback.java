/*
 * Handles a search reply: parses the JSON body into a map, turns one field of that map into a list
 * of maps through a Gson round trip, and appends the list to the activity's item list. It then
 * posts the list setup to the UI thread even when parsing failed. On request failure it posts only
 * a dialog-dismiss task.
 */
package com.app.main;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

public final class SearchAppCallback extends ResponseCallback {
    public final SearchAppOwner owner;
    public final SearchAppActivity activity;

    public SearchAppCallback(SearchAppOwner owner) {
        super(1);
        this.owner = owner;
        this.activity = owner.activity;
    }

    @Override
    public final void onSuccess(int code, Object data) {
        SearchAppOwner owner = this.owner;
        try {
            AppUtils.loadingDialog.dismiss();
            SearchAppActivity activity = owner.activity;
            SearchAppActivity.setMap(activity, (HashMap) new Gson().fromJson((String) data, new HashMapTypeTokenF().getType()));
            // The field is written back out with toJson and parsed again, so Gson's loosely typed
            // value becomes an ArrayList of HashMaps.
            SearchAppActivity.setList(activity, (ArrayList) new Gson().fromJson(new Gson().toJson(SearchAppActivity.getMap(activity).get(stringDecrypt("0f181405"))), new ArrayListMapTypeTokenD().getType()));
            SearchAppActivity.getItemList(activity).addAll(SearchAppActivity.getList(activity));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the list is set up even when parsing threw and the item list
        // was left unchanged.
        owner.activity.runOnUiThread(new SearchListSetupTask(1, new SearchAppHolder(this)));
    }

    @Override
    public final void onFailure(Exception e) {
        this.owner.activity.runOnUiThread(new DismissDialogTask());
    }

    /**
     * Same hex-pair and chained-XOR scheme as in MusicKgDownloadCallback, but with its own
     * first-byte constant and key.
     */
    public static String stringDecrypt(String encrypted) {
        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            
            // 简单的异或解密
            byte key = 0x09;
            data[0] = (byte) (data[0] ^ 0x7B);
            for (int i = 1; i < len; i++) {
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
