/*
 * Shows a splash screen that fetches a remote configuration, decodes it into public static maps
 * and lists for other classes, and counts down before opening MainActivity. initActivity shows a
 * modal loading dialog and then calls makeHttpRequest. Its callback picks the text to parse, may
 * unwrap a three-level JSON envelope, AES-decrypts the payload, fills the static fields and the
 * views, and schedules the one-second timer. Request or parse failures raise tries; once tries
 * reaches MAX_TRIES the task is closed. The timer task counts duration down on the UI thread and,
 * at zero, cancels the timer and starts MainActivity.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityFirstBinding;
import com.app.movie.activity.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import app.ui.AppUtils;
import app.ui.ResponseCallback;

import http.HttpRequest;
import json.JsonHelper;
import crypto.AesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The generic parameter is the view-binding type behind the binding field; binding and context are
 * both inherited from BaseActivity, not declared here.
 */
public class FirstActivity extends BaseActivity<ActivityFirstBinding> {
	/**
	 * Seconds left on the countdown. The 5 is replaced from the config before the timer is
	 * scheduled, so it only shows if a tick somehow runs first.
	 */
	private int duration = 5;
	private Timer timer = new Timer();
	/**
	 * Timer runs this on its own background thread, so view updates are posted with runOnUiThread.
	 * With duration 5, ticks show 4, 3, 2, 1 and 0, and the sixth tick finds 0 and leaves, about
	 * six seconds after scheduling.
	 */
	private TimerTask timerTask = new TimerTask() {
		@Override
		@SuppressLint("")
		public void run() {
			runOnUiThread(
					() -> {
						if (duration > 0) {
							duration--;
							binding.date.setText(String.valueOf(FirstActivity.this.duration));
							binding.materialbutton1.setText("跳过 | ".concat(String.valueOf(FirstActivity.this.duration)));
						} else {
							// Cancelling before starting the next screen stops any further tick
							// from launching MainActivity a second time.
							timer.cancel();
							Intent intent = new Intent();
							intent.setClass(context, MainActivity.class);
							startActivity(intent);
							// Finishing removes the splash from the back stack, so Back in
							// MainActivity does not return here.
							finish();
						}
					});
		}
	};

	/**
	 * Only urls[0] is ever requested; showChoiceDialog pairs it with titles[0] as its single
	 * entry.
	 */
	private String[] urls = {stringDecrypt("", 55)};

	/**
	 * Failure counter shared by every failure path and reset by the choice dialog. With MAX_TRIES
	 * at 1, the first failure already makes tries meet the limit.
	 */
	private int tries = 0;
	private final int MAX_TRIES = 1;
	/**
	 * Created by showLoadingDialog, which must run before makeHttpRequest because every callback
	 * path dismisses it.
	 */
	private AlertDialog loadDialog;

	/**
	 * Replaced as a whole on each successful parse, not merged, and the lists below are then read
	 * out of it.
	 */
	public static HashMap<String, Object> config = new HashMap<>();
	/**
	 * Each list comes from one field of config. A missing field gives null rather than an empty
	 * list, since Gson writes null as "null" and reads "null" back as null.
	 */
	public static ArrayList<HashMap<String, Object>> inform = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> fourItem = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> lanzou = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> banner = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
	public static ArrayList<HashMap<String, Object>> homeTools = new ArrayList<>();
	public static ArrayList<String> hotTools = new ArrayList<>();
	private String[] titles = {stringDecrypt("", 55),
			stringDecrypt("", 55), stringDecrypt("", 55),
			stringDecrypt("", 55), stringDecrypt("", 55),
			stringDecrypt("", 55)};

