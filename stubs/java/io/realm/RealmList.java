// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model. Off the store it is a plain list (so Gson fills it as one); the store
 * keeps its model elements as links to their own rows.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** The first element; IndexOutOfBoundsException when the list is empty. */
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }
}
