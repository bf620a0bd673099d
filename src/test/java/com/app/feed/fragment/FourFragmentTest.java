/*
 * Attaches FourFragment to a bare activity and clicks its share and clear controls, then checks
 * the started intent and the latest toast through Robolectric shadows.
 */
package com.app.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ui.AppUtils;

/** The "me" tab: share opens the system chooser, clear-cache empties the cache and shows what it freed. */
@RunWith(RobolectricTestRunner.class)
public class FourFragmentTest {

	@Test
	public void shareOpensTheChooserAndClearCacheShowsWhatItFreed() throws Exception {
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		FourFragment fragment = new FourFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

		fragment.binding.share.performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		// A 2048-byte file gives clearing a known size to report.
		Files.write(new File(activity.getCacheDir(), "old").toPath(), new byte[2048]);
		fragment.binding.clear.performClick();
		// The toast appears only after the clear work finishes. The loop waits up to 100 rounds of
		// 20 ms, idling the looper each round, until a toast exists.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0, activity.getCacheDir().list().length);
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast must end with the size AppUtils.formatFileSize gives for 2048. The toast text
		// is passed as the failure message.
		assertTrue(toast, toast.endsWith(AppUtils.formatFileSize(2048)));
	}
}
