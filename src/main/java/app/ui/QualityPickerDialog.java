/*
 * Callback for the request started by AppUtils.fetchVideoInfo. It closes the loading dialog and
 * parses the response into a map. It then converts one field into a list of maps and scans a text
 * field of the first entry for up to four known options. For each option found it adds a display
 * label and a matching key at the same index. These feed a single-choice dialog whose confirm
 * button is handled by QualityChoiceListener, which gets the keys, url, items and rootView. A JSON
 * or number parse error only prints a stack trace and ends without a dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.JsonParseException;
import json.JsonHelper;

/**
 * 选择清晰度弹窗
 *
 */
public final class QualityPickerDialog extends ResponseCallback {
    public final Context context;
    public final String url;
    public final View rootView;

    public QualityPickerDialog(@NonNull Context context, @NonNull String url, @NonNull CoordinatorLayout rootView) {
        super(1);
        this.context = context;
        this.url = url;
        this.rootView = rootView;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        AppUtils.loadingDialog.dismiss();
    }

    @Override
    public final void onSuccess(int code, @NonNull Object out) {
        String response = (String) out;
        AppUtils.loadingDialog.dismiss();
        ArrayList items;
        {
            HashMap json;
            try {
                // Parses in two passes. The whole response becomes a HashMap, then one field is
                // serialized back to JSON and re-read as a list through the MapListHolder type.
                json = JsonHelper.getInstance().fromJson(response, new HashMapToken().getType());
                items = JsonHelper.getInstance().fromJson(JsonHelper.getInstance().toJson(json.get(decodeString("1a18050d10"))), new MapListHolder().getType());
            } catch (JsonParseException | NumberFormatException e) {
                e.printStackTrace();
                return;
            }
        }
        // With no entries there is nothing to offer, so no dialog appears.
        if (items.isEmpty()) {
            return;
        }
        // The first entry's field is taken as text via String.valueOf, so the contains checks
        // below work on its string form.
        String json_str = String.valueOf(((HashMap<?, ?>) items.get(0)).get(decodeString("2400030c0d")));
        ArrayList<String> items_str = new ArrayList<>();
        ArrayList<String> items_str_key = new ArrayList<>();
        try {
            // The four checks are independent and run in a fixed order, which sets the order of
            // the choices. Each label is a decoded prefix, the value cut between a marker and a
            // closing token, and a decoded suffix.
            if (json_str.contains(decodeString("0b0f19021711155b0c060404"))) {
                items_str.add(decodeString("8f7533426f16b3") + AppUtils.extractBetween(json_str, decodeString("0b0f19021711155b0c060404184e0d191b08114a580e09064b5b1e171b5b"), decodeString("0b")) + decodeString("0b4f"));
                // The key is appended in step with its label, so index i in items_str_key always
                // matches choice i in the dialog.
                items_str_key.add(decodeString("5b0604045f090e0906"));
            }
            if (json_str.contains(decodeString("0b0f19021711155b0d0506"))) {
                items_str.add(decodeString("804637797216ad") + AppUtils.extractBetween(json_str, decodeString("0b0f19021711155b0d0506184e0d191b08114a5319471b5b1e171b5b"), decodeString("0b")) + decodeString("0b4f"));
                items_str_key.add(decodeString("5a05065f021947"));
            }

            if (json_str.contains(decodeString("0b0f19021711155b0f070e"))) {
                items_str.add(decodeString("8f4223666605aa") + AppUtils.extractBetween(json_str, decodeString("0b0f19021711155b0f070e104e0d191b08114a5319471b5b1e171b5b"), decodeString("0b")) + decodeString("0b4f"));
                items_str_key.add(decodeString("58070e570e0406"));
            }

            if (json_str.contains(decodeString("0b0f19021711155b0a08"))) {
                items_str.add(decodeString("8f5730627614a9") + AppUtils.extractBetween(json_str, decodeString("0b0f19021711155b0a08104e0d191b08114a5f04064b5b1e171b5b"), decodeString("0b")) + decodeString("0b4f"));
                items_str_key.add(decodeString("5d08570e0406"));
            }

            // With no option matched this array is empty, and the dialog below opens with no
            // choices.
            String[] quality = items_str.toArray(new String[0]);

            // The choice at index 0 starts out checked, and the click listener receives the keys
            // and the original list.
            // With no choices nothing is checked, so confirming sends no request.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(decodeString("8d5837675104"), new QualityChoiceListener(this, context, items_str_key, url, items, rootView)).setNegativeButton(decodeString("8c6e1d74543a"), null).setSingleChoiceItems(quality, quality.length > 0 ? 0 : -1, null).create();
            dialog.setTitle(decodeString("8072285f5818456d0d6b6926"));
            dialog.show();
            // Width becomes 9/10 of the screen width after show(). Integer division runs first, so
            // 1080 px gives 108 × 9 = 972 px.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(lp);
        } catch (JsonParseException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses 0x69 for the first byte and 4 in the chain, so only strings encoded for this class
     * decode correctly here.
     */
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
            byte prevByte = (byte) (bytes[0] ^ 0x69);
            bytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                byte currByte = bytes[i];
                prevByte = (byte) (currByte ^ prevByte ^ 4);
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
