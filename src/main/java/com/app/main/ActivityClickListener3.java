package com.app.main;

import android.content.DialogInterface;

import com.app.wlrjk.base.BaseActivity;

public final class ActivityClickListener3 implements DialogInterface.OnClickListener {
    public final int functionId;
    public final BaseActivity activity;

    public ActivityClickListener3(BaseActivity baseActivity, int functionId) {
        this.functionId = functionId;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int function = this.functionId;
        BaseActivity baseActivity = this.activity;
        switch (function) {
            case 0:
                ShortVideoActivity.onApiSelected((ShortVideoActivity) baseActivity, dialogInterface, i);
                return;
            default:
                VideoParseActivity.onApiSelected((VideoParseActivity) baseActivity, dialogInterface, i);
                return;
        }
    }
}
