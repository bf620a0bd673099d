package com.app.movie.activity;

import android.view.View;

import com.app.main.BuyerWelfareActivity;
import com.app.main.VideoParseActivity;

/**
 * A back/close button. Kind 2 closes BuyerWelfareActivity; any other kind goes back in
 * VideoParseActivity. target must be the screen of its kind, or the cast throws.
 */
public final class ToolbarNavListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolbarNavListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                BuyerWelfareActivity.dispatchClose((BuyerWelfareActivity) target, v);
                break;
            default:
                VideoParseActivity.onBackClick((VideoParseActivity) target, v);
                break;
        }
    }
}
