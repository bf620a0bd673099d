package com.app.movie.activity;

import android.view.View;
import android.widget.TextView;

import com.app.main.VideoParseActivity;
import com.lxj.xpopup.core.DrawerPopupView;

/**
 * Carries a drawer and its five text views to a static selection handler. Kind 0 targets the
 * PlayerActivity drawer and any other value the VideoParseActivity one, and drawer must be of that
 * nested type or the cast throws.
 */
public final class DrawerClickListenerA implements View.OnClickListener {

    public final int kind;
    public final DrawerPopupView drawer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView countView;

    public DrawerClickListenerA(DrawerPopupView drawer, TextView titleView, TextView subtitleView, TextView priceView, TextView timeView, TextView countView, int kind) {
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
        // The two branches select different options (original scale versus center crop), so kind
        // changes the chosen option as well as the screen.
        switch (kind) {
            case 0:
                PlayerActivity.CustomDrawerPopupView1.onOriginalScaleSelected((PlayerActivity.CustomDrawerPopupView1) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
            default:
                VideoParseActivity.CustomDrawerPopupView1.onScaleType5Selected((VideoParseActivity.CustomDrawerPopupView1) drawer, titleView, subtitleView, priceView, timeView, countView, view);
                break;
        }
    }
}
