/*
 * Fills a tool row from each map: name and content text, an icon stored in the map as a Drawable,
 * and a background gradient built from two colors held in one string entry. The gradient runs from
 * top-left to bottom-right.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemHomeOneToolBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    @Override
    public int getItemViewType(int index, HashMap<String, Object> item) {
        // The position itself serves as the view type.
        return index;
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int index, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemHomeOneToolBinding binding = (ItemHomeOneToolBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(ToolAdapter.stringDecrypt("", 125))));
        binding.content.setText(String.valueOf(item.get(ToolAdapter.stringDecrypt("", 125))));
        // The entry must already be a Drawable or null, and null clears the icon. Any other type
        // throws ClassCastException.
        binding.icon.setImageDrawable(((Drawable) item.get(ToolAdapter.stringDecrypt("", 125))));
        // The stored value holds the two gradient colors separated by a delimiter
        String startColor = String.valueOf(item.get(ToolAdapter.stringDecrypt("", 125))).split(ToolAdapter.stringDecrypt("", 125))[0];
        // split treats its argument as a regular expression, and index 1 needs the delimiter to be
        // present. A value without it throws ArrayIndexOutOfBoundsException.
        String endColor = String.valueOf(item.get(ToolAdapter.stringDecrypt("", 125))).split(ToolAdapter.stringDecrypt("", 125))[1];
        // Color.parseColor accepts forms such as "#RRGGBB", so "#FF8800" and "#0088FF" fade from
        // orange at top-left to blue at bottom-right. An unparseable color throws
        // IllegalArgumentException.
        binding.musicBack.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemHomeOneToolBinding.class;
    }

    public ToolAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Decodes an encoded string constant; returns an empty string if decoding fails.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Every two characters give one byte, using their positions in the lookup string
                // as the high and low nibbles.
                int high = "".indexOf(charArray[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(charArray[pos + 1]) | high);
            }
            // Key 125 gives a mask of 125 ^ 103 = 26, and the first byte is XORed only with 38.
            // Because each byte chains on the previous one, the bytes must be decoded in order
            // from the start.
            byte mask = (byte) (key ^ 103);
            byte prev = (byte) (bytes[0] ^ 38);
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
