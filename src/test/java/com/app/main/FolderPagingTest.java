package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ui.ResponseCallback;
import http.HttpRequest;

/**
 * Folder paging: a page of rows fetched for the folder screen fills its list, the next page is
 * added below it, and a tapped file row opens the details screen. (The screen's own POST address is
 * an emptied hidden string, so the callbacks get their JSON from a local server here.) The added
 * row is reported to the list as inserted. Then: a
 * load-more reply that is no JSON leaves the list as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPagingTest {

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		String list = FolderRefreshCallback.decryptString("051b1706");
		String more = FolderLoadMoreCallback.decryptKey();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/page1", "{\"" + list + "\":[{\"n\":\"a\"},{\"n\":\"b\"}]}");
		String type = FolderRefreshCallback.decryptString("02101915");
		serve("/page2", "{\"" + more + "\":[{\"n\":\"c\",\"" + type + "\":\"file\"}]}");
		serve("/broken", "<html>busy</html>");
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void serve(String path, String body) {
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void fetch(String path, ResponseCallback callback) {
		HttpRequest request = new HttpRequest();
		request.url = base + path;
		request.addParam("pg", "1");
		request.build().enqueue(callback);
	}

	private LanzouFolderActivity open() {
		// The address as the rows' callers hand it on (MovieClickHandler reads it back under this key)
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class).putExtra(FolderRefreshCallback.decryptString("040d14"), base + "/folder");
		LanzouFolderActivity activity = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void pagesFillTheListAndARowOpensDetails() throws Exception {
		LanzouFolderActivity activity = open();
		RecyclerView rv = activity.binding.rv;
		fetch("/page1", new FolderRefreshCallback(new FolderCallbackOwner(activity)));
		await(() -> rv.getAdapter() != null);
		assertEquals(2, rv.getAdapter().getItemCount());
		List<String> inserted = new ArrayList<>();
		rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(int start, int count) {
				inserted.add(start + "+" + count);
			}
		});

		fetch("/page2", new FolderLoadMoreCallback(new FolderCallbackOwner(activity)));
		await(() -> rv.getAdapter().getItemCount() == 3);
		assertEquals(3, rv.getAdapter().getItemCount());
		assertEquals("c", LanzouFolderActivity.getItemList(activity).get(2).get("n"));
		assertEquals(List.of("2+1"), inserted); // the next page's row is reported as added

		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 1920);
		rv.findViewHolderForAdapterPosition(2).itemView.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loadMoreThatIsNoJsonKeepsTheList() throws Exception {
		LanzouFolderActivity activity = open();
		fetch("/page1", new FolderRefreshCallback(new FolderCallbackOwner(activity)));
		await(() -> activity.binding.rv.getAdapter() != null);
		fetch("/broken", new FolderLoadMoreCallback(new FolderCallbackOwner(activity)));
		await(() -> false);
		assertEquals(2, LanzouFolderActivity.getItemList(activity).size());
		assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
	}
}
