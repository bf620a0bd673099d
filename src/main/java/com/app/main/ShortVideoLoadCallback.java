/*
 * Receives the result of a short-video request as a String array. It hands that array, together
 * with the requested url and 0, to a ShortVideoLoadPlayRunnable that runs on the activity's UI
 * thread. Request failures are ignored. decryptString decodes hex strings with its own pair of
 * constants.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.ui.ResponseCallback;

public final class ShortVideoLoadCallback extends ResponseCallback {
    public final ShortVideoActivity.VideoRequestCallback owner;
    public final String url;

    public ShortVideoLoadCallback(ShortVideoActivity.VideoRequestCallback owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int statusCode, Object data) {
        // The data must be a String[], and owner.outer.context must be an Activity for
        // runOnUiThread, or a ClassCastException follows.
        String[] urls = (String[]) data;
        ((Activity) owner.outer.context).runOnUiThread(new ShortVideoLoadPlayRunnable(this, urls, url, 0));//切换到主线程处理
    }

    /**
     * Empty on purpose: a failed request leaves the screen unchanged.
     */
    @Override
    public void onFailure(Exception exception) {
    }
    /**
     * Uses the same scheme as the other decoders, with different constants: the first byte is
     * XORed with 58, and each later byte with the previous decoded byte and with 110. An odd
     * trailing character is ignored, and empty input throws inside the try and returns "".
     */
    public static String decryptString(String encryptedHex) {
        try {
            //将16进制的字符串转换为字节数组
            int length = encryptedHex.length();
            int length1 = length / 2;
            char[] cs = encryptedHex.toCharArray();
            byte[] bytes = new byte[length1];
            for (int it = 0; it < length1; it++) {
                bytes[it] = (byte) (("0123456789abcdef".indexOf(cs[it * 2]) << 4) | "0123456789abcdef".indexOf(cs[it * 2 + 1]));
            }
            byte k = 110;
            byte h = 58;
            bytes[0] = (byte) (bytes[0] ^ h);
            for (int it = 1; it < length1; it++) {
                bytes[it] = (byte) (bytes[it] ^ bytes[it - 1] ^ k);
            }
            //将解密后的字节数组转换为字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            //发生异常时打印异常信息
            e.printStackTrace();
            return "";
        }
    }
}
