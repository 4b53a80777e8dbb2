// Stand-in for the Play Billing library's immutable list: a copy of the given items that cannot be
// changed, iterated through c.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;

public final class e_2<E> extends AbstractList<E> {
    /** The iterator of an empty list; BillingActivity's failure branches read it. */
    public static final c n = new c(Collections.emptyIterator());

    private final Object[] items;

    private e_2(Object[] items) {
        this.items = items;
    }

    public static <E> e_2<E> o(Collection<? extends E> items) {
        return new e_2<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public c<E> iterator() {
        return new c<>(super.iterator());
    }
}
