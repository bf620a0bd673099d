/*
 * Shows a paged list built by scraping HTML pages from a URL passed in the fragment arguments,
 * with pull-to-refresh and load-more. Listener classes call back in through the static entry
 * points: refresh resets to page 1 and requests on a background executor, and load-more asks for
 * the next page. Each page is split into items, and every item becomes a key-value map. The maps
 * from load-more are appended to listmap and handed to the UI thread. pageIndex is shared between
 * both paths, so the order of refresh and load-more calls decides which page is requested.
 */
package com.app.feed.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentMovieBinding;
import com.google.android.material.snackbar.Snackbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import action.SnackbarListener;
import http.HttpRequest;
import listener.LoadMoreListener;
import listener.RefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameFragment extends BaseFragment<FragmentMovieBinding> {
	
	/**
	 * Every row shown so far, one map per parsed item; load-more appends to it and never clears
	 * it.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Holds only the rows parsed from the latest load-more page; it is cleared before each parse
	 * and then copied into listmap.
	 */
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/**
	 * One-based page counter: refresh sets it to 1, load-more raises it before requesting and
	 * lowers it on failure, so a retry asks for the same page.
	 */
	private int pageIndex = 1;
	private String url;
	
	@Override
	public void lazyLoad() {
		
	}
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity context) {
		// Keeps up to 9999 offscreen item views cached instead of recycling them.
		binding.rv.setItemViewCacheSize(9999);
		if (getArguments() != null) {
			// Without arguments url stays null, and both request paths call url.replace on it, so
			// the argument must be supplied.
			url = getArguments().getString(stringDecrypt("", 0x1A));
		}
		binding.srl.setOnRefreshListener(new RefreshListener(this, binding));
		binding.srl.setOnLoadMoreListener(new LoadMoreListener(this, binding));
		// A zero delay starts the refresh at once, which fires RefreshListener and leads to
		// refreshData.
		binding.srl.autoRefresh(0);
	}
	
	private void refreshData(FragmentMovieBinding binding, RefreshLayout srl) {
		pageIndex = 1;
		// A new single-thread executor is made for each refresh and passed to GameRefreshCallback
		// along with the binding.
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(() -> {
			HttpRequest httpRequest = new HttpRequest();
			// The page number replaces a token in the URL; on refresh it is always 1.
			httpRequest.url = url.replace(stringDecrypt("", 0x1A), String.valueOf(pageIndex));
			httpRequest.addHeader(stringDecrypt("", 0x1A), stringDecrypt("", 0x1A));
			httpRequest.addHeader(stringDecrypt("", 0x1A), stringDecrypt("", 0x1A));
			httpRequest.build().enqueue(new GameRefreshCallback(this, binding, executorService));
		});
	}
	
	private void loadMoreData(FragmentMovieBinding binding, RefreshLayout srl) {
		// Raised before the URL is built, so the first load-more after a refresh requests page 2.
		pageIndex++;
		HttpRequest httpRequest = new HttpRequest();
		httpRequest.url = url.replace(stringDecrypt("", 0x1A), String.valueOf(pageIndex));
		httpRequest.addHeader(stringDecrypt("", 0x1A), stringDecrypt("", 0x1A));
		httpRequest.addHeader(stringDecrypt("", 0x1A), stringDecrypt("", 0x1A));
		httpRequest.build().enqueue(new ResponseCallback(1) {
			@Override
			public void onSuccess(int code, Object object) {
				String html = (String) object;
				// Load-more is marked finished before parsing, so the spinner stops even when
				// parsing throws and the snackbar is shown.
				binding.getRoot().finishLoadMore(true);
				try {
					morelistmap.clear();
					String res = AppUtils.extractBetween(html, stringDecrypt(""), stringDecrypt(""));
                    String result1 = AppUtils.extractBetween(res, stringDecrypt(""), stringDecrypt(""));
					// Each split part is one item, and three fields are extracted from it.
					String[] result = result1.split(stringDecrypt(""));
					for (String s : result) {
						HashMap<String, Object> map = new HashMap<>();
						map.put(stringDecrypt(""), AppUtils.extractBetween(s, stringDecrypt(""), stringDecrypt("")));
						map.put(stringDecrypt(""), AppUtils.extractBetween(AppUtils.extractBetween(s,
                            stringDecrypt(""), stringDecrypt("")), stringDecrypt(""), stringDecrypt("")).replace(stringDecrypt(""), stringDecrypt("")));
						map.put(stringDecrypt(""), AppUtils.extractBetween(AppUtils.extractBetween(s, stringDecrypt(""), stringDecrypt("")), stringDecrypt(""), stringDecrypt("")));
						morelistmap.add(map);
					}
					listmap.addAll(morelistmap);
					// Parsed rows are appended first, then LoadedReplyRunnable is posted through
					// runOnUiThread to update the views.
					context.runOnUiThread(new com.app.main.LoadedReplyRunnable(2, this, binding));
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse exception ends here with a long snackbar that carries an action.
					Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt(""), Snackbar.LENGTH_LONG);
					snackbar.setAction(stringDecrypt(""), new SnackbarListener(1));
					snackbar.show();
				}
			}
			
			// Decodes a hex-encoded, XOR-chained string.
			public static String stringDecrypt(String s) {
				try {
					int length = s.length() / 2;
					char[] chars = s.toCharArray();
					byte[] bytes = new byte[length];
					for (int index = 0; index < length; index++) {
						int pos = index * 2;
						int high = "".indexOf(chars[pos]) << 4;
						bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
					}
					byte key = (byte) 23;
					// Unlike the outer decoder, this one uses a fixed key of 23 and masks the
					// first byte with 0x24.
					byte last = (byte) (bytes[0] ^ 0x24);
					bytes[0] = last;
					for (int index = 1; index < length; index++) {
						last = (byte) (last ^ bytes[index] ^ key);
						bytes[index] = last;
					}
					return new String(bytes, "");
				} catch (Exception e) {
					e.printStackTrace();
					return "";
				}
			}
			
			@Override
			public void onFailure(java.lang.Exception e) {
				// Undoes the increment from loadMoreData, so the next load-more requests the same
				// page again.
				pageIndex--;
				binding.getRoot().finishLoadMore(false);
			}
		});
	}
	
	// Decodes a hex-encoded, XOR-chained string.
	public static String stringDecrypt(String s, int seed) {
		try {
			int length = s.length() / 2;
			char[] chars = s.toCharArray();
			byte[] bytes = new byte[length];
			// Every pair of characters becomes one byte: the first character's position in the
			// lookup string gives the high nibble and the second gives the low one, so positions 3
			// and 10 give 0x3A. A trailing odd character is ignored.
			for (int index = 0; index < length; index++) {
				int pos = index * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			// With the seed 0x1A used in this class, the key is 0x1A ^ 0x32 = 0x28.
			byte key = (byte) (seed ^ 0x32);
			byte last = (byte) (bytes[0] ^ 0x12);
			bytes[0] = last;
			// Each byte is XORed with the previously decoded byte and the key, so every output
			// byte depends on all the bytes before it.
			for (int index = 1; index < length; index++) {
				last = (byte) (last ^ bytes[index] ^ key);
				bytes[index] = last;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	// Entry points used by the listener and task classes.
	public static void loadMore(GameFragment fragment, FragmentMovieBinding binding, RefreshLayout srl) {
		fragment.loadMoreData(binding, srl);
	}
	
	public static ArrayList getMoreListMap(GameFragment fragment) {
		return fragment.morelistmap;
	}
	
	public static ArrayList getListMap(GameFragment fragment) {
		return fragment.listmap;
	}
	
	public static void refresh(GameFragment fragment, FragmentMovieBinding binding, SmartRefreshLayout layout) {
		fragment.refreshData(binding, layout);
	}

}
