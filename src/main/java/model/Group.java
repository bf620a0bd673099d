package model;

import media.Sampled;

/** A group of alternative formats of one stream; count is the number of items. */
public class Group {
    public final int count;
    public final Sampled[] items;

    public Group(Sampled... items) {
        this.items = items;
        this.count = items.length;
    }
}
