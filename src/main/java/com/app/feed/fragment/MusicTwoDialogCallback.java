/*
 * On success, dismisses the shared loading dialog and parses the reply into a play-info map. It
 * then builds a bottom-sheet dialog that shows the title and the subtitle list taken from the
 * stored song row. Next it resets the fragment's MediaPlayer, sets its data source to a string
 * from the play-info map, and prepares it asynchronously with prepared and completion listeners
 * attached. The sheet's slider is passed to the fragment so the player listeners can drive it.
 * Request failure only dismisses the loading dialog.
 */
package com.app.feed.fragment;

import android.view.LayoutInflater;

import com.app.main.DispatchDismissListener;
import com.app.main.R;
import com.app.wlrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import click.DialogDismissClickListener;
import listener.MusicTwoCompletionListener;
import listener.MusicTwoPreparedListener;
import listener.MusicTwoShowListener;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

/**
 * On success shows a bottom-sheet player for the song row (song) and loads audio from the response.
 */
public final class MusicTwoDialogCallback extends ResponseCallback {
    public final MusicTwoSheetTarget target;
    /**
     * Raw map of the song row; its values are read with keys produced by decodeHex.
     */
    public final HashMap song;

    public MusicTwoDialogCallback(MusicTwoSheetTarget target, HashMap song) {
        super(1);
        this.target = target;
        this.song = song;
    }

    @Override
    public final void onSuccess(int code, Object res) {
        String resString = (String) res;

        // The loading dialog is dismissed before parsing, so it closes even when the reply cannot
        // be parsed.
        AppUtils.loadingDialog.dismiss();
        //success
        try {
            HashMap<String, Object> playInfo = new com.google.gson.Gson().fromJson(resString, new MapTypeToken2().getType());
            MusicTwoFragment fragment = target.fragment;

            //dialog view
            DialogMusicPlayBinding binding = DialogMusicPlayBinding.inflate(LayoutInflater.from(fragment.context));
            //dialog
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.context, R.style.sheet_dialog);
            //show dialog
            dialog.setContentView(binding.getRoot());
            dialog.setOnShowListener(new MusicTwoShowListener(this, dialog, binding));
            dialog.setOnDismissListener(new DispatchDismissListener(1,this));
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.sheet_style);
            AppUtils.setCornerRadii(fragment.context, binding.getRoot(), 24, 24, 0, 0);

            //title
            binding.title.setText(String.valueOf(song.get(decodeHex("10747773"))));
            // The subtitle value is written back to JSON and parsed as a list of strings. If its
            // key is missing, the list is null and toArray throws a NullPointerException. That
            // exception is caught by the outer catch after the dialog is already shown.
            ArrayList<String> subtitleList = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(song.get(decodeHex("1f687d66617c"))), new StringListTypeToken().getType());
            // Arrays.toString keeps the brackets and comma separators, so two names A and B show
            // as [A, B].
            binding.subTitle.setText(Arrays.toString(subtitleList.toArray(new String[0])));

            // The slider is handed over before playback is prepared, so the listeners below can
            // update it.
            fragment.setSeekBar(binding.seekbar);
            try {
                // Reset returns the shared player to its idle state, which is needed before a new
                // data source can be set after an earlier song.
                fragment.getMediaPlayer().reset();
                //音源路径
                fragment.getMediaPlayer().setDataSource(String.valueOf(playInfo.get(decodeHex("13637d6171"))));
                // prepareAsync returns at once, and playback is started later by the prepared
                // listener set below.
                fragment.getMediaPlayer().prepareAsync(); //异步加载
                //监听MediaPlayer的状态
                fragment.getMediaPlayer().setOnPreparedListener(new MusicTwoPreparedListener(this));
                fragment.getMediaPlayer().setOnCompletionListener(new MusicTwoCompletionListener(dialog));
            } catch (IOException e) {
                e.printStackTrace();
            }

            //dialog button listener
            binding.button1.setOnClickListener(new DialogDismissClickListener(dialog,1));

        } catch (com.google.gson.JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Decodes a hex string whose bytes are XOR-chained.
     */
    public static String decodeHex(String s) {
        try {
            // This uses the same hex and XOR-chain scheme with this class's own key and first-byte
            // constant. It returns an empty string on any failure, including empty input.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                int high = "0123456789abcdef".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[index + 1]) | high);
            }
            byte key = (byte) 123;
            byte current = (byte) (bytes[0] ^ 0x7e);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ key);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        AppUtils.loadingDialog.dismiss();
    }
}
