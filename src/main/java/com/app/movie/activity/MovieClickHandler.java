/*
 * Implements several callback interfaces on one object: tab titling for two screens, taps on items
 * of a folder list, forwarding event-hub events to a save task's handler, and testing a rule
 * against a match target. Only onConfigureTab reads kind. The other callbacks cast target to a
 * fixed type, so an instance works only through the interface its target fits.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.main.AppDetailsActivity;
import com.app.main.FolderCallbackOwner;
import com.app.main.FolderRefreshCallback;
import com.app.main.LanzouFolderActivity;
import com.app.main.SearchActivity;
import com.app.wlrjk.adapter.MusicKgAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import core.EventSource;
import core.MatchTarget;
import core.SaveImageTask;
import events.EventData;
import events.EventHub;
import matching.Matchers;
import matching.Rule;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

import java.util.HashMap;

public final class MovieClickHandler implements TabLayoutMediator.TabConfigurationStrategy,
        BaseAdapter.OnItemClickListener, MusicKgAdapter.OnMoreClickListener, EventHub.Listener, Matchers.Matcher {

    /**
     * Read only by onConfigureTab: 0 titles MovieActivity tabs, any other value titles
     * SearchActivity tabs.
     */
    public final int kind;
    public final Object target;

    public MovieClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (kind) {
            case 0:
                MovieActivity.bindTabTitle((MovieActivity) target, tab, position);
                break;
            default:
                SearchActivity.bindTabTitle((SearchActivity) target, tab, position);
                break;
        }
    }

    @Override
    public void onItemClick(View view, HashMap item, int position) {
        // Here target must be a FolderRefreshCallback. Its owner holds the LanzouFolderActivity
        // host that starts each intent below.
        FolderRefreshCallback folder = (FolderRefreshCallback) target;
        HashMap map = (HashMap) item;
        // String.valueOf turns a missing value into the text "null", so an absent key just fails
        // this comparison instead of throwing.
        boolean typeMatches = String.valueOf(map.get(FolderRefreshCallback.decryptString("02101915"))).equals(FolderRefreshCallback.decryptString("1f11130a"));
        FolderCallbackOwner owner = folder.owner;
        // Three branches. A matching type without the marker substring opens the item's address
        // through an implicit intent. The marker, checked whatever the type, opens a nested
        // LanzouFolderActivity. Anything else opens AppDetailsActivity.
        if (typeMatches && !String.valueOf(map.get(FolderRefreshCallback.decryptString("05170e02"))).contains(FolderRefreshCallback.decryptString("977a1b695507594b17"))) {
            try {
                Intent intent = new Intent();
                intent.setAction(FolderRefreshCallback.decryptString("1005001c170c07404d0d101b01105045081d170c0b4a72150618"));
                intent.setData(Uri.parse(String.valueOf(map.get(FolderRefreshCallback.decryptString("040d14")))));
                owner.host.startActivity(intent);
            } catch (Exception e) {
                // Failing to resolve or start the implicit intent is only logged, so the tap shows
                // nothing to the user.
                e.printStackTrace();
            }
        } else if (String.valueOf(map.get(FolderRefreshCallback.decryptString("05170e02"))).contains(FolderRefreshCallback.decryptString("977a1b695507594b17"))) {
            Intent intent = new Intent(owner.host.context, LanzouFolderActivity.class);
            LanzouFolderActivity activity = owner.host;
            // Builds the child address from the parent's address: it keeps the part between two
            // fixed markers, re-adds both markers, then appends the tapped item's value under
            // another key.
            intent.putExtra(FolderRefreshCallback.decryptString("040d14"), FolderRefreshCallback.decryptString("19160a0e") + AppUtils.extractBetween(activity.getIntent().getStringExtra(FolderRefreshCallback.decryptString("040d14")), FolderRefreshCallback.decryptString("19160a0e"), FolderRefreshCallback.decryptString("5f47060848")) + FolderRefreshCallback.decryptString("5f47060848") + map.get(FolderRefreshCallback.decryptString("1807")));
            // Carries the parent's integer extra forward, defaulting to 0 when the parent had
            // none.
            intent.putExtra(FolderRefreshCallback.decryptString("0115161017170c0b"), activity.getIntent().getIntExtra(FolderRefreshCallback.decryptString("0115161017170c0b"), 0));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.host.context, AppDetailsActivity.class);
            // A fixed substring is removed from this field's value before it becomes an extra.
            intent.putExtra(FolderRefreshCallback.decryptString("0517171203"), String.valueOf(map.get(FolderRefreshCallback.decryptString("1f0506023034070a"))).replace(FolderRefreshCallback.decryptString("5f451b11"), ""));
            intent.putExtra(FolderRefreshCallback.decryptString("02101915"), String.valueOf(map.get(FolderRefreshCallback.decryptString("02101915"))));
            intent.putExtra(FolderRefreshCallback.decryptString("05170e02"), String.valueOf(map.get(FolderRefreshCallback.decryptString("05170e02"))));
            intent.putExtra(FolderRefreshCallback.decryptString("180e060c08"), FolderRefreshCallback.decryptString("19160a0e09431f0a4c0e060c084153120a1f1f0a0a4b470608484c0e060c08404c00064a") + map.get(FolderRefreshCallback.decryptString("180006")));
            LanzouFolderActivity activity = owner.host;
            // Unlike the folder branch, the appended value comes from the activity's own item list
            // at position, not from the tapped map, so position must index that list.
            intent.putExtra(FolderRefreshCallback.decryptString("040d14"), FolderRefreshCallback.decryptString("19160a0e") + AppUtils.extractBetween(activity.getIntent().getStringExtra(FolderRefreshCallback.decryptString("040d14")), FolderRefreshCallback.decryptString("19160a0e"), FolderRefreshCallback.decryptString("5f47060848")) + FolderRefreshCallback.decryptString("5f47060848") + ((HashMap) LanzouFolderActivity.getItemList(activity).get(position)).get(FolderRefreshCallback.decryptString("1807")));
            // The refreshed items are serialized with Gson so the whole list travels as one string
            // extra.
            intent.putExtra(FolderRefreshCallback.decryptString("1d0f100d"), new com.google.gson.Gson().toJson(LanzouFolderActivity.getRefreshedItems(activity)));
            intent.putExtra(FolderRefreshCallback.decryptString("0115161017170c0b"), activity.getIntent().getIntExtra(FolderRefreshCallback.decryptString("0115161017170c0b"), 0));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onEvents(Object handler, EventData data) {
        // Adapts the hub's listener shape to EventSource's by wrapping the raw data in an Event
        // and calling the handler with the task's source.
        SaveImageTask task = (SaveImageTask) target;
        EventSource.Handler listener = (EventSource.Handler) handler;
        EventSource.Event event = new EventSource.Event(data);
        listener.onEvents(task.source, event);
    }

    @Override
    public int matchType(Object rule) {
        MatchTarget matchTarget = (MatchTarget) target;
        Rule rule2 = (Rule) rule;
        try {
            // A match returns 1 and no match 0. A MatchException returns -1, while any other
            // exception propagates to the caller.
            return rule2.matches(matchTarget) ? 1 : 0;
        } catch (Matchers.MatchException e) {
            return -1;
        }
    }
}
