/*
 * Opens LanzouActivity, AppDetailsActivity, SearchAppActivity and GameSearchActivity under
 * Robolectric. Input comes through the static FirstActivity.lanzou list or through intent extras.
 * Tests replace lanzou, so the value found when the test object is built is written back after
 * each test. until idles the main looper while background work finishes. Some checks read state
 * shared in AppUtils, such as its loading dialog.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.ui.AppUtils;

/**
 * The app store screens: the category pager (LanzouActivity), the details of an app, the app search
 * and the game search. The hidden keys are emptied, so every entry is read under "".
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreScreensTest {

	/**
	 * JUnit builds a new instance for each test, so this holds whatever was in place before that
	 * test.
	 */
	private final ArrayList<HashMap<String, Object>> lanzou = FirstActivity.lanzou;

	@After
	public void restore() {
		FirstActivity.lanzou = lanzou;
	}

	/**
	 * Runs up to 200 rounds of 10 ms with the looper idled each round. On timeout it simply
	 * returns.
	 */
	private static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Builds a list of one map with the value under key "", the shape of one category entry.
	 */
	private static ArrayList<HashMap<String, Object>> entry(Object value) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("", value);
		ArrayList<HashMap<String, Object>> list = new ArrayList<>();
		list.add(map);
		return list;
	}

	@Test
	public void categoryPagerOpensWithoutCategories() {
		FirstActivity.lanzou = new ArrayList<>();
		LanzouActivity activity = Robolectric.buildActivity(LanzouActivity.class).setup().get();
		// An empty category list must give zero tabs without failing.
		assertEquals(0, activity.binding.tabs.getTabCount());
	}

	@Test
	public void categoryPagerSurvivesRecreation() {
		FirstActivity.lanzou = entry(new ArrayList<>());
		ActivityController<LanzouActivity> controller = Robolectric.buildActivity(LanzouActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate destroys the activity and builds it again. One tab afterwards means the tabs
		// were not added twice.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, controller.get().binding.tabs.getTabCount());
	}

	@Test
	public void detailsWithNoRelatedAppsHideTheSection() {
		// "[]" is an empty JSON array, so the app has no related apps.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("", "[]");
		AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
		assertEquals(View.GONE, activity.binding.hot.getVisibility());
	}

	@Test
	public void appSearchEntryRequestFailureClosesTheLoadingDialog() throws Exception {
		FirstActivity.lanzou = entry("");
		SearchAppActivity activity = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
		// the keyboard is looked up under a hidden (emptied) service name
		ShadowContextImpl base = Shadow.extract(activity.getBaseContext());
		// Registers the real input manager under the name that stringDecrypt returns for these
		// arguments, so the activity's service lookup finds a keyboard.
		base.setSystemService(SearchAppActivity.stringDecrypt("", 35), activity.getSystemService(InputMethodManager.class));
		activity.binding.searchText.setText("app");
		activity.binding.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The search opens a dialog of entries. Its positive button starts the entry request,
		// which has no server to reach here.
		Dialog entries = ShadowDialog.getLatestDialog();
		((AlertDialog) entries).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Waits for the failure path to dismiss the shared loading dialog.
		until(() -> !AppUtils.loadingDialog.isShowing());
		assertFalse(AppUtils.loadingDialog.isShowing());
	}

	@Test
	public void gameSearchAgainLeavesTheShownRowsToTheMainThread() throws Exception {
		GameSearchActivity activity = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
		RecyclerView rv = activity.binding.rv;
		// parseResults is called as after a real search, with the loading dialog already showing.
		AppUtils.showLoadingDialog(activity);
		// the hidden separator is empty, so each character of the page is one result
		GameSearchActivity.parseResults(activity, "ab");
		until(() -> rv.getAdapter() != null);
		RecyclerView.Adapter<?> shown = rv.getAdapter();
		// Two characters give two rows.
		assertEquals(2, shown.getItemCount());

		AppUtils.showLoadingDialog(activity);
		// A second parse builds a new adapter, and "xyz" gives three rows.
		GameSearchActivity.parseResults(activity, "xyz");
		until(() -> rv.getAdapter() != shown);
		assertEquals(3, rv.getAdapter().getItemCount());
		// the rows the first adapter showed were not changed behind it by the search thread
		assertEquals(2, shown.getItemCount());
	}
}
