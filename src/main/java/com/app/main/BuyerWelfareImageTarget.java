/*
 * Receives a bitmap loaded for an image view. When the bitmap is not null, it animates the
 * activity's root layout and posts a BitmapUpdateRunnable carrying the bitmap to the UI thread.
 */
package com.app.main;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.target.ImageBitmapTarget;
import com.app.wlrjk.databinding.ActivityBuyerWeifareBinding;

public final class BuyerWelfareImageTarget
        extends ImageBitmapTarget {

    public final BuyerWelfareCallback outer;

    public BuyerWelfareImageTarget(
            final BuyerWelfareCallback outer,
            final AppCompatImageView imageView
    ) {
        super(imageView);
        this.outer = outer;
    }

    @Override
    public final void onResourceReady(final Bitmap resource) {
        // A null bitmap is ignored, so no transition starts and no update is posted.
        if (resource != null) {
            final BuyerWelfareCallback outer = this.outer;
            // beginDelayedTransition must run before the view changes so that AutoTransition can
            // animate from the current layout of the binding root.
            TransitionManager.beginDelayedTransition(
                    ((ActivityBuyerWeifareBinding)
                            outer.activity.binding)
                            .getRoot(),
                    new AutoTransition()
            );
            outer.activity.runOnUiThread(
                    new BitmapUpdateRunnable(
                            0, this, resource
                    )
            );
        }
    }

}
