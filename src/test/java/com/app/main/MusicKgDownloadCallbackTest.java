package com.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import app.ui.AppUtils;
import app.ui.ItemCallback;
import json.JsonHelper;

/** The MusicKg download: a reply naming the file URL, the file fetched into external storage. */
@RunWith(RobolectricTestRunner.class)
public class MusicKgDownloadCallbackTest {
	private static final byte[] SONG = "ID3-song-bytes".getBytes(StandardCharsets.UTF_8);
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/song.mp3", exchange -> {
			System.out.println("SERVED " + exchange.getRequestMethod());
			exchange.getResponseHeaders().add("Content-Type", "audio/mpeg");
			exchange.sendResponseHeaders(200, SONG.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(SONG);
			}
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static File find(File dir) {
		File[] files = dir.listFiles();
		if (files == null) return null;
		for (File f : files) {
			File found = f.isDirectory() ? find(f) : (f.length() == SONG.length ? f : null);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void replyWithFileUrlDownloadsTheSongAndRowValuesCannotAddFolders() throws Exception {
		MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
		HashMap<String, Object> row = new HashMap<>();
		row.put(MusicKgDownloadCallback.stringDecrypt("0a47474253"), "a/b");
		row.put(MusicKgDownloadCallback.stringDecrypt("0d405d53584d"), "c\\d");
		HashMap<String, Object> reply = new HashMap<>();
		reply.put(MusicKgDownloadCallback.stringDecrypt("13425c405066705d44"), "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3");
		// The folder MainActivity makes at start (its names are emptied there), made here as it would.
		ItemCallback.ensureDirectory(new File(ItemCallback.getExternalPath() + MusicKgDownloadCallback.stringDecrypt("51") + activity.getString(R.string.app_name) + MusicKgDownloadCallback.stringDecrypt("519c2c76001169e4") + "x").getParent());
		AppUtils.showLoadingDialog(activity);
		new MusicKgDownloadCallback(new MusicKgActivity$1(activity), row).onSuccess(200, JsonHelper.getGson().toJson(reply));
		File root = new File(ItemCallback.getExternalPath());
		File file = null;
		for (int i = 0; i < 100 && file == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			file = find(root);
		}
		System.out.println("TREE " + java.util.Arrays.toString(root.getParentFile().list()));
		assertTrue("downloaded file under " + root, file != null);
		assertArrayEquals(SONG, Files.readAllBytes(file.toPath()));
		assertTrue(file.getName().contains("a_b") && file.getName().contains("c_d"));
	}
}
