/*
 * Receives a string array from a request and passes it, with the URL given at construction, to an
 * AtlasDataRunnable posted on the owning page's host UI thread. Failures are ignored. The decoder
 * follows the same hex-then-chained-XOR scheme as AtlasImageSizeCallback's but uses a different
 * first-byte constant and key, so text encoded for one class does not decode with the other.
 */
package com.app.main;

import app.ui.ResponseCallback;

public final class AtlasPostImageSizeCallback
        extends ResponseCallback {
    public final AtlasPostPageCallback owner;
    public final String url;

    @Override
    public final void onSuccess(int code, Object rawData) {
        // rawData must be a String[]; any other type throws ClassCastException here, before
        // anything reaches the UI thread.
        String[] sizeArr = (String[]) rawData;
        owner.host.runOnUiThread(new AtlasDataRunnable(this, url, sizeArr));
    }

    public AtlasPostImageSizeCallback(AtlasPostPageCallback owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeText(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 27;
            // Worked example: input 0000 gives 0x00^0x52 = 0x52, then 0x52^0x00^0x1b = 0x49.
            byte prev = (byte) (bytes[0] ^ 0x52);
            bytes[0] = prev;
            for (int index = 1; index < length; index++) {
                prev = (byte) (prev ^ bytes[index] ^ key);
                bytes[index] = prev;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
