/*
 * Search screen that shows a category picker and a keyword field, and rebuilds a tab strip and a
 * set of paged result fragments whenever a search runs. The current category is held in the switch
 * button's text: the picker writes it in onItemClick, and switchTab reads it together with the
 * keyword to choose which group of fragments and tab titles to build. The fragments and titles
 * lists are rebuilt together on each switchTab call, and each tab-title callback reads titles by
 * page position. The web fragment kept in a field is checked by back handling, and its web view is
 * destroyed in onDestroy.
 */
package com.app.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.AppUtils;

import com.app.wlrjk.adapter.SwitchListAdapter;
import com.app.wlrjk.adapter.ViewPager2Adapter;
import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivitySearchBinding;
import com.app.feed.fragment.HlxAppFragment;
import com.app.feed.fragment.HlxSqAppFragment;
import com.app.feed.fragment.MusicOneFragment;
import com.app.feed.fragment.MusicTwoFragment;
import com.app.feed.fragment.SniffAudioFragment;
import com.app.feed.fragment.SniffImageFragment;
import com.app.feed.fragment.SniffVideoFragment;
import com.app.feed.fragment.SniffWebFragment;
import com.app.feed.fragment.StickerFragment;
import com.app.feed.fragment.VxatAppFragment;
import com.app.feed.fragment.WallFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Pages handed to the pager adapter; switchTab clears and refills it, and in every branch adds
     * pages in the same order as titles, so a page's index also picks its tab label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels indexed by page position; inside initActivity a local array with the same name
     * hides this field and holds picker item titles instead.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Set on each switchTab call into the first group but never cleared, so after another category
     * is chosen it can still point at a fragment from an earlier search; onBackPressed and
     * onDestroy read it.
     */
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    public MusicOneFragment musicOneFragment;
    public MusicTwoFragment musicTwoFragment;

    public WallFragment wallFragment1;
    public WallFragment wallFragment2;
    public StickerFragment stickerFragment;

    public VxatAppFragment vxatAppFragment;
    public HlxAppFragment hlxAppFragment;
    public HlxSqAppFragment hlxSqAppFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.card_white);
        immersionBar.transparentNavigationBar();
        // uiMode is compared as a whole against 33, which is UI_MODE_NIGHT_YES combined with
        // UI_MODE_TYPE_NORMAL; only that exact value gets light status-bar text and navigation
        // icons, and every other value gets dark ones.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        binding.searchEdit.addTextChangedListener(new TextWatcher() {

            // Decodes an obfuscated hex string.
            public static String decryptText(String str) {
                try {
                    // Each pair of input characters becomes one byte: the first character's
                    // position in the lookup string gives the high four bits and the second's the
                    // low four bits; an odd trailing character is dropped because length / 2
                    // rounds down.
                    byte[] strBytes = new byte[str.length() / 2];
                    char[] chars = str.toCharArray();
                    for (int i = 0; i < strBytes.length; i++) {
                        strBytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                    }
                    byte key = 73;
                    // The first byte is unmasked with a fixed constant, and each later byte is
                    // XORed with the key and with the previous byte already unmasked, so decoding
                    // must run left to right.
                    strBytes[0] = (byte) (117 ^ strBytes[0]);
                    for (int i = 1; i < strBytes.length; i++) {
                        strBytes[i] = (byte) (((key ^ strBytes[i - 1]) ^ strBytes[i]));
                    }
                    return new String(strBytes, "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the field collapses the results: the label switches to its empty-field
                // value, and the tabs and pager are hidden with an animated layout change on the
                // app bar; typing only swaps the label and leaves any shown results in place.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.searchText.setText(decryptText(""));
                    TransitionManager.beginDelayedTransition(binding.appBarLayout, new AutoTransition());
                    binding.tabs.setVisibility(View.GONE);
                    binding.viewpager.setVisibility(View.GONE);
                } else {
                    binding.searchText.setText(decryptText(""));
                }
            }

            @Override
            public final void afterTextChanged(Editable editable) {

            }
        });

        // Three parallel arrays of six entries each; entry i of each array goes into the i-th map,
        // so the arrays must keep equal length.
        String[] titles = {stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122)};
        String[] subTitles = {stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122)};
        String[] images = {stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122), stringDecrypt("", 122)};

        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(stringDecrypt("", 122), titles[i]);
            map.put(stringDecrypt("", 122), subTitles[i]);
            map.put(stringDecrypt("", 122), images[i]);
            dataList.add(map);
        }

        SwitchListAdapter adapter = new SwitchListAdapter(dataList);
        // The static handler receives the adapter as well, so it can move the selection mark to
        // the tapped row.
        adapter.setOnItemClickListener((view, data, position) -> onItemClick(this, adapter, view, data, position));
        binding.switchRv.setAdapter(adapter);
        // Tapping the overlay closes the picker: the overlay is hidden and the card is animated
        // back into the button.
        binding.switchLayout.setOnClickListener(view -> {
            binding.switchLayout.setVisibility(View.INVISIBLE);
            AppUtils.transitionView(binding.getRoot(), binding.switchCard, binding.switchButton);
        });
        binding.switchButton.setOnClickListener(view -> {
            // Opening the picker hides the soft keyboard first, then shows the overlay and calls
            // transitionView with the button and the card in the reverse order from the closing
            // path.
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 122));
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            binding.switchLayout.setVisibility(View.VISIBLE);
            AppUtils.transitionView(binding.getRoot(), binding.switchButton, binding.switchCard);
        });

        binding.searchText.setOnClickListener(view -> {
            // The label acts as both a search button and a back button: when its text equals a
            // fixed value, the keyboard is hidden, the tabs are shown and switchTab runs with the
            // current category and keyword; any other text leaves the screen through
            // onBackPressed.
            if (binding.searchText.getText().equals(stringDecrypt("", 122))) {
                if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(stringDecrypt("", 122));
                    if (inputManager.isActive()) inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    binding.tabs.setVisibility(View.VISIBLE);
                    switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
                }
            } else {
                onBackPressed();
            }
        });

        // Action id 3 is the IME "search" action
        binding.searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The search action is consumed by returning true even when the field is empty, in
            // which case nothing runs; other actions return false and fall through to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                    InputMethodManager inputManager = (InputMethodManager) textView.getContext().getSystemService(stringDecrypt("", 122));
                    if (inputManager.isActive()) inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    binding.tabs.setVisibility(View.VISIBLE);
                    switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
                }
                return true;
            }
            return false;
        });

        // Initial build: with an empty field, switchTab only hides the tabs and pager, so results
        // appear only after a search.
        switchTab(String.valueOf(binding.switchButton.getText()), String.valueOf(binding.searchEdit.getText()));
        initData();
    }

    private void initData() {

    }

    @Override
    public void onBackPressed() {
        // Web back navigation happens only when the category matches the first group, the web
        // fragment exists, the first page is showing and mAgentWeb.back() returns true;
        // short-circuit evaluation runs the null check before the dereference. Any other case
        // finishes the activity.
        if (binding.switchButton.getText().equals(stringDecrypt("", 122)) && sniffWebFragment != null && binding.viewpager.getCurrentItem() == 0 && sniffWebFragment.mAgentWeb.back()) {
            sniffWebFragment.mAgentWeb.getWebCreator().getWebView().goBack();
        } else finish();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy; this is skipped if no search in the
        // first group has ever run.
        if (sniffWebFragment != null) sniffWebFragment.mAgentWeb.getWebCreator().getWebView().destroy();
        super.onDestroy();
    }

    /**
     * Both lists are cleared first, so a new adapter never sees pages from the previous category.
     * An empty keyword hides the tabs and pager and builds nothing. Otherwise the branch whose
     * label matches category adds titles and fragments in matching order, sets a new
     * ViewPager2Adapter, keeps every page alive by setting the offscreen limit to the page count,
     * and attaches a new TabLayoutMediator so the tabs follow the pager. Example: the third group
     * gives three pages, an offscreen limit of 3, and tab 2 labelled titles.get(2).
     */
    private void switchTab(String category, String keyword) {
        titles.clear();
        fragments.clear();
        if (TextUtils.isEmpty(keyword)) {
            binding.tabs.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        } else {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.viewpager.setVisibility(View.VISIBLE);
            if (category.equals(stringDecrypt("", 122))) {
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                sniffWebFragment = new SniffWebFragment(keyword);
                sniffImageFragment = new SniffImageFragment();
                sniffVideoFragment = new SniffVideoFragment();
                sniffAudioFragment = new SniffAudioFragment();
                fragments.add(sniffWebFragment);
                fragments.add(sniffImageFragment);
                fragments.add(sniffVideoFragment);
                fragments.add(sniffAudioFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                // Swiping is turned off for this group only, so its pages change only through the
                // tabs; the other groups allow swiping.
                binding.viewpager.setUserInputEnabled(false);
                TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, this::setTabTitle);
                mediator.attach();
            }
            if (category.equals(stringDecrypt("", 122))) {
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                musicOneFragment = new MusicOneFragment(keyword);
                musicTwoFragment = new MusicTwoFragment(keyword);
                fragments.add(musicOneFragment);
                fragments.add(musicTwoFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, this::setMusicTabTitle);
                mediator.attach();
            }
            if (category.equals(stringDecrypt("", 122))) {
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                // The two wall pages differ only in the boolean flag passed to the constructor.
                wallFragment1 = new WallFragment(keyword, false);
                wallFragment2 = new WallFragment(keyword, true);
                stickerFragment = new StickerFragment(keyword);
                fragments.add(wallFragment1);
                fragments.add(wallFragment2);
                fragments.add(stickerFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, this::setWallTabTitle);
                mediator.attach();
            }
            if (category.equals(stringDecrypt("", 122))) {
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                titles.add(stringDecrypt("", 122));
                vxatAppFragment = new VxatAppFragment(keyword);
                hlxAppFragment = new HlxAppFragment(keyword);
                hlxSqAppFragment = new HlxSqAppFragment(keyword);
                fragments.add(vxatAppFragment);
                fragments.add(hlxAppFragment);
                fragments.add(hlxSqAppFragment);
                ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                binding.viewpager.setOffscreenPageLimit(fragments.size());
                binding.viewpager.setAdapter(adapter);
                binding.viewpager.setUserInputEnabled(true);
                TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewpager, this::setAppTabTitle);
                mediator.attach();
            }
        }
    }

    /**
     * All four title callbacks do the same lookup; position comes from the pager, whose adapter
     * was built from fragments, and fragments has one entry per title.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setMusicTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setWallTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    private void setAppTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    public ActivitySearchBinding getBinding() {
        return binding;
    }

    // Entry points for the lambdas above, used by the listener and dispatcher classes.
    public static void onItemClick(SearchActivity activity, SwitchListAdapter adapter, View view, HashMap<String, Object> data, int position) {
        activity.binding.switchLayout.setVisibility(View.INVISIBLE);
        AppUtils.transitionView(activity.binding.getRoot(), activity.binding.switchCard, activity.binding.switchButton);
        activity.binding.switchButton.setText(String.valueOf(data.get(stringDecrypt("", 122))));
        activity.binding.searchEdit.setHint(String.valueOf(data.get(stringDecrypt("", 122))));
        adapter.setSelection(position);
        activity.switchTab(String.valueOf(data.get(stringDecrypt("", 122))), String.valueOf(activity.binding.searchEdit.getText()));
    }

    public static void bindTabTitle(SearchActivity activity, TabLayout.Tab tab, int position) {
        // Forwards to the private setTabTitle, which looks up titles by position.
        activity.setTabTitle(tab, position);
    }

    // Decodes an obfuscated hex string; the key is derived from j.
    public static String stringDecrypt(String str, int j) {
        try {
            // Uses the same pair-to-byte step and left-to-right chained XOR as decryptText, but
            // the first byte uses a different constant and the key comes from j: for the j of 122
            // used throughout, the key is 122 ^ 78 = 52. Odd-length input loses its last
            // character, and failures print the stack trace and return an empty string.
            byte[] strBytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < strBytes.length; i++) {
                strBytes[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = (byte) (j ^ 78);
            strBytes[0] = (byte) (71 ^ strBytes[0]);
            for (int i = 1; i < strBytes.length; i++) {
                strBytes[i] = (byte) ((((byte) (key ^ strBytes[i - 1])) ^ strBytes[i]));
            }
            return new String(strBytes, "");
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    // Entry points used by DialogClickDispatcher (2) and ActivityClickDispatcher (4), in the shape of ShortVideoActivity's
    public static void onPasteClick(SearchActivity activity, View v) {
        // Setting the text fires the watcher above, so the label updates; the search itself runs
        // only on a later label tap or search action.
        activity.binding.searchEdit.setText(AppUtils.getClipboardText(activity.context));
    }

    public static void onBackClick(SearchActivity activity, View v) {
        // Goes through onBackPressed, so the web back navigation also applies to this control.
        activity.onBackPressed();
    }
}
