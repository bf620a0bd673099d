/*
 * Binds a ranked music list and, when a more-listener is registered, turns each row's more button
 * into a download request. A tap reaches the registering activity through the listener, shows a
 * loading dialog, builds a URL from the activity's selected list id, the row's rank and the search
 * text, and enqueues it with a MusicKgDownloadCallback holding the row's map. A selected position
 * is tracked separately.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.MusicKgDownloadCallback;
import com.app.main.MusicKgActivity;
import com.app.main.MusicKgSearchCallback;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ActivityMusicKgBinding;
import com.app.wlrjk.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppUtils;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * -1 means nothing is selected yet; getSelection returns it until setSelection changes it.
     */
    private int selected = -1;
    /**
     * Null until setOnMoreClickListener is called; onBindView wires the more button only while it
     * is set.
     */
    private OnMoreClickListener onMoreClickListener;

    public MusicKgAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> data) {

        final ItemMusicBangListBinding _binding = (ItemMusicBangListBinding) binding;
        _binding.name.setText(String.valueOf(item.get(stringDecrypt("", 121))));
        _binding.content.setText(String.valueOf(item.get(stringDecrypt("", 121))));
        // The rank is 1-based: position 0 shows "1".
        _binding.text.setText(String.valueOf(position + 1));
        _binding.name.setTextColor(theme.ThemeHelper.resolveColor(context, 2130903313, 2131034172));
        _binding.content.setTextColor(theme.ThemeHelper.resolveColor(context, 2130903313, 2131034172));

        // Checked at bind time, so rows bound before the listener was set get no click handler
        // until they are bound again.
        if (onMoreClickListener != null) {
            // The listener must be a MovieClickHandler whose target is a MusicKgSearchCallback, or
            // the casts throw ClassCastException on tap.
            _binding.more.setOnClickListener(view -> {
                // The listener is resolved at click time to the activity that registered it
                MusicKgSearchCallback callback = (MusicKgSearchCallback) ((com.app.movie.activity.MovieClickHandler) onMoreClickListener).target;
                MusicKgActivity activity = callback.activity;
                AppUtils.showLoadingDialog(activity.context);
                http.HttpRequest requestExplore = new http.HttpRequest();
                // Decoded fixed parts are joined with the list id at the activity's selected
                // index, the rank from the bind-time position and the current search text; row 2
                // contributes "3".
                requestExplore.url = MusicKgSearchCallback.stringDecrypt("") + MusicKgActivity.getListIds(activity)[MusicKgActivity.getSelectedIndex(activity)] + MusicKgSearchCallback.stringDecrypt("") + (position + 1) + MusicKgSearchCallback.stringDecrypt("") + ((ActivityMusicKgBinding) activity.binding).textInputEditText1.getText();
                requestExplore.build().enqueue(new MusicKgDownloadCallback(callback, item));
            });
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Declares no methods; the adapter only stores the instance and casts it in the click handler.
     */
    public interface OnMoreClickListener {
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // A repeat of the current position does nothing; otherwise the old row and then the new
        // one are redrawn.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    public int getSelection() {
        return selected;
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
            byte key = (byte) (code ^ 10);
            // The key is 121 XOR 10 = 115 for this file's one code, and byte 0 uses 103.
            decryptedBytes[0] ^= 103;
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
