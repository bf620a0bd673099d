package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限工具
 */
public final class PermissionUtils {

	/** The app's settings page, where permissions refused for good can still be granted. */
	public static Intent getSettingsIntent(Activity activity, List<String> permissions) {
		return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
	}

	public static ArrayList<String> asArrayList(String[] permissions) {
		return new ArrayList<>(Arrays.asList(permissions));
	}
}
