package com.app.feed.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.app.main.BrowserActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/**
 * Notices: an InformFragment page (as ThreeFragment builds one per config notice group) lists
 * the notices handed to it as JSON; a tap on a notice whose kind is the (hidden, so empty) browser
 * kind opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
public class InformFragmentTest {

	@Test
	public void listsNoticesAndTapOpensTheBrowser() {
		HashMap<String, Object> notice = new HashMap<>();
		notice.put("", "");
		Bundle args = new Bundle();
		args.putString("", new Gson().toJson(List.of(notice, notice, notice)));
		InformFragment fragment = new InformFragment();
		fragment.setArguments(args);
		AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(3, fragment.binding.rv.getAdapter().getItemCount());
		fragment.binding.rv.getChildAt(1).performClick();
		assertEquals(BrowserActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
