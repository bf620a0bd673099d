/*
 * Drives a screen where the user enters a link, it is resolved against a chosen parsing endpoint,
 * and the result plays in an embedded player. initActivity wires the player, controller, input
 * field and list adapter, and the options menu switches the endpoint through a single-choice
 * dialog. getVideoUrl sends endpoint plus link to a shared ParseTask, whose listener shows and
 * starts the result. Two right-side drawers change playback speed and picture scaling, and the
 * activity's speed and proportion fields hold the current choice. Static bridge methods let
 * separate listener classes reach the private handlers.
 */
package com.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.OriginalOrCropScaleClickListener;
import com.app.movie.activity.Speed125Or2ClickListener;
import com.app.movie.activity.Speed2Or1ClickListener;
import com.app.movie.activity.CropOrFillScaleClickListener;
import com.app.movie.activity.DefaultScaleClickListener;
import com.app.movie.activity.Speed15ClickListener;
import com.app.movie.activity.Speed125ClickListener;
import com.app.movie.activity.Scale16To9ClickListener;
import com.app.movie.activity.OriginalScaleClickListener;
import com.app.movie.activity.ToolbarNavListener;
import com.app.wlrjk.adapter.VideoParseAdapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import controlview.ControlViewComponent;
import image.ImageLoader;
import listener.ParsedVideoClickListener;
import parser.ParseTask;
import parser.ParseTask.ParseListener;
import parser.ParsedVideoInfo;
import xyz.doikki.videocontroller.StandardVideoController;
import com.lxj.xpopup.enums.PopupPosition;
import app.ui.AppUtils;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Shared state: api is the endpoint prefix used for every parse, position is its index in
 * FirstActivity.movies_api, and speed and proportion hold the labels of the last choices so the
 * drawers can highlight them when reopened.
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
  private String api;
  private StandardVideoController controller;
  /**
   * Index of the selected endpoint; it seeds the dialog's checked row, so it must stay in step
   * with api.
   */
  private int position = 0;
  /**
   * Compared with each speed item's label when the speed drawer opens; only setSpeed changes it.
   */
  private String speed = stringDecrypt("",38);
  /**
   * Compared with each scale item's label when the scale drawer opens; only setProportion changes
   * it.
   */
  private String proportion = stringDecrypt("",38);
  
  @Override
  public void initActivity(Bundle savedInstanceState) {
    var immersionBar = ImmersionBar.with(this);
    immersionBar.transparentBar();
    immersionBar.titleBar(binding.toolbar);
    // Dark status-bar text is used unless uiMode equals night-yes combined with the normal type
    // exactly, for example a phone in night mode gets light text. Because the whole uiMode is
    // compared, any other UI type never counts as night here.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
    immersionBar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("",38));
    binding.toolbar.setSubtitle(stringDecrypt("",38)); // CollapsingToolbarLayout has no subtitle in Material 1.4.0
    binding.toolbar.setNavigationOnClickListener(new VideoParseBackClickListener(2, VideoParseActivity.this));
    // The player factory must be set before any URL is given to the video view, so every later
    // playback uses the Exo-based player.
    binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
    // Components are added to one controller, which is attached to the video view only after all
    // of them, the custom control view included, are in place.
    controller = new StandardVideoController(this);
    var titleComponent = new TitleView(this);
    controller.addControlComponent(titleComponent);
    var bottomComponent = new VodControlView(this);
    controller.addControlComponent(bottomComponent);
    var complete = new CompleteView(this);
    controller.addControlComponent(complete);
    var error = new ErrorView(this);
    controller.addControlComponent(error);
    var prepare = new PrepareView(this);
    controller.addControlComponent(prepare);
    var controlView = new ControlViewComponent(this);
    // The custom component's back and speed buttons are bound here because those views exist only
    // inside that component, not in the activity layout.
    controlView.findViewById(R.id.back).setOnClickListener(new ToolbarNavListener(4, VideoParseActivity.this));
    controlView.findViewById(R.id.speed).setOnClickListener(new ViewClickRouter(2, VideoParseActivity.this));
    controller.addControlComponent(controlView);
    binding.videoview.setVideoController(controller);
    // The starting endpoint is always the first entry of FirstActivity.movies_api, so that list
    // must not be empty when the screen opens, and position's initial 0 matches it.
    api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("",38)));
    binding.textInputEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        
      }
      
      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Typing clears the error that handleSearchClick sets on empty input, so the message
        // disappears as soon as the user edits.
        binding.textInputLayout1.setErrorEnabled(false);
      }
      
      @Override
      public void afterTextChanged(Editable editable) {
      }
    });
    binding.fab.setOnClickListener(new SaveImageOrSearchClickListener(VideoParseActivity.this,2));
    binding.textInputLayout1.setEndIconOnClickListener(new AtlasDownloadClickListener(2, VideoParseActivity.this));
    // The delayed transition is started before the adapter is set, so the list's first layout
    // change is animated.
    TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
    BaseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
    adapter.setOnItemClickListener(new MultiCallbackDelegate(VideoParseActivity.this));
    binding.moviesRv.setAdapter(adapter);
  }
  
  
  @Override
  public void onBackPressed() {
    // While in full screen, back only leaves full screen and resets orientation, and the activity
    // stays open; only a second press in normal mode closes it.
    if (binding.videoview.isFullScreen()) {
      // The activity is looked up from the context because the orientation has to be changed on
      // the hosting Activity itself.
      Activity activity = PlayerUtils.scanForActivity(context);
      if (activity != null && binding.videoview.isFullScreen()) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        binding.videoview.stopFullScreen();
      }
    }
    else {
      super.onBackPressed();
      // Finishing after the transition lets a shared-element return animation run before the
      // screen closes.
      supportFinishAfterTransition();
    }
  }
  
  @Override
  public boolean onCreateOptionsMenu (Menu menu) {
    // The single item gets id 0, which onOptionsItemSelected matches to open the endpoint chooser.
    menu.add(0, 0, 0, stringDecrypt("",38)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // The player is released after the base teardown so it does not keep decoding once the screen
    // is gone.
    binding.videoview.release();
  }
  
  @Override
  public boolean onOptionsItemSelected (MenuItem item) {
    switch(item.getItemId()) {
        case 0:
        // Endpoint labels are read from the same map key as the URLs, one label per entry, so row
        // i of the dialog matches movies_api index i.
        String[] apis = new String[FirstActivity.movies_api.size()];
        for(int i = 0 ; i < FirstActivity.movies_api.size(); i = i + 1) {
          apis[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("",38)));
        }
        // The list itself has a null listener, so tapping a row only moves the checked mark; the
        // choice is applied only when the positive button runs handleApiSelected, and the negative
        // button just dismisses.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("",38), new ApiChoiceClickListener(VideoParseActivity.this,1)).setNegativeButton(stringDecrypt("",38), null).setSingleChoiceItems(apis, position, null
        );
        AlertDialog dialog = builder.create();
        dialog.setTitle(stringDecrypt("",38));
        dialog.show();
        
        break;
    }
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  public void onPause() {
    super.onPause();
    // Pausing here and resuming in onResume ties playback to the screen being in the foreground.
    binding.videoview.pause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    binding.videoview.resume();
  }

  // Decodes a hex string with a rolling XOR key.
  public static String stringDecrypt(String encrypted, int offset) {
    // Each pair of input characters becomes one byte: the first character's position in alphabet
    // b1 is the high nibble and the second's the low nibble. The first byte is XORed with a fixed
    // value, and each later byte is XORed with the previous output byte and a key made from
    // offset, so every byte depends on all bytes before it. An odd trailing character is dropped
    // by the integer division. Any exception, such as an empty input reaching bytes[0] or an
    // unknown charset name, is printed and the method returns the empty string.
    try {
      var b1 = "";
      int length = encrypted.length() / 2;
      char[] chars = encrypted.toCharArray();
      byte[] bytes = new byte[length];
      for (int i = 0; i < length; i++) {
        bytes[i] = (byte) ((b1.indexOf(chars[i * 2]) << 4) | b1.indexOf(chars[i * 2 + 1]));
      }
      byte b = (byte) (0x45 ^ offset);
      byte prev = (byte) (0x55 ^ bytes[0]);
      bytes[0] = prev;
      for (int i = 1; i < length; i++) {
        bytes[i] = prev = (byte) (prev ^ bytes[i] ^ b);
      }
      return new String(bytes, b1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
  /**
   * Clears the current playback, shows a loading dialog and starts a parse of api plus link. The
   * loading dialog is dismissed in both callbacks, so every path ends with it closed.
   */
  private void getVideoUrl(String api, String link) {
    AppUtils.showLoadingDialog(context);
    // The old stream is released before a new parse, so a failed parse leaves the player stopped
    // instead of playing the previous video.
    binding.videoview.release();
    Toast.makeText(context, stringDecrypt("",38), Toast.LENGTH_SHORT).show();
    Activity activity = (Activity) context;
    // One ParseTask is kept for the whole process and built with the first activity that needs it.
    // Later calls reuse it and overwrite its settings and listener, so only the most recent caller
    // receives results.
    if (ParseTask.instance == null) {
      ParseTask.instance = new ParseTask(activity);
    }
    ParseTask task = ParseTask.instance;
    // Both timeouts are reset on each call because the shared task may have been changed by
    // another screen.
    task.connectTimeout = 50000L;
    task.readTimeout = 15000L;
    // The request's user agent is taken from the platform WebView default so the endpoint sees a
    // browser-like client.
    ParseTask.userAgent = WebSettings.getDefaultUserAgent(context);
    task.listener = new VideoParseListener() {
        @Override
        public final void onSuccess(ParsedVideoInfo videoInfo) {
          AppUtils.loadingDialog.dismiss();
          TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
          binding.layout.setVisibility(View.VISIBLE);
          Toast.makeText(context, decryptString(""), Toast.LENGTH_SHORT).show();
          binding.videoview.setUrl(videoInfo.getUrl());
          binding.videoview.start();
          // this is the listener, not the activity; the click listeners reach the screen through
          // its activity field.
          binding.button1.setOnClickListener(new CopyLinkClickListener(this, videoInfo));
          binding.button2.setOnClickListener(new ParsedVideoClickListener(2, this, videoInfo));
        }
        
        @Override
        public final void onError() {
          // The player was already released before the request, so on failure nothing is playing
          // and only the dialog and a message are handled.
          AppUtils.loadingDialog.dismiss();
          Toast.makeText(context, decryptString(""), Toast.LENGTH_SHORT).show();
        }
    };
    task.imageLoader = new ImageLoader();
    // The endpoint is a plain prefix: the link is appended without encoding or a separator, so api
    // must already end in whatever the service expects before the link.
    task.request = api + link;
    task.start();
  }

  private void handleBackClick(View v) {
    onBackPressed();
  }

  /**
   * Opens the speed drawer from the right; touching outside or pressing back dismisses it. A new
   * popup is built each time, so its highlight is recomputed from speed on every opening.
   */
  private void showSpeedMenu(View v) {
    PopupInfo popupInfo = new PopupInfo();
    popupInfo.popupPosition = PopupPosition.Right;
    popupInfo.isDismissOnTouchOutside = true;
    popupInfo.isDismissOnBackPressed = true;
    BasePopupView popupView = new CustomDrawerPopupView(context);
    popupView.popupInfo = popupInfo;
    popupView.show();
  }

  /**
   * Same as showSpeedMenu but for the scaling drawer, which reads proportion when it is built.
   */
  private void showProportionMenu(View v) {
    PopupInfo popupInfo = new PopupInfo();
    popupInfo.popupPosition = PopupPosition.Right;
    popupInfo.isDismissOnTouchOutside = true;
    popupInfo.isDismissOnBackPressed = true;
    BasePopupView popupView = new CustomDrawerPopupView1(context);
    popupView.popupInfo = popupInfo;
    popupView.show();
  }

  private void handleSearchClick(View v) {
    // A non-empty field starts a parse with the current endpoint; an empty one only shows an error
    // under the field, which the text watcher clears on the next edit.
    if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
      getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
    } else {
      binding.textInputLayout1.setErrorEnabled(true);
      binding.textInputLayout1.setError(stringDecrypt("",38));
    }
  }

  private void handlePasteClick(View v) {
    binding.textInputEditText.setText(AppUtils.getClipboardText(context));
  }

  /**
   * Opens the browser screen for a tapped list entry, passing one value from the entry's map as a
   * string extra; position and v are not read.
   */
  private void openMovieItem(View v, HashMap item, int position) {
    startActivity(new Intent(context, VideoParseBrowserActivity.class)
        .putExtra(stringDecrypt("",38), String.valueOf(item.get(stringDecrypt("",38)))));
  }

  private void handleApiSelected(DialogInterface dialog, int which) {
    // The checked row is read from the dialog's own list because the list was given no listener;
    // INVALID_POSITION means nothing is checked, and then api, position and the message are all
    // left unchanged.
    int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
    if (checkedItemPosition != ListView.INVALID_POSITION) {
      api = String.valueOf(FirstActivity.movies_api.get(checkedItemPosition).get(stringDecrypt("",38)));
      position = checkedItemPosition;
      Toast.makeText(context, stringDecrypt("",38), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Speed drawer: five rows, each setting a playback rate, storing its label in speed and
   * recoloring all five rows so only the chosen one stands out.
   */
  public class CustomDrawerPopupView extends DrawerPopupView {
    public CustomDrawerPopupView(@NonNull Context context) {
      super(context);
    }
    @Override public int getImplLayoutId() {
      return R.layout.custom_popup;
    }
    
    @Override
    public void onCreate() {
      super.onCreate();
      TextView speed075x = findViewById(R.id.menuitem1);
      TextView speed1x = findViewById(R.id.menuitem2);
      TextView speed15x = findViewById(R.id.menuitem3);
      TextView speed125x = findViewById(R.id.menuitem4);
      TextView speed2x = findViewById(R.id.menuitem5);
      // Each row is compared with the stored speed label, so at most the matching row is
      // highlighted when the drawer opens.
      if (getSpeed(VideoParseActivity.this).equals(stringDecrypt("",45))) {
        speed075x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      }
      if (getSpeed(VideoParseActivity.this).equals(stringDecrypt("",45))) {
        speed1x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      }
      if (getSpeed(VideoParseActivity.this).equals(stringDecrypt("",45))) {
        speed15x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      }
      if (getSpeed(VideoParseActivity.this).equals(stringDecrypt("",45))) {
        speed125x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      }
      if (getSpeed(VideoParseActivity.this).equals(stringDecrypt("",45))) {
        speed2x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      }
      // The 0.75x row is handled inline, while the other four go through listener classes that
      // call the static onSpeed methods below.
      findViewById(R.id.menu1).setOnClickListener(v -> {
        binding.videoview.setSpeed(0.75f);
        setSpeed(VideoParseActivity.this, stringDecrypt("",45));
        speed075x.setTextColor(Color.parseColor(stringDecrypt("",45)));
        speed1x.setTextColor(Color.parseColor(stringDecrypt("",45)));
        speed15x.setTextColor(Color.parseColor(stringDecrypt("",45)));
        speed125x.setTextColor(Color.parseColor(stringDecrypt("",45)));
        speed2x.setTextColor(Color.parseColor(stringDecrypt("",45)));
      });
      findViewById(R.id.menu2).setOnClickListener(new Speed2Or1ClickListener(this, speed1x, speed075x, speed15x, speed125x, speed2x, 1));
      findViewById(R.id.menu3).setOnClickListener(new Speed15ClickListener(this, speed15x, speed1x, speed075x, speed125x, speed2x, 1));
      findViewById(R.id.menu4).setOnClickListener(new Speed125ClickListener(this, speed125x, speed1x,speed15x, speed075x, speed2x, 1));
      findViewById(R.id.menu5).setOnClickListener(new Speed125Or2ClickListener(this, speed2x, speed1x,speed15x, speed125x, speed075x, 1));
    }
    
    /**
     * Bridges let the listener classes, which get the popup instance, call the private apply
     * methods; each forwards its arguments unchanged.
     */
    public static void onSpeed125Selected(CustomDrawerPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.apply125x(selected, other1, other2, other3, other4, v);
    }

    public static void onSpeed2Selected(CustomDrawerPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.apply2x(selected, other1, other2, other3, other4, v);
    }

    public static void onSpeed15Selected(CustomDrawerPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.apply15x(selected, other1, other2, other3, other4, v);
    }
    public static void onSpeed1Selected(CustomDrawerPopupView popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.apply1x(selected, other1, other2, other3, other4, v);
    }
    /**
     * Applies 1x in three steps: set the player's rate, store the label, and recolor. The first
     * TextView is the chosen row and the other four are reset, so callers must pass the rows in
     * that order.
     */
    private void apply1x(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setSpeed(1.0f);
      setSpeed(VideoParseActivity.this, stringDecrypt("",45));
      selected.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",45)));
    }
    
    /**
     * Same pattern as apply1x with a rate of 1.5.
     */
    private void apply15x(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setSpeed(1.5f);
      setSpeed(VideoParseActivity.this, stringDecrypt("",45));
      selected.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",45)));
    }
    
    /**
     * Same pattern as apply1x with a rate of 2.0.
     */
    private void apply2x(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setSpeed(2.0f);
      setSpeed(VideoParseActivity.this, stringDecrypt("",45));
      selected.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",45)));
    }
    
    /**
     * Same pattern as apply1x with a rate of 1.25.
     */
    private void apply125x(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setSpeed(1.25f);
      setSpeed(VideoParseActivity.this, stringDecrypt("",45));
      selected.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",45)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",45)));
    }
/**
 * Same two-step decoding as the activity's version, with different fixed values for the first byte
 * and the key, so the popup's inputs decode only with this copy.
 */
public static String stringDecrypt(String encrypted, int offset) {
    try {
      var b1 = "";
      int length = encrypted.length() / 2;
      char[] chars = encrypted.toCharArray();
      byte[] bytes = new byte[length];
      for (int i = 0; i < length; i++) {
        bytes[i] = (byte) ((b1.indexOf(chars[i * 2]) << 4) | b1.indexOf(chars[i * 2 + 1]));
      }
      byte b = (byte) (0x7a ^ offset);
      byte prev = (byte) (0x6f ^ bytes[0]);
      bytes[0] = prev;
      for (int i = 1; i < length; i++) {
        bytes[i] = prev = (byte) (prev ^ bytes[i] ^ b);
      }
      return new String(bytes, b1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
    
  }
  /**
   * Scaling drawer: five rows, each selecting a VideoView scale type, storing its label in
   * proportion and recoloring the rows.
   */
  public class CustomDrawerPopupView1 extends DrawerPopupView {
    public CustomDrawerPopupView1(@NonNull Context context) {
      super(context);
    }
    @Override public int getImplLayoutId() {
      return R.layout.drawer_scale;
    }
    
    @Override
    public void onCreate() {
      super.onCreate();
      TextView centerCropItem = findViewById(R.id.menuitem1);
      TextView scale16x9Item = findViewById(R.id.menuitem2);
      TextView originalItem = findViewById(R.id.menuitem3);
      TextView matchParentItem = findViewById(R.id.menuitem4);
      TextView defaultItem = findViewById(R.id.menuitem5);
      // Like the speed drawer, each row is compared with the stored label and only the match is
      // highlighted on opening.
      if (getProportion(VideoParseActivity.this).equals(stringDecrypt("",66))) {
        centerCropItem.setTextColor(Color.parseColor(stringDecrypt("",66)));
      }
      if (getProportion(VideoParseActivity.this).equals(stringDecrypt("",66))) {
        scale16x9Item.setTextColor(Color.parseColor(stringDecrypt("",66)));
      }
      if (getProportion(VideoParseActivity.this).equals(stringDecrypt("",66))) {
        originalItem.setTextColor(Color.parseColor(stringDecrypt("",66)));
      }
      if (getProportion(VideoParseActivity.this).equals(stringDecrypt("",66))) {
        matchParentItem.setTextColor(Color.parseColor(stringDecrypt("",66)));
      }
      if (getProportion(VideoParseActivity.this).equals(stringDecrypt("",66))) {
        defaultItem.setTextColor(Color.parseColor(stringDecrypt("",66)));
      }
      // All five rows go through listener classes; each one passes its own row first, then the
      // other four, as the apply methods expect.
      findViewById(R.id.menu1).setOnClickListener(new OriginalOrCropScaleClickListener(this, centerCropItem, scale16x9Item, originalItem, matchParentItem, defaultItem, 1));
      findViewById(R.id.menu2).setOnClickListener(new Scale16To9ClickListener(this, scale16x9Item, centerCropItem, originalItem, matchParentItem, defaultItem, 1));
      findViewById(R.id.menu3).setOnClickListener(new OriginalScaleClickListener(this, originalItem, scale16x9Item, centerCropItem, matchParentItem, defaultItem, 1));
      findViewById(R.id.menu4).setOnClickListener(new CropOrFillScaleClickListener(this, matchParentItem, scale16x9Item, originalItem, centerCropItem, defaultItem, 1));
      findViewById(R.id.menu5).setOnClickListener(new DefaultScaleClickListener(this, defaultItem, scale16x9Item, originalItem, matchParentItem, centerCropItem, 1));
    }
    
    /**
     * Static bridges for the listener classes; the number in each name pairs with the VideoView
     * constant its apply method sets.
     */
    public static void onScaleType0Selected(CustomDrawerPopupView1 popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.applyScaleType0(selected, other1, other2, other3, other4, v);
    }

    public static void onScaleType3Selected(CustomDrawerPopupView1 popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.applyScaleType3(selected, other1, other2, other3, other4, v);
    }

    public static void onScaleType1Selected(CustomDrawerPopupView1 popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.applyScaleType1(selected, other1, other2, other3, other4, v);
    }

    public static void onScaleType5Selected(CustomDrawerPopupView1 popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.applyScaleType5(selected, other1, other2, other3, other4, v);
    }

    public static void onScaleType4Selected(CustomDrawerPopupView1 popup, TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      popup.applyScaleType4(selected, other1, other2, other3, other4, v);
    }

    /**
     * Sets the default scale type, stores its label and recolors; the first TextView is the chosen
     * row.
     */
    private void applyScaleType0(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
      setProportion(VideoParseActivity.this, stringDecrypt("",66));
      selected.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",66)));
    }

    /**
     * Sets the 16:9 scale type; otherwise the same as applyScaleType0.
     */
    private void applyScaleType1(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
      setProportion(VideoParseActivity.this, stringDecrypt("",66));
      selected.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",66)));
    }

    /**
     * Sets the original-size scale type; otherwise the same as applyScaleType0.
     */
    private void applyScaleType4(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
      setProportion(VideoParseActivity.this, stringDecrypt("",66));
      selected.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",66)));
    }

    /**
     * Sets the match-parent scale type; otherwise the same as applyScaleType0.
     */
    private void applyScaleType3(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
      setProportion(VideoParseActivity.this, stringDecrypt("",66));
      selected.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",66)));
    }

    /**
     * Sets the center-crop scale type; otherwise the same as applyScaleType0.
     */
    private void applyScaleType5(TextView selected, TextView other1, TextView other2, TextView other3, TextView other4, View v) {
      binding.videoview.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
      setProportion(VideoParseActivity.this, stringDecrypt("",66));
      selected.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other1.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other2.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other3.setTextColor(Color.parseColor(stringDecrypt("",66)));
      other4.setTextColor(Color.parseColor(stringDecrypt("",66)));
    }
/**
 * Same decoding scheme again with this drawer's own fixed values, used only by the scaling popup's
 * calls.
 */
public static String stringDecrypt(String encrypted, int offset) {
    try {
      var b1 = "";
      int length = encrypted.length() / 2;
      char[] chars = encrypted.toCharArray();
      byte[] bytes = new byte[length];
      for (int i = 0; i < length; i++) {
        bytes[i] = (byte) ((b1.indexOf(chars[i * 2]) << 4) | b1.indexOf(chars[i * 2 + 1]));
      }
      byte b = (byte) (0x26 ^ offset);
      byte prev = (byte) (0x39 ^ bytes[0]);
      bytes[0] = prev;
      for (int i = 1; i < length; i++) {
        bytes[i] = prev = (byte) (prev ^ bytes[i] ^ b);
      }
      return new String(bytes, b1);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
    
  }
  /**
   * Static bridges below take the activity explicitly so listener classes elsewhere can run its
   * private handlers or read and write speed and proportion without those fields being public.
   */
  public static void onApiSelected(VideoParseActivity activity, DialogInterface dialog, int which) {
    activity.handleApiSelected(dialog, which);
  }
  public static void onSearchClick(VideoParseActivity activity, View v) {
    activity.handleSearchClick(v);
  }
  public static String getProportion(VideoParseActivity activity) {
    return activity.proportion;
  }
  public static void onBackClick(VideoParseActivity activity, View v) {
    activity.handleBackClick(v);
  }
  /**
   * Only the speed drawer's apply paths write this, so speed always holds the label of the last
   * rate set through the drawer.
   */
  public static void setSpeed(VideoParseActivity activity, String speed) {
    activity.speed = speed;
  }
  public static void onPasteClick(VideoParseActivity activity, View v) {
    activity.handlePasteClick(v);
  }
  /**
   * Written only by the scaling drawer's apply methods, pairing the label with the scale type just
   * set.
   */
  public static void setProportion(VideoParseActivity activity, String proportion) {
    activity.proportion = proportion;
  }
  public static void onProportionMenuClick(VideoParseActivity activity, View v) {
    activity.showProportionMenu(v);
  }
  public static String getSpeed(VideoParseActivity activity) {
    return activity.speed;
  }
  public static void onMovieItemClick(VideoParseActivity activity, View v, HashMap item, int position) {
    activity.openMovieItem(v, item, position);
  }
  public static void onSpeedMenuClick(VideoParseActivity activity, View v) {
    activity.showSpeedMenu(v);
  }

  /**
   * The parse listener's type, as CopyLinkClickListener and ParsedVideoClickListener reach the
   * screen through it.
   */
  public abstract class VideoParseListener implements ParseListener {
    /**
     * Captures the enclosing activity once, so code holding only the listener can still reach the
     * screen.
     */
    public final VideoParseActivity activity = VideoParseActivity.this;

    // The listener's own decoder (emptied), which its callers' arguments were written for.
    public static String decryptString(String encrypted) {
      // Same scheme as stringDecrypt, but with a fixed key that does not depend on an offset; the
      // callbacks in getVideoUrl use it through the anonymous subclass.
      try {
        var b1 = "";
        int length = encrypted.length() / 2;
        char[] chars = encrypted.toCharArray();
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
          bytes[i] = (byte) ((b1.indexOf(chars[i * 2]) << 4) | b1.indexOf(chars[i * 2 + 1]));
        }
        byte b = (byte) 0x59;
        byte prev = (byte) (0x44 ^ bytes[0]);
        bytes[0] = prev;
        for (int i = 1; i < length; i++) {
          bytes[i] = prev = (byte) (prev ^ bytes[i] ^ b);
        }
        return new String(bytes, b1);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return "";
    }
  }
}
