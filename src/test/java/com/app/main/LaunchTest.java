package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J1 launcher: whatever the config request gives (its URL is an emptied hidden string), AppActivity
 * goes on to FirstActivity. J2 (the splash) stops at Color.parseColor("") before its request: no test.
 * J3 main shell: the bottom navigation turns the ViewPager2 page.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherGoesOnToFirstActivity() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(false, AppActivity.isAppConfig);
	}

	@Test
	public void bottomNavigationTurnsPages() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager2 pager = activity.binding.viewpager;
		int[] items = {R.id.me, R.id.collect, R.id.search, androidx.appcompat.R.id.home};
		int[] pages = {3, 2, 1, 0};
		for (int i = 0; i < items.length; i++) {
			activity.binding.navigation.setSelectedItemId(items[i]);
			assertEquals(pages[i], pager.getCurrentItem());
		}
	}
}
