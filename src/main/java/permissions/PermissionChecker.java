/*
 * Reports whether every listed permission is already held and stops at the first one that is not;
 * an empty list counts as granted.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 权限检查
 */
public final class PermissionChecker {

	public static boolean isGranted(Context context, List<String> permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
}
