package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wlrjk.adapter.DownAdapter;
import com.app.wlrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * J34 downloads: a file offered by a page in the browser is queued with Aria and listed by
 * DownActivity through DownAdapter; then the adapter's rules: a row removed by a long press keeps
 * later progress updates on the right rows, and a finished row's hidden bar shows again for a
 * running task.
 */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {

	private static ItemDownBinding row(RecyclerView rv, int position) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 1920);
		return (ItemDownBinding) ((com.app.wlrjk.base.BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position)).binding;
	}

	@Test
	public void browserDownloadIsListed() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.apk", exchange -> {
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("hello".getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		String file = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", file);
			BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
			WebView web = browser.mAgentWeb.getWebCreator().getWebView();
			shadowOf(web).getDownloadListener().onDownloadStart(file, "ua", "attachment; filename=\"app.apk\"", "application/octet-stream", 5);
			shadowOf(Looper.getMainLooper()).idle();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent next = shadowOf(browser).getNextStartedActivity();
			assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());

			DownActivity down = Robolectric.buildActivity(DownActivity.class, next).setup().get();
			assertEquals(1, down.adapter.getItemCount());
			String name = row(down.rv, 0).name.getText().toString();
			assertTrue(name, name.endsWith("app.bin"));
		} finally {
			server.stop(0);
		}
	}

	private static DownloadEntity entity(String url, int state) {
		DownloadEntity entity = new DownloadEntity();
		entity.setUrl(url);
		entity.setFileName(url + ".bin");
		entity.setState(state);
		return entity;
	}

	@Test
	public void rowsStayInStepAfterRemovalAndBarShowsAgain() {
		DownActivity down = Robolectric.buildActivity(DownActivity.class).setup().get();
		ArrayList<AbsEntity> tasks = new ArrayList<>();
		tasks.add(entity("a", 2));
		tasks.add(entity("b", 2));
		tasks.add(entity("c", 1));
		DownAdapter adapter = new DownAdapter(tasks);
		down.rv.setAdapter(adapter);

		assertEquals(View.INVISIBLE, row(down.rv, 2).progressBar.getVisibility());
		row(down.rv, 0).cardview.performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, adapter.getItemCount());

		DownloadEntity running = entity("c", 4);
		running.setFileName("c-running.bin");
		adapter.setProgress(running);
		shadowOf(Looper.getMainLooper()).idle();
		ItemDownBinding moved = row(down.rv, 1);
		assertEquals("c-running.bin", moved.name.getText().toString());
		assertEquals(View.VISIBLE, moved.progressBar.getVisibility());
	}
}
