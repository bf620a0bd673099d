package androidx.activity;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's own lambda group under this name (not an AndroidX class). Kind 3: the notices tab's
 * icon (ThreeFragment.onIconClick), run on a new thread: clears Glide's disk cache of the given
 * context, which Glide allows only off the main thread.
 */
public final class ufeddu628u640u642_2 implements Runnable {
    public final int kind;
    public final Object target;

    public ufeddu628u640u642_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Glide.get((Context) target).clearDiskCache();
    }
}
