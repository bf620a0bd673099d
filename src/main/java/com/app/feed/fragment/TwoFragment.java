/*
 * Shows a header with two texts taken from FirstActivity.config and a tabbed ViewPager2 with one
 * AppListFragment per entry in FirstActivity.lanzou. onInitView sets the header, starts
 * loadAppLists on a background thread, and wires the icon and search cards to DownActivity and
 * SearchAppActivity. loadAppLists fills mFragments and titles in step, then posts setupViewPager
 * to the UI thread. There the adapter is installed and TabLayoutMediator labels each tab from
 * titles.
 */
package com.app.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AppUtils;

import com.app.main.DownActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentTwoBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewPager2Adapter mAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentTwoBinding binding, FragmentActivity activity) {
        // String.valueOf shows the text "null" if the config map has no value for the key.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 36))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 36))));
        AppUtils.setCornerRadii(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Each call creates a new single-thread executor, so the list building stays off the main
        // thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            loadAppLists(binding);
        });
        binding.iconCard.setOnClickListener(v -> {
            openDownload(v);
        });
        binding.searchCard.setOnClickListener(v -> {
            openSearch(v);
        });
    }

    @Override
    public void lazyLoad() {

    }

    private void setupViewPager(FragmentTwoBinding binding) {
        mAdapter = new ViewPager2Adapter(context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // This keeps two pages on each side of the current one created and attached.
        binding.viewpager.setOffscreenPageLimit(2);

        // attach must follow setAdapter, because TabLayoutMediator throws IllegalStateException
        // when the pager has no adapter yet.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> {
            configureTab(tab, position);
        });
        mediator.attach();

    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Positions index titles directly, which relies on titles and mFragments being filled in
        // the same loop so their sizes match.
        tab.setText(titles.get(position));
    }

    // Runs off the main thread; the pager is set up back on the UI thread.
    private void loadAppLists(FragmentTwoBinding binding) {
        // Both lists are cleared first, so running this again rebuilds the pages instead of
        // appending duplicates.
        mFragments.clear();
        titles.clear();
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // The Gson round trip re-serializes the entry's value and parses it back as a fresh
            // ArrayList of HashMaps. Numbers in it come back as Double, because Gson maps JSON
            // numbers read into Object that way.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 36))),
                            i,
                            new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get(stringDecrypt("", 36))),
                                    new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType())
                    )
            );
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 36))));
        }
        // View changes have to happen on the main thread, so the pager setup is posted there once
        // both lists are complete.
        context.runOnUiThread(() -> {
            setupViewPager(binding);
        });
    }

    // Decodes a hex string, then undoes the chained XOR derived from the key.
    public static String stringDecrypt(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (("".indexOf(charArray[pos]) << 4)
                        | "".indexOf(charArray[pos + 1]));
            }
            // For key 36, b is 0x24 ^ 0x42 = 0x66. Each output byte is then the previous output
            // XOR the input XOR b.
            byte b = (byte) key;
            b ^= 0x42;

            byte temp = bytes[0];
            temp ^= 0x3A;
            bytes[0] = temp;

            for (int i = 1; i < length; i++) {
                temp ^= bytes[i];
                temp ^= b;
                bytes[i] = temp;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void configureTab(TwoFragment _this, TabLayout.Tab tab, int position) {
        _this.configureTab(tab, position);
    }

    public static void openDownload(TwoFragment _this, View view) {
        _this.openDownload(view);
    }

    private void openDownload(View view) {
        startActivity(new Intent(context, DownActivity.class));
    }

    public static void openSearch(TwoFragment _this, View view) {
        _this.openSearch(view);
    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    public static void setupViewPager(TwoFragment _this, FragmentTwoBinding binding) {
        _this.setupViewPager(binding);
    }

    /**
     * Called directly, this builds the lists on the calling thread and still posts the pager setup
     * to the UI thread.
     */
    public static void loadAppLists(TwoFragment _this, FragmentTwoBinding binding) {
        _this.loadAppLists(binding);
    }
}
