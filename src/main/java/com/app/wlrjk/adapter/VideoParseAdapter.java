/*
 * Shows map entries as rows of one image-and-title layout. onCreateView names the binding class,
 * onBindView fills the title and starts a Glide load into the image view, and stringDecrypt turns
 * encoded literals into the map keys read there.
 */
package com.app.wlrjk.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemImageOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {


    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    /**
     * Returns 0 for every row, so all rows report a single view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemImageOneBinding binding = (ItemImageOneBinding) viewBinding;
        // String.valueOf turns a missing entry into the text "null"; the title and the image load
        // below read the same key.
        binding.title.setText(String.valueOf(item.get(stringDecrypt("",24))));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",24)))).fitCenter().priority(Priority.IMMEDIATE);
        ImageLoader.applyTransition(300, true, requestBuilder).into(binding.image);
    }

    public VideoParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String enc, int k){
        try {
            int len = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] arr = new byte[len];
            // Each pair of characters gives one byte: the first one's position in the lookup
            // string is the high four bits and the second's the low four, so positions 3 and 10
            // give 3 << 4 | 10 = 58.
            for (int i = 0; i < len; i++){
                arr[i] = (byte)(("".indexOf(chars[i*2]) << 4) | "".indexOf(chars[i*2+1]));
            }
            arr[0] = (byte)(arr[0] ^ 0x3e);
            for (int i = 1; i < len; i++)
                arr[i] = (byte)(arr[i] ^ arr[i-1] ^ 0x4a ^ k);
            return new String(arr, "");
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
