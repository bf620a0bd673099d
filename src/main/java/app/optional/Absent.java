package app.optional;

import java.io.Serializable;

/** Holder whose value is always {@code null}. */
public final class Absent<T> implements Supplier<T>, Serializable {
	/**
	 * Always null, so getValue returns null and toString returns "null".
	 */
	public final T reference = null;

	@Override
	public final T getValue() {
		return reference;
	}

	@Override
	public final String toString() {
		return String.valueOf(reference);
	}
}
