// Stand-in for Realm (io.realm): its native store is built for Android only and does not load here;
// only the members this app calls, over an in-memory store.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A handle on the process's one in-memory store. The store holds a table of rows per model class.
 * A row is an object of the model class that only the store sees; a model field or a RealmList
 * element that is itself a model is kept as a link to that object's own row, so a row saved again
 * (same primary key) shows its new values through every link to it, and a deleted row drops out
 * of every list that linked it (a single link to it reads as null). Objects handed out are copies.
 * Writes run inside executeTransaction, one thread at a time.
 */
public final class Realm implements Closeable {
    static final ReentrantLock LOCK = new ReentrantLock();
    /** Classes changed by each finished transaction (RealmResults.asFlowable listens). */
    static final FlowableProcessor<Set<Class<?>>> CHANGES = PublishProcessor.<Set<Class<?>>>create().toSerialized();

    private static Map<Class<?>, List<Object>> tables = new HashMap<>();
    private static Map<Class<?>, Map<Object, Object>> primaryKeys = new HashMap<>();
    private static Set<Object> live = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Set<Class<?>> changed;

    private Realm() {
    }

    /** Starts the app's store, empty (the store lives in memory, so each process starts one). */
    public static void init(Context context) {
        LOCK.lock();
        try {
            tables = new HashMap<>();
            primaryKeys = new HashMap<>();
            live = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        } finally {
            LOCK.unlock();
        }
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction with the store locked for writing. Listeners hear of the changed classes
     * once it has finished (also when it throws, for what it wrote until then).
     */
    public void executeTransaction(Transaction transaction) {
        Set<Class<?>> outer = changed;
        Set<Class<?>> written = outer != null ? outer : new HashSet<Class<?>>();
        LOCK.lock();
        try {
            changed = written;
            transaction.execute(this);
        } finally {
            changed = outer;
            LOCK.unlock();
            if (outer == null && !written.isEmpty()) {
                CHANGES.onNext(written);
            }
        }
    }

    /** Stores a new row for the object (and for each model it links that has no row yet). */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores the object; a stored row with the same primary key takes its values instead. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    /** A detached copy of a stored row, with copies of the rows it links. */
    public <E extends RealmModel> E copyFromRealm(E row) {
        LOCK.lock();
        try {
            return (E) detach(row, new IdentityHashMap<Object, Object>());
        } finally {
            LOCK.unlock();
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> rows) {
        LOCK.lock();
        try {
            IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
            List<E> result = new ArrayList<>();
            for (E row : rows) {
                E copy = (E) detach(row, copies);
                if (copy != null) {
                    result.add(copy);
                }
            }
            return result;
        } finally {
            LOCK.unlock();
        }
    }

    /** Deletes every row of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        for (Object row : new ArrayList<>(table(clazz))) {
            remove(row);
        }
    }

    /** Nothing to release: the store lives in memory. */
    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    // ---- the store -------------------------------------------------------------------------

    static List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    void remove(Object row) {
        if (live.remove(row)) {
            Class<?> clazz = row.getClass();
            table(clazz).remove(row);
            Field key = primaryKey(clazz);
            if (key != null) {
                primaryKeys.get(clazz).remove(read(key, row));
            }
            changed.add(clazz);
        }
    }

    void checkInTransaction() {
        if (changed == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private <E extends RealmModel> E store(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) attach(object, update, new IdentityHashMap<Object, Object>());
    }

    private Object attach(Object object, boolean update, IdentityHashMap<Object, Object> rows) {
        if (live.contains(object)) {
            return object;
        }
        Object row = rows.get(object);
        if (row != null) {
            return row;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        Object keyValue = key != null ? read(key, object) : null;
        if (key != null) {
            row = primaryKeys.get(clazz).get(keyValue);
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + keyValue + " in " + clazz.getSimpleName());
            }
        }
        boolean added = row == null;
        if (added) {
            row = newInstance(clazz);
        }
        rows.put(object, row);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = attach(value, update, rows);
            } else if (value instanceof RealmList) {
                RealmList<Object> links = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    links.add(element instanceof RealmModel ? attach(element, update, rows) : element);
                }
                value = links;
            }
            write(field, row, value);
        }
        if (added) {
            table(clazz).add(row);
            live.add(row);
            if (key != null) {
                primaryKeys.get(clazz).put(keyValue, row);
            }
        }
        changed.add(clazz);
        return row;
    }

    private static Object detach(Object row, IdentityHashMap<Object, Object> copies) {
        if (row == null || !live.contains(row)) {
            return null;
        }
        Object copy = copies.get(row);
        if (copy != null) {
            return copy;
        }
        Class<?> clazz = row.getClass();
        copy = newInstance(clazz);
        copies.put(row, copy);
        for (Field field : fields(clazz)) {
            Object value = read(field, row);
            if (value instanceof RealmModel) {
                value = detach(value, copies);
            } else if (value instanceof RealmList) {
                RealmList<Object> elements = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    if (!(element instanceof RealmModel)) {
                        elements.add(element);
                    } else if (live.contains(element)) {
                        elements.add(detach(element, copies));
                    }
                }
                value = elements;
            }
            write(field, copy, value);
        }
        return copy;
    }

    // ---- reflection ------------------------------------------------------------------------

    /** The stored fields: every instance field of the class and its superclasses, less transient ones. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                if (!primaryKeys.containsKey(clazz)) {
                    primaryKeys.put(clazz, new LinkedHashMap<Object, Object>());
                }
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a constructor without arguments: " + clazz.getName(), e);
        }
    }
}
