/*
 * Shows stickers in a two-column staggered grid, paged through a pull-to-refresh layout. A refresh
 * resets the offset to zero, fetches the first page for the keyword, parses the JSON reply into a
 * list of maps and installs a new adapter and layout manager. A load-more advances the offset by
 * 100, fetches that page, appends it to the same list and notifies the current adapter. Both paths
 * share offset and listmap, so load-more depends on an earlier successful refresh having set an
 * adapter. lazyLoad starts the first refresh.
 */
package com.app.feed.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.ui.ResponseCallback;
import com.app.wlrjk.adapter.StickerAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentWallBinding;
import http.HttpRequest;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Holds every row shown so far; refresh replaces it and load-more appends to it before
     * reporting the inserted range to the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Start index of the last requested page: 0 after refresh, plus 100 per load-more, and minus
     * 100 again when a load-more fails.
     */
    private int offset = 0;

    /**
     * Search term placed at the end of each request URL; stays null when the no-argument
     * constructor is used.
     */
    private String keyword;

    public StickerFragment() {
    }

    public StickerFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        // Both listeners pass the binding through so the callbacks update the same views.
        binding.srl.setOnRefreshListener(refreshLayout -> refresh(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(binding, refreshLayout));
    }

    private void refresh(FragmentWallBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        offset = 0;
        HttpRequest request = new HttpRequest();
        // URL is a decoded prefix, the current offset, a decoded separator and the keyword; after
        // two load-mores the offset part reads 200.
        request.url = stringDecrypt("", 31) + offset + stringDecrypt("", 31) + keyword;
        request.addParam(stringDecrypt("", 31), stringDecrypt("", 31));
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            @SuppressLint("SimpleDateFormat")
            public void onSuccess(int code, Object object) {
                String res = (String) object;
                // The indicator is stopped before parsing, so it ends even when parsing throws
                // below.
                binding.srl.finishRefresh(true);
                try {
                    // A syntax error here leaves listmap and the existing adapter unchanged.
                    listmap = new Gson().fromJson(res, new ListOfMapTypeToken4().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    BaseAdapter adapter = new StickerAdapter(listmap);
                    adapter.setOnItemClickListener(new StickerItemClickListener(2));
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // GAP_HANDLING_NONE keeps items from being moved between columns to fill gaps.
                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                    // Removing old scroll listeners first stops repeated refreshes from stacking
                    // StaggeredScrollListeners on the same view.
                    binding.rv.clearOnScrollListeners();
                    binding.rv.addOnScrollListener(new StaggeredScrollListener(layoutManager));
                    binding.rv.setLayoutManager(layoutManager);
                    binding.rv.setItemAnimator(new DefaultItemAnimator());
                    binding.rv.setAdapter(adapter);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Offset is already 0 here, so only the indicator needs closing.
                binding.srl.finishRefresh(false);
            }
        });
    }

    private void loadMore(FragmentWallBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Advanced before the request so the URL asks for the next 100-item page.
        offset = offset + 100;
        HttpRequest request = new HttpRequest();
        request.url = stringDecrypt("", 31) + offset + stringDecrypt("", 31) + keyword;
        request.addParam(stringDecrypt("", 31), stringDecrypt("", 31));
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object object) {
                String res = (String) object;
                binding.srl.finishLoadMore(true);
                try {
                    morelistmap = new Gson().fromJson(res, new ListOfMapTypeToken6().getType());
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                    listmap.addAll(morelistmap);
                    // The range starts at the old size: with 100 rows and 60 new ones the list
                    // becomes 160 and positions 100 to 159 are reported.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Undoes the advance so the next load-more requests the same page again.
                offset = offset - 100;
                binding.srl.finishLoadMore(false);
            }
        });
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener registered in onInitView, which loads the first
        // page.
        binding.srl.autoRefresh();
    }

    // Decodes a hex-encoded constant whose bytes are XOR-chained with the given key.
    public static String stringDecrypt(String src, int k2) {
        try {
            int length = src.length() / 2, i = 0;
            char[] b = src.toCharArray();
            byte[] bh = new byte[length];
            while (i < length) {
                // Each pair of characters becomes one byte: the first character's index in the
                // alphabet string gives the high four bits, the second's the low four.
                bh[i] = (byte) (("".indexOf(b[2 * i]) << 4) | "".indexOf(b[2 * i + 1]));
                i++;
            }
            // The caller's key is mixed with a fixed constant before chaining.
            k2 = k2 ^ 71;
            bh[0] = (byte) (bh[0] ^ 120);
            for (i = 1; i < length; i++) {
                // Each byte is XORed with the key and with the previous byte as already decoded,
                // so every output byte depends on all earlier ones.
                bh[i] = (byte) (bh[i] ^ bh[i - 1] ^ k2);
            }
            return new String(bh, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Entry point used by CallbackDispatcher (the pull-to-refresh lambda).
    public static void refresh(StickerFragment fragment, FragmentWallBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.refresh(binding, refreshLayout);
    }
}
