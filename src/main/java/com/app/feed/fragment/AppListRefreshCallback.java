/*
 * Handles the reply to a refresh of the app list. It closes the refresh indicator and swaps the
 * placeholder layout for the RecyclerView. It then parses the JSON body into a map, extracts one
 * entry as a list of rows and appends those rows to the fragment's list. Whether or not parsing
 * succeeds, it then posts a RefreshDoneRunnable to the UI thread. When the request itself fails,
 * it posts a RefreshFailRunnable instead.
 */
package com.app.feed.fragment;

import android.view.View;

import com.app.wlrjk.databinding.FragmentAppListBinding;

import listener.RefreshDoneRunnable;
import listener.RefreshFailRunnable;
import app.ui.ResponseCallback;

public final class AppListRefreshCallback extends ResponseCallback {
    public final AppListSource source;

    public AppListRefreshCallback(AppListSource listener) {
        super(1);
        this.source = listener;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        String resString = (String) res;
        FragmentAppListBinding binding = source.binding;
        AppListFragment fragment = source.fragment;
        try {
            binding.srl.finishRefresh(true);
            //success
            binding.layout.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);

            fragment.setMap(new com.google.gson.Gson().fromJson(resString, new RefreshMapTypeToken().getType()));
            fragment.setList(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(fragment.getMap().get(decodeHex("13151908"))), new RefreshListTypeToken().getType()));
            // This method appends to the existing rows rather than replacing them.
            fragment.getListmap().addAll(fragment.getList());
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the done runnable is posted even after a parse error or a
        // missing key.
        fragment.context.runOnUiThread(new RefreshDoneRunnable(0, this, binding));
    }

    /**
     * Decodes a hex string whose bytes are XOR-chained.
     */
    public static String decodeHex(String s) {
        try {
            // An odd final hex digit is ignored. An empty string makes bytes[0] fail, and the
            // catch then returns an empty string.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[index]) << 4 | "0123456789abcdef".indexOf(chars[index + 1]));
            }
            byte key = (byte) 4;
            byte current = (byte) (bytes[0] ^ 0x67);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        FragmentAppListBinding binding = source.binding;
        AppListFragment fragment = source.fragment;
        // The failure handling is posted to the UI thread because this callback may not run on it.
        fragment.context.runOnUiThread(new RefreshFailRunnable(0, binding));
    }
}
