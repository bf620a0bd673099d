/*
 * Fills an ItemMusicTwoBinding row from each map: a name, a content line made from a list-valued
 * entry, and an image loaded through Glide and handed to ImageLoader.display. The keys come from
 * stringDecrypt calls made during the bind.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * The position doubles as the view type, so each row has a type of its own.
     */
    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        return index;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(MusicTwoAdapter.stringDecrypt("", 112))));
        // Round-trips the value through JSON to read it as a list of strings
        ArrayList<String> arrayList = new Gson().fromJson(new Gson().toJson(item.get(MusicTwoAdapter.stringDecrypt("", 112))), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Arrays.toString puts the items in brackets with comma-space separators, so a list of a
        // and b shows as "[a, b]".
        binding.content.setText(Arrays.toString(arrayList.toArray(new String[0])));
        // Integer.MIN_VALUE is Glide's original-size value, so the image is requested at its
        // source dimensions and fitCenter scales it into the view.
        ImageLoader.display(300, true, Glide.with(context).load(String.valueOf(item.get(MusicTwoAdapter.stringDecrypt("", 112)))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each output byte comes from two input characters, and the position of each character
            // in the lookup string gives its high or low nibble.
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // With key 112 the mask is 112 ^ 41 = 89. The first byte is XORed only with 126, and
            // every later byte depends on the one decoded before it.
            byte mask = (byte) (key ^ 41);
            byte prev = (byte) (bytes[0] ^ 126);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ bytes[i] ^ mask);
                bytes[i] = prev;
            }
            // The charset is passed by name, so an unknown name throws
            // UnsupportedEncodingException, which the catch turns into the fallback.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
