package com.app.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A game's page: shows the address handed over under the key its starters write (GameSearchActivity,
 * the game grid's item click) in a WebView; links open in the same view.
 */
public class GameBrowserActivity extends AppCompatActivity {
	public WebView webView;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(String.valueOf(getIntent().getStringExtra(GameSearchActivity.stringDecrypt("", 100))));
	}
}
