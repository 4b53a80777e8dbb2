// Stand-in for the Play Billing library's read-only iterator over its immutable lists (e_2).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class c<E> implements Iterator<E> {
    private final Iterator<E> items;

    public c(Iterator<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public E next() {
        return items.next();
    }
}
