package com.app.main;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityMusicKgBinding;
import com.app.wlrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppUtils;
import http.HttpRequest;

/**
 * Song search and player. The search reply goes to MusicKgSearchCallback, which lists the songs in a
 * MusicKgAdapter; a row loads its song (MultiCallbackListener, MusicKgLoadCallback) into the one
 * MediaPlayer held here, and its callbacks reach the player state through the statics below.
 * No anonymous classes here: MusicKgSearchCallback is a top-level class of its own.
 */
public class MusicKgActivity extends BaseActivity<ActivityMusicKgBinding> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    // One runnable: posted on start (MusicPreparedListener, MultiActionClickListener), removed on
    // pause and completion; while posted it moves the progress bar once a second.
    private final Runnable runnable = this::updateProgress;
    // The list ids and download qualities the requests name (hidden strings, decoder emptied).
    private final String[] listIds = {MusicKgSearchCallback.stringDecrypt("")};
    private final String[] qualities = {MusicKgSearchCallback.stringDecrypt("")};
    private int selectedIndex;
    private int qualityIndex;
    private HashMap map1;
    private ArrayList<HashMap<String, Object>> listmap;
    private BottomSheetDialog dialog;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.textInputEditText1.setOnEditorActionListener((v, actionId, event) -> {
            onViewClick(this, v);
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroy();
    }

    private void updateProgress() {
        binding.progressBar.setProgress(mediaPlayer.getCurrentPosition());
        handler.postDelayed(runnable, 1000);
    }

    /** Searches the typed text in the selected list; the reply goes to MusicKgSearchCallback. */
    public static void onViewClick(MusicKgActivity activity, View view) {
        AppUtils.showLoadingDialog(activity.context);
        HttpRequest request = new HttpRequest();
        request.url = MusicKgSearchCallback.stringDecrypt("") + activity.listIds[activity.selectedIndex] + MusicKgSearchCallback.stringDecrypt("") + activity.binding.textInputEditText1.getText();
        request.build().enqueue(new MusicKgSearchCallback(activity));
    }

    /** Shows the playing song's fields (the keys MusicKgLoadCallback reads) in a bottom sheet. */
    public static void showSongInfo(MusicKgActivity activity, HashMap<String, Object> map) {
        DialogMusicPlayBinding dialogBinding = DialogMusicPlayBinding.inflate(activity.getLayoutInflater());
        dialogBinding.title.setText(String.valueOf(map.get(MusicKgLoadCallback.decodeString("415c5c5948"))));
        dialogBinding.subTitle.setText(String.valueOf(map.get(MusicKgLoadCallback.decodeString("465b46484356"))));
        dialogBinding.button1.setOnClickListener(v -> onBackClick(activity, v));
        activity.dialog = new BottomSheetDialog(activity);
        activity.dialog.setContentView(dialogBinding.getRoot());
        activity.dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(activity, dialogInterface));
        activity.dialog.show();
    }

    public static void onBackClick(MusicKgActivity activity, View view) {
        requireDialog(activity).dismiss();
    }

    public static void onDialogDismiss(MusicKgActivity activity, DialogInterface dialogInterface) {
        activity.dialog = null;
    }

    public static Handler getHandler(MusicKgActivity activity) {
        return activity.handler;
    }

    public static Runnable getRunnable(MusicKgActivity activity) {
        return activity.runnable;
    }

    public static BottomSheetDialog getDialog(MusicKgActivity activity) {
        return activity.dialog;
    }

    public static BottomSheetDialog requireDialog(MusicKgActivity activity) {
        if (activity.dialog == null) throw new IllegalStateException("no song info dialog");
        return activity.dialog;
    }

    public static MediaPlayer getMediaPlayer(MusicKgActivity activity) {
        return activity.mediaPlayer;
    }

    public static String[] getListIds(MusicKgActivity activity) {
        return activity.listIds;
    }

    public static int getSelectedIndex(MusicKgActivity activity) {
        return activity.selectedIndex;
    }

    public static String[] getQualities(MusicKgActivity activity) {
        return activity.qualities;
    }

    public static int getQualityIndex(MusicKgActivity activity) {
        return activity.qualityIndex;
    }

    public static HashMap getMap1(MusicKgActivity activity) {
        return activity.map1;
    }

    public static void setMap1(MusicKgActivity activity, HashMap map) {
        activity.map1 = map;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(MusicKgActivity activity) {
        return activity.listmap;
    }

    public static void setListmap(MusicKgActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.listmap = list;
    }
}
