package app.collect;

import java.util.ArrayList;
import java.util.Iterator;

/** List helpers for the collection views. */
public final class Lists {

	private Lists() {}

	/** A new ArrayList holding the remaining elements of the iterator, in order. */
	public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
		ArrayList<E> list = new ArrayList<>();
		while (elements.hasNext()) {
			list.add(elements.next());
		}
		return list;
	}
}
