/*
 * Walks positions 0 to size-1 of an indexed source in both directions, handing each position to
 * the subclass's transform to produce the element. The cursor index sits between elements, as in
 * ListIterator. add and set always throw, so nothing can be changed through this iterator.
 */
package app.collect;

import app.base.Checks;

import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class TransformedListIterator<E> extends ReadOnlyIterator<Object> implements ListIterator<Object> {

	public final int size;
	public int index;

	public TransformedListIterator(int size, int index) {
		// Checks.checkPositionIndex validates the start index against size before it is stored.
		Checks.checkPositionIndex(index, size);
		this.size = size;
		this.index = index;
	}

	@Override
	public final void add(Object e) {
		throwUnsupportedAdd(e);
		throw null;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final boolean hasPrevious() {
		return this.index > 0;
	}

	@Override
	public final E next() {
		if (!hasNext()) throw new NoSuchElementException();
		// transform reads the current position and then the cursor moves past it, so next followed
		// by previous yields the same position.
		return transform(index++);
	}

	@Override
	public final int nextIndex() {
		return this.index;
	}

	@Override
	public final E previous() {
		if (!hasPrevious()) throw new NoSuchElementException();
		return transform(--index);
	}

	@Override
	public final int previousIndex() {
		return this.index -1;
	}

	@Override
	public final void set(Object e) {
		throwUnsupportedSet(e);
		throw null;
	}

	@Deprecated
	@DoNotCall("Always throws UnsupportedOperationException")
	public final void throwUnsupportedSet(Object e) {
		throw new UnsupportedOperationException();
	}

	public abstract E transform(int index);

	@Deprecated
	@DoNotCall("Always throws UnsupportedOperationException")
	public final void throwUnsupportedAdd(Object e) {
		throw new UnsupportedOperationException();
	}
}
