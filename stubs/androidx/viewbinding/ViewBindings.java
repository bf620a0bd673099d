// Stand-in for androidx.viewbinding (the view-binding runtime, not served by the registry).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Helpers that generated bindings use to find their views. */
public final class ViewBindings {
	private ViewBindings() {}

	/** Finds the view with the given id among the direct and deeper children of rootView. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) return null;
		ViewGroup group = (ViewGroup) rootView;
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i).findViewById(id);
			if (view != null) return (T) view;
		}
		return null;
	}
}
