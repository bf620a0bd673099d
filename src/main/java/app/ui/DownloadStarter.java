/*
 * Callback for a download-address request. On success it builds a file name from two fields of the
 * first entry in items plus text cut from the response. It extracts a download URL from the same
 * response, queues it with the Aria downloader under external storage, and shows a Snackbar whose
 * action uses DownloadClickListener. Both outcomes dismiss the shared AppUtils.loadingDialog, so
 * that dialog must have been shown before the request. Its literals use a private decodeString
 * with the same scheme as AppUtils but different constants.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.main.R;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import listeners.DownloadClickListener;

/**
 * 下载器回调：解析下载地址并开始下载
 *
 */
public final class DownloadStarter extends ResponseCallback {
    /**
     * The first element must be a HashMap; onSuccess reads two of its fields to build the file
     * name.
     */
    public final ArrayList items;
    public final Context context;
    public final View rootView;

    public DownloadStarter(@NonNull ArrayList items, @NonNull Context context, @NonNull View rootView) {
        super(1);
        this.items = items;
        this.context = context;
        this.rootView = rootView;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        // Dismissing here and in onSuccess closes the shared loading dialog whichever way the
        // request ends.
        AppUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int code, @NonNull Object out) {
        String response = (String) out;
        AppUtils.loadingDialog.dismiss();
        // Four replace calls swap or drop specific characters in the first field's value. A
        // missing field becomes the text "null" through String.valueOf.
        String up_name_str = String.valueOf(((HashMap<?, ?>) items.get(0)).get(decodeString("656a696d"))).replace(decodeString("31"), decodeString("e43642")).replace(decodeString("34"), decodeString("e43646")).replace(decodeString("24"), "").replace(decodeString("77"), "");
        String up_name_line = decodeString("2b6868");
        String video_name_str = String.valueOf(((HashMap<?, ?>) items.get(0)).get(decodeString("6a7663787f62"))).replace(decodeString("31"), decodeString("e43642")).replace(decodeString("34"), decodeString("e43646")).replace(decodeString("24"), "").replace(decodeString("77"), "");
        // The name is the first cleaned field, a separator, the second cleaned field, another
        // separator, and text between two markers of the response. If those markers are absent,
        // the last part is empty.
        String fileName = up_name_str + up_name_line + video_name_str + decodeString("25") + AppUtils.extractBetween(response, decodeString("6d6c787a69702c"), decodeString("0662"));
        try {
            // The URL is cut from the response the same way. The path joins the external storage
            // root, the app name, a fixed subfolder and fileName. The two ignore calls tell Aria
            // to skip its permission check and go ahead even when the path is already in use.
            Aria.download(context).load(AppUtils.extractBetween(response, decodeString("7e627b34"), decodeString("01"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decodeString("e213493f2e56")).setFilePath(FileUtils.getExternalPath() + decodeString("24") + context.getString(R.string.app_name) + decodeString("24a313493f2e56db") + fileName).create();
            // The action attaches DownloadClickListener with code 7 and this context.
            Snackbar.make(rootView, decodeString("ee37603134693b0a4f20085d3139560630653d087a1a2c6c"), Snackbar.LENGTH_LONG).setAction(decodeString("ee09610d3e5b"), new DownloadClickListener(7, context)).show();
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public static String decodeString(String key) {
        try {
            // 将字符串解码为字节数组
            int length = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            // 执行解码操作
            byte prevByte = (byte) (bytes[0] ^ 0x0B);
            bytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                byte currByte = bytes[i];
                prevByte = (byte) (currByte ^ prevByte ^ 101);
                bytes[i] = prevByte;
            }
            // 将字节数组转换为UTF-8字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
