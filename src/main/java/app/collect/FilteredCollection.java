/*
 * Presents a live view of a backing collection that holds only the elements the predicate accepts.
 * Nothing is copied, so every query walks or asks the backing collection and tests the predicate
 * again. Adds must pass the predicate and go to the backing collection. Removals act on the
 * backing collection but touch only accepted elements, so elements the predicate rejects stay as
 * they are. size and isEmpty scan the backing collection on each call.
 */
package app.collect;

import app.base.Checks;
import app.base.Predicate;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public class FilteredCollection<E> extends AbstractCollection<E> {

	public final Collection<E> unfiltered;
	public final Predicate<? super E> predicate;

	public FilteredCollection(Collection<E> unfiltered, Predicate<? super E> predicate) {
		this.unfiltered = unfiltered;
		this.predicate = predicate;
	}

	@Override
	public final boolean add(E e) {
		if(!predicate.apply(e)) {
			throw new IllegalArgumentException();
		}
		return unfiltered.add(e);
	}

	@Override
	public final boolean addAll(Collection<? extends E> ee) {
		// Every element is checked before any is added, so one rejected element leaves the backing
		// collection unchanged.
		for (E e : ee) {
			if(!predicate.apply(e)) {
				throw new IllegalArgumentException();
			}
		}
		return unfiltered.addAll(ee);
	}

	@Override
	public final void clear() {
		Iterable<E> iterable = unfiltered;
		if (iterable instanceof RandomAccess && iterable instanceof List) {
			@SuppressWarnings("unchecked")
			List<E> list = (List<E>) iterable;
			// compact the kept elements to the front, then cut off the tail
			int to = 0;
			// to counts the kept (rejected) elements, and each is copied down to index to, so
			// after the loop the indices below to hold exactly the elements outside this view.
			// Example: with a accepted, [a1, b, a2, c] keeps b at 0 and c at 1, then cuts indices
			// 2 to 4.
			for (int from = 0; from < list.size(); from++) {
				E element = list.get(from);
				if (!predicate.apply(element)) {
					if (from > to) {
						try {
							list.set(to, element);
						} catch (UnsupportedOperationException | IllegalArgumentException e) {
							// the list cannot be rewritten in place: remove element by element
							int size = list.size();
							// Used when set is refused. It drops accepted elements after from,
							// back to front so that indices stay valid, then drops slots to
							// through from-1, which hold accepted elements or stale copies. The
							// element at from and those before to are kept.
							while (--size > from) {
								if (predicate.apply(list.get(size))) {
									list.remove(size);
								}
							}
							while (--from >= to) {
								list.remove(from);
							}
							return;
						}
					}
					to++;
				}
			}
			list.subList(to, list.size()).clear();
		} else {
			Iterator<E> iterator = iterable.iterator();
			while (iterator.hasNext()) {
				if (predicate.apply(iterator.next())) {
					iterator.remove();
				}
			}
		}
	}

	@Override
	public final boolean contains(@CheckForNull Object o) {
		boolean contained = false;
		try {
			// A backing collection may throw for null or a foreign type, and that case counts as
			// not contained.
			contained = unfiltered.contains(o);
		} catch (ClassCastException | NullPointerException e) {
			// the collection rejects this kind of element
		}
		if (contained) {
			@SuppressWarnings("unchecked")
			final
			E e = (E) o;
			return predicate.apply(e);
		}
		return false;
	}

	@Override
	public final boolean containsAll(Collection<?> c) {
		for (final Object o : c) {
			if(!contains(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean isEmpty() {
		Iterator<E> iterator = unfiltered.iterator();
		Checks.checkNotNull(predicate, "predicate");
		while (iterator.hasNext()) {
			if (predicate.apply(iterator.next())) {
				return false;
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Iterator<E> iterator() {
		return (Iterator<E>) new FilteredIterator(unfiltered.iterator(), predicate);
	}

	@Override
	public final boolean remove(@CheckForNull Object o) {
		// contains runs first, so an element the predicate rejects is never removed from the
		// backing collection.
		return contains(o) && unfiltered.remove(o);
	}

	@Override
	public final boolean removeAll(Collection<?> cc) {
		boolean changed = false;
		for (final Iterator<E> ie = unfiltered.iterator(); ie.hasNext();) {
			final E e = ie.next();
			if(predicate.apply(e) && cc.contains(e)) {
				ie.remove();
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final boolean retainAll(Collection<?> cc) {
		boolean changed = false;
		for (final Iterator<E> ie = unfiltered.iterator(); ie.hasNext();) {
			final E e = ie.next();
			if(predicate.apply(e) && !cc.contains(e)) {
				ie.remove();
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final int size() {
		int result = 0;
		for (final E e : unfiltered) {
			if(predicate.apply(e)) {
				result++;
			}
		}
		return result;
	}

	@Override
	public final Object[] toArray() {
		return Lists.newArrayList(iterator()).toArray();
	}

	@Override
	public final <T> T[] toArray(T[] array) {
		return Lists.newArrayList(iterator()).toArray(array);
	}

}
