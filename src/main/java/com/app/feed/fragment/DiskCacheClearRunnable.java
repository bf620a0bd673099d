package com.app.feed.fragment;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Kind 3: the notices tab's icon (ThreeFragment.onIconClick), run on
 * a new thread: clears Glide's disk cache of the given context, which Glide allows only off the
 * main thread.
 */
public final class DiskCacheClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DiskCacheClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Glide.get((Context) target).clearDiskCache();
    }
}
