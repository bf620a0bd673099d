/*
 * Shows each map as an image row. The image URL joins a decoded prefix to one map entry, and two
 * other entries give the width and height requested from Glide. The image then goes through
 * ImageLoader.display into the row's ImageView.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        // The position itself serves as the view type.
        return index;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // The width and height are parsed from text and rounded, so "120.4" requests 120. A
        // missing entry becomes "null", which fails to parse and throws NumberFormatException, and
        // in the URL it would be appended as the text "null".
        ImageLoader.display(
                300,
                true,
                Glide.with(context).load(StickerAdapter.stringDecrypt("", 110) + item.get(StickerAdapter.stringDecrypt("", 110))).fitCenter().override((int) Math.round(Double.parseDouble(String.valueOf(item.get(StickerAdapter.stringDecrypt("", 110))))), (int) Math.round(Double.parseDouble(String.valueOf(item.get(StickerAdapter.stringDecrypt("", 110)))))).priority(Priority.IMMEDIATE)
        ).into(binding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemImageBinding.class;
    }

    public StickerAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters becomes one byte, with the first character's lookup position
            // as the high nibble and the second's as the low nibble.
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // Key 110 gives a mask of 110 ^ 124 = 18, and the first byte is XORed only with 84.
            // For example, a previous byte of 0x41 and a raw byte of 0x2A give 0x41 ^ 0x2A ^ 0x12
            // = 0x79.
            byte mask = (byte) (key ^ 124);
            byte prev = (byte) (bytes[0] ^ 84);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
