/*
 * Builds a screen with a header taken from config values, two rounded cards and a tabbed pager.
 * Pages are assembled on a background thread: a ToolFragment first, then one InformFragment per
 * entry of FirstActivity.inform, each given that entry's value as JSON in its arguments, with a
 * matching title. The pager and tab mediator are then attached on the UI thread. Tapping the icon
 * card runs a DiskCacheClearRunnable on a new thread.
 */
package com.app.feed.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.AppUtils;
import com.app.main.FirstActivity;
import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentThreeBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.just.agentweb.AgentWeb;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class ThreeFragment extends BaseFragment<FragmentThreeBinding> {

    public AgentWeb mAgentWeb;
    /**
     * Kept index-aligned with titles; tab position n shows the fragment and title at index n.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentThreeBinding binding, FragmentActivity activity) {
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 59))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 59))));
        AppUtils.setCornerRadii(context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Builds the tab pages off the main thread, then attaches them on the UI thread
        Executors.newSingleThreadExecutor().execute(() -> {
            // Clearing first keeps pages from duplicating if onInitView runs again for a recreated
            // view.
            titles.clear();
            fragments.clear();
            titles.add(stringDecrypt("", 59));
            // The tool page always takes position 0, so inform entry i appears at tab i + 1.
            fragments.add(new ToolFragment());
            for (int i = 0; i < FirstActivity.inform.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString(stringDecrypt("", 59), new Gson().toJson(FirstActivity.inform.get(i).get(stringDecrypt("", 59))));
                Fragment fragment = new InformFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
                titles.add(String.valueOf(FirstActivity.inform.get(i).get(stringDecrypt("", 59))));
            }
            // setupViewPager touches views, so it is posted to the UI thread after both lists are
            // complete.
            context.runOnUiThread(() -> setupViewPager(binding));
        });
        binding.iconCard.setOnClickListener(view -> onIconClick(view));

    }

    private void onIconClick(View view) {
        new Thread(new DiskCacheClearRunnable(3, context)).start();
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        // Position comes from the mediator and must be within titles, which holds one entry per
        // page.
        tab.setText(titles.get(position));
    }

    private void setupViewPager(FragmentThreeBinding binding) {
        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        binding.viewpager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive.
        binding.viewpager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> bindTabTitle(tab, position)).attach();
    }

    @Override
    public void lazyLoad() {
    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String src, int k2) {
        try {
            int length = src.length() / 2, i = 0;
            char[] b = src.toCharArray();
            byte[] bh = new byte[length];
            while (i < length) {
                bh[i] = (byte) (("".indexOf(b[2 * i]) << 4) | "".indexOf(b[2 * i + 1]));
                i++;
            }
            // The caller's key is mixed with this class's own constant, so the results differ from
            // StickerFragment's method for the same input.
            k2 = k2 ^ 68;
            bh[0] = (byte) (bh[0] ^ 58);
            // Same chaining as above: each byte is XORed with the key and the previous decoded
            // byte.
            for (i = 1; i < length; i++) {
                bh[i] = (byte) (bh[i] ^ bh[i - 1] ^ k2);
            }
            return new String(bh, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Static forwarder for callers that need a static entry point to the tab title binding.
     */
    public static void configureTab(ThreeFragment _this, TabLayout.Tab tab, int position) {
        _this.bindTabTitle(tab, position);
    }

    /**
     * Static forwarder to the private click handler.
     */
    public static void onIconClick(ThreeFragment _this, View view) {
        _this.onIconClick(view);
    }
}
