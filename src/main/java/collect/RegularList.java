package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** Unmodifiable list over a fixed array, built with {@link Builder}. */
public class RegularList<E> extends AbstractList<E> implements RandomAccess {

    /** The shared empty list. */
    public static final Empty EMPTY = new Empty();

    private final Object[] elements;

    RegularList(Object[] elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    /** The list with no elements. */
    public static final class Empty extends RegularList<Object> {
        Empty() {
            super(new Object[0]);
        }
    }

    /** Collects elements in order; build() returns them as an unmodifiable list. */
    public static final class Builder<E> {
        private final ArrayList<E> elements = new ArrayList<>();

        public Builder<E> add(E element) {
            elements.add(element);
            return this;
        }

        public RegularList<E> build() {
            return new RegularList<>(elements.toArray());
        }
    }
}
