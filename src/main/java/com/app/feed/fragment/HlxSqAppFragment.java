/*
 * Shows a keyword-based list fetched over HTTP in a pull-to-refresh RecyclerView, and holds a
 * MediaPlayer with a once-a-second slider updater. Pull-to-refresh runs doRefresh, which resets
 * the offset and replaces the list and adapter; load-more runs doLoadMore, which advances the
 * offset by 20 and appends to the same listmap, so a refresh must have set the adapter first. Each
 * response is parsed by Gson into a map, and the entry named by listKey is re-serialized and
 * parsed as a list of row maps. URLs, keys and formats are built at run time by stringDecrypt.
 */
package com.app.feed.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import http.HttpRequest;
import app.ui.ResponseCallback;
import com.app.wlrjk.adapter.HlxSqAppAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentMusicTwoBinding;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {
    private String keyword;
    /**
     * Rows currently shown; replaced on refresh and grown on load more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Only the last page from load more, kept so its size gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Paging offset: 0 after refresh, then 20, 40 and so on; stepped back by 20 when a page fails.
     */
    private int offset = 0;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    /**
     * When false the ticker skips setting the slider value but still reschedules itself.
     */
    private boolean updateSlider = true;
    /**
     * Bound to the looper of the creating thread, so the runnable runs on that thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Once started it checks every second, copies the position in milliseconds to the
            // slider only while playing, and reposts itself even when paused, so it keeps running
            // until its callbacks are removed.
            if (mediaPlayer.isPlaying()) {
                long currentPosition = mediaPlayer.getCurrentPosition();
                if (updateSlider) {
                    seekBar.setValue((int) currentPosition);
                }
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void lazyLoad() {
        // Triggers the refresh listener set in onInitView, which runs doRefresh.
        binding.srl.autoRefresh();
    }


    public HlxSqAppFragment() {
    }

    public HlxSqAppFragment(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Treats the milliseconds as an instant since the epoch and formats it with a pattern from
     * stringDecrypt, so the formatter's default time zone applies.
     */
    private String formatTime(int timeInMilliseconds) {
        Date date = new Date(timeInMilliseconds);
        SimpleDateFormat sdf = new SimpleDateFormat(stringDecrypt("", 45));
        return sdf.format(date);
    }


    private void doRefresh(FragmentMusicTwoBinding binding, RefreshLayout smartRefreshLayout) {
        // Resets paging so the next load more asks for offset 20.
        offset = 0;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 45) + keyword;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object o) {
                String data = (String) o;
                // The spinner stops as successful once any response arrives, even if parsing below
                // fails.
                binding.getRoot().finishRefresh(true);
                try {
                    Gson gson = new Gson();
                    HashMap<String, Object> map = gson.fromJson(data, new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    // The list node is turned back into JSON and parsed again so each element is
                    // typed as a HashMap row.
                    listmap = gson.fromJson(gson.toJson(map.get(listKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());

                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    // A new adapter replaces the old one, so positions restart at zero; its click
                    // listener does nothing.
                    HlxSqAppAdapter adapter = new HlxSqAppAdapter(listmap);
                    adapter.setOnItemClickListener((view, item, position) -> {
                    });
                    binding.rv.setAdapter(adapter);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Key of the item list in the response map
            public static String listKey() {
                // Builds five bytes from pairs of characters looked up by index, then undoes a
                // chained XOR: the first byte with 0x59, each later byte with the previous result
                // and 64. On any exception it logs and returns an empty string.
                try {
                    char[] hexChars = "".toCharArray();
                    byte[] keyBytes = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        keyBytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
                    }
                    byte decryptKey = (byte) 64;
                    byte previousByte = (byte) (keyBytes[0] ^ 0x59);
                    keyBytes[0] = previousByte;
                    for (int i = 1; i < 5; i++) {
                        previousByte = (byte) (previousByte ^ keyBytes[i] ^ decryptKey);
                        keyBytes[i] = previousByte;
                    }
                    return new String(keyBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request only stops the spinner as failed; existing rows and offset
                // stay.
                binding.getRoot().finishRefresh(false);
            }
        });
    }


    private void doLoadMore(FragmentMusicTwoBinding binding, RefreshLayout smartRefreshLayout) {
        // The offset advances before the request so the URL carries the next page; right after a
        // refresh it becomes 20.
        offset += 20;
        HttpRequest request = new HttpRequest();
        // Two fixed parts from stringDecrypt, with the offset after the first and the keyword
        // after the second.
        request.url = stringDecrypt("", 45) + offset + stringDecrypt("", 45) + keyword;
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object o) {
                String data = (String) o;
                binding.getRoot().finishLoadMore(true);
                try {
                    Gson gson = new Gson();
                    HashMap<String, Object> map = gson.fromJson(data, new TypeToken<HashMap<String, Object>>() {
                    }.getType());

                    morelistmap = gson.fromJson(gson.toJson(map.get(listKey())), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    // Appends to the list built by the refresh, then notifies only the new range:
                    // with 20 rows and 20 new ones, the range starts at 40 - 20 = 20 with count
                    // 20.
                    listmap.addAll(morelistmap);
                    // The cache size grows with the list so every row view stays cached.
                    binding.rv.setItemViewCacheSize(listmap.size());
                    // Throws if no refresh has set an adapter yet; that NullPointerException is
                    // caught below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Key of the item list in the response map
            public static String listKey() {
                // Same decoding as the refresh listKey, but with 0x79 for the first byte and 43 as
                // the chained key.
                try {
                    char[] hexChars = "".toCharArray();
                    byte[] keyBytes = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        keyBytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
                    }
                    byte decryptKey = (byte) 43;
                    byte previousByte = (byte) (keyBytes[0] ^ 0x79);
                    keyBytes[0] = previousByte;
                    for (int i = 1; i < 5; i++) {
                        previousByte = (byte) (previousByte ^ keyBytes[i] ^ decryptKey);
                        keyBytes[i] = previousByte;
                    }
                    return new String(keyBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Rolls back the advance so a retry asks for the same page.
                offset -= 20;
                binding.getRoot().finishLoadMore(false);
            }
        });
    }


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activity) {
        // A large view cache keeps row views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        // One player per view, released in onDestroyView.
        mediaPlayer = new MediaPlayer();

        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doRefresh(binding, refreshLayout);
            }
        });

        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doLoadMore(binding, refreshLayout);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Frees the player's resources before base teardown; it can't be used after this.
        mediaPlayer.release();
        super.onDestroyView();
    }


    /**
     * Each pair of characters becomes one byte from the indexes of both characters in a lookup
     * string (high four bits, then low); an odd last character is ignored. The byte chain is then
     * undone with XOR and decoded into a String.
     */
    public static String stringDecrypt(String paramString, int key) {
        String outString = "";

        try {
            // 解密内容转换为字节数组
            int len = paramString.length() / 2;
            char[] hexChars = paramString.toCharArray();
            byte[] encryptedBytes = new byte[len];
            for (int i = 0; i < len; i++) {
                encryptedBytes[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4) | "".indexOf(hexChars[i * 2 + 1]));
            }

            // 逆向加密算法
            byte decryptKey = (byte) (key ^ 79);
            // With key 45 the chained key is 45 ^ 79 = 98 (0x62); bytes 0x10, 0x20 become 0x10 ^
            // 44 = 0x3C, then 0x3C ^ 0x20 ^ 0x62 = 0x7E, each step using the previous output.
            byte previousByte = (byte) (encryptedBytes[0] ^ 44);
            encryptedBytes[0] = previousByte;
            for (int i = 1; i < encryptedBytes.length; i++) {
                previousByte = (byte) (previousByte ^ encryptedBytes[i] ^ decryptKey);
                encryptedBytes[i] = previousByte;
            }

            // 将解密后的字节数组转换为字符串
            outString = new String(encryptedBytes, "");
        } catch (Exception e) {
            // Any failure is logged and the initial empty value is returned, so callers never get
            // null.
            e.printStackTrace();
        }
        return outString;
    }
}
