/*
 * Binds two-line rows: a title copied from the map and a second line that formats a stored
 * timestamp as a date. The map keys and the date pattern are all decoded by stringDecrypt on every
 * bind.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemMusicOneBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> data) {

        final ItemMusicOneBinding _binding = (ItemMusicOneBinding) binding;
        _binding.song.setText(String.valueOf(item.get(stringDecrypt("", 33))));
        // The value is read as text, parsed as a double and rounded to whole milliseconds since
        // the epoch, e.g. "1.5E12" becomes 1500000000000L; a non-numeric value, including a
        // missing entry's "null", makes parseDouble throw NumberFormatException, which nothing
        // here catches.
        Date localDate = new Date(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 33))))));
        // A new SimpleDateFormat is created on each bind, using the default locale and time zone.
        DateFormat df = new SimpleDateFormat(stringDecrypt("", 33));
        _binding.singer.setText(df.format(localDate));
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
            byte key = (byte) (code ^ 34);
            decryptedBytes[0] ^= 114;
            // Each byte is unmasked with the already decoded byte before it and the key (code XOR
            // 34, which is 3 for this file's code 33), so the loop must run left to right.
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
