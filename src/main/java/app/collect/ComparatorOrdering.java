/*
 * Adapts a plain Comparator to Ordering by forwarding compare to it. Equality, hash code and text
 * also come straight from the wrapped comparator, so two instances that wrap equal comparators are
 * equal and hash alike.
 */
package app.collect;

import java.io.Serializable;
import java.util.Comparator;

import javax.annotation.CheckForNull;

/**
 * Implementation of {@link Ordering} that explicitly wraps a comparator.
 */
public final class ComparatorOrdering<T> extends Ordering<T> implements Serializable {
	
	public final Comparator<T> comparator;

	public ComparatorOrdering(Comparator<T> comparator) {
		this.comparator = comparator;
	}

	@Override
	public final int compare(T a, T b) {
		return comparator.compare(a, b);
	}

	@Override
	public final boolean equals(@CheckForNull Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ComparatorOrdering) {
			final ComparatorOrdering<?> that = (ComparatorOrdering<?>) object;
			// Only another ComparatorOrdering can be equal here; a bare comparator equal to the
			// wrapped one is not.
			return comparator.equals(that.comparator);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return comparator.hashCode();
	}

	@Override
	public final String toString() {
		return comparator.toString();
	}
}
