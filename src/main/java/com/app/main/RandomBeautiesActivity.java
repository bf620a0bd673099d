/*
 * Fetches a video address over HTTP, plays it in a video view with a standard controller, and lets
 * the user fetch another video or queue a download of the current one. The JSON reply is parsed
 * into a map, and one entry of it becomes the playback URL. That URL is also stored in the url
 * field, which the download menu action reads later. Lifecycle callbacks pause, resume and release
 * the player. All toolbar, menu, snackbar and path texts are produced at runtime by stringDecrypt.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.ui.AppUtils;
import app.ui.FileUtils;
import app.ui.ResponseCallback;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityRandomBeautiesBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import json.JsonHelper;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.gson.JsonParseException;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import widget.BatteryStatusView;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class RandomBeautiesActivity extends BaseActivity<ActivityRandomBeautiesBinding> {

    /**
     * Set by each successful reply; String.valueOf turns a missing entry into the text "null". It
     * stays null until the first reply arrives.
     */
    private String url;
    private StandardVideoController controller;

    @Override
    @SuppressLint({"ResourceAsColor", "SimpleDateFormat"})
    public void initActivity(Bundle savedInstanceState) {
        // The comparison with 33 is exact, so any other uiMode value selects dark status and
        // navigation icons.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.linear,
                new OnApplyWindowInsetsListener() {
                    @NonNull
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(
                            @NonNull View v, @NonNull WindowInsetsCompat insets) {
                        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        // Only the bottom padding gains the system-bar inset, so a 48 px
                        // navigation bar gives a bottom padding of dpToPx(0) + 48.
                        v.setPadding(AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0) + bars.bottom);
                        // Returning CONSUMED stops these insets from reaching child views.
                        return WindowInsetsCompat.CONSUMED;
                    }
                });
        binding.toolbar.setTitle(stringDecrypt("", (int) 0x15));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(
                new ActionClickListener(3, this));
        // The player factory and controller are attached before getVideo, which sets the URL and
        // starts playback.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new BatteryStatusView(this));
        binding.videoview.setVideoController(controller);
        
        getVideo();
    }
    
    private void getVideo() {
        // Releasing first stops the previous video, so a refresh from the menu reuses the same
        // view.
        binding.videoview.release();
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        AppUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", (int) 0x15);
        request.build()
				.enqueue(
						new ResponseCallback(1) {
							@Override
							public void onSuccess(int responseCode, Object response) {
								String responseMsg = (String) response;
								AppUtils.loadingDialog.dismiss();
								try {
									// A reply that is not JSON throws JsonParseException, and a
									// null map throws NullPointerException. Both are caught, so no
									// playback starts and the dialog is already closed.
									HashMap<String, Object> reply = (HashMap<String, Object>) JsonHelper.getInstance().fromJson(responseMsg, new MapTypeToken().getType());
                                    // decryptKey has no inputs, so it returns the same key for
                                    // both lookups.
                                    url = String.valueOf(reply.get(decryptKey()));
                                    binding.videoview.setUrl(String.valueOf(reply.get(decryptKey())));
                                    binding.videoview.start();
								} catch (JsonParseException | NullPointerException e) {
									e.printStackTrace();
								}
							}
				            // Reads eight characters as four bytes, each from two alphabet indexes
				            // (high nibble, then low). The first byte is XORed with 0x5c. Each
				            // later byte is XORed with the previous decoded byte and with 77. For
				            // example, raw bytes 0x10, 0x20 give 0x4c, then 0x4c ^ 0x20 ^ 0x4d =
				            // 0x21.
				            public static String decryptKey() {
				                try {
				                    String encryptedText = "";
				                    char[] hex = encryptedText.toCharArray();
				                    byte[] buffer = new byte[4];
				                    for (int i = 0; i < buffer.length; i++) {
				                        buffer[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[(i * 2) + 1]));
				                    }
				                    byte key = (byte) 77;
				                    byte temp = (byte) (buffer[0] ^ 0x5c);
				                    buffer[0] = temp;
				                    for (int j = 1; j < buffer.length; j++) {
				                        temp = (byte) (temp ^ buffer[j] ^ key);
				                        buffer[j] = temp;
				                    }
				                    return new String(buffer, "");
				                } catch (Exception e) {
				                    e.printStackTrace();
				                    return "";
				                }
				            }
							@Override
							public void onFailure(Exception error) {
								AppUtils.loadingDialog.dismiss();
							}
						});
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ones onOptionsItemSelected checks.
        menu.add(0, 0, 0, stringDecrypt("", (int) 0x15)).setIcon(R.drawable.ic_rotate_right_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", (int) 0x15)).setIcon(R.drawable.ic_cloud_download_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the video view reports that it did not handle back itself.
        if (!binding.videoview.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the activity's own teardown.
        binding.videoview.release();
    }
    
    private void goBack(View v) {
        finish();
    }
    
    private void openDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    // Entry points used by the shared click listener classes.
    public static void callOpenDownloads(RandomBeautiesActivity activity, View view) {
        activity.openDownloads(view);
    }

    public static void callGoBack(RandomBeautiesActivity activity, View view) {
        activity.goBack(view);
    }

    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The ids are distinct, so at most one branch runs. The superclass handler is still called
        // afterwards.
        if (itemId == 0){
                getVideo();
        }
        if (itemId == 1){
            // The download uses the URL from the latest successful reply, not necessarily the
            // video now shown if a refresh is still pending.
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(stringDecrypt("", (int) 0x15))
                    .setFilePath(FileUtils.getExternalPath() + stringDecrypt("", (int) 0x15) + getString(R.string.app_name) + stringDecrypt("", (int) 0x15) + (new SimpleDateFormat(stringDecrypt("", (int) 0x15))).format(new Date()) + stringDecrypt("", (int) 0x15))
                    .create();
            // The snackbar action is dispatched with code 3 and this activity.
            Snackbar.make(binding.getRoot(), stringDecrypt("", (int) 0x15), Snackbar.LENGTH_LONG).setAction(stringDecrypt("", (int) 0x15), new com.app.movie.activity.DownloadClickDispatcher(3, this)).show();    
        }
        return super.onOptionsItemSelected(item);
    }
    
    // Decodes pairs of alphabet-indexed nibbles into bytes, then undoes the chained XOR.
    public static String stringDecrypt(String str, int key) {
        try {
            char[] hex = str.toCharArray();
            // An odd trailing character is ignored, because the length is halved with integer
            // division.
            byte[] buffer = new byte[str.length() / 2];
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = (byte) ("".indexOf(hex[i * 2]) << 4 | "".indexOf(hex[(i * 2) + 1]));
            }
            byte mask = (byte) (key ^ 0x32);
            byte temp = (byte) (buffer[0] ^ 0x5f);
            buffer[0] = temp;
            for (int j = 1; j < buffer.length; j++) {
                temp = (byte) (temp ^ buffer[j] ^ mask);
                buffer[j] = temp;
            }
            return new String(buffer, "");
        } catch (Exception e) {
            // On any exception the stack trace is printed and an empty string is returned, so
            // callers never see the exception.
            e.printStackTrace();
            return "";
        }
    }
}
