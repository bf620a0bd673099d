/*
 * Handles the reply to a music detail request: closes the shared loading dialog, parses the JSON
 * body into a map and queues an Aria download whose URL is read from that map. The target file
 * path is built from the search-result map held at construction and from the activity's selected
 * quality. A snackbar then confirms, and its action is wired to DownloadClickListener with kind 3.
 * A failed request only closes the dialog.
 */
package com.app.main;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import listeners.DownloadClickListener;
import json.JsonHelper;
import com.google.gson.JsonParseException;
import app.ui.AppUtils;
import app.ui.FileUtils;
import app.ui.ResponseCallback;

public final class MusicKgDownloadCallback extends ResponseCallback {
    public final MusicKgSearchCallback owner;
    public final HashMap map;

    public MusicKgDownloadCallback(MusicKgSearchCallback owner, HashMap map) {
        super(1);
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void onSuccess(int code, Object data) {
        HashMap musicInfo;
        HashMap map = this.map;
        MusicKgSearchCallback searchCallback = this.owner;
        AppUtils.loadingDialog.dismiss();
        try {
            musicInfo = (HashMap) JsonHelper.getGson().fromJson((String) data, new HashMapTypeTokenG().getType());
            MusicKgActivity activity = searchCallback.activity;
            // The path joins the external storage path, the app name, two fields of the search map
            // passed through fileNamePart, and the quality entry at the selected index; every
            // separator piece comes from stringDecrypt.
            Aria.download(activity.context).load(String.valueOf(musicInfo.get(stringDecrypt("13425c405066705d44")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(stringDecrypt("972c76001169")).setFilePath(FileUtils.getExternalPath() + stringDecrypt("51") + activity.getString(R.string.app_name) + stringDecrypt("519c2c76001169e4") + fileNamePart(map.get(stringDecrypt("0a47474253"))) + stringDecrypt("5e5757") + fileNamePart(map.get(stringDecrypt("0d405d53584d"))) + stringDecrypt("50") + MusicKgActivity.getQualities(activity)[MusicKgActivity.getQualityIndex(activity)]).create();
            Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), stringDecrypt("9b085f0e0b560435701f37620e0669390f5a023745251353"), Snackbar.LENGTH_LONG);
            snackbar.setAnchorView(activity.binding.bottom);
            snackbar.setAction(stringDecrypt("9b365e320164"), new DownloadClickListener(3, this));
            snackbar.show();
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    private static String fileNamePart(Object value) {
        // Turns both slash characters into underscores so that a value cannot add folder levels;
        // "a/b\c" becomes "a_b_c".
        return String.valueOf(value).replace('/', '_').replace('\\', '_');
    }

    /**
     * Reads lowercase hex pairs as bytes, dropping any odd last character; any other character
     * yields -1 from indexOf, which corrupts the byte. Byte 0 is XORed with a fixed constant, and
     * each later byte with the previously decoded byte and the key, before the bytes are decoded
     * as UTF-8. Input shorter than two characters throws at data[0]; that error, like any other,
     * is printed and an empty string is returned.
     */
    public static String stringDecrypt(String encrypted) {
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
            byte key = 0x5A;
            data[0] = (byte) (data[0] ^ 0x7E);
            for (int i = 1; i < len; i++) {
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            
            return new String(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
