package com.app.main;

import android.graphics.Bitmap;

import com.app.feed.fragment.AppListFragment;
import com.app.wlrjk.databinding.FragmentAppListBinding;

import app.target.ImageBitmapTarget;

/**
 * Runs one of two jobs by kind: 0 shows the loaded bitmap (second) in the image view of the
 * target (first); 1 loads the app list of the fragment (first) into its binding (second).
 */
public final class BitmapUpdateRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BitmapUpdateRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ImageBitmapTarget) first).getView().setImageBitmap((Bitmap) second);
                return;
            default:
                AppListFragment.loadList((AppListFragment) first, (FragmentAppListBinding) second);
        }
    }
}
