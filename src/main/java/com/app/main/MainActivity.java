/*
 * Builds the app's main screen: four fragment pages in a ViewPager2 that only the bottom
 * navigation can switch, plus up to three dialogs chosen at startup. initActivity styles the
 * system bars and the navigation background, wires the pages, then either asks for a permission or
 * creates app folders under external storage. It then reads FirstActivity.config to decide whether
 * to show a notice bottom sheet and a version sheet, whose texts, button labels and link targets
 * all come from that map. All string keys and literals go through stringDecrypt, which turns two
 * characters into one byte and chains each byte with an XOR. Back presses step back in the web
 * page on the third tab, or need two presses within two seconds to close the app.
 */
package com.app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityMainBinding;
import com.app.wlrjk.databinding.DialogInformBinding;
import com.app.wlrjk.databinding.DialogPermissionBinding;
import com.app.feed.fragment.FourFragment;
import com.app.feed.fragment.OneFragment;
import com.app.feed.fragment.ThreeFragment;
import com.app.feed.fragment.TwoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import imageloader.NoDownsampleStrategy;
import com.bumptech.glide.RequestBuilder;
import permissions.ActivityStarter;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionRequest;
import permissions.PermissionUtils;
import com.google.android.material.shape.CornerFamily;
import app.ui.AppUtils;
import app.ui.FileUtils;

