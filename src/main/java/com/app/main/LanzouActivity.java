/*
 * Shows one tab per entry of FirstActivity.lanzou, each tab backed by an AppListFragment inside a
 * ViewPager2. initActivity styles the system bars and rounds two cards, then initData fills the
 * fragment and title lists in step, so tab position i matches fragment i. A value from each entry
 * is converted through Gson into the list of maps the fragment receives.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AppUtils;

import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityLanzouBinding;
import com.app.feed.fragment.AppListFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class LanzouActivity extends BaseActivity<ActivityLanzouBinding> {
	private List<Fragment> mFragments = new ArrayList<>();
	private List<String> titles = new ArrayList<>();
	private ViewPager2Adapter mAdapter;
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarColor(R.color.white);
		immersionBar.transparentNavigationBar();
		immersionBar.statusBarDarkFont(false);
		// Navigation icons are dark unless uiMode equals exactly 33, while the status-bar font is
		// always light.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		binding.back.setOnClickListener(v -> onBackPressed());
		// The first card rounds only its top two corners, and the second rounds all four.
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
	}

	private void initData()
	{
		// Reads the shared static list, so an empty list gives no tabs or pages.
		for (int i = 0; i <FirstActivity.lanzou.size() ; i++) {
			// Serialising the stored value and parsing it back with LanzouListTypeToken gives an
			// ArrayList of HashMaps, whatever concrete type was stored.
			mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 37))),i, (ArrayList) new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 37))), new LanzouListTypeToken().getType())));
			titles.add("" + FirstActivity.lanzou.get(i).get(stringDecrypt("", 37)));
		}
		mAdapter = new ViewPager2Adapter((FragmentActivity) context, mFragments);
		binding.viewpager.setAdapter(mAdapter);
		// Keeps every page alive off screen; Math.max keeps the limit at 1 or more, since
		// ViewPager2 rejects 0 when there are no fragments.
		binding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
		new TabLayoutMediator(binding.tabs, binding.viewpager,
				(tab, position) -> tab.setText(titles.get(position))).attach();
	}

	/**
	 * Same decoding scheme as in GameSearchActivity, but with a different first-byte constant and
	 * key mask.
	 */
	public static String stringDecrypt(String str, int n) {
		try {
			final int l = str.length() / 2;
			final char[] ch = str.toCharArray();
			final byte[] b = new byte[l];
			for (int i = 0; i < l; i++) {
				final int i2 = i * 2;
				b[i] = (byte) ((("".indexOf(ch[i2]) << 4) | ("")
						.indexOf(ch[i2 + 1])));
			}
			byte k = (byte) (n ^ 0x4a);
			b[0] = (byte) (b[0] ^ (byte) 67);
			for (int i = 1; i < l; i++) {
				b[i] = (byte) (b[i] ^ b[i - 1] ^ k);
			}
			return new String(b, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Uses the same title lookup as the mediator lambda; position must be below titles.size().
	 */
	public static void onConfigureTab(LanzouActivity activity, TabLayout.Tab tab, int position) {
		tab.setText(activity.titles.get(position));
	}

	/**
	 * The clicked view is ignored, and any click simply goes back.
	 */
	public static void handleClick(LanzouActivity activity, View view) {
		activity.onBackPressed();
	}
}
