// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, not served by the registry): a WebView built in a given parent.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A WebView added to a parent, with the given clients, a progress bar on top, and back navigation. */
public final class AgentWeb {

	private final WebView webView;
	private final WebCreator webCreator;

	public static AgentBuilder with(Activity activity) {
		return new AgentBuilder(activity);
	}

	private AgentWeb(AgentBuilder builder) {
		Activity activity = builder.activity;
		webView = builder.webView != null ? builder.webView : new AgentWebView(activity);
		webCreator = new WebCreator(webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);

		WebViewClient webViewClient = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
		webViewClient.openOtherPageWays = builder.openOtherPageWays;
		webViewClient.interceptUnknownUrl = builder.interceptUnknownUrl;
		webView.setWebViewClient(webViewClient);
		WebChromeClient webChromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();

		FrameLayout frame = new FrameLayout(activity);
		frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		if (builder.indicatorColor != null) {
			ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
			indicator.setMax(100);
			indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
			int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
			frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
			webChromeClient.indicator = indicator;
		}
		webView.setWebChromeClient(webChromeClient);
		builder.parent.addView(frame, builder.layoutParams);
	}

	/** Goes one page back in the WebView if it can; returns whether it did. */
	public boolean back() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	public WebCreator getWebCreator() {
		return webCreator;
	}

	/** Holds the WebView that AgentWeb made or was given. */
	public static final class WebCreator {
		private final WebView webView;

		WebCreator(WebView webView) {
			this.webView = webView;
		}

		public WebView getWebView() {
			return webView;
		}
	}

	/** Collects the parent, WebView, clients and options; createAgentWeb() builds the WebView into the parent. */
	public static final class AgentBuilder {
		private final Activity activity;
		private ViewGroup parent;
		private ViewGroup.LayoutParams layoutParams;
		private Integer indicatorColor;
		private WebView webView;
		private WebViewClient webViewClient;
		private WebChromeClient webChromeClient;
		private DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.DISALLOW;
		private boolean interceptUnknownUrl;

		AgentBuilder(Activity activity) {
			this.activity = activity;
		}

		public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
			this.parent = parent;
			this.layoutParams = layoutParams;
			return this;
		}

		/** Shows a progress bar of the given colour while a page loads. */
		public AgentBuilder useDefaultIndicator(int color) {
			this.indicatorColor = color;
			return this;
		}

		public AgentBuilder setWebView(WebView webView) {
			this.webView = webView;
			return this;
		}

		public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
			this.webViewClient = webViewClient;
			return this;
		}

		public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
			this.webChromeClient = webChromeClient;
			return this;
		}

		/** What to do with links to other apps' schemes: open them directly, or not at all. */
		public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
			this.openOtherPageWays = openOtherPageWays;
			return this;
		}

		/** Keeps the WebView from loading links of schemes it cannot show and no app handles. */
		public AgentBuilder interceptUnkownUrl() {
			this.interceptUnknownUrl = true;
			return this;
		}

		public PreAgentWeb createAgentWeb() {
			return new PreAgentWeb(new AgentWeb(this));
		}
	}

	/** A built AgentWeb waiting for its first URL. */
	public static final class PreAgentWeb {
		private final AgentWeb agentWeb;

		PreAgentWeb(AgentWeb agentWeb) {
			this.agentWeb = agentWeb;
		}

		public PreAgentWeb ready() {
			return this;
		}

		/** Loads the URL (none if it is null) and hands back the AgentWeb. */
		public AgentWeb go(String url) {
			if (url != null) agentWeb.webView.loadUrl(url);
			return agentWeb;
		}
	}
}
