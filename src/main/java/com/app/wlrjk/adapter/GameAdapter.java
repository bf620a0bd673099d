/*
 * Binds each map in the list to one row layout showing an image and a caption, both read from map
 * values whose keys come from stringDecrypt.
 */
package com.app.wlrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemZbhzOneBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;

public class GameAdapter extends BaseAdapter<HashMap<String, Object>> {

    public GameAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemZbhzOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        var binding = (ItemZbhzOneBinding) viewBinding;
        // The row's position view is always hidden for this list.
        binding.position.setVisibility(View.GONE);

        // Glide loads the value at original size, fit-centered and at immediate priority; the
        // request goes through ImageLoader.display with 300 and true instead of straight into the
        // view.
        ImageLoader.display(300, true, Glide.with(context)
                .load(item.get(GameAdapter.stringDecrypt("", 70)) + "").fitCenter().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE))
                .into(binding.image);

        // Concatenating with an empty string turns a missing key into the text null instead of
        // throwing.
        binding.text.setText(item.get(GameAdapter.stringDecrypt("", 70)) + "");
    }

    /**
     * Same hex-and-XOR scheme as DownAdapter.stringDecrypt but with other constants: the first
     * byte is XORed with 0x05 and the chain uses shift ^ 0x39.
     */
    public static String stringDecrypt(String p_encryptedText, int p_asciiShift) {
        try {
            // Convert hexadecimal text to bytes.
            int k= p_encryptedText.length() / 2;
            char[] c= p_encryptedText.toCharArray();
            // Initialize byte data --> encrypted string in byte format
            byte[] data = new byte[k];
            // Parse char to byte in hexadecimal format
            for (int i = 0; i < k; i++) {
                data[i] = (byte) ((("".indexOf(c[2*i]) << 4) | "".indexOf(c[2*i + 1])));
            }
            k = 0;
            // Decrypt byte data to the original string using asciiShift
            byte cc= (byte) (p_asciiShift ^ 0x39);
            data[k] ^= (byte) (0x05 ^ k);
            for (int i = k + 1; i < data.length; i++) {
                // Decrypt and change byte data using the previous data[i - 1]

                data[i] = (byte) ((data[i] ^ data[i - 1]) ^ cc);
            }
            // Complete and return the decryption
            return new String(data, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
