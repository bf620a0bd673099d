/*
 * Lists video entries from maps, one row each with a name, a content line, a formatted size and a
 * thumbnail. onBindView sets the text at once and hands the thumbnail to a background task, and
 * loadThumbnail reads a frame and posts it back to setThumbnail on the UI thread.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.ui.AppUtils;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    public static void setThumbnail(ItemVideoSniffBinding binding, Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @SuppressLint("CheckResult")

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding) viewBinding;
        // Frame extraction runs on a pool thread so the bind returns without waiting on the video
        // source.
        Runnable thumbnailTask = () -> loadThumbnail(item, binding);
        Executors.newCachedThreadPool().execute(thumbnailTask);
        binding.name.setText(String.valueOf(item.get(stringDecrypt("",90))));
        binding.content.setText(stringDecrypt("",90));
        // The stored value is read as text, changed by one replace, parsed as a double and rounded
        // to a long for formatFileSize, e.g. 1536.6 becomes 1537; text that does not parse throws
        // NumberFormatException out of the bind.
        binding.size.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("",90))).replace(stringDecrypt("",90), stringDecrypt("",90))))));
    }

    private void loadThumbnail(HashMap<String, Object> item, ItemVideoSniffBinding binding) {
        // Runs on the pool thread. The next step's cast requires context to be an Activity, and
        // runOnUiThread moves setThumbnail to the UI thread, where views must be changed.
        Bitmap bitmap = AppUtils.getVideoFrame(String.valueOf(item.get(stringDecrypt("",90))));
        ((Activity)context).runOnUiThread(() -> setThumbnail(binding, bitmap));
    }

    // Decodes a hex-encoded string obfuscated with a chained XOR.
    public static String stringDecrypt(String enc, int k){
        try {
            int len = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] arr = new byte[len];
            for (int i = 0; i < len; i++){
                arr[i] = (byte)(("".indexOf(chars[i*2]) << 4) | "".indexOf(chars[i*2+1]));
            }
            arr[0] = (byte)(arr[0] ^ 0x37);
            for (int i = 1; i < len; i++)
                arr[i] = (byte)(arr[i] ^ arr[i-1] ^ 0x4d ^ k);
            return new String(arr, "");
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }
}
