/*
 * Runs a search screen whose text field starts one of two network lookups and hands each response
 * to a separate callback class. If the typed text equals a value from the shared
 * FirstActivity.config, requestList fetches a configured page, scrapes eight values from its HTML
 * and posts them onward. Otherwise a dialog lists the entries of FirstActivity.lanzou; confirming
 * one fetches that page and posts one scraped value with the typed text. Both paths show the
 * loading dialog first and dismiss it on failure, and the callbacks reach the activity's map and
 * lists through static accessors. Literal strings pass through XOR decoding helpers before use.
 */
package com.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivitySearchAppBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import http.HttpRequest;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

public class SearchAppActivity extends BaseActivity<ActivitySearchAppBinding> {

    /**
     * Assigned only when the user confirms an entry in the choice dialog, then read by callbacks
     * through getUrl.
     */
    private String url;
    /**
     * type through upload are refilled on each requestList success and posted as form parameters
     * in this same order.
     */
    private String type;
    private String folderId;
    private String userId;
    private String page;
    private String reply;
    private String label;
    private String keyword;
    private String upload;

    /**
     * Not read inside this class except through getMap and setMap.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Cleared at the start of each requestList run and exposed to callbacks as getItemList.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    private void requestList() {
        // Clears whichever list is current, which may be one installed by setItemList, so results
        // from an earlier run do not stay alongside new ones.
        listmap.clear();
        HttpRequest request = new HttpRequest();
        // String.valueOf turns a missing config entry into the text "null" instead of throwing.
        request.url = String.valueOf(FirstActivity.config.get(stringDecrypt("", 35)));
        request.addHeader(stringDecrypt("", 35), WebSettings.getDefaultUserAgent(context));
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object data) {
                String html = (String) data;
                try {
                    // Most later fields are cut from this slice rather than from the whole page.
                    String pageData = AppUtils.extractBetween(html, decode(""), decode(""));
                    type = AppUtils.extractBetween(pageData, decode(""), decode(""));
                    folderId = AppUtils.extractBetween(pageData, decode(""), decode(""));
                    userId = AppUtils.extractBetween(pageData, decode(""), decode(""));
                    // Two-step lookup: a name cut from pageData, plus a suffix, becomes the start
                    // marker searched for in the full html. label and keyword are found the same
                    // way.
                    page = AppUtils.extractBetween(html, AppUtils.extractBetween(pageData, decode(""), decode("")) + decode(""), decode(""));
                    reply = AppUtils.extractBetween(pageData, decode(""), decode(""));
                    label = AppUtils.extractBetween(html, AppUtils.extractBetween(pageData, decode(""), decode("")) + decode(""), decode(""));
                    keyword = AppUtils.extractBetween(html, AppUtils.extractBetween(pageData, decode(""), decode("")) + decode(""), decode(""));
                    upload = AppUtils.extractBetween(pageData, decode(""), decode(""));
                    HttpRequest post = new HttpRequest();
                    // The POST address is a prefix, a piece cut out of a config value, and a
                    // suffix joined together.
                    post.url = decode("") + AppUtils.extractBetween(String.valueOf(FirstActivity.config.get(decode(""))), decode(""), decode("")) + decode("");
                    post.addHeader(decode(""), WebSettings.getDefaultUserAgent(context));
                    post.addParam(decode(""), type);
                    post.addParam(decode(""), folderId);
                    post.addParam(decode(""), userId);
                    post.addParam(decode(""), page);
                    post.addParam(decode(""), reply);
                    post.addParam(decode(""), label);
                    post.addParam(decode(""), keyword);
                    post.addParam(decode(""), upload);
                    // Owner index 0 is passed because this path has no dialog selection.
                    post.build().enqueue(new SearchAppCallback(new SearchAppOwner(SearchAppActivity.this, 0)));
                } catch (Exception e) {
                    // Any failure while scraping or building the POST dismisses the loading dialog
                    // so the screen is not left blocked.
                    e.printStackTrace();
                    AppUtils.loadingDialog.dismiss();
                }
            }

            // Decodes a hex encoded literal with a chained XOR
            public String decode(String encoded) {
                // Each pair of characters yields one byte, the first giving the high four bits and
                // the second the low four; with an odd length the last character is dropped
                // because length is floored.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        int high = "".indexOf(chars[pos]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                    }
                    // Only the first byte is XORed with 0x66 alone; every later byte is XORed with
                    // the byte decoded just before it and with mask 52, so decoding must run left
                    // to right and one bad byte changes every byte after it.
                    byte mask = (byte) 52;
                    byte current = (byte) (bytes[0] ^ 0x66);
                    bytes[0] = current;
                    for (int index = 1; index < length; index++) {
                        current = (byte) (current ^ bytes[index] ^ mask);
                        bytes[index] = current;
                    }
                    // Any exception is caught and turned into an empty string, so callers get a
                    // value rather than a crash.
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // The dismissal is posted through runOnUiThread instead of being called directly.
                DismissDialogTask task = new DismissDialogTask();
                SearchAppActivity.this.runOnUiThread(task);
            }
        });
    }

    private void initData() {
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text still consumes the search action but starts nothing.
                if (!TextUtils.isEmpty(String.valueOf(binding.searchText.getText()))) {
                    InputMethodManager inputManager = ((InputMethodManager) v.getContext().getSystemService(stringDecrypt("", 35)));
					// The keyboard is hidden only while the input method is active.
					if (inputManager.isActive()) {
						inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
                    // Only an exact match with the configured value takes the scraping path.
                    if (String.valueOf(binding.searchText.getText()).equals(String.valueOf(FirstActivity.config.get(stringDecrypt("", 35))))) {
                        AppUtils.showLoadingDialog(context);
                        // A new single-thread executor runs requestList off the main thread for
                        // each such search.
                        Executors.newSingleThreadExecutor().execute(() -> requestList());
					} else {
						// items keeps the order of lanzou, so a checked position indexes straight
						// back into lanzou.
						String[] items = new String[FirstActivity.lanzou.size()];
                        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
                            items[i] = String.valueOf(FirstActivity.lanzou.get(i).get(stringDecrypt("", 35)));
                        }
						AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                                .setPositiveButton(stringDecrypt("", 35), (dialog, which) -> {
                                    // The dialog preselects position 0, so INVALID_POSITION arises
                                    // only if the check is cleared.
                                    int selectedIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                                    if (selectedIndex != ListView.INVALID_POSITION) {
										// 处理单选逻辑
                                        url = String.valueOf(FirstActivity.lanzou.get(selectedIndex).get(stringDecrypt("", 35)));
                                        AppUtils.showLoadingDialog(context);
                                        HttpRequest request = new HttpRequest();
                                        request.url = url;
                                        request.addHeader(stringDecrypt("", 35), WebSettings.getDefaultUserAgent(context));
                                        request.build().enqueue(new ResponseCallback(1) {
                                            @Override
                                            public void onSuccess(int code, Object data) {
                                                String html = (String) data;
                                                try {
                                                    String value = AppUtils.extractBetween(html, decode(""), decode(""));
													HttpRequest post = new HttpRequest();
                                                    // The POST address is built from a piece of the
                                                    // chosen url between a prefix and a suffix.
                                                    post.url = decode("") + AppUtils.extractBetween(url, decode(""), decode("")) + decode("");
													post.addParam(decode(""), AppUtils.extractBetween(value, decode(""), decode("")));
                                                    // The search text is read when this response
                                                    // arrives, not when the dialog was confirmed, so
                                                    // edits made meanwhile are sent.
                                                    post.addParam(decode(""), String.valueOf(binding.searchText.getText()));
                                                    // The selected index travels with the owner so the
                                                    // result callback knows which entry was used.
                                                    post.build().enqueue(new SearchAppResultCallback(new SearchAppOwner(SearchAppActivity.this, selectedIndex)));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    AppUtils.loadingDialog.dismiss();
                                                }
                                            }

                                            // Decodes a hex encoded literal with a chained XOR
                                            public String decode(String encoded) {
                                                try {
                                                    int length = encoded.length() / 2;
                                                    char[] chars = encoded.toCharArray();
                                                    byte[] bytes = new byte[length];
                                                    for (int index = 0; index < length; index++) {
                                                        int pos = index * 2;
                                                        int high = "".indexOf(chars[pos]) << 4;
                                                        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
                                                    }
                                                    // Same chain as the outer decode but with mask 92
                                                    // and first-byte key 0x5b, so literals for one
                                                    // helper cannot be read by the other.
                                                    byte mask = (byte) 92;
                                                    byte current = (byte) (bytes[0] ^ 0x5b);
                                                    bytes[0] = current;
                                                    for (int index = 1; index < length; index++) {
                                                        current = (byte) (current ^ bytes[index] ^ mask);
                                                        bytes[index] = current;
                                                    }
                                                    return new String(bytes, "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    return "";
                                                }
                                            }

                                            @Override
                                            public void onFailure(Exception e) {
                                                AppUtils.loadingDialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton(stringDecrypt("", 35), null)
                                .setSingleChoiceItems(items, 0, null)
                                .create();
                        alertDialog.setTitle(stringDecrypt("", 35));
                        alertDialog.show();
						// The width is changed after show(), on the window the shown dialog
						// created.
						WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                        // Division happens before multiplication: 1080 px gives 108 * 9 = 972, and
                        // 1085 px also gives 972.
                        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                        alertDialog.getWindow().setAttributes(layoutParams);
                        alertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                    }
                }
                // Returning true marks the search action as handled, whichever branch ran.
                return true;
            }
            // Other editor actions fall through to default handling.
            return false;
        });
    }

    // Decodes a hex encoded literal with a chained XOR derived from the key
    public static String stringDecrypt(String encoded, int key) {
        // Same hex-to-byte and chained XOR scheme as decode; here the mask is key ^ 0x22, so the
        // key 35 (0x23) used throughout this class gives mask 1, and the first byte is XORed with
        // 0x67.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x22);
            byte current = (byte) (bytes[0] ^ 0x67);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void backClick(View view) {
        // Delegates to the standard back handling.
        onBackPressed();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarColor(R.color.surface_container_lowest);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // The whole uiMode value is compared, so icons are dark for any value other than exactly
        // 33, including ones differing only in other bits.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        // init applies the settings made above, so it must come after them.
        immersionBar.init();
        binding.back.setOnClickListener(view -> backClick(view));
        // cardOne gets 18 for two of the four corner arguments and 0 for the other two; cardTwo
        // gets 24 for all four.
        AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
        // Runs last, after the bar and views are set up.
        initData();
    }

    // Accessors used by the callback classes
    public static HashMap<String, Object> getMap(SearchAppActivity activity) {
        return activity.map;
    }

    public static void setMap(SearchAppActivity activity, HashMap<String, Object> map) {
        // Setters replace the reference, so anyone holding the previous map or list does not see
        // the new one.
        activity.map = map;
    }

    public static ArrayList<HashMap<String, Object>> getList(SearchAppActivity activity) {
        return activity.list;
    }

    public static void setList(SearchAppActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.list = list;
    }

    public static ArrayList<HashMap<String, Object>> getItemList(SearchAppActivity activity) {
        return activity.listmap;
    }

    public static void setItemList(SearchAppActivity activity, ArrayList<HashMap<String, Object>> listmap) {
        activity.listmap = listmap;
    }

    /**
     * Returns null until a dialog entry has been confirmed, since only that path assigns url.
     */
    public static String getUrl(SearchAppActivity activity) {
        return activity.url;
    }
}
