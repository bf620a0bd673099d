package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J1 launcher: whatever the config request gives (its URL is an emptied hidden string), AppActivity
 * goes on to FirstActivity. J2 (the splash) stops at Color.parseColor("") before its request: no test.
 * J3 main shell: MainActivity keeps all four pages alive, so the tools grid of page 2 is bound at
 * start and Color.parseColor throws on colours split by a hidden separator (ToolAdapter:34-36): no test.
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
}
