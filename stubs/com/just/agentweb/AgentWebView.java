// Stand-in for AgentWeb's AgentWebView (com.just.agentweb, not served by the registry): a plain WebView.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/** The WebView AgentWeb is given to show its pages in. */
public class AgentWebView extends WebView {

	public AgentWebView(Context context) {
		super(context);
	}
}
