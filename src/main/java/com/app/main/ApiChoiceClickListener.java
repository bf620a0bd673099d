/*
 * Routes a choice in an API-picking dialog to the screen that opened it. A functionId of 0 sends
 * the dialog and the chosen index to ShortVideoActivity.onApiSelected, and any other value sends
 * them to VideoParseActivity.
 */
package com.app.main;

import android.content.DialogInterface;

import com.app.wlrjk.base.BaseActivity;

public final class ApiChoiceClickListener implements DialogInterface.OnClickListener {
    public final int functionId;
    public final BaseActivity activity;

    public ApiChoiceClickListener(BaseActivity baseActivity, int functionId) {
        this.functionId = functionId;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The activity is cast to the screen of the chosen branch, so a mismatched pair throws
        // ClassCastException.
        switch (functionId) {
            case 0:
                ShortVideoActivity.onApiSelected((ShortVideoActivity) activity, dialogInterface, which);
                return;
            default:
                VideoParseActivity.onApiSelected((VideoParseActivity) activity, dialogInterface, which);
                return;
        }
    }
}
