/*
 * Calls QualityPickerDialog.onSuccess directly with hand-built JSON replies under Robolectric.
 * Each outcome is judged by which dialog is latest and whether the loading dialog still shows. The
 * file then pins AppUtils' substring, duration and size formatting. Every key, label and marker
 * comes from the code's own decoders, so the tests follow whatever those decoders return.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Quality pick: QualityPickerDialog turns the info reply into the quality choices. (The info
 * request itself goes to an absolute address the code decodes, so it is not called here; the
 * reply's keys and markers come from the class's own decoder at run time.) Then AppUtils' rules.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityPickerDialogTest {

	/**
	 * Shorthand for the dialog class's decoder.
	 */
	private static String d(String hex) {
		return QualityPickerDialog.decodeString(hex);
	}

	@Test
	public void replyBecomesQualityChoices() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The picker dialog is built with this theme set; the unparsable case builds no dialog and
		// skips it.
		activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
		AppUtils.showLoadingDialog(activity);
		// one entry whose quality text holds the second and fourth qualities, in reverse order
		String info = d("0b0f19021711155b0a08104e0d191b08114a5f04064b5b1e171b5b") + "360" + d("0b")
				+ d("0b0f19021711155b0d0506184e0d191b08114a5319471b5b1e171b5b") + "720" + d("0b");
		// Reply shape: an object whose one key maps to a list of entries, each entry an object
		// holding the quality text.
		String reply = new Gson().toJson(Collections.singletonMap(d("1a18050d10"),
				Collections.singletonList(Collections.singletonMap(d("2400030c0d"), info))));
		new QualityPickerDialog(activity, "v", new CoordinatorLayout(activity)).onSuccess(200, reply);

		ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// There is one choice per recognised marker, listed highest first, so 720 comes before 360
		// even though the text lists it second.
		assertEquals(2, list.getCount());
		assertEquals(d("804637797216ad") + "720" + d("0b4f"), list.getItemAtPosition(0));
		assertEquals(d("8f5730627614a9") + "360" + d("0b4f"), list.getItemAtPosition(1));
		// The first and highest choice starts out checked.
		assertEquals(0, list.getCheckedItemPosition());
	}

	@Test
	public void unparsableReplyShowsNoDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppUtils.showLoadingDialog(activity);
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		new QualityPickerDialog(activity, "v", new CoordinatorLayout(activity)).onSuccess(200, "not json");
		// The loading dialog is still the latest, so no picker opened, yet it was dismissed.
		assertEquals(loading, ShadowDialog.getLatestDialog());
		assertEquals(false, loading.isShowing());
	}

	@Test
	public void emptyListOrNoKnownQualityDoesNotCrash() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
		AppUtils.showLoadingDialog(activity);
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		new QualityPickerDialog(activity, "v", new CoordinatorLayout(activity))
				.onSuccess(200, new Gson().toJson(Collections.singletonMap(d("1a18050d10"), Collections.emptyList())));
		assertEquals(loading, ShadowDialog.getLatestDialog());
		assertEquals(false, loading.isShowing());

		// an entry whose quality text holds none of the markers: no choice, confirming sends nothing
		String reply = new Gson().toJson(Collections.singletonMap(d("1a18050d10"),
				Collections.singletonList(Collections.singletonMap(d("2400030c0d"), "none"))));
		new QualityPickerDialog(activity, "v", new CoordinatorLayout(activity)).onSuccess(200, reply);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(0, dialog.getListView().getCount());
		// Confirming with no choice shows no new loading dialog, so no request starts.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(dialog, ShadowDialog.getLatestDialog()); // no loading dialog, no request
	}

	@Test
	public void extractBetweenCutsAfterTheFirstStart() {
		// The end is searched only after the first start, giving b. An empty end returns the rest
		// of the text, and a missing end gives an empty string.
		assertEquals("b", AppUtils.extractBetween("a[b]c[d]", "[", "]"));
		assertEquals("b]c[d]", AppUtils.extractBetween("a[b]c[d]", "[", ""));
		assertEquals("", AppUtils.extractBetween("a[b", "[", "]"));
	}

	@Test
	public void formatDurationPadsAndRounds() {
		String pad = AppUtils.decodeString("35"), sep = AppUtils.decodeString("3f");
		// 125000 ms is 2 min 5 s; each one-digit part gets the pad in front.
		assertEquals(pad + "2" + sep + pad + "5", AppUtils.formatDuration(125000));
		// 749600 ms is 12 min 29.6 s, which rounds up to 30 s.
		assertEquals("12" + sep + "30", AppUtils.formatDuration(12 * 60000 + 29600));
	}

	@Test
	public void formatFileSizeSteps() {
		assertEquals(AppUtils.decodeString("3571"), AppUtils.formatFileSize(0));
		// 1536 bytes and 1536 × 1024 bytes print the same number once their unit suffixes are
		// removed, so moving from the first unit to the second divides by 1024.
		assertEquals(AppUtils.formatFileSize(1536).replace(AppUtils.decodeString("4e0a"), ""),
				AppUtils.formatFileSize(1536 * 1024).replace(AppUtils.decodeString("480c"), ""));
	}
}
