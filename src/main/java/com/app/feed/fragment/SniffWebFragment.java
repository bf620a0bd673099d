package com.app.feed.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;

/**
 * First tab of the sniffing search: the page at the given URL in an AgentWeb. SearchActivity
 * goes back in it on the back key and destroys its WebView with the activity.
 */
public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {

    private String url;

    public AgentWeb mAgentWeb;

    public SniffWebFragment() {
    }

    public SniffWebFragment(String url) {
        this.url = url;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity context) {
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void lazyLoad() {
    }
}
