// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums, not served by the registry): the side a drawer popup opens on.
package com.lxj.xpopup.enums;

/** The side of the screen a drawer popup is shown on. */
public enum PopupPosition {
	Right
}
