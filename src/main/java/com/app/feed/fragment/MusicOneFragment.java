/*
 * Searches songs for a keyword in a paged pull-to-refresh list. The first visible load
 * auto-refreshes, and refresh and load-more both call load, which replaces or extends the rows. A
 * row tap shows the loading dialog and requests that song's play info; MusicOneCallback returns it
 * to setPlayInfo, which plays it on the fragment's single MediaPlayer.
 */
package com.app.feed.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;
import app.ui.ResponseCallback;
import http.HttpRequest;

import com.app.wlrjk.adapter.MusicOneAdapter;
import com.app.wlrjk.databinding.FragmentMusicTwoBinding;
import com.app.wlrjk.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * First music tab of the search: songs found for the keyword, paged like MusicTwoFragment; a tap
 * asks for the song's play info (MusicOneCallback) and plays it.
 */
public class MusicOneFragment extends BaseFragment<FragmentMusicTwoBinding> {

    private String keyword;
    /**
     * One-based page, reset to 1 on refresh and raised by one before each load-more request.
     */
    private int page = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public MusicOneFragment() {
    }

    public MusicOneFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity context) {
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> load(binding, false));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(binding, true));
    }

    private void load(FragmentMusicTwoBinding binding, boolean more) {
        // Example: page 3 with more true requests page 4; any refresh asks for page 1.
        page = more ? page + 1 : 1;
        HttpRequest request = new HttpRequest();
        request.url = MusicOneAdapter.stringDecrypt("", 20);
        request.addParam(MusicOneAdapter.stringDecrypt("", 20), String.valueOf(page));
        request.addParam(MusicOneAdapter.stringDecrypt("", 20), keyword);
        request.build().enqueue(new ResponseCallback(1) {
            @Override
            public void onSuccess(int code, Object object) {
                // The started indicator, load-more or refresh, is closed as succeeded before the
                // body is parsed.
                if (more) binding.getRoot().finishLoadMore(true);
                else binding.getRoot().finishRefresh(true);
                try {
                    ArrayList<HashMap<String, Object>> list = new Gson().fromJson((String) object, new ListOfMapTypeToken1().getType());
                    if (more) {
                        listmap.addAll(list);
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        // New rows start where the old list ended: 20 rows plus a page of 10 make
                        // 30, so 10 insertions are reported from position 20.
                        adapter.notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                    } else {
                        // A refresh swaps in the parsed list and a new adapter, dropping earlier
                        // pages.
                        listmap = list;
                        MusicOneAdapter adapter = new MusicOneAdapter(listmap);
                        adapter.setOnItemClickListener(MusicOneFragment.this::onItemClick);
                        binding.rv.setAdapter(adapter);
                    }
                } catch (JsonParseException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (more) binding.getRoot().finishLoadMore(false);
                else binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void onItemClick(View view, HashMap<String, Object> map, int position) {
        AppUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        request.url = MusicOneAdapter.stringDecrypt("", 20);
        request.addParam(MusicOneAdapter.stringDecrypt("", 20), String.valueOf(map.get(MusicOneAdapter.stringDecrypt("", 20))));
        request.build().enqueue(new MusicOneCallback(new MusicOnePlayTarget(this)));
    }

    /** Called by MusicOneCallback with the song's play info: closes the loading dialog and plays the song. */
    public void setPlayInfo(HashMap<String, Object> map) {
        AppUtils.loadingDialog.dismiss();
        try {
            // reset returns the player to idle, so a new source can be set even while another song
            // plays or prepares.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(map.get(MusicOneAdapter.stringDecrypt("", 20))));
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // Preparation runs asynchronously and the prepared listener starts playback; a bad
            // source throws IOException or IllegalArgumentException, which is only logged.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
