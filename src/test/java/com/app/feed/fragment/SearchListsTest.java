package com.app.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The search's wallpaper list: the text typed into the search box is the address (a full URL, as the
 * fixed parts around it are emptied hidden strings); WallFragment fetches it with the page offset
 * appended, shows the rows it finds under the (hidden, here empty) keys, and a load-more adds the
 * next page below them (reported as inserted rows); a load-more that fails is asked for again
 * at the same offset. Then: a reply that is no JSON leaves the list empty.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchListsTest {

	private HttpServer server;
	private String base;
	private volatile boolean failNextPage;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/wall", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			if (query.equals("page=30") && failNextPage) {
				failNextPage = false;
				exchange.sendResponseHeaders(503, -1);
				exchange.close();
				return;
			}
			String body = query.equals("page=0") ? "{\"\":{\"\":[" + rows(40) + "]}}"
					: query.equals("page=30") ? "{\"\":{\"\":[" + rows(2) + "]}}" : "busy";
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static String rows(int n) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < n; i++) rows.append(i == 0 ? "" : ",").append("{\"\":\"w").append(i).append("\"}");
		return rows.toString();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	private static <F extends Fragment> F show(F fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return fragment;
	}

	/** The pull-up gesture's end: the layout goes straight to loading (no footer view to drag here). */
	private static void pullUp(SmartRefreshLayout srl) throws Exception {
		Method loading = SmartRefreshLayout.class.getDeclaredMethod("setStateDirectLoading", boolean.class);
		loading.setAccessible(true);
		loading.invoke(srl, true);
	}

	/** The footer's return to rest once a load has finished (no footer view to animate it here). */
	private static void rest(SmartRefreshLayout srl) throws Exception {
		Method state = SmartRefreshLayout.class.getDeclaredMethod("notifyStateChanged", RefreshState.class);
		state.setAccessible(true);
		state.invoke(srl, RefreshState.None);
	}

	private static int shownRows(RecyclerView rv) {
		rv.measure(1080, 1920);
		rv.layout(0, 0, 1080, 1920);
		return rv.getChildCount();
	}

	@Test
	public void typedAddressFillsTheWallpaperGridAndLoadMoreAddsBelow() throws Exception {
		WallFragment fragment = show(new WallFragment(base + "/wall?page=", true));
		RecyclerView rv = fragment.binding.rv;
		await(() -> rv.getAdapter() != null);
		assertEquals(40, rv.getAdapter().getItemCount());
		List<String> inserted = new ArrayList<>();
		rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				inserted.add(positionStart + "+" + itemCount);
			}
		});

		pullUp(fragment.binding.srl);
		await(() -> rv.getAdapter().getItemCount() == 42);
		assertEquals(42, rv.getAdapter().getItemCount());
		assertEquals(Arrays.asList("40+2"), inserted);
		rv.scrollToPosition(41);
		shownRows(rv);
		assertEquals(41, rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1)));
	}

	/** The other list mode: the next page fails once (503); the next pull asks for that page again. */
	@Test
	public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
		failNextPage = true;
		WallFragment fragment = show(new WallFragment(base + "/wall?page=", false));
		RecyclerView rv = fragment.binding.rv;
		await(() -> rv.getAdapter() != null);

		pullUp(fragment.binding.srl);
		await(() -> !failNextPage);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(40, rv.getAdapter().getItemCount());
		rest(fragment.binding.srl);
		pullUp(fragment.binding.srl);
		await(() -> rv.getAdapter().getItemCount() == 42);
		assertEquals(42, rv.getAdapter().getItemCount());
	}

	@Test
	public void aReplyThatIsNoJsonLeavesNoList() throws Exception {
		WallFragment fragment = show(new WallFragment(base + "/wall?page=x", true));
		await(() -> false);
		assertEquals(null, fragment.binding.rv.getAdapter());
	}
}
