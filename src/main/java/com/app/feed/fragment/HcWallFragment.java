/*
 * Shows a two-column staggered grid of items scraped from paged HTML, which WebViewHelper loads
 * rather than a direct HTTP request. A refresh builds the page URL and loads it in the helper.
 * WallHtmlCallback then returns the HTML through handleHtml into updateList, which parses items
 * into maps and rebuilds the adapter. The static methods are the entry points that the listener
 * and callback classes use to reach the private logic.
 */
package com.app.feed.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.WallHtmlCallback;
import com.app.wlrjk.adapter.HcWallAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentWallBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.ItemClickListener;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.ui.AppUtils;
import webview.WebViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallFragment extends BaseFragment<FragmentWallBinding> {
	
	/**
	 * Created in onInitView; it loads each page URL and reports the HTML through the callback set
	 * there.
	 */
	private WebViewHelper webView;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
	/**
	 * Only ever set to 1 here, and no load-more listener is set, so just the first page is
	 * fetched.
	 */
	private int pageIndex = 1;
	private String url;
	
	/**
	 * With this constructor url stays null, and string concatenation in reloadList then puts the
	 * text "null" into the URL.
	 */
	public HcWallFragment() {
	}

	public HcWallFragment(String url) {
		this.url = url;
	}
	
	@Override
	public void lazyLoad() {
		// Starts the refresh animation and fires the refresh listener, which leads to reloadList.
		binding.srl.autoRefresh();
	}
	
	@Override
	public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
		webView = new WebViewHelper(context);
		binding.rv.setItemViewCacheSize(9999);
		// Only a refresh listener is set; there is no load-more here.
		binding.srl.setOnRefreshListener(new HcWallRefreshListener(2, this));
		// The callback receives the loaded HTML and routes it to handleHtml.
		webView.setHtmlCallback(new WallHtmlCallback(1, this, binding));
	}
	
	private void reloadList(RefreshLayout srl) {
		pageIndex = 1;
		// The URL is built from a decoded prefix, the stored url, a decoded separator, the page
		// number and a decoded suffix.
		webView.loadUrl(stringDecrypt("", 0x37) + this.url + stringDecrypt("", 0x37) + pageIndex + stringDecrypt("", 0x37));
	}
	
	private static void itemClicked(View view, HashMap map, int position) {}
	
	private boolean updateList(FragmentWallBinding binding, String html) {
		// Empty or null HTML marks the refresh as failed and leaves the current list and adapter
		// untouched.
		if (TextUtils.isEmpty(html)) {
			binding.srl.finishRefresh(false);
		} else {
			binding.srl.finishRefresh(true);
			try {
				// Cleared first, so each refresh replaces the rows instead of appending to them.
				listmap.clear();
				String content = AppUtils.extractBetween(html, stringDecrypt("", 0x37), "");
				String[] result = content.split(stringDecrypt("", 0x37));
				if (result.length != 0) {
					for (String s : result) {
						HashMap<String, Object> map = new HashMap<>();
						map.put(stringDecrypt("", 0x37), AppUtils.extractBetween(s, stringDecrypt("", 0x37), stringDecrypt("", 0x37)));
						map.put(stringDecrypt("", 0x37), AppUtils.extractBetween(s, stringDecrypt("", 0x37), stringDecrypt("", 0x37)));
						map.put(stringDecrypt("", 0x37), AppUtils.extractBetween(s, stringDecrypt("", 0x37), stringDecrypt("", 0x37)));
						listmap.add(map);
					}
				}
				TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
				// A new adapter and layout manager are built on every refresh; GAP_HANDLING_NONE
				// stops the staggered grid from moving items to fill gaps.
				BaseAdapter listAdapter = new HcWallAdapter(listmap);
				listAdapter.setOnItemClickListener(new ItemClickListener(0));
				StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
				layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
				binding.rv.setLayoutManager(layoutManager);
				binding.rv.setItemAnimator(new DefaultItemAnimator());
				binding.rv.setAdapter(listAdapter);
			} catch (JsonParseException | NullPointerException e) {
				e.printStackTrace();
			}
		}
		// Returns true on every path, whether the HTML was empty, parsed or failed.
		return true;
	}
	
	// Decodes a hex-encoded, XOR-chained string.
	public static String stringDecrypt(String s, int seed) {
		try {
			int length = s.length() / 2;
			char[] chars = s.toCharArray();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				int pos = index * 2;
				int high = "".indexOf(chars[pos]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
			}
			// With the seed 0x37 used in this class, the key is 0x37 ^ 0x28 = 0x1F, and the first
			// byte is masked with 0x2a.
			byte key = (byte) (seed ^ 0x28);
			byte last = (byte) (bytes[0] ^ 0x2a);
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
	
	// Entry points used by the listener and callback classes.
	public static void reload(HcWallFragment fragment, SmartRefreshLayout layout) {
		fragment.reloadList(layout);
	}
	
	public static void onItemClick(View view, HashMap map, int position) {
		itemClicked(view, map, position);
	}
	
	public static boolean handleHtml(HcWallFragment fragment, FragmentWallBinding binding, String html) {
		return fragment.updateList(binding, html);
	}
	
}
