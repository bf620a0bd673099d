/*
 * Adapts Glide's two-argument bitmap callback to the one-argument abstract onResourceReady, so
 * subclasses handle only the bitmap; the transition is dropped, and a failed load or a cleared
 * resource does nothing.
 */
package app.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target on an image view that hands the loaded bitmap to onResourceReady(Bitmap).
 */
public abstract class ImageBitmapTarget extends CustomViewTarget<AppCompatImageView, Bitmap> {

    public ImageBitmapTarget(AppCompatImageView view) {
        super(view);
    }

    public abstract void onResourceReady(Bitmap resource);

    /**
     * Glide calls this once the bitmap is loaded; only the bitmap is passed on.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
    }
}
