/*
 * Builds a query screen whose floating button reads the text field, appends its text to a decoded
 * base URL and sends an HttpRequest. The JSON reply is parsed into a map, and three of its fields,
 * each with a label, are written into a text view. A loading dialog opened before the request is
 * dismissed in both the success and the failure callback, and a failure opens an alert showing the
 * exception text. The copy button puts the text view's current contents on the clipboard, and
 * queryBinding re-enters the same flow by clicking the button.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityQqBindingBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import json.JsonHelper;
import app.ui.AppUtils;
import app.ui.DialogShowListener;
import app.ui.ResponseCallback;

public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {
	
	private HashMap<String, Object> map = new HashMap<>(); 
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(); 
	
	/**
	 * Each pair of characters becomes one byte from their positions in the lookup string, high
	 * four bits first. The first byte is then XORed with 32 and each later byte with the decoded
	 * byte before it and with encryptKey ^ 8, which is 51 for the key 59 used throughout this
	 * class. Input under two characters, or any other exception, ends in a printed stack trace and
	 * an empty string.
	 */
	public static String stringDecrypt(String str, int encryptKey) {
        try {
            int strLength = str.length() / 2;
            char[] strChar = str.toCharArray();
            byte[] strByte = new byte[strLength];
            for(int i = 0; i < strLength; i++) {
                    strByte[i] = (byte)(("".indexOf(strChar[2 * i])<<4) | "".indexOf(strChar[2 * i + 1]));
            }
            byte decryptKey = (byte)(encryptKey ^ 8);
            strByte[0] = (byte)(strByte[0] ^ 32);
            for(int i = 1; i < strLength; i++) {
                    strByte[i] = (byte)(strByte[i] ^ strByte[i - 1] ^ decryptKey);
            }
            str = new String(strByte, "");
        } catch(Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		// uiMode 33 is night mode (0x20) on a normal-type device (0x01)
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		// Because every dp conversion here is of 0, only the bottom padding is non-zero, and it
		// equals the system-bar bottom inset. Returning CONSUMED marks the insets as used up at
		// this view.
		ViewCompat.setOnApplyWindowInsetsListener(binding.linear, new androidx.core.view.OnApplyWindowInsetsListener() {
                                @NonNull
                                @Override
                                public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
                                        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                                        // Paddingを動的に設定
                                        view.setPadding(
                                                AppUtils.dpToPx(context, 0),
                                                AppUtils.dpToPx(context, 0),
                                                AppUtils.dpToPx(context, 0),
                                                AppUtils.dpToPx(context, 0) + statusBarInsets.bottom
                                        );

                                        return WindowInsetsCompat.CONSUMED;
                                }
							});
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 59));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		
		binding.fab.setOnClickListener(v -> {
			// An empty field only shows a toast; no dialog is opened and no request is sent.
			if(TextUtils.isEmpty(binding.textInputEditText1.getText())) {
				Toast.makeText(context, stringDecrypt("", 59), Toast.LENGTH_SHORT).show();
			} else {
				// This is the AppUtils.loadingDialog that both callbacks dismiss, so each way out
				// of the request clears it.
				AppUtils.showLoadingDialog(context);
				HttpRequest request = new HttpRequest();
				// The request URL is the decoded base followed directly by the entered text.
				request.url = stringDecrypt("", 59).concat(binding.textInputEditText1.getText().toString());
				request.build().enqueue(new ResponseCallback(1) {
					@Override
					@SuppressLint("")
					public final void onSuccess(int code, Object responseBody) {
						String responseMessage = (String) responseBody;
						AppUtils.loadingDialog.dismiss();
						// The body, cast to String, is parsed by Gson into a HashMap, with the
						// target type supplied by MapTypeTokenG.
						HashMap<String, Object> response = JsonHelper.getGson().fromJson(responseMessage, new MapTypeTokenG().getType());
						TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
						// Builds label, value, label, value, label, value from three keys;
						// String.valueOf turns a missing key into the text null instead of
						// failing.
						binding.textview.setText(stringDecrypt2("").concat(String.valueOf(response.get(stringDecrypt2("")))).concat(stringDecrypt2("").concat(String.valueOf(response.get(stringDecrypt2("")))).concat(stringDecrypt2("").concat(String.valueOf(response.get(stringDecrypt2("")))))));
					}
					
					@Override
					public final void onFailure(Exception e) {
						AppUtils.loadingDialog.dismiss();
						String details = e.toString();
						// Both buttons have null listeners, so either one simply closes the
						// dialog. The exception text is used both as the message and as the value
						// passed to DialogShowListener.
						final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
						.setPositiveButton(AppUtils.decodeString(""), null)
						.setNegativeButton(AppUtils.decodeString(""), null)
						.create();
						dialog.setTitle("");
						dialog.setMessage(details);
						dialog.setOnShowListener(new DialogShowListener(dialog, context,  details));
						dialog.show();
						WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
						// Division happens before multiplication, so the width is truncated first:
						// a 1080-pixel screen gives 108 * 9 = 972, and so does a 1089-pixel
						// screen.
						params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
						dialog.getWindow().setAttributes(params);
						dialog.getWindow().setWindowAnimations(R.style.AppTheme_Open_Animation);
					}
					
					// Uses the same pair-to-byte decoding with fixed values: the first byte is
					// XORed with 12 and each later byte with the decoded byte before it and with
					// 122. Any exception yields an empty string.
					public static String stringDecrypt2(String str) {
        				try {
            					int strLength = str.length() / 2;
            					char[] strChar = str.toCharArray();
            					byte[] strByte = new byte[strLength];
            					for(int i = 0; i < strLength; i++) {
                    					strByte[i] = (byte)(("".indexOf(strChar[2 * i])<<4) | "".indexOf(strChar[2 * i + 1]));
            					}
            					byte decryptKey = (byte) 122;
            					strByte[0] = (byte)(strByte[0] ^ 12);
            					for(int i = 1; i < strLength; i++) {
                    					strByte[i] = (byte)(strByte[i] ^ strByte[i - 1] ^ decryptKey);
            					}
            					str = new String(strByte, "");
        				} catch(Exception e) {
            					e.printStackTrace();
            					str = "";
        				}
        				return str;
					}
				});
			}
		});
		
		binding.copy.setOnClickListener(v -> {
			// The service name and clip label are decoded at click time. The clip holds whatever
			// the text view shows, which is its initial text if no query has succeeded yet.
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(stringDecrypt("", 59)); 
			android.content.ClipData clip = android.content.ClipData.newPlainText(stringDecrypt("", 59), binding.textview.getText().toString()); 
			clipboard.setPrimaryClip(clip); 
			Toast.makeText(context, stringDecrypt("", 59), Toast.LENGTH_SHORT).show();
		});
	}

	// Entry point used by AtlasDownloadClickListener (kind 1): the query the fab starts
	public static void queryBinding(QqBindingActivity activity, View view) {
		// Clicking the button runs its listener, so the empty-field check and the request behave
		// exactly as for a user tap; the view argument is not read.
		activity.binding.fab.performClick();
	}
}
