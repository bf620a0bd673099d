package com.app.main;

import com.app.wlrjk.databinding.FragmentMovieBinding;
import com.bumptech.glide.Glide;

import java.util.HashMap;

/**
 * Kind 1: BuyerWelfareActivity's reply map; its image address (hidden
 * key) is loaded as a bitmap into BuyerWelfareImageTarget.
 * Kind 2: GameFragment's next page was appended to the grid's list (arg: its binding); the grid shows it.
 */
public final class LoadedReplyRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public LoadedReplyRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                BuyerWelfareCallback callback = (BuyerWelfareCallback) target;
                Glide.with(callback.activity).asBitmap()
                        .load(String.valueOf(((HashMap) arg).get(BuyerWelfareActivity.stringDecrypt("", 19))))
                        .into(new BuyerWelfareImageTarget(callback, callback.activity.binding.img));
                break;
            }
            case 2:
                ((FragmentMovieBinding) arg).rv.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
