/*
 * Handles the response to a "load more" request for a folder listing. It parses the JSON body into
 * a map and reads the list stored under a decoded key. It appends that list to the activity's item
 * list and tells the RecyclerView adapter which range was inserted. The load-more footer is
 * reported successful before parsing, and reported failed if parsing throws. When the request
 * itself fails, it calls pageBack on the activity and reports failure.
 */
package com.app.main;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import app.ui.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

/**
 * 加载更多的结果回调
 */
public final class FolderLoadMoreCallback extends ResponseCallback {
    public final FolderCallbackOwner owner;

    public FolderLoadMoreCallback(FolderCallbackOwner owner) {
        super(1);
        this.owner = owner;
    }
    /**
     * Turns a fixed hex string into a four-byte key. Each pair of lower-case hex digits becomes
     * one byte. The first byte is XORed with 44, and each later byte with the already-decoded byte
     * before it and with 36. Returns an empty string if decoding throws.
     */
    public static String decryptKey() {
        try {
            String s = "58353928";
            char[] bytes = s.toCharArray();
            byte[] outputBytes = new byte[4];
            for (int it = 0; it < 4; it++) {
                int firstHexDigit = "0123456789abcdef".indexOf(bytes[it * 2]);
                int secondHexDigit = "0123456789abcdef".indexOf(bytes[it * 2 + 1]);
                outputBytes[it] = (byte) ((firstHexDigit << 4) | secondHexDigit);
            }
            byte xorConstant = 36;
            byte xorConstant2 = 44;
            outputBytes[0] = (byte) (outputBytes[0] ^ xorConstant2);
            for (int it = 1; it < 4; it++) {
                // Byte i uses the decoded value of byte i-1, so the loop must run in ascending
                // order.
                outputBytes[it] = (byte) (outputBytes[it] ^ outputBytes[it - 1] ^ xorConstant);
            }
            return new String(outputBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    @Override
    public void onSuccess(int statusCode, Object data) {
        String responseData = (String) data;
        try {
            // 解析JSON数据
            owner.outer.binding.srl.finishLoadMore(true);
            // Stores the whole response as a map. A body that is not a JSON object throws
            // JsonSyntaxException, which the catch below handles.
            LanzouFolderActivity.setParams(owner.outer, (HashMap) new Gson().fromJson(responseData, new LoadMoreMapTypeToken().getType()));
            // The nested value is written back to JSON and parsed again with LoadMoreListTypeToken
            // to give it the list type. If the key is missing, get returns null, which serializes
            // to "null" and parses back to null. The addAll below then throws a
            // NullPointerException, which is caught.
            LanzouFolderActivity.setLoadedItems(owner.outer, (ArrayList) new Gson().fromJson(new Gson().toJson(
                    LanzouFolderActivity.getParams(owner.outer).get(decryptKey())), new LoadMoreListTypeToken().getType()));
            TransitionManager.beginDelayedTransition(owner.outer.binding.rv, new Slide(Gravity.BOTTOM).setDuration(400));
            // 将加载到的数据添加到列表中
            LanzouFolderActivity.getItemList(owner.outer).addAll(LanzouFolderActivity.getLoadedItems(owner.outer));
            // 通知适配器数据已更改
            Objects.requireNonNull(owner.outer.binding.rv.getAdapter())
                    .notifyItemRangeInserted(LanzouFolderActivity.getItemList(owner.outer).size() - LanzouFolderActivity.getLoadedItems(owner.outer).size(), LanzouFolderActivity.getLoadedItems(owner.outer).size());
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            // A malformed body or a missing list ends this load as failed.
            owner.outer.binding.srl.finishLoadMore(false);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Calls pageBack before closing the footer as failed.
        LanzouFolderActivity.pageBack(owner.outer);
        owner.outer.binding.srl.finishLoadMore(false);
    }
}
