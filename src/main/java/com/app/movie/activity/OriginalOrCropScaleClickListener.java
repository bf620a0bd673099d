/*
 * Forwards a tap on a scale option to one static drawer handler chosen by kind: 0 calls the
 * player's onOriginalScaleSelected, any other value the parse screen's onScaleType5Selected, each
 * given the selected view, the four other option views and the tapped view.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

public final class OriginalOrCropScaleClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Held as the shared base type; onClick casts it to PlayerActivity.CustomDrawerPopupView1 or
     * VideoParseActivity.CustomDrawerPopupView1 by kind, and a mismatch throws ClassCastException
     * on the tap, not at construction.
     */
    public final DrawerPopupView drawer;
    public final TextView selectedView;
    public final TextView otherView1;
    public final TextView otherView2;
    public final TextView otherView3;
    public final TextView otherView4;

    public OriginalOrCropScaleClickListener(DrawerPopupView drawer, TextView selectedView, TextView otherView1, TextView otherView2, TextView otherView3, TextView otherView4, int kind) {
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
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView1.onOriginalScaleSelected((PlayerActivity.CustomDrawerPopupView1) drawer, selectedView, otherView1, otherView2, otherView3, otherView4, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView1.onScaleType5Selected((VideoParseActivity.CustomDrawerPopupView1) drawer, selectedView, otherView1, otherView2, otherView3, otherView4, view);
                break;
        }
    }
}
