/*
 * Handles the body of GameFragment's refresh request: the pull-to-refresh is closed as succeeded,
 * then the HTML and binding go to a ParseTask on the given executor, so parsing stays off the main
 * thread; a failed request closes it as failed.
 */
package com.app.feed.fragment;

import com.app.wlrjk.databinding.FragmentMovieBinding;

import listener.ParseTask;
import app.ui.ResponseCallback;

import java.util.concurrent.ExecutorService;

public final class GameRefreshCallback extends ResponseCallback {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public final java.util.concurrent.ExecutorService service;
    
    public GameRefreshCallback(GameFragment fragment,FragmentMovieBinding binding,ExecutorService service) {
        super(1);
        this.fragment = fragment;
        this.binding = binding;
        this.service = service;
    }
    
    @Override
    public void onSuccess(int code, Object object) {
        // Mode 1, set in the constructor, makes the data the response body as a String, so this
        // cast holds.
        String html = (String) object;
        // The indicator reports whether the request succeeded, not whether parsing later succeeds.
        binding.srl.finishRefresh(true);
        ParseTask parseTask = new ParseTask(this, html, binding);
        service.execute(parseTask);
    }
    
    // Decodes a hex-encoded, XOR-chained string.
    public static String stringDecrypt(String s) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each character pair has become one byte, high nibble first; now every byte is XORed
            // with the previous output byte and this key, the first with its own constant. Any
            // exception gives an empty string.
            byte key = (byte) 104;
            byte last = (byte) (bytes[0] ^ 0x71);
            bytes[0] = last;
            for (int index = 1; index < length; index++) {
                last = (byte) (last ^ bytes[index] ^ key);
                bytes[index] = last;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    
    @Override
    public void onFailure(Exception e) {
        binding.srl.finishRefresh(false);
    }
}
