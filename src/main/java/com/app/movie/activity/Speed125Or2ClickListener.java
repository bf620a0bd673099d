/*
 * Forwards a tap on a speed option to one static drawer handler: kind 0 calls the player's
 * onSpeed125Selected, any other value the parse screen's onSpeed2Selected, so one listener maps to
 * different speed handlers on the two screens.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as OriginalOrCropScaleClickListener. Kind 0 needs a PlayerActivity.CustomDrawerPopupView and any
 * other value a VideoParseActivity.CustomDrawerPopupView, or the cast throws.
 */
public final class Speed125Or2ClickListener implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    /**
     * The five views go to the handler in field order, selectedView first, then the four others,
     * unchanged.
     */
    public final TextView selectedView;
    public final TextView otherView1;
    public final TextView otherView2;
    public final TextView otherView3;
    public final TextView otherView4;

    public Speed125Or2ClickListener(DrawerPopupView drawer, TextView selectedView, TextView otherView1, TextView otherView2, TextView otherView3, TextView otherView4, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.selectedView = selectedView;
        this.otherView1 = otherView1;
        this.otherView2 = otherView2;
        this.otherView3 = otherView3;
        this.otherView4 = otherView4;
    }

    @Override
    public void onClick(View view) {
        // No state is kept between taps; each click reads the final fields and makes exactly one
        // handler call.
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.onSpeed125Selected((PlayerActivity.CustomDrawerPopupView) drawer, selectedView, otherView1, otherView2, otherView3, otherView4, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView.onSpeed2Selected((VideoParseActivity.CustomDrawerPopupView) drawer, selectedView, otherView1, otherView2, otherView3, otherView4, view);
                break;
        }
    }
}