/**
 * Gets its view binding from BaseActivity through the type argument; the binding field and the
 * context field used throughout come from that base class.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {


   /**
    * Page order is fixed: index 0 to 3 match the navigation ids in handleNavItemSelected, and
    * onBackPressed casts index 2 to ThreeFragment, so reordering breaks both.
    */
   private List<Fragment> fragments =  new ArrayList<>();
   private List<String> titles =  new ArrayList<>();
   /**
    * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
    * the first press always show the toast, because now minus 0 is far above 2000.
    */
   private long lastBackPressTime = 0;

   /**
    * Runs when the permission dialog's second button is tapped; the dialog closes only when every
    * requested permission is granted, so a denial leaves it open for another try.
    */
   private void requestPermissionFromDialog(AlertDialog dialog,View view) {
       PermissionRequest permissionRequest = new PermissionRequest(MainActivity.this);
       permissionRequest.permission(stringDecrypt("",36));
       permissionRequest.checkMode = false;
       permissionRequest.request(new PermissionCallback() {
           @Override
           public void onGranted(ArrayList grantedPermissions, boolean allGranted) {
               // The folders are created only after a full grant, because writing under external
               // storage needs the permission that was just asked for.
               if (allGranted) {
                   dialog.dismiss();
                   // Each path is the external storage root, a decoded segment, the app name and
                   // another decoded segment, built the same way as the four calls in
                   // initActivity's granted branch.
                   FileUtils.ensureDirectory(FileUtils.getExternalPath() + decryptText("") + getString(R.string.app_name) + decryptText(""));
                   FileUtils.ensureDirectory(FileUtils.getExternalPath() + decryptText("") + getString(R.string.app_name) + decryptText(""));
                   FileUtils.ensureDirectory(FileUtils.getExternalPath() + decryptText("") + getString(R.string.app_name) + decryptText(""));
                   FileUtils.ensureDirectory(FileUtils.getExternalPath() + decryptText("") + getString(R.string.app_name) + decryptText(""));
               }
           }
           @Override
           public void onDenied(ArrayList deniedPermissions, boolean permanentlyDenied) {
               // A permanent denial can no longer be asked for in a dialog, so the system settings
               // page for the denied permissions opens with request code 1025; a plain denial only
               // shows a toast.
               if (permanentlyDenied) {
                   Intent intent = PermissionUtils.getSettingsIntent(MainActivity.this, deniedPermissions);
                   ActivityStarter.startActivityForResult(new ActivityStarter.ActivityDelegate(MainActivity.this), intent, 1025);
               } else {
                   Toast.makeText(context, decryptText(""), Toast.LENGTH_SHORT).show();
               }
           }
           // Each pair of input characters becomes one byte: the first character's position in the
           // alphabet string gives the high four bits and the second's gives the low four. With an
           // odd length the last character is ignored, because the length is divided by two.
           private static String decryptText(String encryptedText) {
               try {
                   int byteLength = encryptedText.length() / 2;
                   char[] hexChars = encryptedText.toCharArray();
                   byte[] bytes = new byte[byteLength];

                   // 按字母表把每两个字符还原成一个字节
                   for (int i = 0; i < byteLength; i++) {
                       int index = i * 2;
                       int high = "".indexOf(hexChars[index]) << 4;
                       bytes[i] = (byte) ("".indexOf(hexChars[index + 1]) | high);
                   }

                   // 逐字节与前一个结果和密钥异或
                   byte key = (byte) 10;
                   // The first byte is XORed with 0x0A alone, and each later byte with the
                   // previous output and 0x0A. Example: input bytes 0x4B, 0x2A give 0x4B^0x0A =
                   // 0x41, then 0x41^0x2A^0x0A = 0x61. Because each output feeds the next step,
                   // decoding must run left to right.
                   byte previous = (byte) (0xa ^ bytes[0]);
                   bytes[0] = previous;
                   for (int i = 1; i < byteLength; i++) {
                       previous = (byte) (previous ^ bytes[i] ^ key);
                       bytes[i] = previous;
                   }

                   // An unknown charset name throws UnsupportedEncodingException, and the catch
                   // below turns that, or any indexing failure, into an empty result.
                   return new String(bytes, "");
               } catch (Exception e) {
                   e.printStackTrace();
                   return ""; // 解密失败返回空字符串
               }
           }
       });
   }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar and navigation bar settings are only collected on the ImmersionBar
        // object; init() applies them all at once, so it must stay last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.white);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // 33 equals UI_MODE_NIGHT_YES (0x20) combined with UI_MODE_TYPE_NORMAL (0x01). Any other
        // value, including night mode with different type bits, counts as light, and the
        // navigation icons are then drawn dark.
        boolean isLightMode = (getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(isLightMode);
        immersionBar.init();


        BottomNavigationView bottomView = binding.navigation;
        // The navigation background is a white shape at 16 dp elevation whose top corners are
        // rounded to 24 dp and whose bottom corners stay square.
        MaterialShapeDrawable navigationViewBackground = new MaterialShapeDrawable();
        navigationViewBackground.setElevation(AppUtils.dpToPx(context,16));
        // An alpha byte of 00 makes the compat shadow fully transparent, so the elevation adds no
        // visible shadow.
        navigationViewBackground.setShadowColor(0x00FFFFFF);
        navigationViewBackground.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
        navigationViewBackground.setShadowCompatRotation(0);
        navigationViewBackground.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        navigationViewBackground.initializeElevationOverlay(context);
        ShapeAppearanceModel shapeAppearanceModel = navigationViewBackground.getShapeAppearanceModel();
        // The builder copies the drawable's current shape, and the new model takes effect only
        // when setShapeAppearanceModel is called with build().
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        float topLeftCornerRadius = AppUtils.dpToPx(context,24);
        builder.setTopLeftCorner(CornerFamily.ROUNDED, topLeftCornerRadius);
        float topRightCornerRadius =  AppUtils.dpToPx(context,24);
        builder.setTopRightCorner(CornerFamily.ROUNDED, topRightCornerRadius);
        float bottomRightCornerRadius = AppUtils.dpToPx(context,0);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, bottomRightCornerRadius);
        float bottomLeftCornerRadius = AppUtils.dpToPx(context,0);
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeftCornerRadius);
        navigationViewBackground.setShapeAppearanceModel(builder.build());

        ViewCompat.setBackground(bottomView, navigationViewBackground);

        OneFragment oneFragment = new OneFragment();


        TwoFragment twoFragment = new TwoFragment();

        ThreeFragment threeFragment = new ThreeFragment();

        FourFragment fourFragment = new FourFragment();


        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);

        ViewPager2Adapter adapter = new ViewPager2Adapter(this,fragments);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // recreates a page; swiping is turned off, so only the navigation listener changes pages.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setUserInputEnabled(false);

        binding.navigation.setOnItemSelectedListener(this::handleNavItemSelected);

        // Without the permission the explanation dialog is shown, and folder creation waits for
        // the grant callback; with it, the same four folders are ensured right away.
        if (!PermissionChecker.isGranted(this, PermissionUtils.asArrayList(new String[]{stringDecrypt("",36)}))) {
            // 没有权限，申请权限
            showPermissionDialog();
        }else {
            FileUtils.ensureDirectory(FileUtils.getExternalPath() + stringDecrypt("",36) + getString(R.string.app_name) + stringDecrypt("",36));
            FileUtils.ensureDirectory(FileUtils.getExternalPath() + stringDecrypt("",36) + getString(R.string.app_name) + stringDecrypt("",36));
            FileUtils.ensureDirectory(FileUtils.getExternalPath() + stringDecrypt("",36) + getString(R.string.app_name) + stringDecrypt("",36));
            FileUtils.ensureDirectory(FileUtils.getExternalPath() + stringDecrypt("",36) + getString(R.string.app_name) + stringDecrypt("",36));
        }

        // Objects.toString maps a missing or null config entry to "", so the notice sheet appears
        // only when that entry has text.
        if (!TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
            DialogInformBinding binding = DialogInformBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.theme_dialog_translucent);
            dialog.setContentView(binding.getRoot());
            // The sheet is expanded on show, because a BottomSheetDialog may otherwise open
            // collapsed.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    // Throws NullPointerException if the dialog layout has no design_bottom_sheet
                    // container, rather than failing later inside BottomSheetBehavior.from.
                    Objects.requireNonNull(bottomSheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 确保展开
                    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                            // 根据slideOffset的值调整line的宽度

                            // 获取line的LayoutParams对象
                            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();

                            // 设置新的width值
                            layoutParams.width = AppUtils.dpToPx(context,(slideOffset + 1) * 40);

                            // 应用新的LayoutParams
                            binding.line.setLayoutParams(layoutParams);

                        }

                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        }

                    });
                }
            });
            dialog.show();
            // getWindow is called after show(), and the window animation is set on that window.
            dialog.getWindow().setWindowAnimations(R.style.animDialog);
            // Rounds only the top two corners of the sheet content to 24, matching the navigation
            // bar's shape.
            AppUtils.setCornerRadii(context,binding.getRoot(),24, 24, 0, 0);

            binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            binding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));


            binding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            // A view holds only one click listener, so these dismiss-only listeners stay in effect
            // only until the lines further down set new ones.
            binding.button1.setOnClickListener(v -> {
                // 关闭 Bottom Sheet
                dialog.dismiss();
            });

            binding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));

            binding.button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            binding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            binding.button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // A button whose config entry is missing or empty is hidden, so the sheet shows only
            // the actions the config supplies.
            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button2.setVisibility(View.GONE);
            }


            // 按钮点击事件
            binding.button1.setOnClickListener(v -> launchConfigUrl(this, dialog, v));

            // 按钮点击事件
            binding.button2.setOnClickListener(v -> launchConfigUrl(this, dialog, v));


            // Button 3 hands a config value to AppUtils.openUri and leaves the sheet open
            // afterwards.
            binding.button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUri(context,String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
                }
            });

            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button3.setVisibility(View.GONE);
            }
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, and together with NoDownsampleStrategy
            // the image loads at full size; it gets immediate priority and a 300 ms fade before
            // going into the image view.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));

            com.app.movie.activity.ImageLoader.withFadeTransition(300, true, requestBuilder.set(DownsampleStrategy.OPTION, new NoDownsampleStrategy())
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(binding.image);
        }





        // getVersionName can return null, and equals(null) is false, so a missing package name
        // also makes the version sheet appear; String.valueOf turns a missing config entry into
        // the text "null", which differs from any real version name.
        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("",36))).equals(getVersionName(context))) {
            DialogInformBinding binding = DialogInformBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.theme_dialog_translucent);
            dialog.setContentView(binding.getRoot());

            // When the config entry matches the decoded value, the sheet cannot be cancelled, so
            // the back key and outside taps leave it open.
            dialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("",36))).equals(stringDecrypt("",36)));
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    Objects.requireNonNull(bottomSheet);
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED); // 确保展开
                    behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                        @Override
                        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                            // 根据slideOffset的值调整line的宽度

                            // 获取line的LayoutParams对象
                            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();

                            // 设置新的width值
                            layoutParams.width = AppUtils.dpToPx(context,(slideOffset + 1) * 40);

                            // 应用新的LayoutParams
                            binding.line.setLayoutParams(layoutParams);

                        }

                        @Override
                        public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        }
                    });
                }
            });

            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.animDialog);
            AppUtils.setCornerRadii(context,binding.getRoot(),24, 24, 0, 0);

            // The version sheet reuses the notice layout but hides its image card, showing only
            // the texts and buttons.
            binding.imageCard.setVisibility(View.GONE);
            binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            binding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));


            binding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            binding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));
            binding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("",36))));

            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button1.setVisibility(View.GONE);
            }

            // 按钮点击事件
            binding.button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each button builds an intent with a decoded action and a URI from config. If
                    // no activity can take it, the sheet is closed only when the cancel-control
                    // entry differs from the decoded value, so a sheet that cannot be cancelled
                    // also stays up after a failure.
                    try {
                        Intent mainIntent=new Intent();
                        mainIntent.setAction(stringDecrypt("",36));
                        mainIntent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("",36)))));
                        startActivity(mainIntent);
                    }catch (Exception exception){
                        exception.printStackTrace();
                        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("",36))).equals(stringDecrypt("",36))){
                            // 关闭弹窗
                            dialog.dismiss();
                        }
                    }

                }
            });

            // 按钮点击事件
            binding.button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent mainIntent=new Intent();
                        mainIntent.setAction(stringDecrypt("",36));
                        mainIntent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("",36)))));
                        startActivity(mainIntent);
                    }catch (Exception exception){
                        exception.printStackTrace();
                        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("",36))).equals(stringDecrypt("",36))){
                            // 关闭弹窗
                            dialog.dismiss();
                        }
                    }

                }
            });
            binding.button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent mainIntent=new Intent();
                        mainIntent.setAction(stringDecrypt("",36));
                        mainIntent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("",36)))));
                        startActivity(mainIntent);
                    }catch (Exception exception){
                        exception.printStackTrace();
                        if (!String.valueOf(FirstActivity.config.get(stringDecrypt("",36))).equals(stringDecrypt("",36))){
                            // 关闭弹窗
                            dialog.dismiss();
                        }
                    }
                }
            });

            // The hidden checks run after the listeners are set; a hidden button keeps its
            // listener but cannot be tapped.
            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button3.setVisibility(View.GONE);

            }


            if (TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("",36)), ""))){
                binding.button2.setVisibility(View.GONE);
            }

        }
    }


    /**
     * The permission dialog's width is set after show(), because the window attributes are set on
     * the window the shown dialog uses.
     */
    private void showPermissionDialog() {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(binding.getRoot())
                .create();
        dialog.show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Dividing before multiplying truncates: 1080 px gives 108 * 8 = 864, and 1085 px also
        // gives 864.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.animDialog);

        binding.lottie.setAnimation(stringDecrypt("",36));
        binding.title.setText(stringDecrypt("",36));
        binding.subTitle.setText(stringDecrypt("",36));
        binding.button1.setText(stringDecrypt("",36));
        binding.button2.setText(stringDecrypt("",36));

        binding.button1.setOnClickListener(v -> dialog.dismiss());
        // create() on MaterialAlertDialogBuilder returns an androidx AlertDialog, which is what
        // makes this cast succeed.
        binding.button2.setOnClickListener(v -> requestPermissionFromDialog((AlertDialog) dialog, v));
    }


    // 获取应用程序的版本名
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Maps each navigation item id to its page index and always returns true, so the tapped item
     * is shown as selected; an id not listed leaves the page unchanged.
     */
    private boolean handleNavItemSelected(MenuItem item) {
        if (item.getItemId() == androidx.appcompat.R.id.home) {
            binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.search) {
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.collect) {
            binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == R.id.me) {
            binding.viewpager.setCurrentItem(3);
        }
        return true;
    }

    // 十六进制文本按字母表还原成字节，再逐字节异或解密
    public static String stringDecrypt(String text, int key) {
        try {
            int byteLength = text.length() / 2;
            char[] chars = text.toCharArray();
            byte[] bytes = new byte[byteLength];
            for (int i = 0; i < byteLength; i++) {
                int index = i * 2;
                int high = "".indexOf(chars[index]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x3f);
            byte previous = (byte) (bytes[0] ^ 0x66);
            bytes[0] = previous;
            for (int i = 1; i < byteLength; i++) {
                previous = (byte) (previous ^ bytes[i] ^ mask);
                bytes[i] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBackPressed() {

        // On the third page, the condition calls mAgentWeb.back(); only when that returns true is
        // the web view's goBack also called, and the activity stays open.
        if (fragments.get(2) != null && binding.viewpager.getCurrentItem() == 2 && ((ThreeFragment) fragments.get(2)).mAgentWeb.back()) {
            ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().goBack();
        }else {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast, a press at 11500 ms (1500 ms later)
            // closes the app, and a press at 12500 ms instead would show the toast again and reset
            // the time.
            if (now - lastBackPressTime > 2000) {
                Toast.makeText(context,stringDecrypt("",36),Toast.LENGTH_SHORT).show();
                lastBackPressTime = now;
            } else {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, not just this screen.
                finishAffinity();
            }
        }
    }



    @Override
    public void onStart() {
        // Only calls super, so BaseActivity's start handling is unchanged.
        super.onStart();

    }

    // static entries for the click classes that stand for this screen's lambdas (BottomSheetClickListener 0,
    // MultiActionClickListener 0, ActivityClickListener, DialogClickRouter 0, ActionClickListener 2, ForwardingClickListener 0)
    public static void dismissSheetOnClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Unlike the version sheet's buttons, this helper always closes the sheet when starting the
     * activity fails.
     */
    public static void launchConfigUrl(MainActivity activity, BottomSheetDialog dialog, View view) {
        try {
            Intent mainIntent=new Intent();
            mainIntent.setAction(stringDecrypt("",36));
            mainIntent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("",36)))));
            activity.startActivity(mainIntent);
        }catch (Exception exception){
            exception.printStackTrace();
            // 关闭弹窗
            dialog.dismiss();
        }
    }

    // a tap on a bottom-navigation item's view selects that item (handleNavItemSelected turns the page)
    public static void handleNavClick(MainActivity activity, View view) {
        // The tapped view's id must equal a menu item id; setSelectedItemId then fires the
        // item-selected listener just as a real tap does.
        activity.binding.navigation.setSelectedItemId(view.getId());
    }

    /**
     * Static entry to the private permission request, passing the dialog through so the grant
     * callback can dismiss it.
     */
    static void callRequestPermission(MainActivity activity, AlertDialog dialog, View view) {
        activity.requestPermissionFromDialog(dialog, view);
    }

}
