package com.app.feed.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.wlrjk.adapter.VideoSniffAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentInformBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tab of the sniffing search that lists the sniffed resources with VideoSniffAdapter. Nothing in
 * the code adds to the list, so it stays empty.
 */
public class SniffVideoFragment extends BaseFragment<FragmentInformBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity context) {
        binding.rv.setAdapter(new VideoSniffAdapter(listmap));
    }

    @Override
    public void lazyLoad() {
    }
}
