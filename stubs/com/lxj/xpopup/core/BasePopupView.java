// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, not served by the registry): a popup shown in a full-screen Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup: the layout of getImplLayoutId() over a dimmed screen, in a full-screen Dialog. onCreate()
 * runs once, after the layout is inflated and before the popup is first shown. A tap on the dimmed
 * part or the back key closes it, as popupInfo allows.
 */
public class BasePopupView extends FrameLayout {

	public PopupInfo popupInfo;
	private Dialog dialog;

	public BasePopupView(Context context) {
		super(context);
		setBackgroundColor(0x7F000000);
		setOnClickListener(v -> {
			if (popupInfo.isDismissOnTouchOutside) dismiss();
		});
	}

	/** The layout of the popup's content. */
	protected int getImplLayoutId() {
		return 0;
	}

	/** Called once the content is inflated, before the popup is first shown. */
	protected void onCreate() {
	}

	/** Where the content sits in the screen; its layout params are set here. */
	FrameLayout.LayoutParams contentLayoutParams(View content) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
		params.gravity = Gravity.CENTER;
		return params;
	}

	public BasePopupView show() {
		if (dialog == null) {
			if (popupInfo == null) popupInfo = new PopupInfo();
			View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
			content.setClickable(true);
			addView(content, contentLayoutParams(content));
			onCreate();
			dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(this);
		}
		dialog.setCancelable(popupInfo.isDismissOnBackPressed);
		dialog.show();
		return this;
	}

	public void dismiss() {
		if (dialog != null) dialog.dismiss();
	}
}
