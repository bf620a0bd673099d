/*
 * Receives a string array from a request and posts it on the host's UI thread as a kind-0
 * UiUpdateRunnable, together with the URL given at construction; that runnable adds one item to
 * the atlas adapter. Failures are ignored. The class also holds the decoder that UiUpdateRunnable
 * uses for its map keys.
 */
package com.app.main;

import app.ui.ResponseCallback;

public final class AtlasImageSizeCallback
        extends ResponseCallback {
    public final AtlasPageCallback owner;
    public final String url;

    @Override
    public final void onSuccess(int code, Object rawData) {
        // rawData must be a String[] with at least two entries, because the runnable reads indexes
        // 0 and 1.
        String[] sizeArr = (String[]) rawData;
        owner.host.runOnUiThread(new UiUpdateRunnable(this, url, sizeArr, 0));
    }

    public AtlasImageSizeCallback(AtlasPageCallback owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }

    // Decodes a hex string whose bytes are XOR-chained with a fixed key.
    public static String decodeText(String encoded) {
        try {
            // Each pair of hex digits gives one byte, and an odd trailing digit is dropped. An
            // empty input makes bytes[0] throw, and the catch turns that into an empty result.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte key = (byte) 103;
            // Each output byte is the previous output byte XORed with the current input byte and
            // the key, so decoding must run left to right. For example, input 0000 gives 0x72 and
            // then 0x72^0x00^0x67 = 0x15.
            byte prev = (byte) (bytes[0] ^ 0x72);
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
