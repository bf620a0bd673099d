/*
 * Holds a drawer and five labels, with the selected label first. On a click it passes them, along
 * with the clicked view, to VideoParseActivity.CustomDrawerPopupView1.onScaleType1Selected.
 */
package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as OriginalOrCropScaleClickListener; scale type 1 (16:9). Only kind 1 is passed (VideoParseActivity's drawer),
 * so drawer must be a VideoParseActivity.CustomDrawerPopupView1, or the cast throws.
 */
public final class Scale16To9ClickListener implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView selectedView;
    public final TextView otherView1;
    public final TextView otherView2;
    public final TextView otherView3;
    public final TextView otherView4;

    /**
     * Argument order matters: selectedView is the label to mark, and the four others are handed on
     * in the same order.
     */
    public Scale16To9ClickListener(DrawerPopupView drawer, TextView selectedView, TextView otherView1, TextView otherView2, TextView otherView3, TextView otherView4, int kind) {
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
        // The cast runs at click time, not at construction, so a drawer of the wrong type only
        // throws when the label is tapped.
        VideoParseActivity.CustomDrawerPopupView1.onScaleType1Selected((VideoParseActivity.CustomDrawerPopupView1) drawer, selectedView, otherView1, otherView2, otherView3, otherView4, view);
    }
}
