/*
 * Lets the user paste or type a short-video link, send it to one of the endpoints listed in
 * FirstActivity.shortvideo_api, and hand each link found in the reply to a background runnable.
 * initActivity sets up the player, text box, clipboard icon and floating button. The button reads
 * the selected endpoint entry and calls getVideoUrl, whose two request branches each decode their
 * reply markers with their own string-decoding helper. The fields api and position hold the shared
 * selection: they start at entry 0 and are changed together only by onApiSelected, from the
 * options-menu dialog. Lifecycle methods pause, resume and release the player, and back leaves
 * full screen before it finishes the screen.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import http.HttpRequest;
import json.JsonHelper;
import com.google.gson.reflect.TypeToken;
import app.ui.AppUtils;
import app.ui.ResponseCallback;
import app.ui.LinkUtils;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 短视频
 */
public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
    // 视频组件控制
    private xyz.doikki.videocontroller.StandardVideoController controller;
    // 当前正在使用的Api值
    private String api;
    // 选择Api对话框内项目位置
    private int position = 0;

    /**
     * Runs once at setup. It installs the player factory and controller before the floating button
     * can start any request, and it leaves the button disabled when no endpoint entry exists.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        // SystemUI设置
        var immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar font and dark navigation icons are chosen whenever the raw uiMode value
        // differs from 33. The check compares the whole value, not a masked bit.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(stringDecrypt("", 20));
        binding.toolbar.setSubtitle(stringDecrypt("", 20)); // CollapsingToolbarLayout has no subtitle in Material 1.4.0

        // The toolbar arrow goes through onBackPressed, so a full-screen player is left first
        // instead of the screen closing.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new xyz.doikki.videocontroller.StandardVideoController(this);
        controller.addControlComponent(new xyz.doikki.videocontroller.component.PrepareView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.CompleteView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.ErrorView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.TitleView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.VodControlView(this));
        controller.addControlComponent(new xyz.doikki.videocontroller.component.GestureView(this));
        // The controller is attached only after all six components are added, so the view receives
        // it fully built.
        binding.videoview.setVideoController(controller);

        try {
            // Starts with the first endpoint entry to match position 0. An empty list throws
            // IndexOutOfBoundsException, which leaves api null and disables the button, so
            // getVideoUrl is never reached without an endpoint.
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 20)));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            binding.fab.setEnabled(false);
        }
        //监听文本框内容变化
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit clears the error shown for an empty field, so the message goes away as soon
            // as the user types.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //关闭报错显示
                binding.textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.fab.setOnClickListener(v -> {
            // 检查用户是否填写文本框;
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The mode, header and body are read from the entry at position, while the url
                // comes from api; onApiSelected updates both together, so they refer to the same
                // entry. The header map is parsed from the entry's JSON as is. The body map is
                // parsed after a placeholder in its JSON is replaced with the URL-encoded input,
                // so the input is escaped before it lands inside JSON text. The raw input is
                // passed last as id.
                getVideoUrl(api,
                        String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 20))),
                        (HashMap<String, String>) JsonHelper.getGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 20))), new TypeToken<HashMap<String, String>>() {
                        }.getType()),
                        (HashMap<String, String>) JsonHelper.getGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 20))).replace(stringDecrypt("", 20), LinkUtils.encode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
                        }.getType())
                        , String.valueOf(binding.textInputEditText.getText()));

            } else {
                // Empty input shows the error instead of sending a request; the TextWatcher above
                // clears it on the next edit.
                binding.textInputLayout1.setErrorEnabled(true);
                binding.textInputLayout1.setError(stringDecrypt("", 20));
            }
        });

        // 粘贴板点击事件;
        binding.textInputLayout1.setEndIconOnClickListener(v -> binding.textInputEditText.setText(AppUtils.getClipboardText(context)));
    }

    /**
     * 获取视频真实地址;
     *
     * @param url    视频链接;
     * @param mode   请求模式;
     * @param header 请求头;
     * @param body   请求Body;
     * @param id     视频链接/视频代码/视频ID/等;
     */
    private void getVideoUrl(String url, String mode, HashMap<String, String> header, HashMap<String, String> body, String id) {
        // 释放播放器;
        binding.videoview.release();
        // 显示加载动画;
        AppUtils.showLoadingDialog(context);
        // mode selects the request shape, and this branch appends the URL-encoded id to the
        // endpoint url. The two checks are separate ifs, not if/else, so each mode value is
        // compared against both branches.
        if (mode.equals(stringDecrypt("", 20))) {
            HttpRequest request = new HttpRequest();
            request.headers = header;
            request.params = body;
            request.url = url + LinkUtils.encode(id);
            // Each branch passes a VideoRequestCallback, so the runnables started below can reach
            // the activity through the callback.
            request.build().enqueue(new VideoRequestCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object response) {
                    String result = (String) response;
                    // 取消加载动画;
                    AppUtils.loadingDialog.dismiss();
                    // The dialog is dismissed before parsing, so it closes whether the reply
                    // yields links or falls into the error path.
                    try {
                        if (result.contains(httpStringDecrypt(""))) {
                            // The section after the marker, as cut out by AppUtils.extractBetween,
                            // is split into separate links. Each link gets its own thread, so
                            // several loads may run at once and finish in any order.
                            for (String link : AppUtils.extractBetween(result, httpStringDecrypt(""), "").split(httpStringDecrypt(""))) {
                                new Thread(new ShortVideoLoadRunnable(0, this, link)).start();
                            }
                        } else {
                            // No marker in the reply means no link: the result area is hidden with
                            // an animated transition and a message is shown.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, httpStringDecrypt(""), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // A non-string response fails the cast above, and any parsing error also
                        // lands here; both end the same way as a reply without the marker.
                        e.printStackTrace();
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.linear.setVisibility(View.INVISIBLE);
                        Toast.makeText(context, httpStringDecrypt(""), Toast.LENGTH_SHORT).show();
                    }
                }

                // A failed request only closes the loading dialog. The result area is left as it
                // was, and the player stays released from the start of getVideoUrl.
                @Override
                public void onFailure(Exception e) {
                    //取消加载动画
                    AppUtils.loadingDialog.dismiss();
                }
            });
        }
        // This branch sends url unchanged, so the input reaches the server only through the body
        // map built by the click listener. Its reply is decoded with the one-argument
        // stringDecrypt instead of httpStringDecrypt, and its links go to DispatchRunnable instead
        // of ShortVideoLoadRunnable.
        if (mode.equals(stringDecrypt("", 20))) {
            HttpRequest request2 = new HttpRequest();
            request2.headers = header;
            request2.params = body;
            request2.url = url;
            request2.build().enqueue(new VideoRequestCallback(1) {
                @Override
                @SuppressLint("SimpleDateFormat")
                public void onSuccess(int responseCode, Object response) {
                    String result = (String) response;
                    // 取消加载动画;
                    AppUtils.loadingDialog.dismiss();
                    try {
                        if (result.contains(stringDecrypt(""))) {
                            for (String link : AppUtils.extractBetween(result, stringDecrypt(""), "").split(stringDecrypt(""))) {
                                new Thread(new DispatchRunnable(0, this, link)).start();
                            }
                        } else {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.linear.setVisibility(View.INVISIBLE);
                        Toast.makeText(context, stringDecrypt(""), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    //取消加载动画
                    AppUtils.loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // While the player is full screen, back only restores portrait orientation and leaves full
        // screen; the screen finishes on a later press.
        if (!binding.videoview.isFullScreen()) {
            super.onBackPressed();
            // supportFinishAfterTransition plays any shared-element exit transition while closing.
            supportFinishAfterTransition();
        } else {
            // PlayerUtils.scanForActivity resolves the Activity from context. If it returns null,
            // nothing happens and the player stays full screen.
            var activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the cases handled in onOptionsItemSelected, so the two methods must
        // stay in step.
        menu.add(0, 0, 0, stringDecrypt("", 20)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 1, 0, stringDecrypt("", 20)).setIcon(R.drawable.ic_download).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released here as well as before each request, so its resources are freed
        // when the screen is destroyed.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Lists the name of every endpoint entry in list order, so dialog index i matches
            // shortvideo_api index i; onApiSelected relies on this.
            case 0 -> {
                // 获取Api名称;
                var apiNames = new String[FirstActivity.shortvideo_api.size()];
                for (var i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
                    apiNames[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get(stringDecrypt("", 20)));
                }
                //提醒用户选择一个 Api
                var alertDialog = new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(stringDecrypt("", 20), (dialog, which) -> onApiSelected(this, dialog, which))
                        .setNegativeButton(stringDecrypt("", 20), null)
                        .setSingleChoiceItems(apiNames, position, null).create();
                alertDialog.setTitle(stringDecrypt("", 20));
                alertDialog.show();
            }
            //查看下载列表
            case 1 -> startActivity(new Intent(context, DownActivity.class));
        }
        // Both cases fall through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming below follow the activity lifecycle, so playback stops while
        // the screen is hidden.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    /**
     * Turns a hex-style string into text: each pair of characters becomes one byte, with each
     * character's position in the lookup string used as the high and low four-bit halves. The key
     * is XORed with 99, so 20 becomes 119. The first byte is XORed with 5, and each later byte is
     * XORed with the already decoded previous byte and the key. For example, with key 119 a stored
     * 0x30 after a decoded 0x44 gives 0x44 ^ 0x30 ^ 0x77 = 0x03. Any exception returns an empty
     * string.
     */
    public static String stringDecrypt(String hex, int skey) {
        try {
            // An odd trailing character is ignored. Input shorter than two characters makes len
            // zero, so bytes[0] below throws and the catch returns an empty string.
            var len = hex.length() / 2;
            var chars = hex.toCharArray();
            var bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                byte value = (byte) "".indexOf(chars[i * 2]);
                value = (byte) (value << 4);
                value = (byte) (value | (byte) "".indexOf(chars[i * 2 + 1]));
                bytes[i] = value;
            }
            byte skey1 = (byte) skey;
            skey1 = (byte) (skey1 ^ 99);
            bytes[0] = (byte) (bytes[0] ^ 5);
            int i;
            for (i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ skey1);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 用于 request2 响应的字符串解密
    public static String stringDecrypt(String hex) {
        // Decodes the same way as the keyed overload but with fixed constants: the first byte is
        // XORed with 44 and the chain key is 58, with no XOR by 99.
        try {
            var len = hex.length() / 2;
            var chars = hex.toCharArray();
            var bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                byte value = (byte) "".indexOf(chars[i * 2]);
                value = (byte) (value << 4);
                value = (byte) (value | (byte) "".indexOf(chars[i * 2 + 1]));
                bytes[i] = value;
            }
            byte skey1 = 58;
            bytes[0] = (byte) (bytes[0] ^ 44);
            int i;
            for (i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ skey1);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 用于 HttpRequest 响应的字符串解密
    public static String httpStringDecrypt(String hex) {
        // Decodes the same way again with its own constants: the first byte is XORed with 0x52 and
        // the chain key is 52. The reply markers in the first getVideoUrl branch are decoded only
        // through this method.
        try {
            var len = hex.length() / 2;
            var chars = hex.toCharArray();
            var bytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                byte value = (byte) "".indexOf(chars[i * 2]);
                value = (byte) (value << 4);
                value = (byte) (value | (byte) "".indexOf(chars[i * 2 + 1]));
                bytes[i] = value;
            }
            byte skey1 = 52;
            bytes[0] = (byte) (bytes[0] ^ 0x52);
            int i;
            for (i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ skey1);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The two address requests' callbacks, as ShortVideoTypeCallback, ShortVideoLoadCallback and the click
     * listeners they hand on reach the screen through them.
     */
    public abstract class VideoRequestCallback extends ResponseCallback {
        /**
         * Both fields hold the same enclosing activity; runnables given this callback use them to
         * reach the screen's state.
         */
        public final ShortVideoActivity activity = ShortVideoActivity.this, outer = ShortVideoActivity.this;

        /**
         * mode is passed straight to ResponseCallback; both request branches pass 1.
         */
        public VideoRequestCallback(int mode) {
            super(mode);
        }
    }

    /**
     * Does the same as the clipboard end-icon lambda in initActivity, but takes the activity as a
     * parameter so it can run from a static context.
     */
    public static void onPasteClick(ShortVideoActivity activity, View v) {
        activity.binding.textInputEditText.setText(AppUtils.getClipboardText(activity.context));
    }

    /**
     * Goes through onBackPressed, so full-screen handling applies just as it does for the toolbar
     * arrow.
     */
    public static void onBackClick(ShortVideoActivity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * Called from the API dialog's positive button with that dialog.
     */
    public static void onApiSelected(ShortVideoActivity activity, DialogInterface dialog, int which) {
        //判断用户是否选择
        var selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // INVALID_POSITION means nothing is checked, so api and position keep their old values.
        // Otherwise both are set from the same index, which keeps the url sent by the button in
        // step with the mode, header and body read at position.
        if (selectedPosition != ListView.INVALID_POSITION) {
            //获取选择的项目
            activity.api = String.valueOf(FirstActivity.shortvideo_api.get(selectedPosition).get(stringDecrypt("", 20)));
            //记录位置
            activity.position = selectedPosition;
            Toast.makeText(activity, stringDecrypt("", 20), Toast.LENGTH_SHORT).show();
        }
    }
}
