/*
 * Builds the home screen from static data held in FirstActivity: the banner list, the config map
 * and the homeTools list. lazyLoad turns banner maps into BannerItems for the banner view,
 * installs the tools adapter with a click handler and sets the gdtz text, and any exception skips
 * whatever steps remain. onInitView fills the header texts from config, rounds the cards' corners
 * and wires the share and search clicks. A tool click either opens BrowserActivity with two extras
 * from the tool's map or fires an intent at a URI parsed from it.
 */
package com.app.feed.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.main.FirstActivity;
import com.app.main.SearchAppActivity;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.adapter.BannerAdapter;
import com.app.wlrjk.adapter.HomeToolsAdapter;
import com.app.wlrjk.databinding.FragmentOneBinding;

import banner.BannerItem;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OneFragment extends BaseFragment<FragmentOneBinding> {

    @Override
    public void lazyLoad() {
        // One try covers every step, so an exception at the banner stage also leaves the tools
        // list and gdtz unset.
        try {
            ArrayList<BannerItem> banner = new ArrayList<>();
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem bannerbean = new BannerItem();
                // String.valueOf turns a missing key into the text "null" rather than failing.
                bannerbean.image = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 102)));
                bannerbean.title = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 102)));
                bannerbean.url = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 102)));
                bannerbean.type = String.valueOf(FirstActivity.banner.get(i).get(stringDecrypt("", 102)));
                banner.add(bannerbean);

                // Runs inside the loop, so the banner is rebuilt with the growing list on each
                // pass and gets the full list on the last; an empty banner list never sets it.
                binding.banner.setAdapter(new BannerAdapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(banner);
            }

            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            BaseAdapter adapter = new HomeToolsAdapter(FirstActivity.homeTools);
            adapter.setOnItemClickListener((view, bean, pos) -> onToolClick(view, bean, pos));
            binding.rv.setAdapter(adapter);

            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get(stringDecrypt("", 102))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState, FragmentOneBinding binding, FragmentActivity context) {
        // Unlike lazyLoad this is not wrapped in a try, so FirstActivity.config must already be
        // filled when the view is initialised.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 102))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 102))));
        binding.text.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 102))));


        // cardOne gets 12 on two of its four corner values and 0 on the other two, while cardTwo
        // gets 24 on all four.
        AppUtils.setCornerRadii(this.context, binding.cardOne, 12, 12, 0, 0);
        AppUtils.setCornerRadii(this.context, binding.cardTwo, 24, 24, 24, 24);

        binding.iconCard.setOnClickListener(view -> shareApp(view));
        binding.searchCard.setOnClickListener(view -> openSearch(view));
    }

    private void openSearch(View view) {
        startActivity(new Intent(context, SearchAppActivity.class));
    }

    private void shareApp(View view) {
        // The action, the single string extra taken from config, the MIME type and the chooser
        // title all come from stringDecrypt.
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 102));
        intent.putExtra(stringDecrypt("", 102), String.valueOf(FirstActivity.config.get(stringDecrypt("", 102))));
        intent.setType(stringDecrypt("", 102));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 102)));
    }

    private void onToolClick(View view, HashMap<String, Object> bean, int pos) {
        // Tools whose map field equals the constant open the in-app browser; every other tool is
        // handed to the system as a URI.
        if (String.valueOf(bean.get(stringDecrypt("", 102))).equals(stringDecrypt("", 102))) {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 102), String.valueOf(bean.get(stringDecrypt("", 102))));
            intent.putExtra(stringDecrypt("", 102), String.valueOf(bean.get(stringDecrypt("", 102))));
            startActivity(intent);
        } else {
            // The catch also covers startActivity, so a URI that no app can handle prints a trace
            // instead of crashing.
            try {
                Uri uri = Uri.parse(String.valueOf(bean.get(stringDecrypt("", 102))));
                Intent intent = new Intent();
                intent.setAction(stringDecrypt("", 102));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param encrypted:加密的数据
     * @param seed:加密的密钥
     */
    public static String stringDecrypt(String encrypted, int seed) {
        // Same scheme as in MusicTwoFragment, except that the key is seed XOR 0x30 (102 gives 0x66
        // ^ 0x30 = 0x56) and the first byte is XORed with the fixed 0x3d instead of the key.
        try {
            int len = encrypted.length() / 2;
            byte[] encryptedData = new byte[len];
            char[] chars = encrypted.toCharArray();
            for (int i = 0; i < len; i++) {
                encryptedData[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = (byte) (seed ^ 0x30);
            byte[] data = new byte[len];
            data[0] = (byte) (encryptedData[0] ^ 0x3d);
            for (int i = 1; i < len; i++) {
                byte nextByte = (byte) (encryptedData[i] ^ data[i - 1] ^ key);
                data[i] = nextByte;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Lets code outside the class trigger the private share action for a given fragment.
     */
    public static void onViewClick(OneFragment _this, View view) {
        _this.shareApp(view);
    }
}
