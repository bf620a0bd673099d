/*
 * Takes the String array delivered on success and passes it, with the stored url, to a
 * ShortVideoPlayRunnable that runs on the activity's UI thread; failures are ignored. The class
 * also holds the string decoder that ViewClickListener uses for its transition name.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.ui.ResponseCallback;

public final class ShortVideoTypeCallback extends ResponseCallback {
    public final ShortVideoActivity.VideoRequestCallback owner;
    public final String url;

    public ShortVideoTypeCallback(ShortVideoActivity.VideoRequestCallback owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onSuccess(int code, Object data) {
        ((Activity) owner.activity.context).runOnUiThread(new ShortVideoPlayRunnable(this, (String[]) data, url));
    }

    @Override
    public final void onFailure(Exception e) {
    }

    /**
     * Converts lowercase hex pairs to bytes, XORs byte 0 with one constant and each later byte
     * with the previously decoded byte and the key, then decodes the bytes as UTF-8; any error
     * gives an empty string.
     */
    public static String decryptString(String encrypted) {
        try {
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int high = "0123456789abcdef".indexOf(chars[i * 2]) << 4;
                int low = "0123456789abcdef".indexOf(chars[i * 2 + 1]);
                data[i] = (byte) (high | low);
            }
            
            // 简单的异或解密
            byte key = 0x27;
            data[0] = (byte) (data[0] ^ 0x0D);
            for (int i = 1; i < len; i++) {
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String stringDecrypt(String encrypted) {
        return decryptString(encrypted);
    }

}
