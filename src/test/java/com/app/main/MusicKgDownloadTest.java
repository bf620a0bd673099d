package com.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.arialyy.aria.core.Aria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import app.ui.AppUtils;
import app.ui.FileUtils;
import json.JsonHelper;

/** The download reply's file URL (key from the callback's own decoder) is fetched to the path the code builds. */
@RunWith(RobolectricTestRunner.class)
public class MusicKgDownloadTest {

	@Test
	public void downloadWritesTheFile() throws Exception {
		byte[] song = "song-bytes-0123456789".getBytes(StandardCharsets.UTF_8);
		ServerSocket server = RangeServer.serve(song, "audio/mpeg", 1, 0);
		try {
			MusicKgActivity activity = Robolectric.buildActivity(MusicKgActivity.class).setup().get();
			AppUtils.showLoadingDialog(activity);
			ShadowStatFs.registerStats(FileUtils.getExternalPath(), 1024, 1024, 1024); // free space Aria checks
			// the folder MainActivity creates at start (its names are hidden there; these come from the callback's decoder)
			new File(FileUtils.getExternalPath() + MusicKgDownloadCallback.stringDecrypt("51") + activity.getString(R.string.app_name) + MusicKgDownloadCallback.stringDecrypt("519c2c76001169e4")).mkdirs();
			String url = "http://127.0.0.1:" + server.getLocalPort() + "/song.mp3";
			HashMap<String, Object> reply = new HashMap<>();
			reply.put(MusicKgDownloadCallback.stringDecrypt("13425c405066705d44"), url);
			HashMap<String, Object> row = new HashMap<>();
			new MusicKgDownloadCallback(new MusicKgSearchCallback(activity), row).onSuccess(200, JsonHelper.getGson().toJson(reply));
			File file = new File(Aria.download(activity).getFirstDownloadEntity(url).getFilePath());
			for (int i = 0; i < 100 && !(file.exists() && file.length() == song.length); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(100);
			}
			assertArrayEquals(song, Files.readAllBytes(file.toPath()));
		} finally {
			server.close();
			Aria.download(this).removeAllTask(true); // Aria keeps its task list across tests
		}
	}
}
