package app.item;

/**
 * An item whose image TaskDispatchRunnable (route 1) hands to a RequestHolder. Nothing in the
 * code reads a member of it.
 */
public class Item {
}
