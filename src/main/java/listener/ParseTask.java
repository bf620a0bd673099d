/*
 * Turns page-1 HTML into rows of GameFragment's shared game list on a background thread, then
 * posts grid setup to the UI thread. The list belongs to the fragment, and the task writes into it
 * in place before the UI step reads it. The UI task is posted only after every entry parses; any
 * exception is printed and nothing is posted.
 */
package listener;

import com.app.feed.fragment.GameFragment;
import com.app.feed.fragment.GameRefreshCallback;
import com.app.main.GameListSetupTask;
import com.app.wlrjk.databinding.FragmentMovieBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppUtils;

/**
 * Run on GameFragment's executor with page 1's HTML: rebuilds the fragment's game list from it (the
 * same cuts as a further page, under the callback's hidden strings) and has the grid set up on the UI
 * thread (GameListSetupTask).
 */
public final class ParseTask implements Runnable {
    public final GameRefreshCallback callback;
    public final String html;
    public final FragmentMovieBinding binding;

    public ParseTask(GameRefreshCallback callback, String html, FragmentMovieBinding binding) {
        this.callback = callback;
        this.html = html;
        this.binding = binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        // This is the fragment's own list, filled here off the UI thread; the grid reads it once
        // GameListSetupTask runs.
        ArrayList<HashMap<String, Object>> listmap = GameFragment.getListMap(callback.fragment);
        try {
            // Clearing first makes page 1 replace any earlier pages instead of appending to them.
            listmap.clear();
            // Narrowing happens twice, to a section and then to the list within it, and that list
            // is split into one piece per entry.
            String section = AppUtils.extractBetween(html, GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt(""));
            String listPart = AppUtils.extractBetween(section, GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt(""));
            for (String s : listPart.split(GameRefreshCallback.stringDecrypt(""))) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(GameRefreshCallback.stringDecrypt(""), AppUtils.extractBetween(s, GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")));
                // This value is cut twice, from an outer span and then an inner one, and a replace
                // is applied to the result.
                map.put(GameRefreshCallback.stringDecrypt(""), AppUtils.extractBetween(AppUtils.extractBetween(s,
                        GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")), GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")).replace(GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")));
                map.put(GameRefreshCallback.stringDecrypt(""), AppUtils.extractBetween(AppUtils.extractBetween(s, GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")), GameRefreshCallback.stringDecrypt(""), GameRefreshCallback.stringDecrypt("")));
                listmap.add(map);
            }
            // Reached only when every cut and split succeeded; the setup task is built with a
            // first argument of 1.
            callback.fragment.requireActivity().runOnUiThread(new GameListSetupTask(1, callback, binding));
        } catch (Exception e) {
            // On failure the list keeps what was written so far (cleared, possibly partly
            // refilled), and no setup task runs.
            e.printStackTrace();
        }
    }
}
