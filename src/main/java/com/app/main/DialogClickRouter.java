/*
 * Routes one click to one of two behaviours chosen by kind, and reads activity and dialog
 * differently in each branch. Kind 0 passes the MainActivity, the BottomSheetDialog and the
 * clicked view to MainActivity.launchConfigUrl. Any other kind treats activity as a parse-result
 * callback and dialog as the parsed video, then asks the system to open the video's URL with a
 * decoded action and MIME type.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import parser.ParsedVideoInfo;

/**
 * 多个按钮点击统一转发器。
 *
 * kind + activity + dialog 决定最终行为：
 * - kind 0: MainActivity.launchConfigUrl
 * - 其它: VideoParseBrowserActivity 内部 listener 的点击，用 Intent 打开解析结果的地址
 */
public final class DialogClickRouter implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 is special; every other value takes the default path.
     */
    public final int kind;
    public final Object activity;
    /**
     * Typed as Object because its meaning depends on kind: a BottomSheetDialog for kind 0, a
     * ParsedVideoInfo otherwise. A mismatch throws ClassCastException when the click happens.
     */
    public final Object dialog;

    public DialogClickRouter(int kind, Object activity, Object dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                MainActivity.launchConfigUrl((MainActivity) activity, (BottomSheetDialog) dialog, v);
                break;
            default: {
                VideoParseBrowserActivity.ParseResultCallback listener = (VideoParseBrowserActivity.ParseResultCallback) activity;
                ParsedVideoInfo videoInfo = (ParsedVideoInfo) dialog;
                // A failure while building or launching the intent, such as no activity able to
                // handle it, is caught and printed. The casts above sit outside this try.
                try {
                    Intent intent = new Intent();
                    intent.setAction(VideoParseBrowserActivity.ParseResultCallback.decryptString("1a44415d564d46010c4c515a40511104495c564d4a0b33544759"));
                    // setDataAndType sets both values together because Intent.setType alone clears
                    // the data URI, and setData alone clears the type.
                    intent.setDataAndType(Uri.parse(videoInfo.getUrl()), VideoParseBrowserActivity.ParseResultCallback.decryptString("0d54464a410b4e"));
                    listener.outer.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
