package webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.JsonReader;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.StringReader;

/**
 * 网页源码: loads a page in an off-screen WebView (so its scripts run) and hands the page's HTML to the
 * callback on the main thread once it has loaded; "" when the page fails to load.
 */
public final class WebViewHelper {

	public interface HtmlCallback {
		/** @return true once the HTML was taken; false waits for the page's next load to finish. */
		boolean onHtml(String html);
	}

	private final WebView webView;

	private HtmlCallback callback;

	private boolean handled;

	@SuppressLint("SetJavaScriptEnabled")
	public WebViewHelper(Context context) {
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				view.evaluateJavascript("document.documentElement.outerHTML", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {
						deliver(unquote(value));
					}
				});
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				if (request.isForMainFrame()) {
					deliver("");
				}
			}
		});
	}

	public void setHtmlCallback(HtmlCallback callback) {
		this.callback = callback;
	}

	public void loadUrl(String url) {
		handled = false;
		webView.loadUrl(url);
	}

	private void deliver(String html) {
		if (!handled && callback != null) {
			handled = callback.onHtml(html);
		}
	}

	/** evaluateJavascript gives the page's HTML as a JSON string literal. */
	private static String unquote(String value) {
		if (value == null || "null".equals(value)) {
			return "";
		}
		try {
			JsonReader reader = new JsonReader(new StringReader(value));
			reader.setLenient(true);
			return reader.nextString();
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
			return "";
		}
	}
}
