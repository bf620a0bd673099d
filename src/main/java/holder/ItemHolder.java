package holder;

import com.app.wlrjk.base.BaseAdapter;

/**
 * A row holder whose adapter takes new rows (DispatchRunnable kind 2 adds one through it).
 */
public final class ItemHolder {

    public static final class Holder {
        public final BaseAdapter owner;

        public Holder(BaseAdapter owner) {
            this.owner = owner;
        }
    }
}
