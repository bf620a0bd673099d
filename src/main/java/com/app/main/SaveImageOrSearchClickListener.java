package com.app.main;

import android.view.View;

/**
 * Kind 0: BuyerWelfareActivity's save button; any other kind: VideoParseActivity's search button.
 * target must be the screen of its kind, or the cast throws.
 */
public final class SaveImageOrSearchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SaveImageOrSearchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.dispatchSaveImage((BuyerWelfareActivity) target, v);
                break;
            default:
                VideoParseActivity.onSearchClick((VideoParseActivity) target, v);
                break;
        }
    }
}
