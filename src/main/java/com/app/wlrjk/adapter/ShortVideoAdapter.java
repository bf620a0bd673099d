/*
 * Fills an ItemShortVideoBinding row with a name and a formatted size, then picks a preview from
 * two separate contains checks on entries of the map. One branch hides the play badge and loads a
 * still image through Glide. The other shows the badge and extracts a video frame on a worker
 * thread, then posts the bitmap back to the UI thread. Both checks always run, and neither branch
 * resets the views when its test fails.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.ui.AppUtils;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        // The position itself serves as the view type.
        return index;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemShortVideoBinding binding = (ItemShortVideoBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72))));
        // The value is cleaned with replace, parsed as a double, rounded to a long and formatted
        // by AppUtils.formatFileSize, so "2048.6" becomes 2049. A value that does not parse throws
        // NumberFormatException out of the bind.
        binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72))).replace(ShortVideoAdapter.stringDecrypt("", 72), ShortVideoAdapter.stringDecrypt("", 72))))));
        if (String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72))).contains(ShortVideoAdapter.stringDecrypt("", 72))) {
            binding.content.setText(ShortVideoAdapter.stringDecrypt("", 72));
            binding.playCard.setVisibility(View.INVISIBLE);
            // Integer.MIN_VALUE asks Glide for the image at its original size before fitCenter
            // scales it to the view.
            ImageLoader.display(300, true, Glide.with(context).load(String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72)))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        }
        if (String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72))).contains(ShortVideoAdapter.stringDecrypt("", 72))) {
            binding.content.setText(ShortVideoAdapter.stringDecrypt("", 72));
            binding.playCard.setVisibility(View.VISIBLE);
            // Extract the video frame off the main thread, then show it on the UI thread
            Runnable frameTask = () -> {
                // AppUtils.getVideoFrame runs here on the pool thread, off the main thread.
                Bitmap bitmap = AppUtils.getVideoFrame(String.valueOf(item.get(ShortVideoAdapter.stringDecrypt("", 72))));
                ((Activity) context).runOnUiThread(() -> binding.image.setImageBitmap(bitmap));
            };
            // A new cached thread pool is created each time this branch binds a row.
            Executors.newCachedThreadPool().execute(frameTask);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemShortVideoBinding.class;
    }

    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            // Each pair of characters becomes one byte, built from the two characters' positions
            // in the lookup string as a high and a low nibble.
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // Key 72 gives a mask of 72 ^ 9 = 65. The first byte is XORed only with 43, and each
            // later byte is XORed with the mask and with the previous decoded byte.
            byte mask = (byte) (key ^ 9);
            byte prev = (byte) (bytes[0] ^ 43);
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
