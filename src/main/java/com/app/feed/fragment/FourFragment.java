package com.app.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.main.SwitchLinkSettingsClickListener;
import com.app.main.DialogOrClickListener;
import com.app.main.DownActivity;
import com.app.main.MultiViewClickListener;
import com.app.main.R;
import com.app.main.ViewClickListener;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentFourBinding;

import app.ui.AppUtils;
import permissions.PermissionUtils;

/**
 * The "me" tab, MainActivity's fourth page: share the app, clear the cache (ClearCacheTask, then
 * app.ui.DispatchRunnable 0), the download list, the app's system settings page. The click routers
 * the code names (SwitchLinkSettingsClickListener default, ViewClickListener 2, DialogOrClickListener 2,
 * DialogClickDispatcher default, MultiViewClickListener 3) call the statics below.
 */
public class FourFragment extends BaseFragment<FragmentFourBinding> {

    // what the last cache clearing freed, read by the toast (getText)
    String text = "";

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity context) {
        binding.share.setOnClickListener(new DialogOrClickListener(2, this));
        binding.clear.setOnClickListener(new MultiViewClickListener(3, this));
        binding.down.setOnClickListener(new ViewClickListener(2, this));
        binding.settings.setOnClickListener(new SwitchLinkSettingsClickListener(-1, this));
    }

    @Override
    public void lazyLoad() {
    }

    public static String getText(FourFragment fragment) {
        return fragment.text;
    }

    // the app's system settings page
    public static void openSettings(FourFragment fragment, View view) {
        fragment.startActivity(PermissionUtils.getSettingsIntent(fragment.requireActivity(), null));
    }

    // the download list
    public static void openDownloads(FourFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.context, DownActivity.class));
    }

    // shares the app's name through the system chooser
    public static void shareContent(FourFragment fragment, View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name));
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)));
    }

    public static void shareConfig(FourFragment fragment, View view) {
        shareContent(fragment, view);
    }

    // clears the cache off the main thread behind the loading dialog
    public static void clearCache(FourFragment fragment, View view) {
        AppUtils.showLoadingDialog(fragment.context);
        new Thread(new ClearCacheTask(fragment)).start();
    }
}
