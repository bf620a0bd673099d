package app.collect;

import java.util.Comparator;

/**
 * A comparator that subclasses such as {@link ComparatorOrdering} build on.
 */
public abstract class Ordering<T> implements Comparator<T> {

	@Override
	public abstract int compare(T left, T right);
}
