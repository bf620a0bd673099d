/*
 * Parses a play-info reply in three levels. The JSON body becomes a map, one entry of it is parsed
 * again as a nested map, and an entry of that map is parsed once more. The result is handed to the
 * fragment of the MusicOnePlayTarget through setPlayInfo. Parse errors and missing keys are caught
 * and printed, and a failed request only dismisses the shared loading dialog.
 */
package com.app.feed.fragment;

import java.util.HashMap;

import app.ui.AppUtils;
import app.ui.ResponseCallback;

public final class MusicOneCallback extends ResponseCallback {
    public final MusicOnePlayTarget target;

    public MusicOneCallback(MusicOnePlayTarget target) {
        super(1);
        this.target = target;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        String resString = (String) res;
        try {
            //success
            HashMap<String, Object> map1 = new com.google.gson.Gson().fromJson(resString, new MapTypeToken9().getType());
            // Each level is written back to JSON and parsed again to turn Gson's untyped value
            // into a HashMap. If the key is missing here, map2 is null and the next get throws a
            // NullPointerException, which is caught below.
            HashMap<String, Object> map2 = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(map1.get(decodeHex("681e0e0e"))), new MapTypeToken10().getType());
            HashMap<String, Object> map3 = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(map2.get(decodeHex("7f071a12151c1312"))), new MapTypeToken3().getType());
            // If only the innermost key is missing, Gson parses "null" and this receives null.
            target.fragment.setPlayInfo(map3);
        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes a hex string whose bytes are XOR-chained.
     */
    public static String decodeHex(String s) {
        try {
            // This uses the same hex and XOR-chain scheme as the other callbacks, but with its own
            // key and first-byte constant. The encoded strings passed in only work with these
            // values.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "0123456789abcdef".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[index + 1]) | high);
            }
            byte key = (byte) 27;
            byte current = (byte) (bytes[0] ^ 0xc);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only the loading dialog is closed; the fragment is left unchanged.
        AppUtils.loadingDialog.dismiss();
    }
}
