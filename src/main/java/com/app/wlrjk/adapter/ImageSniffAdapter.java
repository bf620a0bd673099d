/*
 * Binds sniffed-image rows showing an original-size thumbnail, a name, a fixed caption and a
 * formatted file size, all from one map per row. Every key, the caption and the two replacement
 * strings come from stringDecrypt at bind time, so each bind decodes several times. Views are
 * typed by position, one type per row.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemImageSniffBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppUtils;

public class ImageSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ImageSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> data) {

        final ItemImageSniffBinding _binding = (ItemImageSniffBinding) binding;
        // Passing Integer.MIN_VALUE for both sides asks Glide for the image's original size
        // instead of the view's size.
        ImageLoader.applyOptions(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 80)))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(_binding.image);
        _binding.name.setText(String.valueOf(item.get(stringDecrypt("", 80))));
        // The caption is not read from the map, so every row shows the same decoded text.
        _binding.content.setText(stringDecrypt("", 80));
        // The size entry becomes text, one decoded substring is replaced by another, and the rest
        // is parsed as a double and rounded to a long before formatting, e.g. "2048.6" gives 2049;
        // anything still non-numeric, such as a missing entry's "null", throws
        // NumberFormatException during binding.
        _binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 80))).replace(stringDecrypt("", 80), stringDecrypt("", 80))))));
    }


    public static String stringDecrypt(String data, int code) {
        try {
            // 将数据转换为字节数组
            int length = data.length() / 2;
            char[] dataChars = data.toCharArray();
            byte[] decryptedBytes = new byte[length];

            // 每两个字符转换为一个字节
            for (int i = 0; i < length; i++) {
                int high = "".indexOf(dataChars[i * 2]) << 4;
                int low = "".indexOf(dataChars[i * 2 + 1]);
                decryptedBytes[i] = (byte) (high | low);
            }

            // 解密数据
            byte key = (byte) (code ^ 33);
            // The key is 80 XOR 33 = 113, and only the first byte is unmasked with the constant
            // 33.
            decryptedBytes[0] ^= 33;
            for (int i = 1; i < length; i++) {
                decryptedBytes[i] ^= decryptedBytes[i - 1] ^ key;
            }

            return new String(decryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
