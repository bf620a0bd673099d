package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as DrawerClickListenerA. Kind 0 needs a PlayerActivity.CustomDrawerPopupView1 and any
 * other value a VideoParseActivity.CustomDrawerPopupView1, or the cast throws.
 */
public final class DrawerClickListenerD implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView countView;

    public DrawerClickListenerD(DrawerPopupView drawer, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView, int kind) {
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
        // The player branch selects center crop and the parse branch match parent, so kind decides
        // the scale option as well as the screen.
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView1.onCenterCropScaleSelected((PlayerActivity.CustomDrawerPopupView1) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView1.onScaleType3Selected((VideoParseActivity.CustomDrawerPopupView1) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
        }
    }
}
