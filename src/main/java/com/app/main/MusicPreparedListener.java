/*
 * Runs once the MediaPlayer has finished preparing. It dismisses the loading dialog and switches
 * the play button to its playing icon. It then starts playback and sizes the progress bar to the
 * track length. Finally it slides the bottom card into view, posts the activity's runnable to its
 * handler, and binds the play card to a listener that holds this player.
 */
package com.app.main;

import android.media.MediaPlayer;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.AppUtils;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/**
 * 重写接口，用于处理播放前准备事件
 */
public final class MusicPreparedListener  implements MediaPlayer.OnPreparedListener {
    public final MusicKgLoadCallback owner;
    public MusicPreparedListener(MusicKgLoadCallback owner) {
        this.owner = owner;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        MusicKgActivity musicKgActivity = owner.outer.activity;
        AppUtils.loadingDialog.dismiss();
        // The transition starts before the icon and card change, so those changes are animated.
        TransitionManager.beginDelayedTransition(musicKgActivity.binding.bottom, new AutoTransition());
        //修改按钮的图标
        musicKgActivity.binding.play.setImageResource(R.drawable.ic_music_double_vec);
        //调用安卓内置方法播放音乐
        mp.start();
        //进度条
        musicKgActivity.binding.progressBar.setMax(mp.getDuration());
        // The bar's range is the track length from getDuration, in milliseconds, and its progress
        // is reset to 0.
        musicKgActivity.binding.progressBar.setProgress(0);
        // Assumes the bottom view's CoordinatorLayout behavior is a
        // HideBottomViewOnScrollBehavior. Any other behavior throws ClassCastException, and no
        // behavior leads to a NullPointerException at slideUp.
        HideBottomViewOnScrollBehavior<View> hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior<View>) ((CoordinatorLayout.LayoutParams) musicKgActivity.binding.bottom.
                getLayoutParams()).getBehavior();
        //底部卡片显示
        hideBottomViewOnScrollBehavior.slideUp(musicKgActivity.binding.bottom);
        // Posted only after mp.start(), so the runnable first runs while the player is already
        // playing.
        MusicKgActivity.getHandler(musicKgActivity).post(MusicKgActivity.getRunnable(musicKgActivity));
        // Passes mp so later clicks act on this prepared player.
        musicKgActivity.binding.playCard.setOnClickListener(new MultiActionClickListener(1, owner, mp));
    }
}
