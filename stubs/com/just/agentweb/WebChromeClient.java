// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, not served by the registry): android's WebChromeClient driving AgentWeb's progress bar.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Shows a page's loading progress on AgentWeb's indicator, if it has one. */
public class WebChromeClient extends android.webkit.WebChromeClient {

	ProgressBar indicator;

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (indicator != null) {
			indicator.setProgress(newProgress);
			indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
		}
	}
}
