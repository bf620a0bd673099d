package app.base;

/** Decides whether an element is accepted. */
public interface Predicate<T> {

	boolean apply(T input);
}
