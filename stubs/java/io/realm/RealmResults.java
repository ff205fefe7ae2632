// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.List;
import java.util.Set;

/** The stored rows a query found when it ran. */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;
    private final List<E> rows;

    RealmResults(Realm realm, RealmQuery<E> query, List<E> rows) {
        this.realm = realm;
        this.query = query;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes these rows from the store (inside a transaction). */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        for (E row : rows) {
            realm.remove(row);
        }
        return !rows.isEmpty();
    }

    /** These results, then the query's results again after each transaction that changed its class. */
    public Flowable<RealmResults<E>> asFlowable() {
        final Class<E> clazz = query.getModelClass();
        return Realm.CHANGES
                .filter(new io.reactivex.functions.Predicate<Set<Class<?>>>() {
                    @Override
                    public boolean test(Set<Class<?>> changed) {
                        return changed.contains(clazz);
                    }
                })
                .map(new io.reactivex.functions.Function<Set<Class<?>>, RealmResults<E>>() {
                    @Override
                    public RealmResults<E> apply(Set<Class<?>> changed) {
                        return query.findAll();
                    }
                })
                .startWith(this)
                .onBackpressureLatest();
    }
}
