/*
 * Checks that NewsActivity opens with linear1 shown and linear2 gone, and that clicking
 * subscription, then unsubscribe, swaps the two panes and swaps them back.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** News: the toggle switches the two panes (its image and download address are hidden strings). */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void toggleSwitchesPanes() {
		NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
		assertEquals(View.GONE, activity.binding.linear2.getVisibility());

		// performClick runs the listener synchronously, so the new visibilities can be asserted
		// without idling the looper.
		activity.findViewById(R.id.subscription).performClick();
		assertEquals(View.GONE, activity.binding.linear1.getVisibility());
		assertEquals(View.VISIBLE, activity.binding.linear2.getVisibility());

		activity.findViewById(R.id.unsubscribe).performClick();
		assertEquals(View.VISIBLE, activity.binding.linear1.getVisibility());
		assertEquals(View.GONE, activity.binding.linear2.getVisibility());
	}
}
