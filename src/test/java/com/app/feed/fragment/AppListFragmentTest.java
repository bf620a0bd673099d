/*
 * Runs AppListFragment and TwoFragment under Robolectric against a local HttpServer that logs each
 * request method into methods. serve answers GET with a one-character page at the status it is
 * given, and POST with a Gson map holding two empty rows. open attaches a fragment to a bare
 * activity. until drives the paused main looper while the fragment's network work runs on other
 * threads. The tests then read the list adapter, the retry block and the refresh state through the
 * fragment's binding.
 */
package com.app.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.main.FirstActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The shared-app list (AppListFragment, as TwoFragment and LanzouActivity create it): a refresh
 * GETs the page, POSTs the form to the same address and lists the pinned rows, one folder row per
 * piece the (hidden, so empty) separator cuts the page into, and the rows of the reply's list.
 * TwoFragment, whose view is made again, shows one tab per category still.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListFragmentTest {

	/**
	 * serve creates it in each test and stop shuts it down, so each test gets a new free port.
	 */
	private HttpServer server;
	/**
	 * Synchronized because the server's handler thread appends while the test thread reads.
	 * Entries keep the order of the requests, for example GET then POST for one refresh.
	 */
	private final List<String> methods = Collections.synchronizedList(new ArrayList<>());

	private String serve(int getStatus) throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/list", exchange -> {
			methods.add(exchange.getRequestMethod());
			byte[] body;
			int status = 200;
			if (exchange.getRequestMethod().equals("POST")) {
				HashMap<String, Object> reply = new HashMap<>();
				// the list key is the one the callback decodes with its own (intact) decoder
				reply.put(AppListRefreshCallback.decodeHex("13151908"), List.of(new HashMap<>(), new HashMap<>()));
				body = new Gson().toJson(reply).getBytes("UTF-8");
			} else {
				// Only the GET status varies. A 404 fails the page fetch, while POST always gets
				// 200.
				status = getStatus;
				body = "a".getBytes("UTF-8");
			}
			// Sending the exact byte length makes the reply a fixed-length body.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
	}

	@After
	public void stop() {
		if (server != null) server.stop(0);
	}

	private static AppListFragment open(String url, ArrayList<HashMap<String, Object>> top) {
		// setup takes the activity to resumed, so commitNow can attach the fragment and build its
		// view at once.
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		// top supplies the pinned rows that are counted before the fetched ones.
		AppListFragment fragment = new AppListFragment(url, 0, top);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment;
	}

	/**
	 * Polls up to 250 times. Each round sleeps 20 ms for the network thread, then advances the
	 * main looper by 100 ms so posted callbacks and delayed work run. On timeout it returns
	 * quietly and leaves the failure to the asserts that follow.
	 */
	private static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void refreshListsPinnedFolderAndReplyRows() throws Exception {
		ArrayList<HashMap<String, Object>> top = new ArrayList<>();
		top.add(new HashMap<>());
		AppListFragment fragment = open(serve(200), top);

		// The adapter only appears once the POST reply has been handled, so it marks the end of a
		// full refresh.
		until(() -> fragment.binding.rv.getAdapter() != null);

		assertEquals(List.of("GET", "POST"), methods);
		// 1 pinned + 1 folder row + 2 reply rows
		assertEquals(4, fragment.binding.rv.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, fragment.binding.rv.getVisibility());
		assertEquals(View.GONE, fragment.binding.layout.getVisibility());
		// The spinner may still be stopping after the list appears, so it is waited for on its
		// own.
		until(() -> fragment.binding.srl.getState() == RefreshState.None);
		assertEquals(RefreshState.None, fragment.binding.srl.getState());
	}

	@Test
	public void failedPageStopsSpinnerAndRetryAsksAgain() throws Exception {
		// An empty top list means there are no pinned rows.
		AppListFragment fragment = open(serve(404), new ArrayList<>());
		assertEquals(View.GONE, fragment.binding.layout.getVisibility()); // no retry block before the first reply

		// Only one request is expected, because the failed GET ends the refresh before any POST.
		until(() -> methods.size() == 1 && fragment.binding.srl.getState() == RefreshState.None);
		assertEquals(RefreshState.None, fragment.binding.srl.getState());
		assertEquals(View.VISIBLE, fragment.binding.layout.getVisibility());

		// Clicking sx hides the retry block at once and starts a new GET, which becomes the second
		// entry in methods.
		fragment.binding.sx.performClick();
		assertEquals(View.GONE, fragment.binding.layout.getVisibility());
		until(() -> methods.size() == 2 && fragment.binding.layout.getVisibility() == View.VISIBLE);
		assertEquals(2, methods.size());
		assertEquals(View.VISIBLE, fragment.binding.layout.getVisibility());
		// Both fetches failed, so no adapter was ever set.
		assertTrue(fragment.binding.rv.getAdapter() == null);
	}

	@Test
	public void appPageMadeAgainKeepsOneTabPerCategory() throws Exception {
		// lanzou is static and shared across tests, so it is saved here and put back in finally.
		ArrayList<HashMap<String, Object>> saved = FirstActivity.lanzou;
		HashMap<String, Object> category = new HashMap<>();
		// One category holding an empty app list, so exactly one tab is expected.
		category.put("", new ArrayList<>());
		FirstActivity.lanzou = new ArrayList<>(List.of(category));
		try {
			AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
			TwoFragment page = new TwoFragment();
			activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
			until(() -> page.binding.viewpager.getAdapter() != null);
			// Detaching and attaching destroys the view and builds it again for the same fragment,
			// so onCreateView runs twice. A count of one shows the tabs were not added a second
			// time.
			activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
			activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
			until(() -> page.binding.viewpager.getAdapter() != null);
			assertEquals(1, page.binding.tabs.getTabCount());
		} finally {
			FirstActivity.lanzou = saved;
		}
	}
}
