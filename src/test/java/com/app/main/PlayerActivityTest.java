/*
 * Opens PlayerActivity, finds the control labelled Scale by walking the video view's tree, clicks
 * it, then clicks menu2 in the newest dialog and expects menuitem2's text to turn bold.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.movie.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The player's scale control opens the scale drawer; a chosen item is marked. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	@Test
	public void scaleControlOpensTheScaleDrawer() {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		find(player.videoView, "Scale").performClick();
		// Idling lets the drawer dialog show, so getLatestDialog returns it.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog drawer = ShadowDialog.getLatestDialog();
		drawer.findViewById(R.id.menu2).performClick();
		assertEquals(Typeface.BOLD, ((TextView) drawer.findViewById(R.id.menuitem2)).getTypeface().getStyle());
	}

	/**
	 * Depth-first search returning the first TextView whose text equals the given string;
	 * contentEquals compares against any CharSequence, so styled text matches too. It returns null
	 * when nothing matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
		// The instanceof check sits in the loop condition, so a plain view runs the loop zero
		// times.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}
}
