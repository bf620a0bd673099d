/*
 * Before each test, refills FirstActivity's static config, banner and homeTools, attaches
 * OneFragment and idles the main looper so its lists are bound. The tests count adapter items,
 * click children and read the activity that the click started through next.
 */
package com.app.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.BrowserActivity;
import com.app.main.FirstActivity;
import com.app.main.R;
import com.app.main.SearchAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * Home tab and banner: OneFragment shows the config's texts, one banner page per banner
 * entry and one tool per home tool; banner and tool taps open the in-app browser, the search card
 * opens app search. Every field is read under the (hidden, so empty) key "".
 */
@RunWith(RobolectricTestRunner.class)
public class OneFragmentTest {

	/**
	 * Both fields are rebuilt by open before every test.
	 */
	private AppCompatActivity activity;
	private OneFragment fragment;

	/**
	 * Builds a one-entry map with the value under the key "", the key the fragment reads each
	 * field under.
	 */
	private static HashMap<String, Object> entry(Object value) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("", value);
		return map;
	}

	@Before
	public void open() {
		// as the splash leaves them
		FirstActivity.config.clear();
		FirstActivity.config.put("", "");
		FirstActivity.banner.clear();
		FirstActivity.banner.add(entry(""));
		FirstActivity.banner.add(entry(""));
		FirstActivity.homeTools.clear();
		// Three tools are added, which is the item count the tool test expects.
		for (int i = 0; i < 3; i++) FirstActivity.homeTools.add(entry(""));
		activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		fragment = new OneFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		// Idling runs the posted layout and adapter work before the tests look at children.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void bannerShowsEveryEntryAndItsTapOpensTheBrowser() {
		// The banner's first child is its ViewPager2, and the pager's first child is the
		// RecyclerView that holds the pages.
		ViewPager2 pager = (ViewPager2) fragment.binding.banner.getChildAt(0);
		assertEquals(2, pager.getAdapter().getItemCount());

		RecyclerView pages = (RecyclerView) pager.getChildAt(0);
		// The click goes to the mcv card inside the first page, not to the page root.
		pages.getChildAt(0).findViewById(R.id.mcv).performClick();
		assertEquals(BrowserActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void toolTapOpensTheBrowserAndSearchCardOpensAppSearch() {
		assertEquals(3, fragment.binding.rv.getAdapter().getItemCount());
		// next takes the started intent off the queue, so each assertion checks the intent from
		// the click just before it.
		fragment.binding.rv.getChildAt(0).performClick();
		assertEquals(BrowserActivity.class.getName(), next().getComponent().getClassName());

		fragment.binding.searchCard.performClick();
		assertEquals(SearchAppActivity.class.getName(), next().getComponent().getClassName());
	}
}
