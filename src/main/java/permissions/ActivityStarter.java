package permissions;

import android.app.Activity;
import android.content.Intent;

/**
 * 启动页面: starts an intent for a result from the activity a delegate holds.
 */
public final class ActivityStarter {

	public static void startActivityForResult(ActivityDelegate delegate, Intent intent, int requestCode) {
		delegate.startActivityForResult(intent, requestCode);
	}

	public static final class ActivityDelegate {

		private final Activity activity;

		public ActivityDelegate(Activity activity) {
			this.activity = activity;
		}

		public void startActivityForResult(Intent intent, int requestCode) {
			activity.startActivityForResult(intent, requestCode);
		}
	}
}
