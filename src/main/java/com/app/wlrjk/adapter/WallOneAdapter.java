/*
 * Shows entries as single images. The row binding holds one image view, and onBindView builds the
 * image source by joining an entry value with a second string before loading it through Glide.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemWallOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import imageloader.NoDownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class WallOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallOneBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemWallOneBinding binding = (ItemWallOneBinding) viewBinding;
        // Concatenation with + calls String.valueOf on the map value, so a missing entry yields
        // the text "null" at the start of the source. Setting DownsampleStrategy.OPTION swaps in a
        // NoDownsampleStrategy instance, and Integer.MIN_VALUE on both sides is Glide's
        // original-size marker.
        com.app.movie.activity.ImageLoader.applyTransition(300, true, Glide.with(context).load(item.get(stringDecrypt("",89)) + stringDecrypt("",89)).set(DownsampleStrategy.OPTION, new NoDownsampleStrategy()).override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
    }

    public WallOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String enc, int k){
        // Any exception during decoding is printed and turns into an empty string, so callers
        // never see it thrown.
        try {
            int len = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] arr = new byte[len];
            for (int i = 0; i < len; i++){
                arr[i] = (byte)(("".indexOf(chars[i*2]) << 4) | "".indexOf(chars[i*2+1]));
            }
            arr[0] = (byte)(arr[0] ^ 0x67);
            for (int i = 1; i < len; i++)
                arr[i] = (byte)(arr[i] ^ arr[i-1] ^ 0x53 ^ k);
            return new String(arr, "");
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