	/**
	 * Order matters: the loading dialog must exist before the request is made, because the
	 * callback dismisses it.
	 */
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 33 = 夜间模式 | 普通界面类型
		ImmersionBar.with(this)
				.titleBar(binding.materialbutton1)
				.statusBarColor(android.R.color.transparent).transparentBar()
				.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
				.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		showLoadingDialog(context);
		makeHttpRequest(urls[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending ticks so a destroyed splash cannot start MainActivity.
		timer.cancel();
	}

	/**
	 * Sends one asynchronous request; the anonymous ResponseCallback does all parsing, view
	 * filling and failure counting.
	 */
	public void makeHttpRequest(String url) {
		HttpRequest request = new HttpRequest();
		request.url = url;
		request.build().enqueue(
				new ResponseCallback(1) {

					@Override
					public void onSuccess(int responseCode, Object response) {
						// The cast assumes the callback delivers the body as a String; null is
						// handled in the length log below.
						String result = (String) response;
						Log.d(decodeString(""),
								decodeString("").concat(String.valueOf((long) (result != null ? result.length() : 0)).concat(decodeString(""))));
						// Dismissed before parsing, so the catch blocks dismiss an already closed
						// dialog.
						loadDialog.dismiss();
						// When this flag is set, the string held in AppActivity.AppConfig is
						// parsed and the response body is used only for the length log.
						if (AppActivity.isAppConfig) {
							Log.d(decodeString(""), decodeString(""));
							try {
								HashMap<String, Object> parsedConfig;
								// The presence of a marker substring decides between the wrapped
								// envelope and a bare encrypted payload.
								if (AppActivity.AppConfig.contains(decodeString(""))) {
									HashMap<String, Object> debugMap =
											new Gson().fromJson(
													AppActivity.AppConfig, new TypeToken<HashMap<String, Object>>() {}.getType());
									// Each level is written back to JSON and re-read, turning
									// Gson's nested objects into a HashMap. A missing key yields
									// null here, and the next get then throws
									// NullPointerException, which is caught below.
									HashMap<String, Object> contentMap =
											new Gson()
													.fromJson(
															new Gson().toJson(debugMap.get(decodeString(""))), new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> dataMap =
											new Gson()
													.fromJson(
															new Gson().toJson(contentMap.get(decodeString("")))
															, new TypeToken<HashMap<String, Object>>() {}.getType());
									// Only one field of the innermost map is decrypted, with the
									// two further arguments; the decrypted text must itself be a
									// JSON object.
									parsedConfig =
											new Gson()
													.fromJson(
															AesUtils.decrypt(String.valueOf(dataMap.get(decodeString(""))), decodeString(""), decodeString("")), new TypeToken<HashMap<String, Object>>() {}.getType());
								} else {
									// Without the marker the whole text is trimmed first, so
									// surrounding whitespace or newlines do not reach the
									// decrypter.
									parsedConfig =
											new Gson()
													.fromJson(
															AesUtils.decrypt(
																	AppActivity.AppConfig.trim(), decodeString(""), decodeString("")),
															new TypeToken<HashMap<String, Object>>() {}.getType());
								}
								config = parsedConfig;
								Log.d(
										decodeString(""), new Gson().toJson(config));
								// The same toJson/fromJson round trip converts each config value
								// into an ArrayList of HashMaps.
								inform =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								fourItem =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								atlas_api =
										new Gson().fromJson(
												new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								banner =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								app_top =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								lanzou =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								shortvideo_api =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								movies =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString("")))
														, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								movies_api =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString(""))),
														new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								homeTools =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								// Must come before the view changes below so they animate over 400
								// ms instead of jumping.
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
								Glide.with(context)
										.load(String.valueOf(config.get(decodeString(""))))
										.fitCenter()
										.priority(Priority.IMMEDIATE)
										.transition(ImageLoader.crossFade(300, true))
										.into(binding.image);
								binding.image.setOnClickListener(new SwitchLinkSettingsClickListener(1, FirstActivity.this));
								binding.name.setText(String.valueOf(config.get(decodeString(""))));
								binding.date.setText(String.valueOf(config.get(decodeString(""))));
								// The field must be text of an integer such as "5". A bare JSON
								// number comes back from Gson as a Double whose text "5.0" makes
								// parseInt throw, which leads to the NumberFormatException
								// handler.
								duration = Integer.parseInt(String.valueOf(config.get(decodeString(""))));
								// The first tick comes one second after scheduling. A TimerTask
								// can be scheduled only once, so this line must run at most once
								// per activity or schedule throws IllegalStateException.
								timer.schedule(timerTask, 1000, 1000);
								binding.materialbutton1.setOnClickListener(new ViewClickListener(0, FirstActivity.this));
							} catch (JsonParseException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								// Same retry rule as onFailure: close the task once tries reaches
								// MAX_TRIES, otherwise offer the choice dialog.
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (NumberFormatException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (NullPointerException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (UnsupportedEncodingException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							}
						} else {
							// A null body passes the length log but makes contains throw
							// NullPointerException, which goes through that handler.
							Log.d(decodeString(""), decodeString(""));
							try {
								HashMap<String, Object> parsedConfig;
								// Same envelope test and unwrapping as the config branch above,
								// applied to the response body.
								if (result.contains(decodeString(""))) {
									HashMap<String, Object> debugMap =
											new Gson().fromJson(
													result, new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> contentMap =
											new Gson()
													.fromJson(
															new Gson().toJson(debugMap.get(decodeString("")))
															, new TypeToken<HashMap<String, Object>>() {}.getType());
									HashMap<String, Object> dataMap =
											new Gson()
													.fromJson(
															new Gson().toJson(contentMap.get(decodeString(""))
															), new TypeToken<HashMap<String, Object>>() {}.getType());
									parsedConfig =
											new Gson()
													.fromJson(
															AesUtils.decrypt(String.valueOf(dataMap.get(decodeString(""))), decodeString(""), decodeString("")), new TypeToken<HashMap<String, Object>>() {}.getType());
								} else {
									parsedConfig =
											new Gson()
													.fromJson(
															AesUtils.decrypt(result.trim(), decodeString(""), decodeString("")), new TypeToken<HashMap<String, Object>>() {}.getType());
								}
								config = parsedConfig;
								Log.d(
										decodeString(""), new Gson().toJson(config));
								fourItem =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								inform =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								fourItem =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								atlas_api =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								banner =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								app_top =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								lanzou =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								shortvideo_api =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								movies =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								movies_api =
										JsonHelper.getGson()
												.fromJson(JsonHelper.getGson().toJson(config.get(decodeString("")))
														, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								homeTools =
										new Gson().fromJson(new Gson().toJson(config.get(decodeString("")))
												, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
								TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
								Glide.with(context)
										.load(String.valueOf(config.get(decodeString(""))))
										.fitCenter()
										.priority(Priority.IMMEDIATE)
										.transition(ImageLoader.crossFade(300, true))
										.into(binding.image);
								binding.image.setOnClickListener(new SwitchLinkSettingsClickListener(1, FirstActivity.this));
								binding.name.setText(String.valueOf(config.get(decodeString(""))));
								binding.date.setText(String.valueOf(config.get(decodeString(""))));
								duration = Integer.parseInt(String.valueOf(config.get(decodeString(""))));
								// Same one-time scheduling rule as in the config branch.
								timer.schedule(timerTask, 1000, 1000);
								binding.materialbutton1.setOnClickListener(new ViewClickListener(0, FirstActivity.this));
							} catch (JsonParseException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (NumberFormatException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (NullPointerException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							} catch (UnsupportedEncodingException e) {
								Log.e(decodeString(""), decodeString(""), e);
								e.printStackTrace();
								tries++;
								if (tries >= MAX_TRIES) {
									loadDialog.dismiss();
									finishAffinity();
									return;
								}
								loadDialog.dismiss();
								showChoiceDialog(tries);
							}
						}
					}

					@Override
					public void onFailure(Exception error) {
						// Transport failures share the tries counter with parse failures but do
						// not print a stack trace.
						Log.e(decodeString(""), decodeString(""), error);
						tries++;
						if (tries >= MAX_TRIES) {
							loadDialog.dismiss();
							finishAffinity();
							return;
						}
						loadDialog.dismiss();
						showChoiceDialog(tries);
					}
				});
	}

	/**
	 * Hides the keyboard first; a context that is not an Activity, or one with no focused view,
	 * throws inside the try, and the dialog is still shown.
	 */
	private void showLoadingDialog(Context ctx) {
		// 先隐藏软键盘
		try {
			InputMethodManager inputManager =
					(InputMethodManager) ctx.getSystemService(stringDecrypt("", 55));
			inputManager.hideSoftInputFromWindow(
					((Activity) ctx).getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is not cancelable, so only the request callback can close it.
		loadDialog = new MaterialAlertDialogBuilder(ctx).create();
		View dialogView = View.inflate(ctx, R.layout.loading, null);
		loadDialog.setView(dialogView);
		loadDialog.setCancelable(false);
		// The window attributes are changed after show(), which is when the window is set up to
		// take them.
		loadDialog.show();
		Objects.requireNonNull(loadDialog.getWindow())
				.setBackgroundDrawable(new ColorDrawable(Color.parseColor(stringDecrypt("", 55))));
		WindowManager.LayoutParams params = loadDialog.getWindow().getAttributes();
		// Integer division happens first: on a 1080-pixel-wide screen, 1080 / 5 * 3 = 648. The
		// height reuses the width, so the dialog is square.
		params.width = ctx.getResources().getDisplayMetrics().widthPixels / 5 * 3;
		params.height = ctx.getResources().getDisplayMetrics().widthPixels / 5 * 3;
		params.dimAmount = 0.6f;
		loadDialog.getWindow().setAttributes(params);
		loadDialog.getWindow().setWindowAnimations(R.style.MyDialog);
	}

	/**
	 * Turns each pair of characters into one byte through an alphabet lookup, then undoes a
	 * chained XOR. For bytes a, b, c the outputs are a^0x48, then out0^b^k, then out1^c^k, so each
	 * byte depends on all earlier ones.
	 */
	public static String stringDecrypt(String encryptedText, int key) {
		try {
			int length = encryptedText.length() / 2;
			char[] zipCharArray = encryptedText.toCharArray();
			byte[] raw = new byte[length];
			for (int i = 0; i < length; i++) {
				int idx = i * 2;
				// The first character of a pair gives the high four bits and the second the low
				// four; with an odd length the last character is ignored.
				int high = "".indexOf(zipCharArray[idx]) << 4;
				raw[i] = (byte) ("".indexOf(zipCharArray[idx + 1]) | high);
			}

			// Only the low eight bits of key matter once it is mixed with 0x6e and cast to a byte.
			byte bKey = (byte) (key ^ 0x6e);
			byte prev = (byte) (raw[0] ^ 0x48);
			raw[0] = prev;
			for (int i = 1; i < length; i++) {
				prev = (byte) (prev ^ raw[i] ^ bKey);
				raw[i] = prev;
			}

			return new String(raw, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Lists the single URL with defaultChoice checked. Only 0 matches that entry, so any other
	 * value leaves nothing checked until the user taps, and OK then does nothing.
	 */
	private void showChoiceDialog(int defaultChoice) {
		String[] choiceTitles = new String[1];
		String[] choiceUrls = new String[1];
		choiceTitles[0] = titles[0];
		choiceUrls[0] = urls[0];
		AlertDialog choiceDialog =
				new MaterialAlertDialogBuilder(context)
						.setPositiveButton(stringDecrypt("", 55), (dialogInterface, which) -> {
							AlertDialog dialog = (AlertDialog) dialogInterface;
							int selectedPosition = dialog.getListView().getCheckedItemPosition();
							if (selectedPosition != ListView.INVALID_POSITION) {
								// Retries the chosen URL, and setting tries to the position, 0
								// here, resets the failure count for the new attempt.
								makeHttpRequest(choiceUrls[selectedPosition]);
								tries = selectedPosition;
							}
						})
						.setNegativeButton(stringDecrypt("", 55), (dialogInterface, which) -> {
							// Closes every activity in the task, not just the splash.
							finishAffinity();
						})
						.setSingleChoiceItems(choiceTitles, defaultChoice, null)
						.setCancelable(false)
						.create();
		choiceDialog.setTitle(stringDecrypt("", 55));
		choiceDialog.show();
		WindowManager.LayoutParams params = Objects.requireNonNull(choiceDialog.getWindow()).getAttributes();
		// On a 1080-pixel-wide screen: 1080 / 10 * 9 = 972 pixels.
		params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
		choiceDialog.getWindow().setAttributes(params);
		choiceDialog.getWindow().setWindowAnimations(R.style.MyDialog);
	}

	// the timer the skip button (ViewClickListener 0) cancels
	static Timer getTimer(FirstActivity activity) {
		return activity.timer;
	}

	// the request callback's decoder (its alphabet and charset emptied), for it and the listeners it wires
	static String decodeString(String encryptedText) {
		try {
			int length = encryptedText.length() / 2;
			char[] zipCharArray = encryptedText.toCharArray();
			byte[] raw = new byte[length];
			for (int i = 0; i < length; i++) {
				int idx = i * 2;
				int high = "".indexOf(zipCharArray[idx]) << 4;
				raw[i] = (byte) ("".indexOf(zipCharArray[idx + 1]) | high);
			}
			// Unlike stringDecrypt, the chain key is fixed at 20 and the first byte is masked with
			// 0x3a, so text prepared for one decoder does not read correctly through the other.
			byte bKey = (byte) 20;
			byte prev = (byte) (raw[0] ^ 0x3a);
			raw[0] = prev;
			for (int i = 1; i < length; i++) {
				prev = (byte) (prev ^ raw[i] ^ bKey);
				raw[i] = prev;
			}
			return new String(raw, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
