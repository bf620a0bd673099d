package click;

import android.view.View;

import com.app.main.AppDetailsActivity;
import com.app.wlrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * Row taps of an AppDetailsActivity's list (kind 1): they go to that screen's item handler.
 */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, HashMap<String, Object> item, int position) {
        AppDetailsActivity.callItemClick((AppDetailsActivity) target, view, item, position);
    }
}
