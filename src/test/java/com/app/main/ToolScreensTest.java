package com.app.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppUtils;

/**
 * The tool screens that open on their own: Aaa (a placeholder), QQ binding, random video and
 * buyer welfare (the last three's request addresses are emptied hidden strings: each request fails).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

	/** Lets the request thread fail and its failure reach the main thread. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 50 && AppUtils.loadingDialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aaaBackClosesTheScreen() {
		AaaActivity activity = Robolectric.buildActivity(AaaActivity.class).setup().get();
		activity.binding.back.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void qqBindingAsksForInputBeforeQuerying() {
		QqBindingActivity activity = Robolectric.buildActivity(QqBindingActivity.class).setup().get();
		AppUtils.loadingDialog = null;
		activity.binding.fab.performClick();
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(AppUtils.loadingDialog == null);
	}

	@Test
	public void randomBeautiesRequestFailureClosesTheLoadingDialog() throws Exception {
		AppUtils.loadingDialog = null;
		Robolectric.buildActivity(RandomBeautiesActivity.class).setup();
		assertNotNull(AppUtils.loadingDialog);
		settle();
		assertFalse(AppUtils.loadingDialog.isShowing());
	}

	@Test
	public void buyerWelfareRequestFailureClosesTheLoadingDialog() throws Exception {
		AppUtils.loadingDialog = null;
		Robolectric.buildActivity(BuyerWelfareActivity.class).setup();
		assertNotNull(AppUtils.loadingDialog);
		settle();
		assertFalse(AppUtils.loadingDialog.isShowing());
	}
}
