/*
 * Shows a web page in an embedded AgentWeb view placed inside binding.scroll, loading the URL and
 * setting the title from intent extras. Back presses walk the page history first and finish the
 * activity only when no earlier page remains. A download started by the page opens a dialog with
 * three choices: queue the file with Aria and open DownActivity, hand the URL to another app
 * through an intent, or pass it to DialogActionListener. A three-item switch panel is shown and
 * hidden by swapping cards with AppUtils.transitionView. The static dispatch methods let the
 * listener classes reach the private handlers.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.movie.activity.ActivityClickDispatcher;
import com.app.wlrjk.adapter.SwitchListAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.FileUtils;
import app.ui.AppUtils;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

  /**
   * Set once in initActivity; onBackPressed and the download listener reach the WebView through
   * it, so neither may run before initActivity completes.
   */
  public AgentWeb mAgentWeb;

  /**
   * Link clicks keep AgentWeb's default handling, and page-start events are ignored.
   */
  private WebViewClient mWebViewClient =
      new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap icon) {}
      };

  /**
   * Passes titles through unchanged; the toolbar title comes from the intent extra instead.
   */
  private WebChromeClient mWebChromeClient =
      new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
          super.onReceivedTitle(view, title);
        }
      };

  private void initData() {}

  private void navigateBack(View view) {
    // Navigate back
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // Uses the WebView's own history, so the activity only closes once the first loaded page is
    // showing.
    if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
      mAgentWeb.getWebCreator().getWebView().goBack();
    } else {
      finish();
    }
  }

  private void copyUrlToClipboard(AlertDialog alertDialog, String url, View view) {
    // Copy URL to clipboard
    alertDialog.dismiss();
    // The dialog is dismissed first, so the toast appears without the dialog over it; the URL then
    // becomes a plain-text clip on the system clipboard.
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(BrowserActivity.stringDecrypt("", 95));
    ClipData clip = ClipData.newPlainText(BrowserActivity.stringDecrypt("", 95), url);
    clipboard.setPrimaryClip(clip);
    Toast.makeText(
            context, BrowserActivity.stringDecrypt("", 95), Toast.LENGTH_SHORT)
        .show();
  }

  private void onSwitchItemClick(
      String[] keys, View view, HashMap<String, Object> item, int position) {
    // Handle switch item click
    binding.switchLayout.setVisibility(View.INVISIBLE);
    // Hides the panel and turns the switch card back into the icon card, as hideSwitchLayout does.
    AppUtils.transitionView(binding.getRoot(), binding.switchCard, binding.iconCard);
    keys[0].equals(item.get(BrowserActivity.stringDecrypt("", 95)));
    keys[1].equals(item.get(BrowserActivity.stringDecrypt("", 95)));
  }

  private static String decodeFileName(String fileName) {
    // Decoding percent escapes before taking getName drops any directory parts, so a name such as
    // a%2Fb.apk ends up as b.apk.
    String name = new File(URLDecoder.decode(fileName)).getName();
    // A name of "." or ".." would point at a directory, so each dot becomes an underscore: "."
    // gives "_" and ".." gives "__".
    if (name.equals(".") || name.equals("..")) {
      return name.replace('.', '_');
    }
    return name;
  }

  private void hideSwitchLayout(View view) {
    // Hide switch layout
    binding.switchLayout.setVisibility(View.INVISIBLE);
    AppUtils.transitionView(binding.getRoot(), binding.switchCard, binding.iconCard);
  }

  private void showSwitchLayout(View view) {
    // Show switch layout
    binding.switchLayout.setVisibility(View.VISIBLE);
    AppUtils.transitionView(binding.getRoot(), binding.iconCard, binding.switchCard);
  }

  // Decodes a hex string and undoes the chained XOR applied to it
  public static String stringDecrypt(String encryptedText, int key) {
    try {
      // Every two characters form one byte, so an odd trailing character is ignored.
      int len = encryptedText.length() / 2;

      char[] chars = encryptedText.toCharArray();
      byte[] bytes = new byte[len];

      for (int i = 0; i < len; i++) {
        // The first character of each pair is the high nibble and the second is the low nibble.
        bytes[i] =
            (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
      }

      byte[] data = bytes;

      // With key 95 this is 34 ^ 95 = 125.
      int keystream = (byte) (34 ^ key);
      // The first byte has no earlier byte, so it is only XORed with a fixed value.
      data[0] ^= 21;
      for (int i = 1; i < data.length; i++) {
        // data[i - 1] has already been decoded by this point, so each byte depends on the plain
        // value before it and on the keystream.
        data[i] ^= data[i - 1] ^ keystream;
      }

      return new String(data, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // Entry points used by the listener classes
  public static void dispatchBack(BrowserActivity activity, View view) {
    activity.navigateBack(view);
  }

  public static void dispatchHideSwitch(BrowserActivity activity, View view) {
    activity.hideSwitchLayout(view);
  }

  public static void dispatchCopy(
      BrowserActivity activity, AlertDialog alertDialog, String url, View view) {
    activity.copyUrlToClipboard(alertDialog, url, view);
  }

  public static void dispatchShowSwitch(BrowserActivity activity, View view) {
    activity.showSwitchLayout(view);
  }

  public static void dispatchSwitchItemClick(
      BrowserActivity activity, String[] keys, View view, HashMap item, int position) {
    activity.onSwitchItemClick(keys, view, item, position);
  }

  @Override
  public void initActivity(Bundle bundle) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.statusBarColor(R.color.status_bar);
    immersionBar.transparentNavigationBar();
    immersionBar.statusBarDarkFont(false);
    // Icon darkness follows the current uiMode value.
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
    immersionBar.init();
    // ActivityClickDispatcher with code 2 handles the back button.
    binding.back.setOnClickListener(new ActivityClickDispatcher(2, this));
    AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
    AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
    // The title comes from one intent extra, and the URL loaded below comes from another.
    binding.title.setText(getIntent().getStringExtra(BrowserActivity.stringDecrypt("", 95)));

    // The AgentWeb view fills binding.scroll. DERECT opens other pages in the same view, and
    // interceptUnkownUrl stops schemes that have no matching page.
    mAgentWeb =
        AgentWeb.with(this)
            .setAgentWebParent(
                binding.scroll,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(BrowserActivity.this.getResources().getColor(R.color.white))
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setOpenOtherPageWays(
                com.just.agentweb.DefaultWebClient.OpenOtherPageWays
                    .DERECT)
            .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(getIntent().getStringExtra(BrowserActivity.stringDecrypt("", 95)));
    // Turns off the over-scroll glow.
    mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Runs each time the page starts a download, and builds a fresh dialog for that URL.
    mAgentWeb.getWebCreator().getWebView().setDownloadListener(
        (url, userAgent, contentDisposition, mimetype, contentLength) -> {
          // Handle download action
          AlertDialog alertDialog =
              new MaterialAlertDialogBuilder(context)
                  .setPositiveButton(BrowserActivity.stringDecrypt("", 95), null)
                  .setNegativeButton(BrowserActivity.stringDecrypt("", 95), null)
                  .setNeutralButton(BrowserActivity.stringDecrypt("", 95), null)
                  .create();

          alertDialog.setTitle(BrowserActivity.stringDecrypt("", 95));
          alertDialog.setMessage(
              BrowserActivity.stringDecrypt(
                      "",
                      95));
          // The buttons exist only once the dialog is shown, so their listeners are set here. They
          // replace the default handlers, which closed the dialog, and each handler dismisses it
          // itself.
          alertDialog.setOnShowListener(
              dialog -> {
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

                positiveButton.setOnClickListener(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        alertDialog.dismiss();
                        // The name comes from the URL, Content-Disposition and MIME type, and
                        // decodeFileName then reduces it to a bare file name.
                        String fileName =
                            URLUtil.guessFileName(url, contentDisposition, mimetype);
                        // The extend field stores an intent extra with the task, and the file goes
                        // under the external path in a folder named after the app.
                        Aria.download(context)
                            .load(url)
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(
                                getIntent().getStringExtra(BrowserActivity.stringDecrypt("", 95)))
                            .setFilePath(
                                FileUtils.getExternalPath()
                                    + BrowserActivity.stringDecrypt("", 95)
                                    + getString(R.string.app_name)
                                    + BrowserActivity.stringDecrypt("", 95)
                                    + decodeFileName(fileName))
                            .create(); // 启动下载
                        // Opens DownActivity right after the task is created, so the user can
                        // follow the download.
                        startActivity(new Intent(context, DownActivity.class));
                      }
                    });

                negativeButton.setOnClickListener(
                    new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                        alertDialog.dismiss();
                        // If no app can handle the intent, the exception is logged and nothing
                        // else happens.
                        try {
                          Uri uri = Uri.parse(url);
                          Intent intent = new Intent();
                          intent.setAction(BrowserActivity.stringDecrypt("", 95));
                          intent.setData(uri);
                          startActivity(intent);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    });

                // The neutral action is handled by DialogActionListener, which gets the dialog and
                // the URL.
                neutralButton.setOnClickListener(new DialogActionListener(this, alertDialog, url));
              });

          // Shown before the window attributes are changed, so the width set below applies to the
          // window that is now on screen.
          alertDialog.show();

          WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
          // Integer division, so a 1080-pixel-wide screen gives 108 * 9 = 972 pixels and a
          // 1085-pixel screen also gives 972.
          params.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
          alertDialog.getWindow().setAttributes(params);
        });

    // Labels for the three switch items; the same array is given to BrowserClickListener, so click
    // handling sees them in the same order.
    String[] strings = new String[] {
      BrowserActivity.stringDecrypt("", 95),
      BrowserActivity.stringDecrypt("", 95),
      BrowserActivity.stringDecrypt("", 95)
    };
    String[] res = new String[] {
      "",
      "",
      ""
    };
    // Each item holds one label and one resource string under two keys; the loop count 3 must
    // match both arrays.
    ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      HashMap<String, Object> item = new HashMap<>();
      item.put(BrowserActivity.stringDecrypt("", 95), strings[i]);
      item.put(BrowserActivity.stringDecrypt("", 95), res[i]);
      data.add(item);
    }
    BaseAdapter adapter = new SwitchListAdapter(data);
    // BrowserClickListener gets the labels array and routes item clicks to onSwitchItemClick.
    adapter.setOnItemClickListener(new BrowserClickListener(this, strings));
    binding.switchRv.setAdapter(adapter);
    // Tapping the open panel hides it again, and tapping the icon card opens it.
    binding.switchLayout.setOnClickListener(new MultiViewClickListener(1, this));
    binding.iconCard.setOnClickListener(new SwitchLinkSettingsClickListener(0, this));
    // Runs last, after the views and the web view are set up.
    initData();
  }
}
