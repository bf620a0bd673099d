package listener;

import android.view.View;

import com.app.wlrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * Row taps of the search result grids (kind 0): nothing is done, as in HcWallFragment.itemClicked
 * and the other search lists' tap lambdas (HlxSqAppFragment, MusicTwoFragment).
 */
public class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;

    public ItemClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, HashMap<String, Object> item, int position) {
    }
}
