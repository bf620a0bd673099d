/*
 * Handles a tap on a game grid item. Kind 3 opens GameBrowserActivity from the fragment of the
 * GameRefreshCallback target and passes an address built from a decoded prefix plus one value of
 * the tapped item's map. Any other kind does nothing.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.feed.fragment.GameRefreshCallback;
import com.app.wlrjk.base.BaseAdapter;

import java.util.HashMap;

/**
 * Kind 3: a tap on the game grid (GameListSetupTask) opens the game's
 * page in GameBrowserActivity, under the key it reads.
 */
public final class GameItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public GameItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View view, HashMap<String, Object> item, int position) {
        switch (kind) {
            case 3: {
                GameRefreshCallback callback = (GameRefreshCallback) target;
                Intent intent = new Intent(callback.fragment.requireContext(), GameBrowserActivity.class);
                // The key comes from GameSearchActivity's decoder, which is how
                // GameBrowserActivity reads it; a missing map value appends "null".
                intent.putExtra(GameSearchActivity.stringDecrypt("", 100), GameRefreshCallback.stringDecrypt("") + item.get(GameRefreshCallback.stringDecrypt("")));
                callback.fragment.startActivity(intent);
                break;
            }
        }
    }
}
