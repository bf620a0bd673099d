/*
 * Runs a game search screen: the typed query is appended to a prefix and loaded in a
 * WebViewHelper, whose HTML callback hands the loaded page to onSearchSubmit. On a worker thread,
 * that method cuts the result block out of the HTML, splits it into entries and builds one map per
 * game. It then switches to the UI thread, replaces listmap and calls setupRecyclerView to show a
 * three-column staggered grid. Tapping a grid item opens GameBrowserActivity with a value built
 * from that item's map. Every literal text goes through stringDecrypt.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.AppUtils;

import com.app.wlrjk.adapter.GameAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ActivityGameSearchBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import webview.WebViewHelper;

public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {
	private WebViewHelper webView;
	/**
	 * Holds the parsed results; it is replaced as a whole on the UI thread after each parse, and
	 * the adapter and click handler read it by position.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

	@Override
	@SuppressLint("ResourceAsColor")
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		//-------读取 mode --------
		int mode = getResources().getConfiguration().uiMode;
		// Dark status and navigation icons are used unless uiMode equals exactly 33, so any other
		// combination of mode bits gets dark icons.
		immersionBar.statusBarDarkFont(mode != 33);
		immersionBar.navigationBarDarkIcon(mode != 33);
		immersionBar.init();
		// Pad the list so its last items clear the system bars
		ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				// Sides are fixed at 15dp and the top at 41dp; only the bottom grows by the
				// system-bar inset, so a 48px navigation bar gives 15dp plus 48px. Returning
				// CONSUMED keeps the insets from reaching the list's children.
				v.setPadding(AppUtils.dpToPx(context, 15), AppUtils.dpToPx(context, 41), AppUtils.dpToPx(context, 15), AppUtils.dpToPx(context, 15) + systemBars.bottom);
				return WindowInsetsCompat.CONSUMED;
			}
		});

		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 100));
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		webView = new WebViewHelper(this);
		// A cache this large keeps nearly every item view built once instead of rebinding it on
		// scroll.
		binding.rv.setItemViewCacheSize(9999);
		// Clear the input error as soon as the user types
		binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				binding.textInputLayout1.setErrorEnabled(false);

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		binding.fab.setOnClickListener(v -> {
			// A blank query shows an error on the input layout instead of starting a load, and
			// that error is cleared again by the text watcher above.
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText1.getText())))
			{
				AppUtils.showLoadingDialog(context);
				webView.loadUrl(stringDecrypt("", 100) + binding.textInputEditText1.getText());
			}
			else
			{
				binding.textInputLayout1.setErrorEnabled(true);
				binding.textInputLayout1.setError(stringDecrypt("", 100));
			}
		});

		// Every page load started by the button reports its HTML here, which is the only route
		// from the web view to the parser.
		webView.setHtmlCallback(html -> onSearchSubmit(html));

	}

	private boolean onSearchSubmit(String html)
	{
		// Parsing runs off the main thread; any exception only prints a stack trace, so the
		// previous results stay on screen.
		Executors.newSingleThreadExecutor().execute(() -> {
			AppUtils.loadingDialog.dismiss();
			try
			{
				ArrayList<HashMap<String, Object>> found = new ArrayList<>();
				// Two nested extractBetween calls narrow the HTML to the result block, and
				// splitting that block gives one string per game entry.
				for (String entry : AppUtils.extractBetween(AppUtils.extractBetween(html, stringDecrypt("", 100), stringDecrypt("", 100)), stringDecrypt("", 100), stringDecrypt("", 100)).split(stringDecrypt("", 100)))
				{
					HashMap<String, Object> game = new HashMap<>();
					// Each entry yields three fields: one cut out directly, one narrowed twice and
					// passed through a replace, and one narrowed twice.
					game.put(stringDecrypt("", 100), AppUtils.extractBetween(entry, stringDecrypt("", 100), stringDecrypt("", 100)));
					game.put(stringDecrypt("", 100), AppUtils.extractBetween(AppUtils.extractBetween(entry, stringDecrypt("", 100), stringDecrypt("", 100)), stringDecrypt("", 100), stringDecrypt("", 100)).replace(stringDecrypt("", 100), stringDecrypt("", 100)));
					game.put(stringDecrypt("", 100), AppUtils.extractBetween(AppUtils.extractBetween(entry, stringDecrypt("", 100), stringDecrypt("", 100)), stringDecrypt("", 100), stringDecrypt("", 100)));

					found.add(game);
				}


				// The new list and adapter must be installed on the main thread because they touch
				// the RecyclerView.
				runOnUiThread(() -> {
					listmap = found;
					setupRecyclerView(this);
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// Returns true at once, before the background parse has finished.
		return true;
	}

	// Entry point used by GameListSetupTask (type 0): the page HTML of a search.
	public static boolean parseResults(GameSearchActivity activity, String html) {
		return activity.onSearchSubmit(html);
	}

	// Shows the parsed results in the grid: the search (on the UI thread) and SearchListSetupTask (type 0) call it.
	public static void setupRecyclerView(GameSearchActivity activity) {
		// A new adapter is built over the current listmap on every call rather than the old one
		// being updated.
		BaseAdapter adapter = new GameAdapter(activity.listmap);
		adapter.setOnItemClickListener((v, item, position) -> {
			//点击跳转
			Intent intent = new Intent();
			// The extra is a fixed prefix joined to one field of the tapped entry, looked up in
			// listmap at tap time.
			intent.putExtra(stringDecrypt("", 100), stringDecrypt("", 100) + activity.listmap.get(position)
			.get(stringDecrypt("", 100)));
			intent.setClass(activity.context, GameBrowserActivity.class);
			activity.startActivity(intent);
		});
		// Animates the switch from the old grid contents to the new adapter.
		TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
		activity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		activity.binding.rv.setAdapter(adapter);
	}

	/**
	 * Reads the input two characters per byte, each character's position in a lookup string giving
	 * the high and low four bits. The first byte is XORed with a fixed constant, and each later
	 * byte with the already decoded previous byte and a key derived from n. Any failure prints the
	 * stack trace and returns an empty string.
	 */
	public static String stringDecrypt(String str, int n) {
		try {
			final int l = str.length() / 2;
			final char[] ch = str.toCharArray();
			final byte[] b = new byte[l];
			for (int i = 0; i < l; i++) {
				final int i2 = i * 2;
				b[i] = (byte) ((("".indexOf(ch[i2]) << 4) | ("")
						.indexOf(ch[i2 + 1])));
			}
			byte k = (byte) (n ^ 0x14);
			b[0] = (byte) (b[0] ^ (byte) 97);
			for (int i = 1; i < l; i++) {
				b[i] = (byte) (b[i] ^ b[i - 1] ^ k);
			}
			return new String(b, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
