// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served by the registry): android's WebViewClient with AgentWeb's link handling.
package com.just.agentweb;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Lets the WebView load web pages; a link of another scheme is started in the app that handles it
 * (DERECT) or left alone (DISALLOW), and one that no app handles is dropped if AgentWeb intercepts
 * unknown URLs.
 */
public class WebViewClient extends android.webkit.WebViewClient {

	DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DISALLOW;
	boolean interceptUnknownUrl;

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String scheme = Uri.parse(url).getScheme();
		if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
				|| scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript")) {
			return false;
		}
		Intent intent;
		try {
			intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		} catch (Exception e) {
			return interceptUnknownUrl;
		}
		if (view.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
			return interceptUnknownUrl;
		}
		if (openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DERECT) {
			view.getContext().startActivity(intent);
		}
		return true;
	}
}
