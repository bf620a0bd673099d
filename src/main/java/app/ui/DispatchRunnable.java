/*
 * Runs one of three UI follow-ups, with target cast to the type each action needs. These are:
 * closing the loading dialog and showing a toast for a fragment, removing a pending item from its
 * tracker, or syncing a popup holder with whether its popup is showing.
 */
package app.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.popup.PopupHolder;
import app.task.ItemTracker;

import com.app.feed.fragment.FourFragment;
import com.app.feed.fragment.ClearCacheTask;

/**
 * Runs one of three actions chosen by action. target must have the type that case casts to, or a
 * ClassCastException follows.
 */
public final class DispatchRunnable implements Runnable {

	public final int action;
	
	public final Object target;
	
	public DispatchRunnable(int action, Object target) {
		this.action = action;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (action) {
			case 0: {
				ClearCacheTask callback = (ClearCacheTask)target;
				AppUtils.loadingDialog.dismiss();
				FourFragment fragment = callback.fragment;
				FragmentActivity activity = fragment.context;
				String prefix;
				// If decoding fails, the toast shows only the fragment text, with an empty prefix.
				try {
					// decode the hex string with a rolling XOR
					String encoded = "b14f1b7871124d5839";
					int length = encoded.length() / 2;
					char[] toCharArray = encoded.toCharArray();
					byte[] array = new byte[length];
					for (int i = 0; i < length; ++i) {
						int n2 = i * 2;
						array[i] = (byte) ((Character.digit(toCharArray[n2], 16) << 4) | Character
								.digit(toCharArray[n2 + 1], 16));
					}
					array[0] = (byte) (0x54 ^ array[0]);
					for (int i = 1; i < length; ++i) {
						// Each later byte is XORed with the key and with the already decoded byte
						// before it, so one bad byte spoils all that follow.
						array[i] = (byte) (47 ^ array[i] ^ array[i - 1]);
					}
					prefix = new String(array, "UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
					prefix = "";
				}
				Toast.makeText(activity, prefix + FourFragment.getText(fragment), android.widget.Toast.LENGTH_SHORT).show();
				break;
			}
			case 1: {
				ItemTracker.PendingItem item = (ItemTracker.PendingItem)target;
				// The done flag makes the callback and the removal run at most once per item, even
				// if this action runs again.
				if(!item.done) {
					if(item.callback != null) item.callback.onRemoved(item.key);
					item.tracker.resultList.remove(item);
					item.done = true;
				}
				break;
			}
			// Any action other than 0 or 1 lands here.
			default: {
				PopupHolder holder = (PopupHolder)target;
				boolean showing = holder.popup.isPopupShowing();
				holder.update(showing);
				holder.showing = showing;
				break;
			}
		}
	}
}
