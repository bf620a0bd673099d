// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core, not served by the registry): the options a popup is shown with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

/** Options of a popup, set before show(). */
public class PopupInfo {
	/** The side a drawer popup opens on. */
	public PopupPosition popupPosition;
	/** Whether a tap outside the popup's content closes it. */
	public boolean isDismissOnTouchOutside = true;
	/** Whether the back key closes the popup. */
	public boolean isDismissOnBackPressed = true;
}
