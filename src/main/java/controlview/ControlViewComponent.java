/*
 * Builds the parse screen's top bar in code and lets the video controller toggle it. The
 * constructor adds a back icon at the top start and a speed label reading 1.0x at the top end,
 * each under an id so the owning screen can find it. The remaining controller callbacks have empty
 * bodies, so play state, progress and locking leave the bar unchanged.
 */
package controlview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.main.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The parse screen's own player bar: a back button (R.id.back) and a speed button (R.id.speed) the
 * screen wires, shown and hidden with the rest of the controller.
 */
public class ControlViewComponent extends FrameLayout implements IControlComponent {

    public ControlViewComponent(Context context) {
        super(context);
        // Starting as GONE keeps the bar hidden until the controller first reports that its
        // components are visible.
        setVisibility(GONE);
        ImageView back = new ImageView(context);
        back.setId(R.id.back);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
        TextView speed = new TextView(context);
        speed.setId(R.id.speed);
        speed.setText("1.0x");
        addView(speed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    /**
     * No reference to the wrapper is kept, so this component cannot control playback itself; its
     * buttons act only through listeners the screen sets by id.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The animation argument is not used; the bar appears or disappears at once.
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
