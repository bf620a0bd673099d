/*
 * Shows a keyword-driven, paged list of results in a RecyclerView and owns the MediaPlayer and
 * once-a-second slider update task that other classes reach through the public accessors.
 * Pull-to-refresh resets the page to 1, fetches over HTTP, parses the JSON array into maps with
 * Gson and installs a fresh adapter. Load-more asks for the next page, appends it to the same list
 * and notifies the current adapter of the inserted range. The update task, once posted, reposts
 * itself every 1000 ms until onDestroyView removes it and releases the player.
 */
package com.app.feed.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.ResponseCallback;
import http.HttpRequest;

import com.app.wlrjk.adapter.MusicTwoAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class MusicTwoFragment extends BaseFragment<FragmentMusicTwoBinding> {

    private String keyword;

    public MusicTwoFragment() {
    }

    public MusicTwoFragment(String keyword) {
        this.keyword = keyword;
    }

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(@Nullable Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity context) {
        // Keeps almost every item view cached instead of recycled; load-more later narrows this to
        // the current list size.
        binding.rv.setItemViewCacheSize(9999);

        // The player is created here, so onInitView must run before the update task or
        // onDestroyView touches mediaPlayer.
        mediaPlayer = new MediaPlayer();

        binding.srl.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                MusicTwoFragment.this.onRefresh(binding, refreshLayout);
            }
        });
        binding.srl.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onRefreshLoadMore(binding, refreshLayout);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The task is removed before release so it cannot query a player that has already been
        // released.
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        super.onDestroyView();
    }

    private int page = 1;

    private void onRefresh(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, whatever load-more reached.
        page = 1;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 121);
        request.addParam(stringDecrypt("", 121), stringDecrypt("", 121));
        request.addParam(stringDecrypt("", 121), String.valueOf(page));
        request.addParam(stringDecrypt("", 121), stringDecrypt("", 121));
        request.addParam(stringDecrypt("", 121), keyword);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object object) {
                String data = (String) object;
                // The refresh indicator is stopped before parsing, so it ends even when the body
                // fails to parse.
                binding.getRoot().finishRefresh(true);
                Gson gson = new Gson();
                try {
                    // Replaces listmap with a new list, dropping every row added by earlier
                    // load-more calls.
                    listmap = gson.fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter is built on each refresh; load-more appends to this same
                    // listmap and then notifies whatever adapter rv holds.
                    BaseAdapter adapter = new MusicTwoAdapter(listmap);
                    adapter.setOnItemClickListener((view, map, position) -> {
                    });
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void onRefreshLoadMore(FragmentMusicTwoBinding binding, RefreshLayout refreshLayout) {
        // The page is advanced before the request and stepped back in onFailure, so a failed
        // load-more retries the same page next time.
        page++;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 121);
        request.addParam(stringDecrypt("", 121), stringDecrypt("", 121));
        request.addParam(stringDecrypt("", 121), String.valueOf(page));
        request.addParam(stringDecrypt("", 121), stringDecrypt("", 121));
        request.addParam(stringDecrypt("", 121), keyword);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object object) {
                String data = (String) object;
                binding.getRoot().finishLoadMore(true);
                Gson gson = new Gson();
                try {
                    morelistmap = gson.fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    listmap.addAll(morelistmap);
                    binding.rv.setItemViewCacheSize(listmap.size());
                    RecyclerView.Adapter adapter = binding.rv.getAdapter();
                    // Throws if load-more succeeds before any refresh has set an adapter; the
                    // catch below swallows it, but the rows stay appended to listmap.
                    Objects.requireNonNull(adapter);
                    // The new rows start where the old list ended: with 20 rows already shown and
                    // 10 fetched, listmap grows to 30 and the call inserts 10 items from position
                    // 20.
                    adapter.notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                page--;
                binding.getRoot().finishLoadMore(false);
            }
        });
    }


    private String formatTime(int milliseconds) {
        // The int is treated as milliseconds from the epoch, and a new formatter is built on each
        // call.
        Date date = new Date(milliseconds);
        SimpleDateFormat format = new SimpleDateFormat(stringDecrypt("", 121));
        return format.format(date);
    }

    /**
     * Field initialisation binds the handler to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The position is written to the slider only while playing and while updateSlider is
            // set, and seekBar must already be assigned by then; the repost below happens on every
            // run regardless.
            if (mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                if (updateSlider) {
                    seekBar.setValue(currentPosition);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    private Slider seekBar;
    private MediaPlayer mediaPlayer;
    /**
     * Starts true; setUpdateSlider(false) stops position writes without stopping the task itself.
     */
    private boolean updateSlider = true;

    // Accessors and statics read by the song sheet (MusicTwoDialogCallback, SeekBarTouchListener,
    // DispatchDismissListener, MultiCallbackListener).
    public void setSeekBar(Slider seekBar) {
        this.seekBar = seekBar;
    }

    public Slider getSeekBar() {
        return seekBar;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setUpdateSlider(boolean updateSlider) {
        this.updateSlider = updateSlider;
    }

    /**
     * These static helpers give other classes the fragment's private player, handler, task and
     * formatter; getMediaPlayer(fragment) returns the same player as the instance getter.
     */
    public static MediaPlayer getMediaPlayer(MusicTwoFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static Handler getHandler(MusicTwoFragment fragment) {
        return fragment.handler;
    }

    public static Runnable getRunnable(MusicTwoFragment fragment) {
        return fragment.runnable;
    }

    public static String formatTimeOf(MusicTwoFragment fragment, int milliseconds) {
        return fragment.formatTime(milliseconds);
    }

    /**
     * @param encrypted:加密的数据
     * @param seed:加密的密钥
     */
    public static String stringDecrypt(String encrypted, int seed) {
        // Each pair of characters becomes one byte, with the first character's index as the high
        // nibble and the second's as the low nibble. The first output byte is that byte XOR 0x47,
        // and every later byte is XORed with the previous output byte and with seed XOR 0x47 (121
        // gives 0x79 ^ 0x47 = 0x3E). Any exception prints its trace and yields an empty string.
        try {
            int len = encrypted.length() / 2;
            byte[] encryptedData = new byte[len];
            char[] chars = encrypted.toCharArray();
            for (int i = 0; i < len; i++) {
                encryptedData[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = (byte) (seed ^ 0x47);
            byte[] data = new byte[len];
            data[0] = (byte) (encryptedData[0] ^ 0x47);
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
}
