package com.app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user would: launches the launcher AppActivity, follows the
 * screens the code starts, and prints each screen's class and visible texts. Where a screen
 * stops (an exception) it prints that and goes on with the screen the user would reach next
 * (MainActivity, opened directly). Run: mvn -q -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		Intent next = new Intent(Intent.ACTION_MAIN).setClassName("com.app.main", AppActivity.class.getName());
		boolean main = false;
		for (int i = 0; i < 5 && next != null; i++) {
			next = open(next);
			if (next == null && !main) {
				main = true;
				System.out.println("-> the user would reach MainActivity next; opening it directly");
				next = new Intent().setClassName("com.app.main", MainActivity.class.getName());
			}
			if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) main = true;
		}
	}

	// builds the screen the intent names, prints it, and returns the intent it starts (or null)
	private static Intent open(Intent intent) {
		String name = intent.getComponent().getClassName();
		System.out.println("== " + name);
		Activity activity = null;
		try {
			Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(cls, intent).setup().get();
			ShadowLooper.idleMainLooper();
		} catch (Throwable e) {
			System.out.println("   stopped: " + e);
			return null;
		}
		print(activity.getWindow().getDecorView());
		Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
		if (next != null) System.out.println("   starts " + next.getComponent().getClassName());
		return next;
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
