// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Conditions on the rows of one model class, all of which a row must meet. */
public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value, String.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value, Boolean.class);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value, Long.class);
    }

    /** The matching rows, in the order they were first stored. */
    public RealmResults<E> findAll() {
        // findAll fills a fixed list at the moment it is called, so the RealmResults made here
        // never change afterwards, unlike Realm's own results, which update themselves as the
        // store changes.
        Realm.LOCK.lock();
        try {
            List<E> rows = new ArrayList<>();
            for (Object row : Realm.table(clazz)) {
                if (matches(row)) {
                    rows.add((E) row);
                }
            }
            return new RealmResults<>(realm, this, rows);
        } finally {
            Realm.LOCK.unlock();
        }
    }

    Class<E> getModelClass() {
        return clazz;
    }

    private RealmQuery<E> condition(String fieldName, Object value, Class<?> valueType) {
        // Only a field declared on the class or its superclasses is looked up by its plain name,
        // so a dotted path through a linked model fails here, though Realm's own queries accept
        // one.
        Field field = Realm.field(clazz, fieldName);
        Class<?> type = boxed(field.getType());
        boolean integral = type == Long.class || type == Integer.class || type == Short.class || type == Byte.class;
        if (valueType == Long.class ? !integral : type != valueType) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + field.getType().getSimpleName()
                    + ", expected " + valueType.getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    private boolean matches(Object row) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.read(fields.get(i), row);
            Object expected = values.get(i);
            if (actual == null || expected == null) {
                if (actual != expected) {
                    return false;
                }
            } else if (actual instanceof Number) {
                if (((Number) actual).longValue() != ((Number) expected).longValue()) {
                    return false;
                }
            } else if (!actual.equals(expected)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
