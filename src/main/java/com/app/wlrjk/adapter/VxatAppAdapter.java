/*
 * Binds map entries to an image row with a name and a content line. The image goes through Glide
 * at its original size, both text views render the entry as compact HTML, and stringDecrypt
 * supplies the keys the row reads.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemImageVxatBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageVxatBinding.class;
    }

    /**
     * Each position reports its own view type, so no two rows share one.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @SuppressLint("CheckResult")

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, final int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemImageVxatBinding binding = (ItemImageVxatBinding) viewBinding;
        // Passing Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so the image is
        // decoded at its source size, not the view's.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(String.valueOf(item.get(stringDecrypt("",78)))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE);
        ImageLoader.applyTransition(300, true, requestBuilder).into(binding.image);
        // FROM_HTML_MODE_COMPACT parses markup in the entry, so tags become styling rather than
        // showing as text; a missing entry renders as "null".
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("",78))), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(item.get(stringDecrypt("",78))),HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    public VxatAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String enc, int k){
        // An odd trailing character is ignored since len = length / 2 rounds down, e.g. five
        // characters give two bytes.
        try {
            int len = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] arr = new byte[len];
            for (int i = 0; i < len; i++){
                arr[i] = (byte)(("".indexOf(chars[i*2]) << 4) | "".indexOf(chars[i*2+1]));
            }
            arr[0] = (byte)(arr[0] ^ 0x51);
            for (int i = 1; i < len; i++)
                arr[i] = (byte)(arr[i] ^ arr[i-1] ^ 0xf ^ k);
            return new String(arr, "");
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
