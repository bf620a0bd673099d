package app.base;

/** Argument checks for the collection helpers. */
public final class Checks {

	private Checks() {}

	/** Throws IndexOutOfBoundsException unless 0 <= index <= size; returns index. */
	public static int checkPositionIndex(int index, int size) {
		if (index < 0 || index > size) {
			throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
		}
		return index;
	}

	/** Throws NullPointerException naming the value when it is null; returns it. */
	public static <T> T checkNotNull(T reference, Object name) {
		if (reference == null) {
			throw new NullPointerException(String.valueOf(name));
		}
		return reference;
	}
}
