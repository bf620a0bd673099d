/*
 * A controller overlay that reads the battery level each time the controller is shown and hides
 * along with it; it ignores every other player event.
 */
package widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The player's battery readout: shows the battery level in percent while the controller is shown.
 */
public class BatteryStatusView extends TextView implements IControlComponent {

    public BatteryStatusView(Context context) {
        super(context);
        // Stays hidden until the controller first reports that it is visible.
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            // A null receiver registers nothing; the call only returns the last battery broadcast
            // the system kept.
            Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Multiplying before dividing keeps integer precision: level 1 of scale 3 gives 100 /
            // 3 = 33%.
            setText(level * 100 / scale + "%");
        }
        // Visibility follows the controller's, whether or not the text was refreshed.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
