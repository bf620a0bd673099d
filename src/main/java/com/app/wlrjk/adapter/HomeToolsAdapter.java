/*
 * Binds tool tiles that each show one image loaded by Glide from a map value. Every row reports
 * view type 0 and uses one binding class, and the only map key is decoded by stringDecrypt on each
 * bind.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemHomeToolsBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeToolsAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeToolsAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeToolsBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> data) {

        final ItemHomeToolsBinding _binding = (ItemHomeToolsBinding) binding;
        // String.valueOf makes a missing entry load the string "null"; fitCenter keeps the aspect
        // ratio inside imageview1.
        ImageLoader.applyOptions(300, true, Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 72)))).fitCenter().priority(Priority.IMMEDIATE)).into(_binding.imageview1);
    }


    public static String stringDecrypt(String data, int code) {
        try {
            // 将数据转换为字节数组
            int length = data.length() / 2;
            char[] dataChars = data.toCharArray();
            byte[] decryptedBytes = new byte[length];

            // 每两个字符转换为一个字节
            for (int i = 0; i < length; i++) {
                // The even-indexed character's position in the lookup alphabet gives the high
                // nibble and the next character gives the low one, so two characters form one byte
                // and the halving of the length drops an odd trailing character, e.g. 7 characters
                // give 3 bytes.
                int high = "".indexOf(dataChars[i * 2]) << 4;
                int low = "".indexOf(dataChars[i * 2 + 1]);
                decryptedBytes[i] = (byte) (high | low);
            }

            // 解密数据
            byte key = (byte) (code ^ 97);
            // The key is 72 XOR 97 = 41 for this file's one code, and byte 0 alone uses the
            // constant 87.
            decryptedBytes[0] ^= 87;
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
