package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

/**
 * In-app browser: the screen opens the page named in its intent (read, like its title, under
 * the key "" that its emptied key string gives) in its web view; the switch panel opens and closes.
 * Copy (clipboard service name blank) and the download dialog's labels are hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page.html", exchange -> {
			byte[] body = "<html><body>local page</body></html>".getBytes("UTF-8");
			exchange.getResponseHeaders().add("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page.html";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void opensThePageOfTheIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", url);
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
		WebView web = activity.mAgentWeb.getWebCreator().getWebView();
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertEquals(url, activity.binding.title.getText().toString());

		activity.binding.iconCard.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.binding.switchLayout.getVisibility());
		activity.binding.switchLayout.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, activity.binding.switchLayout.getVisibility());
	}
}
