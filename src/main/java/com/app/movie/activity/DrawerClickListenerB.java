package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Same shape as DrawerClickListenerA. Kind 0 needs a PlayerActivity.CustomDrawerPopupView and any
 * other value a VideoParseActivity.CustomDrawerPopupView, or the cast throws.
 */
public final class DrawerClickListenerB implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView countView;

    public DrawerClickListenerB(DrawerPopupView drawer, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView, int kind) {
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
        // The branches pick different speeds (1.25 for the player, 2 for the parse screen), so
        // kind decides the speed too.
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView.onSpeed125Selected((PlayerActivity.CustomDrawerPopupView) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView.onSpeed2Selected((VideoParseActivity.CustomDrawerPopupView) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
        }
    }
}
