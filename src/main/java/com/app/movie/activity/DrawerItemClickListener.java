package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as DrawerClickListenerA; scale type 1 (16:9). Only kind 1 is passed (VideoParseActivity's drawer),
 * so drawer must be a VideoParseActivity.CustomDrawerPopupView1, or the cast throws.
 */
public final class DrawerItemClickListener implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView countView;

    public DrawerItemClickListener(DrawerPopupView drawer, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView, int kind) {
        this.kind = kind;
        this.drawer = drawer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.timeView = timeView;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        VideoParseActivity.CustomDrawerPopupView1.onScaleType1Selected((VideoParseActivity.CustomDrawerPopupView1) drawer, titleView, subtitleView, priceView, timeView, countView, view);
    }
}
