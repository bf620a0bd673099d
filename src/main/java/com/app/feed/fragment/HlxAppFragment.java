/*
 * Shows a keyword's search results as a list with pull-to-refresh and paged load-more, and keeps a
 * MediaPlayer and a slider-polling task alongside. Refresh resets the page offset, fetches the
 * first page and installs a new HlxAppAdapter over listmap; load-more advances the offset by 20,
 * appends the next page to that same listmap and notifies only the inserted range. Both replies
 * are Gson-parsed into maps, and the list is pulled out under a key produced by a decode routine.
 * Load-more relies on refresh having set the adapter first, and listmap plus offset are the state
 * the two paths share.
 */
package com.app.feed.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.adapter.HlxAppAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;

import app.ui.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class HlxAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private String keyword;
    /**
     * Backs the adapter created on refresh, so load-more grows the displayed list by appending to
     * this same object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    // Offset of the next page to load
    private int offset = 0;
    /**
     * The runnable only writes the slider position while this is true.
     */
    private boolean updateSlider = true;
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Polls playback once a second and mirrors the current position in milliseconds onto the
     * slider.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (updateSlider) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            // Reposts on every run, playing or not, so polling continues while paused.
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    public void lazyLoad() {
        // Triggers the refresh listener set in onInitView, so the first page loads when the
        // fragment is lazily shown.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // Caches nearly every item view so scrolling back does not rebind them; load-more later
        // sets this to the list size.
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        // The player is created in onInitView and freed here, before the superclass tears the view
        // down.
        mediaPlayer.release();
        super.onDestroyView();
    }



    /**
     * Anonymous-style subclasses let Gson capture the generic list and map types at runtime.
     */
    private static class ListOfMapTypeToken5 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }

    private static class ListOfMapTypeToken4 extends TypeToken<HashMap<String, Object>> {
    }

    private static class ListOfMapTypeToken3 extends TypeToken<ArrayList<HashMap<String, Object>>> {
    }

    private static class ReplyMapTypeToken extends TypeToken<HashMap<String, Object>> {
    }

    // Decodes a hex string and undoes the chained XOR
    public static String stringDecrypt(String str, int i) {
        try {
            // Each output byte comes from two hex characters, high nibble first, so an odd
            // trailing character is ignored.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
            }
            // With i = 54, the chaining key is 54 ^ 80 = 102.
            byte b = (byte) (i ^ 80);
            bArr[0] = (byte) (bArr[0] ^ 76);
            for (int i4 = 1; i4 < length; i4++) {
                // Chains on the already transformed previous byte, so bytes must be processed left
                // to right.
                bArr[i4] = (byte) ((bArr[i4] ^ bArr[i4 - 1]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String formatTime(int milliseconds) {
        // The pattern comes from the decoded string; the Date is built from the millisecond count
        // as if it were an epoch time.
        Date date = new Date(milliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 54)); // 格式化输出的时间格式
        return sdf.format(date);
    }

    public HlxAppFragment() {
    }

    /**
     * The keyword is appended to every request URL; with the no-argument constructor it stays null
     * and concatenates as "null".
     */
    public HlxAppFragment(String keyword) {
        this.keyword = keyword;
    }

    private void refresh(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // Resets paging so the next load-more asks for offset 20.
        offset = 0;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 54) + keyword;
        request.build().enqueue(new RefreshCallback(1, binding));
    }

    // Decodes the fixed 8-byte key of the refreshed list
    public static String stringDecrypt2() {
        try {
            char[] charArr = "".toCharArray();
            byte[] byteArr = new byte[8];
            // Always reads exactly 16 hex characters into an 8-byte key.
            for (int i = 0; i < 8; i++) {
                int high = ("".indexOf(charArr[i * 2]) << 4);
                int low = ("".indexOf(charArr[i * 2 + 1]));
                byteArr[i] = (byte) (high | low);
            }
            byte k = (byte) 11;
            byteArr[0] = (byte) (byteArr[0] ^ 0x13);
            for (int i = 1; i < 8; i++) {
                byteArr[i] = (byte) (byteArr[i] ^ byteArr[i - 1] ^ k);
            }
            return new String(byteArr, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    private class RefreshCallback extends ResponseCallback {
        private final FragmentMusicTwoBinding binding;

        public RefreshCallback(int type, FragmentMusicTwoBinding binding) {
            super(type);
            this.binding = binding;
        }

        @Override
        public void onSuccess(int what, Object data) {
            String json = (String) data;
            // Stops the refresh spinner before parsing, so it ends even if parsing fails.
            binding.getRoot().finishRefresh(true);
            try {
                HashMap<String, Object> hashMap = new Gson().fromJson(json, new ReplyMapTypeToken().getType());
                // The reply field is re-serialized and parsed again to get typed list entries
                // instead of Gson's default linked maps.
                listmap = new Gson().fromJson(new Gson().toJson(hashMap.get(stringDecrypt2())), new ListOfMapTypeToken5().getType());

                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                BaseAdapter adapter = new HlxAppAdapter(listmap);
                adapter.setOnItemClickListener(new HlxAppItemClickListener());
                // Replacing the adapter discards any earlier pages, matching the offset reset.
                binding.rv.setAdapter(adapter);
            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e) {
            binding.getRoot().finishRefresh(false);
        }
    }

    private void loadMore(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // From offset 0, the first load-more requests 20, then 40, and so on.
        offset += 20;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 54) + offset + stringDecrypt("", 54) + keyword;
        request.build().enqueue(new LoadMoreCallback(1, binding));
    }

    // Decodes the fixed 8-byte key of the next page
    public static String stringDecrypt3() {
        try {
            char[] charArr = "".toCharArray();
            byte[] byteArr = new byte[8];
            for (int i = 0; i < 8; i++) {
                int high = ("".indexOf(charArr[i * 2]) << 4);
                int low = ("".indexOf(charArr[i * 2 + 1]));
                byteArr[i] = (byte) (high | low);
            }
            // Same scheme as stringDecrypt2 but with its own chaining key and first-byte mask,
            // giving the next-page field name.
            byte k = (byte) 78;
            byteArr[0] = (byte) (byteArr[0] ^ 0xc);
            for (int i = 1; i < 8; i++) {
                byteArr[i] = (byte) (byteArr[i] ^ byteArr[i - 1] ^ k);
            }
            return new String(byteArr, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    private class LoadMoreCallback extends ResponseCallback {
        private final FragmentMusicTwoBinding binding;

        public LoadMoreCallback(int type, FragmentMusicTwoBinding binding) {
            super(type);
            this.binding = binding;
        }

        @Override
        public void onSuccess(int what, Object data) {
            String json = (String) data;
            // Ends the load-more indicator before parsing, so it clears even on bad data.
            binding.getRoot().finishLoadMore(true);
            try {
                HashMap<String, Object> hashMap = new Gson().fromJson(json, new ListOfMapTypeToken4().getType());
                morelistmap = new Gson().fromJson(new Gson().toJson(hashMap.get(stringDecrypt3())), new ListOfMapTypeToken3().getType());
                // Appends to the adapter's own list, so only a range notification is needed.
                listmap.addAll(morelistmap);
                binding.rv.setItemViewCacheSize(listmap.size());
                //更新列表
                Objects.requireNonNull(binding.rv.getAdapter())
                        .notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());

            } catch (JsonParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Rolls the offset back so the next attempt asks for the same page again.
            offset -= 20;
            binding.getRoot().finishLoadMore(false);
        }
    }
}
