/*
 * A browser screen loads the address from its launch intent in an AgentWeb view and shows each
 * page's title and current address in the toolbar. The back key walks through web history before
 * the screen closes. The menu either reloads the page or lets the user pick an entry of
 * FirstActivity.movies_api. That entry's address, joined to the current page address, goes to the
 * shared Parser, whose callback shows a result dialog or a failure toast. Labels and map keys come
 * from the two hex-and-XOR decoders at the end, and mAgentWeb is set in initActivity before the
 * later callbacks read it.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityVideoParseBrowserBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import app.ui.AppUtils;
import image.ImageLoader;
import parser.ParsedVideoInfo;
import videoparse.Parser;

public class VideoParseBrowserActivity extends BaseActivity<ActivityVideoParseBrowserBinding> {

    /**
     * Assigned once in initActivity; the title callback, back handling, menu and getVideoUrl all
     * dereference it.
     */
    private AgentWeb mAgentWeb;

    private final WebViewClient mWebViewClient =
            new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }
            };

    private final WebChromeClient mWebChromeClient =
            new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // This runs for each title a page reports, so the toolbar follows navigation,
                    // and the subtitle is the web view's current URL.
                    binding.toolbar.setTitle(title);
                    binding.toolbar.setSubtitle(
                            mAgentWeb.getWebCreator().getWebView().getUrl());
                }
            };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        // Placeholder title shown until the first page reports its own.
        binding.toolbar.setTitle(R.string.video);

        // The toolbar must be installed as the action bar before getSupportActionBar is read, and
        // requireNonNull throws if no action bar is present.
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);

        // Fills binding.web with the web view, shows a progress indicator in green_main, sets the
        // other-page policy to DISALLOW, intercepts unknown URLs, then loads the URL from the
        // intent extra whose key comes from stringDecrypt.
        mAgentWeb =
                AgentWeb.with(this)
                        .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator(
                                ContextCompat.getColor(context, R.color.green_main))
                        .setWebView(new AgentWebView(context))
                        .setWebChromeClient(mWebChromeClient)
                        .setWebViewClient(mWebViewClient)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                        .interceptUnkownUrl()
                        .createAgentWeb()
                        .ready()
                        .go(getIntent().getStringExtra(stringDecrypt("", 40)));
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        binding.tipHide.setOnClickListener(this::hideTip);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // back() returns false once the web history is exhausted, and only then does the activity
        // finish with its exit transition; super is never called.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }

    /**
     * The toolbar arrow closes at once, skipping the web history that the back key walks.
     */
    private void navigateBack(View v) {
        finish();
    }

    private void hideTip(View v) {
        // Starting the delayed transition before hiding the tip makes the layout animate its
        // collapse instead of jumping.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.tipLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 and 1 are the ones onOptionsItemSelected checks: 0 reloads and 1 opens the
        // API picker.
        menu.add(Menu.NONE, 0, 0, stringDecrypt("", 40))
                .setIcon(R.drawable.baseline_refresh_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 1, 0, stringDecrypt("", 40))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        if (menuItem.getItemId() == 1) {
            var builder = new MaterialAlertDialogBuilder(context);
            // apiNames follows the order of movies_api, so a checked row position indexes the
            // matching map.
            var apiNames = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
                apiNames[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("", 40)));
            }
            builder.setPositiveButton(
                            stringDecrypt("", 40),
                            (dialogInterface, which) -> {
                                // The selection is read only when the positive button is pressed;
                                // row 0 starts checked, and the INVALID_POSITION guard covers the
                                // case of no selection.
                                var position =
                                        ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                                if (position != ListView.INVALID_POSITION) {
                                    var item = FirstActivity.movies_api.get(position);
                                    var url = String.valueOf(item.get(stringDecrypt("", 40)));
                                    getVideoUrl(url);
                                }
                            })
                    .setNegativeButton(stringDecrypt("", 40), null);
            var alertDialog = builder.setSingleChoiceItems(apiNames, 0, null).create();
            alertDialog.setTitle(stringDecrypt("", 40));
            alertDialog.show();
        }
        // Both handled ids still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    private void getVideoUrl(String url) {
        // Both callback outcomes dismiss the loading dialog opened here.
        AppUtils.showLoadingDialog(context);
        Toast.makeText(context, stringDecrypt("", 40), Toast.LENGTH_SHORT).show();
        Activity activity = (Activity) context;
        // the parser is shared across calls
        if (Parser.instance == null || Parser.instance.activity != activity) {
            Parser.instance = new Parser(activity);
        }
        var parser = Parser.instance;
        // A reused parser keeps its earlier settings, so the timeouts, listener, loader and URL
        // are reassigned on every call; userAgent is static and shared by all parsers.
        parser.connectOutTime = 50000L;
        parser.readOutTime = 15000L;
        Parser.userAgent = WebSettings.getDefaultUserAgent(context);
        parser.listener =
                new ParseResultCallback() {
                    @Override
                    public void onSuccess(ParsedVideoInfo parsedVideoInfo) {
                        AppUtils.loadingDialog.dismiss();
                        var builder = new MaterialAlertDialogBuilder(context);
                        builder.setNeutralButton(decryptString(""), null);
                        builder.setNegativeButton(decryptString(""), null);
                        builder.setPositiveButton(decryptString(""), null);
                        var alertDialog = builder.create();
                        alertDialog.setTitle(decryptString(""));
                        alertDialog.setMessage(parsedVideoInfo.getMessage());
                        // The buttons carry no listeners here; the show listener receives this
                        // callback, the dialog and the parsed info.
                        alertDialog.setOnShowListener(new VideoParseDialogListener(this, alertDialog, parsedVideoInfo));
                        alertDialog.show();
                    }

                    @Override
                    public void onFailure() {
                        AppUtils.loadingDialog.dismiss();
                        Toast.makeText(context, decryptString(""), Toast.LENGTH_SHORT).show();
                    }
                };
        parser.imageLoader = new ImageLoader();
        // The chosen API address and the current page URL are joined directly, with no separator
        // or encoding.
        parser.url = url + mAgentWeb.getWebCreator().getWebView().getUrl();
        parser.execute();
    }

    /**
     * Each pair of input characters becomes one byte, built from the index of each character in a
     * lookup string with the high nibble first. The output is half the input's length, and an odd
     * last character is dropped. The bytes are then unchained with XOR and read in the named
     * charset, and any exception is printed and an empty string returned.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            // Convert hexadecimal string to byte array
            int len = input.length() / 2;
            byte[] byteText = new byte[len];
            char[] chars = input.toCharArray();
            for (int i = 0; i < len; i++) {
                byteText[i] = (byte) ((("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1]))));
            }
            byte C;
            // The mask depends on key: key 40 gives 40 ^ 0x52 = 122.
            byte MK = (byte) (key ^ 0x52);
            // The first byte has no predecessor, so it is XORed only with a fixed constant.
            byteText[0] = (byte) (byteText[0] ^ (byte) 0x17);
            // decrypt data
            for (int i = 1; i < len; i++) {
                C = byteText[i];
                // byteText[i - 1] is already decoded when byte i is processed, so each output is
                // input ^ previous output ^ mask and the loop must run in ascending order; for
                // example, output1 = input1 ^ output0 ^ MK.
                byteText[i] = (byte) (C ^ byteText[i - 1] ^ MK);
            }
            return new String(byteText, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same scheme as stringDecrypt, but with a fixed mask of 75, a different first-byte
     * constant and no key argument; being private, it is reached from the callback through
     * ParseResultCallback.
     */
    private static String decryptString(String input) {
        try {
            // Convert hexadecimal string to byte array
            int len = input.length() / 2;
            byte[] byteText = new byte[len];
            char[] chars = input.toCharArray();
            for (int i = 0; i < len; i++) {
                byteText[i] = (byte) ((("".indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1]))));
            }
            byte current;
            byte mask = (byte) 75;
            byteText[0] = (byte) (byteText[0] ^ (byte) 0x7b);
            // decrypt data
            for (int i = 1; i < len; i++) {
                current = byteText[i];
                byteText[i] = (byte) (current ^ byteText[i - 1] ^ mask);
            }
            return new String(byteText, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * The parse callback's type, as VideoParseDialogListener and the dialog's button listeners
     * reach the screen and its decoder through it.
     */
    public abstract class ParseResultCallback implements Parser.ParseCallback {
        /**
         * Both fields hold the enclosing activity, so anything holding the callback can reach the
         * screen.
         */
        public final VideoParseBrowserActivity activity = VideoParseBrowserActivity.this, outer = VideoParseBrowserActivity.this;

        /**
         * Forwards unchanged to the enclosing class's private decoder.
         */
        public static String decryptString(String input) {
            return VideoParseBrowserActivity.decryptString(input);
        }
    }
}
