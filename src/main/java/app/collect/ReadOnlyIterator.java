package app.collect;

import com.google.errorprone.annotations.DoNotCall;

import java.util.Iterator;

/**
 * Read-only iterator: subclasses supply hasNext and next, remove always throws.
 */
public abstract class ReadOnlyIterator<T> implements Iterator<T> {

	@Deprecated
	@DoNotCall("Always throws UnsupportedOperationException")
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
