/*
 * Adapter that lists sniffed audio entries from string-keyed maps, each row showing a file name
 * guessed from a stored link and a formatted size. Map keys and replace arguments come from
 * stringDecrypt with a key of 32. Every row is built from ItemAudioSniffBinding.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppUtils;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Each position reports its own type number, while onCreateView returns the same binding
        // class whatever the type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAudioSniffBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemAudioSniffBinding itemAudioSniffBinding = (ItemAudioSniffBinding) viewBinding;
        // URLUtil.guessFileName works out a file name from the stored link alone, as no content
        // disposition or MIME type is passed.
        itemAudioSniffBinding.name.setText(URLUtil.guessFileName(String.valueOf(item.get(stringDecrypt("", 32))), null, null));
        // After a substring swap the value must parse as a number, or Double.parseDouble throws;
        // for example 1536.6 rounds to 1537 before AppUtils formats it.
        itemAudioSniffBinding.content.setText(AppUtils.formatFileSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 32))).replace(stringDecrypt("", 32), stringDecrypt("", 32))))));
    }

    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                int i4 = i3 * 2;
                bArr[i3] = (byte) ((byte) (("".indexOf(charArray[i4]) << 4) | "".indexOf(charArray[i4 + 1])));
            }
            // Same pair-to-byte chaining as in the other adapters, but with a key of i ^ 33 and a
            // first-byte mask of 112; for i = 32 the key is 1.
            byte b2 = (byte) (i ^ 33);
            byte b = (byte) (bArr[0] ^ 112);
            bArr[0] = b;
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) ((b ^ bArr[i2]) ^ b2);
                bArr[i2] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
