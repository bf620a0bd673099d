/*
 * Tests HttpRequest against a local HttpServer on a free loopback port, which is started before
 * each test and stopped after it. Each test builds a request and hands it to run(), which enqueues
 * it with a ResponseCallback of a given mode. run() then pumps the main looper until a callback
 * fires, and records the data or the error and whether the callback ran on the main thread.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.ui.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, so base must be read from the bound address
		// once the server is started.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Echoes the method, the X-Test header and the request body.
		server.createContext("/echo", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buf = new byte[1024];
				for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
			}
			// The echo is "method|header|body", and a missing X-Test header shows as "null", as in
			// "POST|null|a=1+2".
			byte[] out = (exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("X-Test") + "|" + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "video/mp4");
			exchange.sendResponseHeaders(200, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * The callback fills these fields; run() reads them once done is set.
	 */
	private static final class Result {
		Object data;
		Exception error;
		boolean onMain;
		boolean done;
	}

	private Result run(HttpRequest request, int mode) throws InterruptedException {
		Result r = new Result();
		request.build().enqueue(new ResponseCallback(mode) {
			@Override
			public void onSuccess(int code, Object data) {
				r.data = data;
				r.onMain = Looper.myLooper() == Looper.getMainLooper();
				r.done = true;
			}

			@Override
			public void onFailure(Exception e) {
				r.error = e;
				r.onMain = Looper.myLooper() == Looper.getMainLooper();
				r.done = true;
			}
		});
		// This waits at most 500 rounds of 10 ms, about 5 seconds. Callbacks posted to the main
		// looper run only when it is idled here.
		for (int i = 0; i < 500 && !r.done; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("callback not called", r.done);
		return r;
	}

	@Test
	public void getHandsTheBodyToOnSuccessOnTheMainThread() throws Exception {
		HttpRequest request = new HttpRequest();
		request.url = base + "/echo";
		request.addHeader("X-Test", "h1");
		// A header with an empty name must not make the request fail.
		request.addHeader("", "skipped");
		Result r = run(request, 1);
		assertNull(r.error);
		assertEquals("GET|h1|", r.data);
		assertTrue(r.onMain);
	}

	@Test
	public void paramsMakeAFormPost() throws Exception {
		HttpRequest request = new HttpRequest();
		request.url = base + "/echo";
		request.addParam("a", "1 2");
		Result r = run(request, 1);
		// A param turns the GET into a POST with a form-encoded body, where the space becomes "+".
		assertEquals("POST|null|a=1+2", r.data);
		assertTrue(r.onMain);
	}

	@Test
	public void mode0GivesContentTypeAndLength() throws Exception {
		HttpRequest request = new HttpRequest();
		request.url = base + "/echo";
		Result r = run(request, 0);
		String[] pair = (String[]) r.data;
		assertEquals("video/mp4", pair[0]);
		// "9" is the length of "GET|null|", the echo for a bodiless GET without X-Test.
		assertEquals("9", pair[1]);
	}

	@Test
	public void failureGoesToOnFailureOnTheMainThread() throws Exception {
		HttpRequest request = new HttpRequest();
		// No context serves /missing, so the server answers 404 and the callback gets an error.
		request.url = base + "/missing";
		Result r = run(request, 1);
		assertTrue(r.error != null);
		assertTrue(r.onMain);
	}
}
