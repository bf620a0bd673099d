package scale;

import app.collect.ComparatorOrdering;
import app.collect.Ordering;
import collect.RegularList;
import model.Group;

/** Picks which items of a group fit the viewport limits in {@link Params}. */
public final class Scaler {

    /** Natural order of the pixel counts and sizes being compared. */
    public static final Ordering<Integer> ORDERING = new ComparatorOrdering<>(Integer::compare);

    private Scaler() {}

    /** Viewport limits; Integer.MAX_VALUE means unbounded. */
    public static class Params {
        public int maxWidth = Integer.MAX_VALUE;
        public int maxHeight = Integer.MAX_VALUE;
        /** Whether the limits may be swapped to match the item's orientation. */
        public boolean keepOrientation = true;
    }

    /** One item of a group, with whether it fits the viewport. */
    public static final class Result {
        public final int groupIndex;
        public final Group group;
        public final int itemIndex;
        public final Params params;
        public final int weighting;
        public final int sampling;
        public final boolean accepted;

        public Result(int groupIndex, Group group, int itemIndex, Params params, int weighting, int sampling, boolean accepted) {
            this.groupIndex = groupIndex;
            this.group = group;
            this.itemIndex = itemIndex;
            this.params = params;
            this.weighting = weighting;
            this.sampling = sampling;
            this.accepted = accepted;
        }
    }

    public static final class Step {
        private Step() {}

        /** Rates every item of a group. */
        public interface Assigner {
            RegularList<Result> assign(int groupIndex, Group group, int[] weightings);
        }
    }
}
