/*
 * Shows a list passed in fragment arguments as a JSON string and routes item clicks either to the
 * in-app browser or to an implicit intent. onInitView parses the JSON into row maps and sets an
 * adapter whose clicks go to handleItemClick, which picks the route from a type field of the row.
 * Argument keys, field names and the intent action are built at run time by stringDecrypt.
 */
package com.app.feed.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.wlrjk.adapter.InformListAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentInformBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class InformFragment extends BaseFragment<FragmentInformBinding> {
    /**
     * Rows from the arguments; stays empty when none are passed.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Nothing is fetched lazily; all data comes from the arguments in onInitView.
     */
    @Override
    public void lazyLoad() {
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);

        // 获取传递过来的参数
        if (this.getArguments() != null) {
            // Reads the JSON list stored under a key built by stringDecrypt.
            String json = this.getArguments().getString(stringDecrypt("", 14));
            Gson gson = new Gson();
            this.listmap = gson.fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType());

            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            InformListAdapter adapter = new InformListAdapter(this.listmap);
            // Clicks are forwarded to handleItemClick with the tapped row map.
            adapter.setOnItemClickListener((view, map, position) -> handleItemClick(view, map, position));
            binding.rv.setAdapter(adapter);
        }
    }


    private void handleItemClick(View view, HashMap map, int position) {
        // String.valueOf turns a missing field into the text "null" instead of throwing.
        String type = String.valueOf(map.get(stringDecrypt("", 14)));
        if (type.equals(stringDecrypt("", 14))) {
            // Matching rows open BrowserActivity with two string extras copied from the row.
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
            intent.putExtra(stringDecrypt("", 14), String.valueOf(map.get(stringDecrypt("", 14))));
            startActivity(intent);
        } else {
            try {
                // Other rows open their URI through an implicit intent; failures such as no
                // activity to handle it are logged instead of crashing.
                Uri uri = Uri.parse(String.valueOf(map.get(stringDecrypt("", 14))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 14));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static String stringDecrypt(String paramString, int key) {
        String outString = "";

        try {
            // 解密内容转换为字节数组
            int len = paramString.length() / 2;
            char[] hexChars = paramString.toCharArray();
            byte[] encryptedBytes = new byte[len];
            for (int i = 0; i < len; i++) {
                encryptedBytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }

            // 逆向加密算法
            byte decryptKey = (byte) (key ^ 4);
            // Same decoding as in HlxSqAppFragment, but the chained key is key ^ 4 and the first
            // byte uses 0x50; with key 14 the chained key is 14 ^ 4 = 10.
            byte previousByte = (byte) (encryptedBytes[0] ^ 0x50);
            encryptedBytes[0] = previousByte;
            for (int i = 1; i < encryptedBytes.length; i++) {
                previousByte = (byte) (previousByte ^ encryptedBytes[i] ^ decryptKey);
                encryptedBytes[i] = previousByte;
            }

            // 将解密后的字节数组转换为字符串
            outString = new String(encryptedBytes, "");
        } catch (Exception e) {
            // Logged, and the initial empty value is returned.
            e.printStackTrace();
        }
        return outString;
    }


    /**
     * Static entry point that forwards to the private handler of the given fragment.
     */
    public static void onItemClick(InformFragment _this, View view, HashMap<String, Object> map, int position) {
        _this.handleItemClick(view, map, position);
    }

}
