package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as DrawerClickListenerB. Kind 0 needs a PlayerActivity.CustomDrawerPopupView and any
 * other value a VideoParseActivity.CustomDrawerPopupView, or the cast throws.
 */
public final class DrawerClickListenerC implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView countView;

    public DrawerClickListenerC(DrawerPopupView drawer, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView, int kind) {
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
        // Here the player gets speed 2 and the parse screen speed 1, the reverse mapping from
        // DrawerClickListenerB.
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.onSpeed2Selected((PlayerActivity.CustomDrawerPopupView) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView.onSpeed1Selected((VideoParseActivity.CustomDrawerPopupView) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
        }
    }
}
