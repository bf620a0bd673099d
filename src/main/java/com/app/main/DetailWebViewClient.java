/*
 * Keeps every link the WebView follows inside that WebView by loading it there and returning true.
 */
package com.app.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
		return true;
		}
	}
