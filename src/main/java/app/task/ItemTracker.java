package app.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pending items in resultList; removing one (app.ui.DispatchRunnable case 1) tells its
 * callback first.
 */
public class ItemTracker {
    public final List<PendingItem> resultList = new ArrayList<>();

    /** Told the key of an item when it leaves the tracker. */
    public interface Callback {
        void onRemoved(Object key);
    }

    /** One tracked item; done is set once it has been removed. */
    public static class PendingItem {
        public final ItemTracker tracker;
        public final Object key;
        public final Callback callback;
        public boolean done;

        public PendingItem(ItemTracker tracker, Object key, Callback callback) {
            this.tracker = tracker;
            this.key = key;
            this.callback = callback;
        }
    }
}
