package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * 权限请求: asks for the added permissions and tells the callback which were granted and which refused.
 * The answer reaches a small fragment added to the activity for the time of the request.
 */
public final class PermissionRequest {

	private final Activity activity;

	private final ArrayList<String> permissions = new ArrayList<>();

	/** Set off by the caller: no check that each permission is declared in the manifest is made. */
	public boolean checkMode;

	public PermissionRequest(Activity activity) {
		this.activity = activity;
	}

	public PermissionRequest permission(String permission) {
		permissions.add(permission);
		return this;
	}

	public void request(PermissionCallback callback) {
		if (PermissionChecker.isGranted(activity, permissions)) {
			callback.onGranted(permissions, true);
			return;
		}
		RequestFragment fragment = new RequestFragment();
		fragment.permissions = permissions.toArray(new String[0]);
		fragment.callback = callback;
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
	}

	public static final class RequestFragment extends Fragment {

		private static final int REQUEST_CODE = 1024;

		String[] permissions;

		PermissionCallback callback;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestPermissions(permissions, REQUEST_CODE);
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
			if (requestCode != REQUEST_CODE) {
				return;
			}
			ArrayList<String> granted = new ArrayList<>();
			ArrayList<String> denied = new ArrayList<>();
			for (int i = 0; i < names.length; i++) {
				(grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
			}
			requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			if (!granted.isEmpty()) {
				callback.onGranted(granted, denied.isEmpty());
			}
			if (!denied.isEmpty()) {
				boolean never = false;
				for (String permission : denied) {
					if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
						never = true;
					}
				}
				callback.onDenied(denied, never);
			}
		}
	}
}
