/*
 * Loads an image reply from a fixed URL and lets the user save the displayed picture. While either
 * job runs, the shared AppUtils.loadingDialog is shown, and it is dismissed when the request
 * succeeds or fails and when saving either completes or has no file. Replies are parsed by Gson
 * into a HashMap and handed to LoadedReplyRunnable on the UI thread. Saving starts on a new
 * thread, writes the ImageView's bitmap as a PNG under the external path, asks the media scanner
 * to index it and then shows a toast on the UI thread. The static dispatch methods let the
 * listener classes reach the private handlers.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.app.movie.activity.ToolbarNavListener;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityBuyerWeifareBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import json.JsonHelper;
import com.google.gson.JsonSyntaxException;
import app.ui.FileUtils;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {

  private void getImage() {
    AppUtils.showLoadingDialog(context);
    HttpRequest request = new HttpRequest();
    // The request address comes from stringDecrypt with key 19.
    request.url = BuyerWelfareActivity.stringDecrypt("", 19);
    request.build().enqueue(new BuyerWelfareCallback(BuyerWelfareActivity.this) {
      @Override
      public void onSuccess(int responseCode, Object responseData) {
        String json = (String) responseData;
        // Dismissed before parsing, so a bad reply cannot leave the dialog open.
        AppUtils.loadingDialog.dismiss();
        try {
          HashMap dataMap =
              (HashMap) JsonHelper.getGson().fromJson(json, new MapTypeToken().getType());
          // Views are touched only from the UI thread, so the parsed map goes to
          // LoadedReplyRunnable through runOnUiThread.
          runOnUiThread(new LoadedReplyRunnable(1, this, dataMap));
        } catch (JsonSyntaxException | NullPointerException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Exception exception) {
        AppUtils.loadingDialog.dismiss();
      }
    });
  }

  private void closeScreen(View view) {
    finish();
  }

  private void loadImage(View view) {
    getImage();
  }

  private void saveImage(View view) {
    AppUtils.showLoadingDialog(context);
    // The file work runs off the UI thread, and the loading dialog stays up until saveBitmapToFile
    // ends.
    new Thread(new ActionRunnable(0, this)).start();
  }

  private void saveBitmapToFile() {
    String path = null;
    // Takes whatever bitmap the ImageView is showing at this moment.
    Bitmap bitmap = ((BitmapDrawable) binding.img.getDrawable()).getBitmap();
    // The folder and the date-stamped file name come from stringDecrypt pieces, with the app name
    // in the folder, so each save gets a new name.
    String folder = BuyerWelfareActivity.stringDecrypt("", 19) + getString(R.string.app_name) + BuyerWelfareActivity.stringDecrypt("", 19);
    String fileName = BuyerWelfareActivity.stringDecrypt("", 19)
        + new SimpleDateFormat(BuyerWelfareActivity.stringDecrypt("", 19))
        .format(new Date())
        + (BuyerWelfareActivity.stringDecrypt("", 19));
    if (bitmap != null) {
      String pathName = FileUtils.getExternalPath();
      File folderFile = new File(pathName.concat(folder));
      // Creates the folder only when it does not exist yet.
      if (!folderFile.exists()) {
        FileUtils.ensureDirectory(FileUtils.getExternalPath().concat(folder));
      }

      File dir = new File(FileUtils.getExternalPath().concat(folder));
      File file = new File(dir, fileName);
      FileOutputStream out = null;
      try {
        out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        // Set only after a successful write, so a failed save leaves path null and takes the else
        // branch below.
        path = file.getAbsolutePath();
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // Closed in finally so the stream is released whether compress succeeds or throws.
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    if (path != null) {
      String savedPath = path;
      // Let the media scanner pick up the saved image, then notify the user
      MediaScannerConnection.scanFile(
          context,
          new String[] {path},
          null,
          (scannedPath, uri) -> {
            Intent intent = new Intent(BuyerWelfareActivity.stringDecrypt("", 19));
            intent.setData(uri);
            context.sendBroadcast(intent);
            AppUtils.loadingDialog.dismiss();
            // Toasts need the UI thread, and this callback may run elsewhere.
            runOnUiThread(new ScanCompleteRunnable(0, this, savedPath));
          });
    } else {
      // Nothing was written, so only the dialog is closed and no toast is shown.
      AppUtils.loadingDialog.dismiss();
    }
  }

  private void showSavedToast(String savedPath) {
    // The message is a fixed text followed by part of the saved path, cut out with
    // AppUtils.extractBetween starting at the external storage root.
    Toast.makeText(
            context,
            BuyerWelfareActivity.stringDecrypt("", 19)
                + AppUtils.extractBetween(savedPath, FileUtils.getExternalPath(), ""),
                Toast.LENGTH_SHORT)
        .show();
  }

  // Decodes a hex string and undoes the chained XOR applied to it
  public static String stringDecrypt(String encryptedData, int key) {
    try {
      byte[] bytes =
          new byte[((encryptedData.length()) / 2)];

      for (int i = 0; i < bytes.length; i++) {
        bytes[i] = (byte) ((("".indexOf(encryptedData.charAt(i * 2))) << 4)
            | ("".indexOf(encryptedData.charAt(i * 2 + 1))));
      }

      byte[] decodedKey = bytes;

      // With key 19 this is 68 ^ 19 = 87. The decode loop works like the one in BrowserActivity,
      // but with a different first-byte value.
      final int XOR_KEY = (byte) (68 ^ key);
      decodedKey[0] ^= 109;
      for (int i = 1; i < decodedKey.length; i++) {
        decodedKey[i] ^= decodedKey[i - 1] ^ XOR_KEY;
      }

      return new String(decodedKey, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  // Entry points used by the listener classes
  public static void dispatchClose(BuyerWelfareActivity activity, View view) {
    activity.closeScreen(view);
  }

  public static void dispatchSaveImage(BuyerWelfareActivity activity, View view) {
    activity.saveImage(view);
  }

  public static void dispatchSavedToast(BuyerWelfareActivity activity, String savedPath) {
    activity.showSavedToast(savedPath);
  }

  public static void dispatchReload(BuyerWelfareActivity activity, View view) {
    activity.loadImage(view);
  }

  public static void dispatchSaveBitmap(BuyerWelfareActivity activity) {
    activity.saveBitmapToFile();
  }

  // A String reply of the image request, handled as the request's callback handles it
  public static void handleResponse(BuyerWelfareActivity activity, String json) {
    // Parses the same way as the request callback, but parse errors are not caught here and reach
    // the caller.
    HashMap dataMap = (HashMap) JsonHelper.getGson().fromJson(json, new MapTypeToken().getType());
    activity.runOnUiThread(new LoadedReplyRunnable(1, new BuyerWelfareCallback(activity), dataMap));
  }

  @SuppressLint("ResourceAsColor")
  @Override
  public void initActivity(Bundle bundle) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
    immersionBar.init();
    // All base padding is 0 dp, so the bottom padding equals the system bar inset. For example, a
    // 48-pixel bar gives 48 pixels of bottom padding. Returning CONSUMED keeps child views from
    // applying the insets again.
    ViewCompat.setOnApplyWindowInsetsListener(
        binding.linear,
        new OnApplyWindowInsetsListener() {
          @NonNull
          @Override
          public WindowInsetsCompat onApplyWindowInsets(
              @NonNull View v, @NonNull WindowInsetsCompat insets) {
            Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(
                AppUtils.dpToPx(context, 0.0F),
                AppUtils.dpToPx(context, 0.0F),
                AppUtils.dpToPx(context, 0.0F),
                AppUtils.dpToPx(context, 0.0F) + systemBarsInsets.bottom);
            return WindowInsetsCompat.CONSUMED;
          }
        });
    binding.toolbar.setTitle(BuyerWelfareActivity.stringDecrypt("", 19));

    setSupportActionBar(binding.toolbar);
    // setSupportActionBar has just installed the toolbar, so the action bar is present here.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    binding.toolbar.setNavigationOnClickListener(new ToolbarNavListener(2, this));

    // The image is requested as soon as the screen opens, and button1 requests it again.
    getImage();
    binding.button1.setOnClickListener(new ViewClickRouter(0, this));
    binding.button2.setOnClickListener(new SaveImageOrSearchClickListener(this, 0));
  }
}
