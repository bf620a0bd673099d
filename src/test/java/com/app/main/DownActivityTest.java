/*
 * Follows downloads from a BrowserActivity web view to DownActivity and its DownAdapter, with Aria
 * running the transfers and RangeServer serving the file locally. row lays out the list and
 * returns one row's binding. task reads the entity held by that row's button listener. until
 * alternates idling the main looper with sleeps while Aria works on its own threads. Aria keeps
 * its task list between tests, so each test that queues tasks removes them all in finally. The
 * test expects state 4 while progress moves, 2 after a pause click and 1 for finished rows.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wlrjk.adapter.DownAdapter;
import com.app.wlrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ui.FileUtils;

/**
 * Downloads: files offered by a page in the browser are queued with Aria, listed by DownActivity
 * through DownAdapter, and their rows follow Aria's task events (progress, pause, resume, finish); the
 * screen's paste and back controls; then the adapter's rules: a row removed by a long press keeps
 * later progress updates on the right rows, and a finished row's hidden bar shows again for a
 * running task.
 */
@RunWith(RobolectricTestRunner.class)
public class DownActivityTest {

	/**
	 * Exact 1080x1920 measure specs plus a layout create view holders for the positions on screen.
	 * findViewHolderForAdapterPosition returns null for a row that has not been laid out.
	 */
	private static ItemDownBinding row(RecyclerView rv, int position) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 1920);
		return (ItemDownBinding) ((com.app.wlrjk.base.BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position)).binding;
	}

	private static AbsEntity task(ItemDownBinding row) {
		// The row button's click listener is a DownAdapter.DownloadClickListener, and its entity
		// field is the task that row controls.
		return ((DownAdapter.DownloadClickListener) shadowOf(row.button).getOnClickListener()).entity;
	}

	private static void until(BooleanSupplier done) throws InterruptedException {
		// Idling comes first so that events Aria posted run before each check. It waits up to 200
		// rounds of 50 ms and returns quietly on timeout.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void browserDownloadsAreFollowedToTheirEnd() throws Exception {
		// Serves a 60000-byte body, which matches the file length checked at the end.
		ServerSocket server = RangeServer.serve(new byte[60000], "application/octet-stream", 12, 250);
		String base = "http://127.0.0.1:" + server.getLocalPort() + "/";
		ActivityController<DownActivity> screen = null;
		try {
			ShadowStatFs.registerStats(new File(FileUtils.getExternalPath()).getParent(), 1024, 1024, 1024); // free space Aria checks (the hidden folder names are empty)
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("", base);
			BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
			WebView web = browser.mAgentWeb.getWebCreator().getWebView();
			for (String name : new String[]{"a.apk", "b.apk"}) {
				// Calls the web view's download listener directly, as a page download would, with
				// a content disposition that names the file. The dialog it opens is confirmed
				// right after.
				shadowOf(web).getDownloadListener().onDownloadStart(base + name, "ua", "attachment; filename=\"" + name + "\"", "application/octet-stream", 60000);
				shadowOf(Looper.getMainLooper()).idle();
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			// Confirming the downloads makes the browser start DownActivity.
			Intent next = shadowOf(browser).getNextStartedActivity();
			assertEquals(DownActivity.class.getName(), next.getComponent().getClassName());

			// DownActivity is built from the browser's own intent, so it opens as the browser
			// asked.
			screen = Robolectric.buildActivity(DownActivity.class, next).setup();
			RecyclerView rv = screen.get().rv;
			assertEquals(2, rv.getAdapter().getItemCount());
			// Waits until row 0 has moved and reports state 4, so the pause click acts on a
			// running task.
			until(() -> row(rv, 0).progressBar.getProgress() > 0 && task(row(rv, 0)).getState() == 4);
			int moved = row(rv, 0).progressBar.getProgress();
			// A value strictly between 0 and 100 shows a partial transfer rather than none or all.
			assertTrue("progress " + moved, moved > 0 && moved < 100);

			row(rv, 0).button.performClick(); // pause
			until(() -> task(row(rv, 0)).getState() == 2);
			assertEquals(2, task(row(rv, 0)).getState());
			row(rv, 0).button.performClick(); // resume on the same screen
			// Both rows must finish. A progress bar turning INVISIBLE marks a finished row.
			until(() -> row(rv, 0).progressBar.getVisibility() == View.INVISIBLE && row(rv, 1).progressBar.getVisibility() == View.INVISIBLE); // finished rows
			for (int i = 0; i < 2; i++) {
				assertEquals(1, task(row(rv, i)).getState());
				assertEquals(View.INVISIBLE, row(rv, i).progressBar.getVisibility());
				// Each file on disk holds all 60000 served bytes.
				assertEquals(60000, new File(((DownloadEntity) task(row(rv, i))).getFilePath()).length());
			}
		} finally {
			server.close();
			if (screen != null) screen.destroy();
			// Removing the tasks after destroying the screen keeps them out of later tests that
			// count rows.
			Aria.download(this).removeAllTask(true); // Aria keeps its task list across tests
		}
	}

	@Test
	public void pasteQueuesTheClipboardLinkAndBackCloses() {
		DownActivity down = Robolectric.buildActivity(DownActivity.class).setup().get();
		try {
			((ClipboardManager) down.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "http://127.0.0.1:9/c.apk"));
			down.findViewById(R.id.paste).performClick();
			// After the paste the adapter holds exactly one task.
			assertEquals(1, down.adapter.getItemCount());
			down.findViewById(R.id.back).performClick();
			assertTrue(down.isFinishing());
		} finally {
			Aria.download(this).removeAllTask(true);
		}
	}

	/**
	 * Builds a task that is never started, with a file name derived from its url and the given
	 * state.
	 */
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
		// c has state 1, the state the first test sees for finished rows, so its bar starts
		// hidden.
		tasks.add(entity("c", 1));
		DownAdapter adapter = new DownAdapter(tasks);
		down.rv.setAdapter(adapter);

		assertEquals(View.INVISIBLE, row(down.rv, 2).progressBar.getVisibility());
		// A long press asks to remove the row, and the dialog's positive button confirms it.
		row(down.rv, 0).cardview.performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Two rows remain, so c moves from position 2 to position 1.
		assertEquals(2, adapter.getItemCount());

		// A new entity for c in the running state. Its new file name shows which row setProgress
		// updated, and that must be row 1, where c now sits.
		DownloadEntity running = entity("c", 4);
		running.setFileName("c-running.bin");
		adapter.setProgress(running);
		shadowOf(Looper.getMainLooper()).idle();
		ItemDownBinding moved = row(down.rv, 1);
		assertEquals("c-running.bin", moved.name.getText().toString());
		// The bar hidden for the finished state shows again once the task is running.
		assertEquals(View.VISIBLE, moved.progressBar.getVisibility());
	}
}
