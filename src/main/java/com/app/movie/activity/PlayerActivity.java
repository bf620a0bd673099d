/*
 * Builds a full-screen VideoView with an ExoPlayer back end. Its controller stacks title,
 * on-demand controls, completion, error, prepare and gesture views with the app's bar, and then
 * plays the address from the intent. Lifecycle callbacks pause, resume and release the player, and
 * back goes to the player first. The two drawers are inner classes, so their click handlers reach
 * videoView of the activity that opened them; mark bolds the chosen label and resets the rest.
 */
package com.app.movie.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.main.R;
import com.app.main.VideoParseBrowserActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import controlview.ControlViewComponent;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放器: plays the address PlayParsedVideoClickListener hands over, under the title it hands over
 * (extras under the keys it writes). The bar's speed button opens the speed drawer (onMenuClick),
 * its scale button the scale drawer (onControlClick).
 */
public class PlayerActivity extends AppCompatActivity {

    /**
     * Created in onCreate, so every other method and each drawer handler relies on onCreate having
     * run.
     */
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        // The Exo factory is set before any URL is given, so it is in place when start prepares
        // the stream.
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        TitleView title = new TitleView(this);
        // String.valueOf turns a missing extra into the text "null" rather than failing.
        title.setTitle(String.valueOf(getIntent().getCharSequenceExtra(VideoParseBrowserActivity.ParseResultCallback.decryptString("0f56565342"))));
        controller.addControlComponent(title);
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        // The app's bar joins the controller like the library components; its back and speed
        // buttons are wired before it is added.
        ControlViewComponent bar = new ControlViewComponent(this);
        // Goes through onBackPressed, so the bar's back button follows the same rule as the system
        // key: the player handles it first.
        bar.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        bar.findViewById(R.id.speed).setOnClickListener(new ActivityClickDispatcher(0, this));
        // The scale button is made here rather than taken from the bar's layout, and it sits at
        // the top centre through frame layout params.
        TextView scale = new TextView(this);
        scale.setText("Scale");
        scale.setOnClickListener(new DownloadClickDispatcher(0, this));
        bar.addView(scale, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        controller.addControlComponent(bar);
        // The controller is attached before setUrl and start, so its views are in place when
        // playback begins.
        videoView.setVideoController(controller);
        videoView.setUrl(getIntent().getStringExtra(VideoParseBrowserActivity.ParseResultCallback.decryptString("0e4c55")));
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // VideoView.onBackPressed returns true when the player consumed the key; only when it
        // returns false does the activity take the normal back path.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps playback from running while another screen is in front; onResume
        // resumes it.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player once the screen is gone.
        videoView.release();
    }

    public static void onMenuClick(PlayerActivity _this, View v) {
        // _this.new binds the drawer to this activity, which is how its handlers reach videoView;
        // onControlClick does the same for the scale drawer.
        _this.showDrawer(_this.new CustomDrawerPopupView(_this));
    }

    public static void onControlClick(PlayerActivity _this, View v) {
        _this.showDrawer(_this.new CustomDrawerPopupView1(_this));
    }

