/*
 * Shows each map as a card holding a name and a content line, with the card background and both
 * text colors taken from theme attributes through MaterialColors.getColor. setSelection stores a
 * position in selected and then redraws every row.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemSwitchListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.color.MaterialColors;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Holds the position last passed to setSelection, and starts at 0 until it is called.
     */
    private int selected;

    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        // The position itself serves as the view type.
        return index;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 120))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 120))));
        // MaterialColors.getColor resolves the theme attribute and returns the third argument when
        // the theme does not define it. The same colors are applied to every row, whatever its
        // position.
        binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, 2130903335, 2131034176));
        binding.name.setTextColor(MaterialColors.getColor(context, 2130903313, 2131034172));
        binding.content.setTextColor(MaterialColors.getColor(context, 2130903313, 2131034172));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemSwitchListBinding.class;
    }

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int index) {
        selected = index;
        // notifyDataSetChanged rebinds every visible row, not only the rows for the old and new
        // selection.
        notifyDataSetChanged();
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            // Every two characters give one byte, the high and low nibbles coming from each
            // character's position in the lookup string.
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // Key 120 gives a mask of 120 ^ 29 = 101. The first byte is XORed only with 51, and
            // later bytes chain on the previous decoded byte.
            byte mask = (byte) (key ^ 29);
            byte prev = (byte) (bytes[0] ^ 51);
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
