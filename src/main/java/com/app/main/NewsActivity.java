/*
 * Sets up a screen with a transparent status bar over a collapsing toolbar, a header image loaded
 * through Glide, and a toggle group that swaps between two content panels. The options menu holds
 * one always-visible item with id 0, which is the id onOptionsItemSelected checks for. Selecting
 * that item queues an Aria download to a time-stamped path and shows a Snackbar whose action opens
 * DownActivity. Every title, URL and path fragment shown or used here passes through stringDecrypt
 * first.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityNewsBinding;
import com.arialyy.aria.core.Aria;
import com.app.movie.activity.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.FileUtils;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {
	
	private HashMap<String, Object> map = new HashMap<>(); 
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		// uiMode 33 is night mode (0x20) on a normal-type device (0x01)
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentBar();
		immersionBar.titleBar(binding.toolbar);
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("", 30));
		binding.toolbar.setSubtitle(stringDecrypt("", 30)); // CollapsingToolbarLayout has no subtitle in Material 1.4.0
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		// Memory and disk caching are both switched off, so the image is fetched again each time
		// the screen is built; any exception while starting the load is printed and the screen
		// carries on without the image.
		try {
			Glide.with(context)
				.load(stringDecrypt("", 30))
				.fitCenter()
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.priority(Priority.IMMEDIATE)
				.transition(ImageLoader.crossFade(300, true)).into(binding.image);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Only the checked event of each button acts, and the unchecked event fired for the other
		// button is ignored. Starting the delayed transition before the visibility changes lets
		// AutoTransition animate the swap between linear1 and linear2.
		binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
			if(checkedId == R.id.unsubscribe) {
				if(isChecked) {
					TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
					binding.linear1.setVisibility(View.VISIBLE);
					binding.linear2.setVisibility(View.GONE);
				}
			}if(checkedId == R.id.subscription) {
				if(isChecked) {
					TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
					binding.linear1.setVisibility(View.GONE);
					binding.linear2.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Each pair of input characters becomes one byte: the first character's position in the lookup
	 * string gives the high four bits and the second's gives the low four, and a trailing odd
	 * character is dropped. The first byte is then XORed with 54, and every later byte with the
	 * decoded byte before it and with encryptKey ^ 123, which is 101 for the key 30 used
	 * throughout this class. Input under two characters leaves the array empty, so indexing its
	 * first byte throws; that or any other exception is printed and an empty string is returned.
	 */
	public static String stringDecrypt(String str, int encryptKey) {
        try {
            int strLength = str.length() / 2;
            char[] strChar = str.toCharArray();
            byte[] strByte = new byte[strLength];
            for(int i = 0; i < strLength; i++) {
                    strByte[i] = (byte)(("".indexOf(strChar[2 * i])<<4) | "".indexOf(strChar[2 * i + 1]));
            }
            byte decryptKey = (byte)(encryptKey ^ 123);
            strByte[0] = (byte)(strByte[0] ^ 54);
            // With key 101 (0x65), a stored 0x10 following a decoded 0x41 gives 0x10 ^ 0x41 ^ 0x65
            // = 0x34; because each step uses the already decoded previous byte, the loop must run
            // in order.
            for(int i = 1; i < strLength; i++) {
                    strByte[i] = (byte)(strByte[i] ^ strByte[i - 1] ^ decryptKey);
            }
            str = new String(strByte, "");
        } catch(Exception e) {
            e.printStackTrace();
            str = "";
        }
        return str;
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// The item is added with id 0, the value onOptionsItemSelected matches on.
		menu.add(0, 0, 0, stringDecrypt("", 30)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	} 
	
	@Override
	@SuppressLint("SimpleDateFormat")
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		int itemId = item.getItemId();
		if(itemId == 0) {
			// Aria's permission and occupied-path checks are skipped. The file path joins the
			// external directory, an app string resource and the current time formatted by
			// SimpleDateFormat, so the name changes with the time of the tap.
			Aria.download(context)
				.load(stringDecrypt("", 30))
				.ignoreCheckPermissions()
				.ignoreFilePathOccupy()
				.setExtendField(stringDecrypt("", 30))
				.setFilePath(FileUtils.getExternalPath() + stringDecrypt("", 30) + getString(R.string.string) + stringDecrypt("", 30) + new SimpleDateFormat(stringDecrypt("", 30)).format(new Date()) + stringDecrypt("", 30))
				.create();
			
			Snackbar snackbar = Snackbar.make(binding.getRoot(), stringDecrypt("", 30), Snackbar.LENGTH_LONG);
			// The action opens the same DownActivity screen that openDownloads starts.
			snackbar.setAction(stringDecrypt("", 30), v -> startActivity(new Intent(context, DownActivity.class)));
			snackbar.show();
		}
		// The superclass is called for every item, including the handled id 0.
		return super.onOptionsItemSelected(item);
	}

	// Entry point used by ViewClickRouter (kind 1): the download list
	public static void openDownloads(NewsActivity activity, View view) {
		// The view argument is not read; the intent is built from the activity's own context.
		activity.startActivity(new Intent(activity.context, DownActivity.class));
	}
}