    private void showDrawer(BasePopupView popupView) {
        // A fresh PopupInfo is set on the view before show: a right-side drawer, closed by a tap
        // outside or by back.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.isDismissOnTouchOutside = true;
        popupInfo.isDismissOnBackPressed = true;
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    /** Marks the chosen item (bold) against the other four. */
    static void mark(TextView selected, TextView... others) {
        selected.setTypeface(null, Typeface.BOLD);
        for (TextView other : others) {
            // The check matters because the drawer lambdas pass the whole items array, which
            // includes the selected view. Without it the chosen label would be bolded and then
            // reset; for example, mark(items[1], items) leaves only items[1] bold.
            if (other != selected) {
                other.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    /** Speed drawer (custom_popup: 0.75x, 1.0x, 1.5x, 1.25x, 2.0x). */
    public class CustomDrawerPopupView extends DrawerPopupView {
        public CustomDrawerPopupView(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.custom_popup;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // The five labels are in layout order, so items[0] to items[4] pair with menu1 to
            // menu5.
            TextView[] items = {findViewById(R.id.menuitem1), findViewById(R.id.menuitem2), findViewById(R.id.menuitem3), findViewById(R.id.menuitem4), findViewById(R.id.menuitem5)};
            // Only the first three speeds are set in the loop; menu4 (1.25) and menu5 (2.0) go
            // through listener classes with kind 0, which choose the handlers below.
            float[] speeds = {0.75f, 1.0f, 1.5f};
            for (int i = 0; i < speeds.length; i++) {
                // Per-iteration copies are needed because the lambda captures only effectively
                // final locals; each button keeps its own speed and label.
                float speed = speeds[i];
                TextView item = items[i];
                // The inline array pairs menu i with speeds[i]; for example, i = 2 binds menu3 to
                // 1.5x and marks items[2].
                findViewById(new int[]{R.id.menu1, R.id.menu2, R.id.menu3}[i]).setOnClickListener(v -> {
                    videoView.setSpeed(speed);
                    mark(item, items);
                });
            }
            // The selected label comes first and the other four follow in order; the handler bolds
            // the first and resets the rest.
            findViewById(R.id.menu4).setOnClickListener(new Speed125Or2ClickListener(this, items[3], items[0], items[1], items[2], items[4], 0));
            findViewById(R.id.menu5).setOnClickListener(new Speed2Or1ClickListener(this, items[4], items[0], items[1], items[2], items[3], 0));
        }

        public static void onSpeed125Selected(CustomDrawerPopupView _this, TextView selected, TextView o1, TextView o2, TextView o3, TextView o4, View v) {
            // host recovers the activity from the drawer's context, because a static method has no
            // outer instance.
            PlayerActivity.host(_this).videoView.setSpeed(1.25f);
            mark(selected, o1, o2, o3, o4);
        }

        public static void onSpeed2Selected(CustomDrawerPopupView _this, TextView selected, TextView o1, TextView o2, TextView o3, TextView o4, View v) {
            PlayerActivity.host(_this).videoView.setSpeed(2.0f);
            mark(selected, o1, o2, o3, o4);
        }
    }

    /** Scale drawer (drawer_scale: crop, 16:9, original, fill, default). */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        public CustomDrawerPopupView1(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.drawer_scale;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextView[] items = {findViewById(R.id.menuitem1), findViewById(R.id.menuitem2), findViewById(R.id.menuitem3), findViewById(R.id.menuitem4), findViewById(R.id.menuitem5)};
            // menu1 and menu3 go through listener classes with kind 0; for menu3 that reaches
            // onOriginalScaleSelected, which marks items[2].
            findViewById(R.id.menu1).setOnClickListener(new CropOrFillScaleClickListener(this, items[0], items[1], items[2], items[3], items[4], 0));
            findViewById(R.id.menu3).setOnClickListener(new OriginalOrCropScaleClickListener(this, items[2], items[0], items[1], items[3], items[4], 0));
            int[] menus = {R.id.menu2, R.id.menu4, R.id.menu5};
            // menus, types and index are parallel arrays: menu2 sets 16:9 and marks items[1],
            // menu4 sets match parent and marks items[3], and menu5 sets the default and marks
            // items[4].
            int[] types = {VideoView.SCREEN_SCALE_16_9, VideoView.SCREEN_SCALE_MATCH_PARENT, VideoView.SCREEN_SCALE_DEFAULT};
            int[] index = {1, 3, 4};
            for (int i = 0; i < menus.length; i++) {
                int type = types[i];
                TextView item = items[index[i]];
                findViewById(menus[i]).setOnClickListener(v -> {
                    videoView.setScreenScaleType(type);
                    mark(item, items);
                });
            }
        }

        public static void onOriginalScaleSelected(CustomDrawerPopupView1 _this, TextView selected, TextView o1, TextView o2, TextView o3, TextView o4, View v) {
            // Reached from menu3 through OriginalOrCropScaleClickListener with kind 0; it marks
            // the label passed first.
            PlayerActivity.host(_this).videoView.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
            mark(selected, o1, o2, o3, o4);
        }

        public static void onCenterCropScaleSelected(CustomDrawerPopupView1 _this, TextView selected, TextView o1, TextView o2, TextView o3, TextView o4, View v) {
            // Same shape as onOriginalScaleSelected, but with center-crop scaling.
            PlayerActivity.host(_this).videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            mark(selected, o1, o2, o3, o4);
        }
    }

    /** The player a drawer was opened from. */
    static PlayerActivity host(View drawer) {
        // The cast holds because onMenuClick and onControlClick construct each drawer with the
        // activity as its context; a drawer built on any other context would make it throw.
        return (PlayerActivity) drawer.getContext();
    }
}
