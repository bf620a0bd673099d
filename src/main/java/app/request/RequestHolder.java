package app.request;

import app.item.Item;

/**
 * Receives an Item's image (TaskDispatchRunnable route 1 calls it through a Holder's delegate).
 */
public interface RequestHolder {

    void setImage(Item item);

    /** Wraps the RequestHolder that the image goes to. */
    final class Holder {
        public final RequestHolder delegate;

        public Holder(RequestHolder delegate) {
            this.delegate = delegate;
        }
    }
}
