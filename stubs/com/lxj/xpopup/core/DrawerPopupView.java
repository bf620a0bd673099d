// Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup.core, not served by the registry): a popup along one side of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/** A popup whose content fills the screen's height on the side popupInfo.popupPosition names (the right with Right, else the left). */
public class DrawerPopupView extends BasePopupView {

	public DrawerPopupView(Context context) {
		super(context);
	}

	@Override
	FrameLayout.LayoutParams contentLayoutParams(View content) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
		params.height = FrameLayout.LayoutParams.MATCH_PARENT;
		params.gravity = popupInfo.popupPosition == PopupPosition.Right ? Gravity.END : Gravity.START;
		return params;
	}
}
