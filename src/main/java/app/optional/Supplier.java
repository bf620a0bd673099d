package app.optional;

/** Holds a value that getValue returns. */
public interface Supplier<T> {

	T getValue();
}
