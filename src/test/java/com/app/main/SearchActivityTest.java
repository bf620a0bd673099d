package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Search: a typed query and a tapped category fill the pager with the result pages (the
 * hidden category labels are emptied, so every category's pages are made at once); the screen is
 * then recreated, as on rotation, and the system rebuilds those pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Test
	public void resultPagesSurviveRecreation() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity activity = controller.get();
		activity.getBinding().searchEdit.setText("q");
		RecyclerView categories = activity.getBinding().switchRv;
		categories.measure(1080, 1920);
		categories.layout(0, 0, 1080, 1920);
		categories.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int pages = activity.getSupportFragmentManager().getFragments().size();
		assertTrue(pages > 12);

		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(pages, controller.get().getSupportFragmentManager().getFragments().size());
	}
}
