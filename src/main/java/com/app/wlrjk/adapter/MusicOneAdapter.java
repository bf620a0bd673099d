/*
 * Fills an ItemMusicOneBinding row from each map in the list, setting the song and singer text
 * from two map entries. The map keys are built by stringDecrypt inside onBindView, so they are
 * decoded again on every bind.
 */
package com.app.wlrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Returns the position itself as the view type, so no two positions share a type.
     */
    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        return index;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;
        // String.valueOf turns a missing entry into the text "null" instead of throwing.
        binding.song.setText(String.valueOf(item.get(MusicOneAdapter.stringDecrypt("", 20))));
        binding.singer.setText(String.valueOf(item.get(MusicOneAdapter.stringDecrypt("", 20))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicOneBinding.class;
    }

    public MusicOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored. Each
            // character's position in the lookup string gives one 4-bit half, for example
            // positions 4 and 10 give (4 << 4) | 10 = 74.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // With key 20 the mask is 20 ^ 28 = 8. Each later byte is XORed with the mask and with
            // the byte decoded just before it, so one wrong pair changes every byte after it.
            byte mask = (byte) (key ^ 28);
            byte prev = (byte) (bytes[0] ^ 7);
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
