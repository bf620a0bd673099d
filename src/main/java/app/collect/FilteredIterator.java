package app.collect;

import app.base.Predicate;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the elements of unfiltered that the predicate accepts; it looks one accepted
 * element ahead, so remove is not supported.
 */
public final class FilteredIterator<T> extends ReadOnlyIterator<T> {

	public final Iterator<T> unfiltered;
	public final Predicate<? super T> predicate;
	private T next;
	private boolean ready;

	public FilteredIterator(Iterator<T> unfiltered, Predicate<? super T> predicate) {
		this.unfiltered = unfiltered;
		this.predicate = predicate;
	}

	@Override
	public boolean hasNext() {
		while (!ready && unfiltered.hasNext()) {
			T element = unfiltered.next();
			if (predicate.apply(element)) {
				next = element;
				ready = true;
			}
		}
		return ready;
	}

	@Override
	public T next() {
		if (!hasNext()) throw new NoSuchElementException();
		ready = false;
		T result = next;
		next = null;
		return result;
	}
}
