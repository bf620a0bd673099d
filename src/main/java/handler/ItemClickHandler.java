package handler;

import android.view.View;

import com.app.main.SearchAppItemClickListener;
import com.app.main.SearchAppHolder;
import com.app.main.SearchAppOwner;
import com.app.main.SearchAppResultCallback;
import com.app.wlrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * Row taps of the search screen's list (kind 3, target a SearchAppHolder): routed like the rows
 * of its result list, by SearchAppItemClickListener, to a folder or to the details screen.
 */
public final class ItemClickHandler implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, HashMap<String, Object> item, int position) {
        SearchAppHolder holder = (SearchAppHolder) target;
        new SearchAppItemClickListener(new SearchAppResultCallback(new SearchAppOwner(holder.callback.activity, 0)), 0).onItemClick(view, item, position);
    }
}
