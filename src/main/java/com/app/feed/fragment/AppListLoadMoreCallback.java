/*
 * Handles the reply to a load-more request for the app list. On success it closes the load-more
 * indicator and parses the JSON body into a map. It then takes one entry of that map as a list of
 * rows, appends the rows to the fragment's list, and reports the inserted range to the
 * RecyclerView adapter under a slide transition. The binding and fragment come from the shared
 * AppListSource, and request failures are passed back to that source.
 */
package com.app.feed.fragment;

import android.view.Gravity;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.wlrjk.databinding.FragmentAppListBinding;

import java.util.Objects;

import app.ui.ResponseCallback;

public final class AppListLoadMoreCallback extends ResponseCallback {
    /**
     * Holds the binding and fragment that onSuccess reads, and receives the failures.
     */
    public final AppListSource source;

    public AppListLoadMoreCallback(AppListSource listener) {
        super(1);
        this.source = listener;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        String resString = (String) res;
        FragmentAppListBinding binding = source.binding;
        AppListFragment fragment = source.fragment;
        try {
            // The indicator is closed as succeeded before parsing starts, and the catch below
            // calls finishLoadMore(false) afterwards if parsing throws.
            binding.srl.finishLoadMore(true);
            //success
            fragment.setMoreMap(new com.google.gson.Gson().fromJson(resString, new LoadMoreMapTypeToken().getType()));
            // The entry is written back to JSON and parsed again, so Gson's untyped value becomes
            // a typed list of maps. If the key is absent, the result is null and the addAll below
            // throws a NullPointerException, which the catch handles.
            fragment.setMorelistmap(new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(fragment.getMoreMap().get(decodeHexConstant())), new ListOfMapTypeToken1().getType()));
            // New items slide in from below.
            Slide slide = new Slide(Gravity.BOTTOM);
            slide.setDuration(400);
            TransitionManager.beginDelayedTransition(binding.rv, slide);
            fragment.getListmap().addAll(fragment.getMorelistmap());
            // The start index is the size after appending minus the number appended, so this must
            // run after addAll. For example, 20 rows plus 10 new ones gives a start of 20 and a
            // count of 10.
            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.getListmap().size() - fragment.getMorelistmap().size(), fragment.getMorelistmap().size());
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }

    /**
     * Decodes a fixed hex string whose bytes are XOR-chained.
     */
    public static String decodeHexConstant() {
        try {
            char[] chars = "16121e0f".toCharArray();
            byte[] bytes = new byte[4];
            for (int i = 0; i < 4; i++) {
                int index = i * 2;
                // Each pair of hex digits forms one byte: the first digit gives the high four bits
                // and the second the low four.
                int high = "0123456789abcdef".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[index + 1]) | high);
            }
            byte key = (byte) 3;
            // The first byte is XORed with a fixed value, and each later byte is XORed with the
            // previous decoded byte and the key. Because of this chaining, the bytes must be
            // decoded in order.
            byte current = (byte) (bytes[0] ^ 0x62);
            bytes[0] = current;
            for (int i = 1; i < 4; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string, so the map lookup above would then find nothing.
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Request failures are delegated to the source instead of being handled here.
        source.onFailure(exception);
    }
}
