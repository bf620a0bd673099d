package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * 主题颜色: the colour a theme attribute holds, or the given colour resource when the theme lacks it.
 */
public final class ThemeHelper {

	public static int resolveColor(Context context, int attr, int defColorRes) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(attr, value, true)) {
			return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
		}
		return ContextCompat.getColor(context, defColorRes);
	}
}
