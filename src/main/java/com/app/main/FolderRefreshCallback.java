/*
 * Handles the response to a refresh of the folder listing. It closes the refresh indicator, parses
 * the JSON body into a map, reads the list stored under a key from decryptString, and appends it
 * to the activity's item list. Whether or not parsing succeeds, it then builds a new
 * AppListAdapter over that item list, attaches a MovieClickHandler and installs the adapter on the
 * RecyclerView.
 */
package com.app.main;

import com.app.movie.activity.MovieClickHandler;
import app.ui.ResponseCallback;
import com.app.wlrjk.adapter.AppListAdapter;
import com.app.wlrjk.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

public final class FolderRefreshCallback extends ResponseCallback {
    public final FolderCallbackOwner owner;
    public FolderRefreshCallback(FolderCallbackOwner context) {
        super(1);
        this.owner = context;
    }


    @Override
    public void onSuccess(int statusCode, Object data) {
        String responseData = (String) data;
        try {
            // 解析JSON数据
            owner.outer.binding.srl.finishRefresh(true);
            LanzouFolderActivity.setRefreshParams(owner.outer, (HashMap) new Gson().fromJson(responseData, new MapTypeToken3().getType()));
            LanzouFolderActivity.setRefreshItemList(owner.outer, (ArrayList) new Gson().fromJson(new Gson().toJson(LanzouFolderActivity.getRefreshParams(owner.outer).
                    get(FolderRefreshCallback.decryptString("051b1706"))), new ListMapTypeTokenE().getType()));
            // Appends to the existing item list. Nothing in this method clears that list first.
            LanzouFolderActivity.getItemList(owner.outer).addAll(LanzouFolderActivity.getRefreshedItems(owner.outer));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the adapter is rebuilt even when parsing failed, and it shows
        // whatever the item list already holds.
        BaseAdapter adapter = new AppListAdapter(LanzouFolderActivity.getItemList(owner.outer));
        adapter.setOnItemClickListener(new MovieClickHandler(1, this));
        owner.outer.binding.rv.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception exception) {
        owner.outer.binding.srl.finishRefresh(false);
    }

    /**
     * Reads hex pairs into length/2 bytes, so an odd trailing character is ignored. The first byte
     * is XORed with 113, and each later byte with the previous decoded byte and with 10. The
     * result is read as UTF-8. Only lower-case hex digits are recognised. Empty input makes
     * bytes[0] throw, which returns "".
     */
    public static String decryptString(String encryptedHex) {
        try {
            //将16进制的字符串转换为字节数组
            int length = encryptedHex.length();
            int length1 = length / 2;
            char[] cs = encryptedHex.toCharArray();
            byte[] bytes = new byte[length1];
            for (int it = 0; it < length1; it++) {
                bytes[it] = (byte) (("0123456789abcdef".indexOf(cs[it * 2]) << 4) | "0123456789abcdef".indexOf(cs[it * 2 + 1]));
            }
            byte k = 10;
            byte h = 113;
            bytes[0] = (byte) (bytes[0] ^ h);
            for (int it = 1; it < length1; it++) {
                bytes[it] = (byte) (bytes[it] ^ bytes[it - 1] ^ k);
            }
            //将解密后的字节数组转换为字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            //发生异常时打印异常信息
            e.printStackTrace();
            return "";
        }
    }
}
