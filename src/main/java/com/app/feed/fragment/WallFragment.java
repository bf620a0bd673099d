/*
 * Shows a paged grid of items for one search keyword, fetched over HTTP and parsed with Gson. The
 * pull-to-refresh layout drives everything: lazyLoad starts a refresh, the refresh listener calls
 * doRefresh, and the load-more listener calls doLoadMore. Each request URL joins decoded pieces
 * around the keyword and the current pageOffset, and each response is unwrapped twice to reach a
 * list of item maps. A refresh replaces the list and installs a new adapter, while load-more
 * appends to the list and notifies the adapter already set, so a refresh must succeed before
 * load-more can show anything. The wallTwo flag picks the two-column or three-column layout and
 * its adapter and click listener.
 */
package com.app.feed.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.ResponseCallback;
import com.app.wlrjk.adapter.WallOneAdapter;
import com.app.wlrjk.adapter.WallTwoAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentWallBinding;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import listener.WallOneClickListener;
import listener.WallTwoClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WallFragment extends BaseFragment<FragmentWallBinding> {

    /**
     * Search term placed in the middle of every request URL; the no-argument constructor leaves it
     * null.
     */
    private String keyword;
    /**
     * Scratch holder for the parsed response, overwritten twice per response: first with the whole
     * body, then with one nested object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Every item shown so far; a refresh replaces it, and load-more appends each new page to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Items from the most recent load-more page only; its size gives the range that is reported to
     * the adapter as inserted.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Offset of the page last requested, moving in steps of 30: a refresh sets it to 0, each
     * load-more adds 30, and a failed load-more takes the 30 back.
     */
    private int pageOffset = 0;
    /**
     * True selects the two-column WallTwoAdapter grid; false selects the three-column
     * WallOneAdapter grid.
     */
    private boolean wallTwo;


    /**
     * Leaves keyword null and wallTwo false, so requests take the three-column branch.
     */
    public WallFragment() {
    }

    public WallFragment(String keyword, boolean wallTwo) {
        this.keyword = keyword;
        this.wallTwo = wallTwo;
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String encoded, int seed) {
        // Any failure is printed and turned into an empty string, so URL building never throws
        // from here.
        try {
            // Two input characters make one byte, so an odd trailing character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                // The first character of each pair is looked up in a fixed alphabet and becomes
                // the high nibble; the second becomes the low nibble.
                int high = "".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
            }
            // For the seed 57 used throughout this class, the key is 57 ^ 0x10 = 41.
            byte key = (byte) (seed ^ 0x10);
            // A zero-length input makes this index throw, and the catch then returns the empty
            // string.
            byte current = (byte) (bytes[0] ^ 0x38);
            bytes[0] = current;
            // Each decoded byte depends on the one decoded before it (decoded[i] = decoded[i-1] ^
            // raw[i] ^ key), so the bytes must be decoded in order, and one bad byte spoils all
            // the bytes after it.
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ key);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Called when the fragment first becomes visible; autoRefresh shows the refresh header and
     * fires the refresh listener, which leads into doRefresh.
     */
    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    /**
     * Only wires the refresh and load-more listeners; no request is sent until lazyLoad or a user
     * gesture.
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {

        // A very large cache keeps item views that have scrolled off screen instead of recycling
        // them, at the cost of memory as the list grows.
        binding.rv.setItemViewCacheSize(9999);

        binding.srl.setOnRefreshListener(refreshLayout -> {
            doRefresh(binding, refreshLayout);
        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            doLoadMore(binding, refreshLayout);
        });
    }

    /**
     * Loads the first page again and replaces the whole list; both branches differ only in
     * response keys, adapter, click listener and column count.
     */
    private void doRefresh(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        HttpRequest call;
        if (this.wallTwo) {
            // Resetting before the URL is built makes the request ask for offset 0, and the next
            // load-more then starts from 30.
            pageOffset = 0;
            HttpRequest request = new HttpRequest();
            // The URL is three decoded pieces with the keyword and offset between them, for
            // example prefix + keyword + middle + 0 + suffix.
            request.url = stringDecrypt
                    ("",57) + keyword + stringDecrypt
                    ("",57) + pageOffset + stringDecrypt
                    ("",57);
            call = request.build();

            call.enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int code, Object object) {
                    // Stops the refresh animation before parsing, so the indicator ends even when
                    // parsing then fails.
                    binding.srl.finishRefresh(true);
                    try {
                        // Parses the whole body into a generic map; nested objects come back as
                        // plain Object values.
                        map = new Gson().fromJson(((String) object), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Re-serialising one nested value and parsing it again turns it into a
                        // HashMap that can be queried with get.
                        map = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The same round trip turns another entry of the nested object into a list
                        // of item maps, which replaces listmap.
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // Animates the change from the old grid to the new one.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter adapter = new WallTwoAdapter(listmap);
                        // Each refresh builds a new adapter and layout manager, so earlier scroll
                        // position and adapter state are dropped.
                        adapter.setOnItemClickListener(new WallTwoClickListener(1));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key
                public static String decryptKey(String encoded) {
                    // Uses the same pair-to-byte and chained-XOR scheme as stringDecrypt, but with
                    // a fixed key (94) and first-byte mask (0x6f) instead of a seed.
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        byte key = (byte) 94;
                        byte current = (byte) (bytes[0] ^ 0x6f);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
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
                    // Only stops the indicator; the list and adapter already shown stay on screen.
                    binding.srl.finishRefresh(false);
                }
            });

        } else {
            pageOffset = 0;
            HttpRequest request = new HttpRequest();
            request.url = stringDecrypt
                    ("",57) + keyword + stringDecrypt
                    ("",57) + pageOffset + stringDecrypt
                    ("",57);
            call = request.build();

            call.enqueue(new ResponseCallback(1) {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(int code, Object object) {
                    binding.srl.finishRefresh(true);
                    try {
                        // HashMapTypeToken yields the same map type as the anonymous token used in
                        // the other branches.
                        map = new Gson().fromJson(((String) object), new HashMapTypeToken().getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The three-column grid uses WallOneAdapter with WallOneClickListener(0),
                        // where the two-column branch uses WallTwo types with 1.
                        BaseAdapter adapter = new WallOneAdapter(listmap);
                        adapter.setOnItemClickListener(new WallOneClickListener(0));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key
                public static String decryptKey(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // The response keys in this branch are decoded with key 48 and first-byte
                        // mask 0x67.
                        byte key = (byte) 48;
                        byte current = (byte) (bytes[0] ^ 0x67);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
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
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    /**
     * Fetches the next page and appends it; it relies on the adapter that a successful refresh
     * installed.
     */
    private void doLoadMore(FragmentWallBinding binding, RefreshLayout refreshLayout) {
        HttpRequest call;
        if (this.wallTwo) {
            // Advances before the request, so 0 becomes 30 and the next 30 becomes 60; onFailure
            // undoes the step.
            pageOffset += 30;
            HttpRequest request = new HttpRequest();
            request.url = stringDecrypt
                    ("",57) + keyword + stringDecrypt
                    ("",57) + pageOffset + stringDecrypt
                    ("",57);
            call = request.build();

            call.enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int code, Object object) {
                    // Ends the load-more animation as soon as a response arrives, before any
                    // parsing.
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson(((String) object), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Holds only the new page, so the insert notification below can be sized
                        // from it.
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // Appending to listmap, rather than replacing it, keeps the positions of
                        // items already shown unchanged.
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The inserted range starts at the old size: with 30 items before and 30
                        // new ones, it is start 30, count 30. With no adapter yet, requireNonNull
                        // throws, and the catch below swallows it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted((listmap.size() - morelistmap.size()), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key
                public static String decryptKey(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // The response keys in this branch are decoded with key 61 and first-byte
                        // mask 0x1b.
                        byte key = (byte) 61;
                        byte current = (byte) (bytes[0] ^ 0x1b);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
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
                    // Rolling back the offset makes the next load-more ask for the same page
                    // again; for example 30 falls back to 0 and the retry requests 30.
                    pageOffset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });

        } else {
            // Same stepping of 30 as the two-column branch, shared through the one pageOffset
            // field.
            pageOffset += 30;
            HttpRequest request = new HttpRequest();
            request.url = stringDecrypt
                    ("",57) + keyword + stringDecrypt
                    ("",57) + pageOffset + stringDecrypt
                    ("",57);
            call = request.build();

            call.enqueue(new ResponseCallback(1) {
                @Override
                public void onSuccess(int code, Object object) {
                    binding.srl.finishLoadMore(true);
                    try {
                        map = new Gson().fromJson(((String) object), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        map = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        morelistmap = new Gson().fromJson(new Gson().toJson(map.get(
                                decryptKey("")
                        )), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        // Appends the new page to the list that the refresh built.
                        listmap.addAll(morelistmap);
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted((listmap.size() - morelistmap.size()), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                // Decodes a hex-encoded, XOR-chained response key
                public static String decryptKey(String encoded) {
                    try {
                        int length = encoded.length() / 2;
                        char[] chars = encoded.toCharArray();
                        byte[] bytes = new byte[length];
                        for (int index = 0; index < length; index++) {
                            int charIndex = index * 2;
                            int high = "".indexOf(chars[charIndex]) << 4;
                            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                        }
                        // The response keys in this branch are decoded with key 6 and first-byte
                        // mask 0x11.
                        byte key = (byte) 6;
                        byte current = (byte) (bytes[0] ^ 0x11);
                        bytes[0] = current;
                        for (int index = 1; index < length; index++) {
                            current = (byte) (current ^ bytes[index] ^ key);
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
                    // Undoes the advance made before the request, so a retry asks for the same
                    // offset again.
                    pageOffset -= 30;
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }
}
