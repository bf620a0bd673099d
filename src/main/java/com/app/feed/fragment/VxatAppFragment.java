/*
 * Shows a paged list of entries scraped from an HTML response in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh resets the page counter to 1, fetches the first page,
 * rebuilds listmap and installs a fresh adapter. Load-more advances the counter, parses the next
 * page into morelistmap and appends it to listmap. Both requests build their URL from the keyword
 * and the page number, and each response item becomes a HashMap of fields cut out between marker
 * strings with AppUtils.read. lazyLoad only calls autoRefresh, which reaches doRefresh through the
 * listener registered in onInitView.
 */
package com.app.feed.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.AppUtils;
import app.ui.ResponseCallback;
import com.app.wlrjk.adapter.VxatAppAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentVxatAppBinding;
import http.HttpRequest;
import listener.ItemClickListener;
import com.google.gson.JsonParseException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VxatAppFragment extends BaseFragment<FragmentVxatAppBinding>{
    /**
     * Rows behind the list. It is cleared on each successful refresh and extended in place by
     * load-more, so it holds every page fetched since the last refresh.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Scratch list for a single load-more page, kept apart so the start and count of the inserted
     * range can be worked out after appending.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Number of the last requested page. It starts at 1 and refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Search term placed into each request URL. The no-argument constructor leaves it null.
     */
    private final String keyword;

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String hex, int keya) {
        try {
            // Only whole hex pairs are counted, so a 5-character input gives 2 bytes and its last
            // digit is ignored.
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte)
                        ("".indexOf(hexChars[i * 2]) << 4 |
                                "".indexOf(hexChars[i * 2 + 1]));
            }
            byte key = (byte) (keya ^ 0x51);
            // The first byte is XORed with a fixed constant. Every later byte is XORed with the
            // already decoded previous byte and the derived key, so decoding must run strictly
            // left to right.
            bytes[0] = (byte) (bytes[0] ^ 0x69);
            for (int i = 1; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    private void doRefresh(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page, so the next load-more asks for page 2.
        page = 1;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",117) + this.keyword + stringDecrypt("",117) + this.page;
        httpRequest.build().enqueue(new ResponseCallback(1) {
            @Override
            @SuppressLint({"SimpleDateFormat"})
            public void onSuccess(int code, Object object) {
                String html = (String) object;
                // The indicator is stopped before parsing, so it finishes even if parsing throws.
                binding.srl.finishRefresh(true);
                try {
                    // Old rows are dropped only once a response has arrived, so a failed request
                    // keeps the current list.
                    listmap.clear();
                    // Cuts the response down to the section between two markers, trims its tail,
                    // and then splits it into one string per item.
                    String section = AppUtils.read(AppUtils.read(html, decryptString(""), decryptString("")), decryptString(""), "");
                    String[] items = section.split(decryptString(""));
                    if (items.length != 0) {
                        for (String item : items) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            // The fourth field joins two extracted values with a separator between
                            // them.
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""),
                                    decryptString(""))+ decryptString("") + AppUtils.read(item, decryptString(""), decryptString("")));

                            listmap.add(hashMap);
                        }
                        // Animates the change and replaces any previous adapter. Only refresh
                        // installs an adapter, and load-more later relies on one being present.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        VxatAppAdapter apkAdapter = new VxatAppAdapter(listmap);
                        apkAdapter.setOnItemClickListener(new ItemClickListener(0));
                        binding.rv.setAdapter(apkAdapter);
                    }
                } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            // Uses the same decoding scheme as stringDecrypt, with its key and first-byte constant
            // fixed for this callback.
            public static String decryptString(String hex) {
                try {
                    int length = hex.length() / 2;
                    char[] hexChars = hex.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = (byte)
                                ("".indexOf(hexChars[i * 2]) << 4 |
                                        "".indexOf(hexChars[i * 2 + 1]));
                    }
                    byte key = (byte) 112;
                    bytes[0] = (byte) (bytes[0] ^ 0x3b);
                    for (int i = 1; i < bytes.length; i++) {
                        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception exc) {
                // On a failed refresh, page stays at 1 and the displayed rows are untouched.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void doLoadMore(FragmentVxatAppBinding binding, RefreshLayout refreshLayout) {
        // The page is advanced before the request so the URL names the next page. onFailure undoes
        // this step.
        this.page++;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = stringDecrypt("",117) + this.keyword + stringDecrypt("",117) + this.page;
        httpRequest.build().enqueue(new ResponseCallback(1) {
            @Override
            @SuppressLint({"SimpleDateFormat"})
            public void onSuccess(int code, Object object) {
                String html = (String) object;
                binding.srl.finishLoadMore(true);
                try {
                    // Holds only the page being parsed, so its size is the number of new rows.
                    morelistmap.clear();
                    String section = AppUtils.read(AppUtils.read(html, decryptString(""), decryptString("")), decryptString(""), "");
                    String[] items = section.split(decryptString(""));
                    if (items.length != 0) {
                        for (String item : items) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""), decryptString("")));
                            hashMap.put(decryptString(""), AppUtils.read(item, decryptString(""),
                                    decryptString(""))+ decryptString("") + AppUtils.read(item, decryptString(""), decryptString("")));
                            morelistmap.add(hashMap);
                        }
                        // With 20 rows shown and 10 parsed, listmap grows to 30. The inserted
                        // range then starts at 30 - 10 = 20 with a count of 10.
                        listmap.addAll(morelistmap);
                        // Raises the view cache to the current row count after each append.
                        binding.rv.setItemViewCacheSize(listmap.size());
                        // requireNonNull throws a NullPointerException if no refresh has installed
                        // an adapter yet, and the catch below logs it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    }
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Same decoding scheme again, with its own key and first-byte constant.
            public static String decryptString(String hex) {
                try {
                    int length = hex.length() / 2;
                    char[] hexChars = hex.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        bytes[i] = (byte)
                                ("".indexOf(hexChars[i * 2]) << 4 |
                                        "".indexOf(hexChars[i * 2 + 1]));
                    }
                    byte key = (byte) 106;
                    bytes[0] = (byte) (bytes[0] ^ 0x65);
                    for (int i = 1; i < bytes.length; i++) {
                        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception exc) {
                // Rolls the counter back so that the next load-more asks for the same page again.
                page--;
                binding.srl.finishLoadMore(false);
            }
        });
    }

    public VxatAppFragment() {
        // Delegates with a null keyword.
        this(null);
    }

    public VxatAppFragment(String keyword) {
        this.keyword = keyword;
    }

    /**
     * autoRefresh shows the refresh animation and fires the refresh listener, which performs the
     * first load.
     */
    @Override    public void lazyLoad() {
        binding.srl.autoRefresh();

    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVxatAppBinding binding, FragmentActivity context){

        // A very large cache keeps views that have scrolled off screen instead of rebinding them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> doRefresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> doLoadMore(binding, refreshLayout));
    }
}
