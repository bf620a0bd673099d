/*
 * Shows a detail screen for one entry: intent extras fill the name, description, size and icon,
 * and an HTTP fetch of a page fills the info text and info image. The static call* methods let
 * outside listener classes reach the private handlers. The options dialog's buttons either fetch
 * the page again and build a second link that is handed to AppDetailsLoadCallback, open a link
 * through an Intent, or copy text to the clipboard. A WebView download listener queues the file
 * with Aria and opens DownActivity. A JSON list passed in the intent supplies up to five random
 * entries for the recommendation list, and tapping one opens another instance of this screen with
 * the same JSON.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import click.ItemClickListener;
import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.adapter.AppListAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ActivityAppDetailsBinding;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import listeners.DownloadClickListener;
import http.HttpRequest;
import com.google.gson.Gson;
import app.ui.AppUtils;
import app.ui.FileUtils;
import ui.LabelParser;
import app.ui.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {

	/**
	 * Set by the WebView download listener to the URL of the most recent download.
	 */
	private String url;
	/**
	 * Full entry list parsed from the intent JSON; it is forwarded unchanged to each detail screen
	 * opened from the recommendations.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	/**
	 * Entries shown in rv; its indexes match adapter positions, which onItemClick relies on
	 * through listmap.get(position).
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	/**
	 * Reads the input two characters per byte, each character's index in a lookup alphabet giving
	 * one nibble, then unmasks a chain: the first byte is XORed with 0x4B and each later byte with
	 * the previous decoded byte and k, so every byte depends on all before it. An odd-length input
	 * drops its last character; any exception prints its trace and returns an empty string.
	 */
	public static String stringDecrypt(String paramString, int paramNumber) {
		try {
			int n = paramString.length() / 2;
			char[] chars = paramString.toCharArray();
			byte[] b = new byte[n];
			for (int i = 0; i < n; i++) {
				int l = i * 2;
				int i1 = "".indexOf(chars[l]) << 4
						| "".indexOf(chars[(l + 1)]);
				b[i] = ((byte) i1);
			}
			// Every caller in this class passes 80, so k = 0x50 ^ 0x20 = 0x70 (112).
			int k = paramNumber ^ 0x20;
			b[0] = ((byte) (0x4B ^ b[0]));
			for (int j = 1; j < n; j++) {
				b[j] = ((byte) (b[(j - 1)] ^ b[j] ^ k));
			}
			return new String(b, "");
		} catch (Exception e) {
            e.printStackTrace();
        }
		return "";
	}

	// Entry points used by the click listener classes.
	public static void callPositiveClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
		activity.onPositiveClick(dialog, view);
	}

	public static void callItemClick(AppDetailsActivity activity, View view, HashMap map, int position) {
		activity.onItemClick(view, map, position);
	}

	public static void callShowOptionsDialog(AppDetailsActivity activity, View view) {
		activity.showOptionsDialog(view);
	}

	public static void callOpenLinkClick(AppDetailsActivity activity, AlertDialog dialog, View view) {
		activity.onOpenLinkClick(dialog, view);
	}

	public static void callBackClick(AppDetailsActivity activity, View view) {
		activity.onBackClick(view);
	}

	/**
	 * Fills the header from intent extras and starts the page fetch; only info and infoImage are
	 * touched when the response arrives.
	 */
	private void initData() {
		binding.name.setText(getIntent().getStringExtra(stringDecrypt("", 80)));
		binding.content.setText(getIntent().getStringExtra(stringDecrypt("", 80)));
		binding.size.setText(getIntent().getStringExtra(stringDecrypt("", 80)));
		// An override of Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the icon loads at full
		// size with a 300 ms fade from ImageLoader.
		ImageLoader.display(300, true, Glide.with(context).load(getIntent().getStringExtra(stringDecrypt("", 80))).fitCenter().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
		HttpRequest request = new HttpRequest();
		request.url = getIntent().getStringExtra(stringDecrypt("", 80));
		// The request carries the system WebView's default user agent.
		request.addHeader(stringDecrypt("", 80), WebSettings.getDefaultUserAgent(context));
		request.build().enqueue(new ResponseCallback(1) {
			// Same pair-to-byte decoding and chained XOR as stringDecrypt, but with its own
			// constants (first-byte mask 0x23, key 120), so inputs are not interchangeable between
			// the two.
			private static String decodeString(String paramString) {
				try {
					int n = paramString.length() / 2;
					char[] chars = paramString.toCharArray();
					byte[] b = new byte[n];
					for (int i = 0; i < n; i++) {
						int l = i * 2;
						int i1 = "".indexOf(chars[l]) << 4
								| "".indexOf(chars[(l + 1)]);
						b[i] = ((byte) i1);
					}
					int k = 120;
					b[0] = ((byte) (0x23 ^ b[0]));
					for (int j = 1; j < n; j++) {
						b[j] = ((byte) (b[(j - 1)] ^ b[j] ^ k));
					}
					return new String(b, "");
				} catch (Exception e) {
                    e.printStackTrace();
                }
				return "";
			}
			@Override
			public void onFailure(Exception exception) {

			}
			@Override
			@SuppressLint({""})
			public void onSuccess(int id, Object result) {
				String html = (String) result;
				// Started before the views change, so the info text and image appear with an
				// animation.
				TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
				try {
					RequestBuilder<Drawable> request;
					// With the marker present, the info text is the section between two markers
					// with its label stripped; the image comes from the label when it holds a
					// second marker, otherwise from FirstActivity.lanzou at the intent's index
					// (default 0). Without the marker, the lanzou image is used.
					if (html.contains(decodeString(""))) {
						String section = AppUtils.extractBetween(html, decodeString(""), decodeString(""));
						binding.info.setText(HtmlCompat.fromHtml(AppUtils.extractBetween(section.replace(LabelParser.extractLabel(section), "").trim(), decodeString(""), ""), HtmlCompat.FROM_HTML_MODE_COMPACT));
						if (LabelParser.extractLabel(section).contains(decodeString(""))) {
							request = Glide.with(AppDetailsActivity.this).load(AppUtils.extractBetween(LabelParser.extractLabel(section), "", decodeString(""))).fitCenter().priority(Priority.IMMEDIATE).transition(ImageLoader.crossFade(300, true));
						} else {
							RequestManager manager = Glide.with(AppDetailsActivity.this);
							Object image = FirstActivity.lanzou.get(getIntent().getIntExtra(decodeString(""), 0)).get(decodeString(""));
							request = manager.load(image).fitCenter().priority(Priority.IMMEDIATE).transition(ImageLoader.crossFade(300, true));
						}
					} else {
						RequestManager manager = Glide.with(AppDetailsActivity.this);
						Object image = FirstActivity.lanzou.get(getIntent().getIntExtra(decodeString(""), 0)).get(decodeString(""));
						request = manager.load(image).fitCenter().priority(Priority.IMMEDIATE).transition(ImageLoader.crossFade(300, true));
					}
					// Any exception from parsing, the cast or a missing lanzou entry is only
					// printed and leaves infoImage unset.
					request.into(binding.infoImage);
				} catch (Exception e) {
                    e.printStackTrace();
                }
			}
		});
	}

	/**
	 * Two-step link resolution: it closes the dialog, shows the shared loading dialog and fetches
	 * the page. It then joins a prefix extra with a fragment nested between two pairs of markers
	 * and enqueues that URL with AppDetailsLoadCallback. If the first request fails, the loading
	 * dialog is dismissed here.
	 */
	private void onPositiveClick(AlertDialog dialog, View v) {
		dialog.dismiss();
		AppUtils.showLoadingDialog(this);
		HttpRequest request = new HttpRequest();
		request.url = getIntent().getStringExtra(stringDecrypt("", 80));
		request.addHeader(stringDecrypt("", 80), WebSettings.getDefaultUserAgent(this));
		request.build().enqueue(new ResponseCallback(1) {
			@Override
			@SuppressLint({""})
			public void onSuccess(int id, Object result) {
				String html = (String) result;
				HttpRequest linkRequest = new HttpRequest();
				String prefix = getIntent().getStringExtra(decodeString(""));
				// When the regex matches, the prefix is cut down to its first capture group;
				// otherwise the extra is used whole.
				if (prefix != null) {
					Matcher matcher = Pattern.compile(AppUtils.decodeString("")).matcher(prefix);
					if (matcher.find()) {
						prefix = matcher.group(1);
					}
				}
				StringBuilder stringBuilder = new StringBuilder().append(prefix).append(AppUtils.extractBetween(AppUtils.extractBetween(html, decodeString(""), decodeString("")), decodeString(""), decodeString("")));

				linkRequest.url = stringBuilder.toString();
				linkRequest.addHeader(decodeString(""), WebSettings.getDefaultUserAgent(AppDetailsActivity.this));
				linkRequest.build().enqueue(new AppDetailsLoadCallback(AppDetailsActivity.this));
			}
			@Override
			public void onFailure(Exception exception) {
				AppUtils.loadingDialog.dismiss();
			}

			// Same scheme as the other decoders, with first-byte mask 0xE and key 23.
			private static String decodeString(String paramString) {
				try {
					int n = paramString.length() / 2;
					char[] chars = paramString.toCharArray();
					byte[] b = new byte[n];
					for (int i = 0; i < n; i++) {
						int l = i * 2;
						int i1 = "".indexOf(chars[l]) << 4
								| "".indexOf(chars[(l + 1)]);
						b[i] = ((byte) i1);
					}
					int k = 23;
					b[0] = ((byte) (0xE ^ b[0]));
					for (int j = 1; j < n; j++) {
						b[j] = ((byte) (b[(j - 1)] ^ b[j] ^ k));
					}
					return new String(b, "");
				} catch (Exception e) {
                    e.printStackTrace();
                }
				return "";
			}
		});
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	/**
	 * Dismisses the dialog, then sends a URL from the intent as the data of an Intent whose action
	 * is a decoded string.
	 */
	private void onOpenLinkClick(AlertDialog dialog, View v) {
		dialog.dismiss();
		Uri uri = Uri.parse(getIntent().getStringExtra(stringDecrypt("", 80)));
		Intent intent = new Intent();
		intent.setAction(stringDecrypt("", 80));
		intent.setData(uri);
		startActivity(intent);
	}

	/**
	 * The buttons are created with null listeners and rewired in the OnShowListener, because
	 * getButton returns them only once the dialog is shown. Replacing their click listeners also
	 * removes AlertDialog's automatic dismiss, so each handler dismisses the dialog itself.
	 */
	private void showOptionsDialog(View view) {
		AlertDialog dialog = new MaterialAlertDialogBuilder(this)
				.setPositiveButton(stringDecrypt("", 80), null)
				.setNegativeButton(stringDecrypt("", 80), null)
				.setNeutralButton(stringDecrypt("", 80), null)
				.create();
		dialog.setTitle(stringDecrypt("", 80));
		dialog.setMessage(stringDecrypt("", 80));
		dialog.setOnShowListener((di) -> {
			View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
			positiveButton.setOnClickListener(new DownloadButtonClickListener(0, this, dialog));
			negativeButton.setOnClickListener(new NegativeClickListener(0, this, dialog));
			neutralButton.setOnClickListener((v) -> {
				dialog.dismiss();
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 80));
				clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 80), getIntent().getStringExtra(stringDecrypt("", 80))));
				Toast.makeText(context, stringDecrypt("", 80), Toast.LENGTH_SHORT).show();
			});
		});
		dialog.show();
		// Attributes are changed after show() so they apply to the created window. The width is
		// 90% of the screen, computed with integer division first: 1080 / 10 * 9 = 972 px, and
		// 1085 also gives 972.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (getResources().getDisplayMetrics().widthPixels / 10 * 9);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Opens a new detail screen for the tapped recommendation. It copies fields from the entry map
	 * into extras, builds one extra from a segment of this screen's extra plus the value at the
	 * same position in listmap, and passes the whole list as JSON so the new screen can pick its
	 * own recommendations.
	 */
	private void onItemClick(View v, HashMap<String, Object> entry, int position) {
		Intent intent = new Intent(context, AppDetailsActivity.class);
		intent.putExtra(stringDecrypt("", 80), String.valueOf(entry.get(stringDecrypt("", 80))).replace(stringDecrypt("", 80), ""));
		intent.putExtra(stringDecrypt("", 80), String.valueOf(entry.get(stringDecrypt("", 80))));
		intent.putExtra(stringDecrypt("", 80), String.valueOf(entry.get(stringDecrypt("", 80))));
		intent.putExtra(stringDecrypt("", 80), stringDecrypt("", 80) + entry.get(stringDecrypt("", 80)));
		intent.putExtra(stringDecrypt("", 80), stringDecrypt("", 80) + AppUtils.extractBetween(getIntent().getStringExtra(stringDecrypt("", 80)), stringDecrypt("", 80), stringDecrypt("", 80)) + stringDecrypt("", 80) + listmap.get(position).get(stringDecrypt("", 80)));
		intent.putExtra(stringDecrypt("", 80), new Gson().toJson(list));
		startActivity(intent);

	}

	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarColor(R.color.f9);
		immersionBar.transparentNavigationBar();
		immersionBar.statusBarDarkFont(false);
		// Compares the whole uiMode value with 33, so any other value gives dark navigation icons.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		binding.back.setOnClickListener(new DialogOrClickListener(0, this));
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		AppUtils.setCornerRadii(context, binding.bottom, 24, 24, 0, 0);
		initData();
		// Each WebView download records the URL and closes the loading dialog, with any error
		// there only printed so the download still starts. It then queues the file with Aria under
		// the external path, the app's directory string and the shown name, and opens
		// DownActivity.
		binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
			this.url = url;
			try {
				AppUtils.loadingDialog.dismiss();
			} catch (Exception e) {
                e.printStackTrace();
            }
			Aria.download(context)
					.load(url)
					.ignoreCheckPermissions()
					.ignoreFilePathOccupy()
					.setExtendField(getIntent().getStringExtra(stringDecrypt("", 80)))
					.setFilePath(FileUtils.getExternalPath() + stringDecrypt("", 80) + getString(R.string.directory) + stringDecrypt("", 80) + binding.name.getText() + stringDecrypt("", 80))
					.create();
			startActivity(new Intent(context, DownActivity.class));
		});
		binding.webview.setWebViewClient(new DetailWebViewClient());
		binding.download.setOnClickListener(new DownloadClickListener(1, this));
		list = new Gson().fromJson(getIntent().getStringExtra(stringDecrypt("", 80)), new ItemListType().getType());
		try {

			// Fewer than five entries fill one slot per entry; otherwise five slots are filled.
			// Each pick is a random index in [0, size), e.g. 0.73 * 4 = 2.92 truncated to 2, and
			// the inner loop stops writing a slot once the pick matches a slot it checks.
			if (list.size() < 5) {
				int[] picked = new int[list.size()];
				picked[0] = 0;
				for (int i = 0; i < list.size(); i++) {
					int pick = (int) (Math.random() * list.size());
					for (int j = 0; j <= i; j++) {
						if (picked[j] == pick) {
							break;
						}
						picked[i] = pick;
					}
				}
				for (int i = 0; i < list.size(); i++) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					listmap.add(map);
				}
			} else {
				int[] picked = new int[5];
				picked[0] = 0;
				for (int i = 0; i < 5; i++) {
					int pick = (int) (Math.random() * list.size());
					for (int j = 0; j <= i; j++) {
						if (picked[j] == pick) {
							break;
						}
						picked[i] = pick;
					}
				}
				for (int i = 0; i < 5; i++) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					map.put(stringDecrypt("", 80), list.get(picked[i]).get(stringDecrypt("", 80)));
					listmap.add(map);
				}
			}
		} catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            binding.hot.setVisibility(View.GONE);
        }
		BaseAdapter adapter = new AppListAdapter(listmap);
		adapter.setOnItemClickListener(new ItemClickListener(1, this));
		binding.rv.setAdapter(adapter);
	}


}
