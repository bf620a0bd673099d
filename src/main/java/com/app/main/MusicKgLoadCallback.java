/*
 * Handles a response for MusicKgActivity. onSuccess parses the JSON text into a map, fills two
 * name fields and the icon, then resets the activity's media player, points it at a source string
 * from the map and prepares it asynchronously, attaching prepared, completion and click listeners.
 * decodeString turns the hex constants used as map keys into text. onFailure only dismisses the
 * shared loading dialog.
 */
package com.app.main;

import com.app.wlrjk.databinding.ActivityMusicKgBinding;
import com.app.movie.activity.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.google.gson.JsonSyntaxException;
import app.ui.AppUtils;
import app.ui.ResponseCallback;
import json.JsonHelper;

import java.io.IOException;
import java.util.HashMap;

public final class MusicKgLoadCallback
        extends ResponseCallback {

    public final MusicKgSearchCallback outer;

    public MusicKgLoadCallback(MusicKgSearchCallback outer) {
        super(1);
        this.outer = outer;
    }

    /**
     * Reads source as pairs of lowercase hex digits into bytes, XORs the first byte with 53 and
     * each later byte with 65 and with the previously decoded byte, then reads the bytes as UTF-8.
     * For input 0000 the bytes become 0^53=53, then 0^53^65=116. Empty input throws on the first
     * index and, like any other failure, returns an empty string.
     */
    public static String decodeString(String source) {

        try {

            int byteLength = source.length() / 2;
            char[] hexChars = source.toCharArray();
            byte[] encryptedBytes = new byte[byteLength];
            byte mask = 65;
            final String hexDict = "0123456789abcdef";

            for (int i = 0; i < byteLength; ++i) {
                int hexPos = i << 1;
                encryptedBytes[i] = (byte)
                                ((hexDict.indexOf(hexChars[hexPos]) << 4) |
                                hexDict.indexOf(hexChars[hexPos + 1]));
            }

            byte previous = (byte) (encryptedBytes[0] ^ 53);
            encryptedBytes[0] = previous;

            // Each byte is chained with the previously decoded one.
            for (int i = 1; i < byteLength; ++i) {
                previous = (byte) (encryptedBytes[i] ^ previous ^ mask);
                encryptedBytes[i] = previous;
            }

            return new String(encryptedBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onSuccess(final int statusCode, final Object json) {
        String result = (String)json;
        MusicKgSearchCallback searchCallback = outer;
        try {
            // String.valueOf turns a missing key into the text null, while a null map throws a
            // NullPointerException that the outer catch handles.
            final HashMap<String, Object> data = (HashMap<String, Object>)JsonHelper.getInstance().fromJson(result, new HashMapTypeTokenA().getType());
            final MusicKgActivity activity = searchCallback.activity;
            ((ActivityMusicKgBinding)activity.binding).nameOne.setText(String.valueOf(data.get(MusicKgLoadCallback.decodeString("415c5c5948"))));
            ((ActivityMusicKgBinding)activity.binding).nameTwo.setText(String.valueOf(data.get(MusicKgLoadCallback.decodeString("465b46484356"))));
            Glide.with(activity.context).load(String.valueOf(data.get(MusicKgLoadCallback.decodeString("564d585256")))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(ImageLoader.crossFade(300, true)).into(((ActivityMusicKgBinding)activity.binding).icon);
            try {
                // reset returns the player to its idle state, which setDataSource requires before
                // a new source can be set.
                MusicKgActivity.getMediaPlayer(activity).reset();
                MusicKgActivity.getMediaPlayer(activity).setDataSource(String.valueOf(data.get(MusicKgLoadCallback.decodeString("5859475b4b7d6b465f"))));
                MusicKgActivity.getMediaPlayer(activity).prepareAsync();
                MusicKgActivity.getMediaPlayer(activity).setOnPreparedListener(new MusicPreparedListener(this));
                MusicKgActivity.getMediaPlayer(activity).setOnCompletionListener(new MusicCompletionListener(this));
                ((ActivityMusicKgBinding)activity.binding).playLayout.setOnClickListener(new SongInfoOrCopyClickListener(this, data, 0));
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

}
