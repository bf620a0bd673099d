/*
 * Shows a screen with a back button and two rounded cards: initActivity styles the system bars,
 * wires the back button, rounds both cards and then calls initData.
 */
package com.app.main;

import android.os.Bundle;
import android.view.View;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;
import app.ui.AppUtils;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {


	private void initData() {
	}
	
	/**
	 * Ignores the clicked view and hands off to the standard back handling, which normally closes
	 * this activity.
	 */
	private void onBackClick(View view) {
		onBackPressed();
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {ImmersionBar immersionBar = ImmersionBar.with(this);immersionBar.transparentStatusBar();immersionBar.statusBarColor(R.color.status_bar);immersionBar.transparentNavigationBar();immersionBar.statusBarDarkFont(false);immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33);immersionBar.init();
		
		binding.back.setOnClickListener(this::onBackClick);
		// The first card is rounded only on its top two corners (18, 18, 0, 0), while the second
		// card gets 24 on all four.
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		
		initData();

	}
	

	/**
	 * Lets code outside this class run the private back handler on a given instance.
	 */
	public static void onViewClick(AaaActivity activity, View view) {
		activity.onBackClick(view);
	}
}
