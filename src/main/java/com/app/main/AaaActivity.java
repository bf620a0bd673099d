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
	
	private void onBackClick(View _view) {
		onBackPressed();
	}
	
	@Override
	public void initActivity(Bundle _savedInstanceState) {ImmersionBar _e = ImmersionBar.with(this);_e.transparentStatusBar();_e.statusBarColor(R.color.status_bar);_e.transparentNavigationBar();_e.statusBarDarkFont(false);_e.navigationBarDarkIcon(getResources().getConfiguration().uiMode!=33);_e.init();
		
		binding.back.setOnClickListener(this::onBackClick);
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		
		initData();

	}
	

	public static void onViewClick(AaaActivity activity, View view) {
		activity.onBackClick(view);
	}
}
