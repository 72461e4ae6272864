// Stand-in for Realm Java (the real library cannot load on the JVM): one in-memory Realm per
// process. Objects are kept per class; writes copy objects in (upsert on the @PrimaryKey field,
// linked objects included), reads return the stored instances, copyFromRealm returns deep copies.
// getDefaultInstance and close count the instances open on each thread, as the real cache does.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm implements Closeable {

    private static final Realm DEFAULT = new Realm();
    private static final RealmConfiguration CONFIGURATION = new RealmConfiguration();
    private static final ThreadLocal<Integer> OPEN = ThreadLocal.withInitial(() -> 0);

    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final List<RealmResults<?>> watched = new ArrayList<>();
    /** Objects written or deleted in the open transaction. */
    private final Set<Object> touched = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private Thread writer;
    /** Rises with every write, so RealmResults know when to run their query again. */
    long version;

    private Realm() {
    }

    /**
     * The store lives in memory only, so each start of the app begins with an empty one.
     */
    public static void init(Context context) {
        // Realm.init only sets the library up and never deletes stored data; here every call
        // empties all tables and drops every watched result.
        DEFAULT.tables.clear();
        DEFAULT.watched.clear();
        DEFAULT.version++;
    }

    public static Realm getDefaultInstance() {
        OPEN.set(OPEN.get() + 1);
        // Every thread gets this one shared instance, unlike Realm, which hands each thread its
        // own thread-confined instance.
        return DEFAULT;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return CONFIGURATION;
    }

    /**
     * The instances open on the calling thread: each getDefaultInstance not yet closed.
     */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        // The configuration argument is ignored here; Realm counts the open instances per
        // configuration.
        return OPEN.get();
    }

    /**
     * Closing more often than opening does nothing, as in the real library.
     */
    @Override
    public void close() {
        // No thread check is made here and only the calling thread's count drops; Realm throws
        // IllegalStateException when an instance is closed on a thread other than the one that
        // opened it.
        OPEN.set(Math.max(0, OPEN.get() - 1));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized boolean isInTransaction() {
        return writer == Thread.currentThread();
    }

    /**
     * Runs the transaction as one write; other threads' writes wait. An exception ends the write
     * and is rethrown, but the stand-in does not undo the changes made before it.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    private synchronized void beginTransaction() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("A write transaction is already open on this thread");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        writer = Thread.currentThread();
        touched.clear();
    }

    private void commitTransaction() {
        Set<Object> written;
        List<RealmResults<?>> listening;
        synchronized (this) {
            written = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            written.addAll(touched);
            touched.clear();
            listening = new ArrayList<>(watched);
            writer = null;
            notifyAll();
        }
        for (RealmResults<?> results : listening) {
            results.onCommit(written);
        }
    }

    private void checkWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Writes to a Realm need a write transaction on this thread");
        }
    }

    /**
     * Stores a copy of the object, or updates the stored object with the same primary key, and
     * returns the stored object. Linked objects and list elements are stored the same way.
     */
    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // A class without a @PrimaryKey field gets a new stored copy on each call here; Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        checkWrite();
        return store(object);
    }

    public synchronized <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store(object));
        }
        return stored;
    }

    /**
     * A deep copy that is not managed: changes to it do not reach the Realm.
     */
    public synchronized <E extends RealmModel> E copyFromRealm(E object) {
        // Unmanaged objects are copied too in this stub; Realm throws IllegalArgumentException
        // unless the object is managed and valid.
        return copy(object, false);
    }

    public synchronized <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object, false));
        }
        return copies;
    }

    synchronized void delete(RealmObject object) {
        checkWrite();
        List<Object> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        object.realm = null;
        touched.add(object);
        version++;
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void watch(RealmResults<?> results, boolean listening) {
        watched.remove(results);
        if (listening) {
            watched.add(results);
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    private <E> E store(E object) {
        if (object instanceof RealmObject && ((RealmObject) object).realm == this) {
            // A stored object changed in place: its links may hold new objects to store.
            copyFields(object, object, true);
            touched.add(object);
            version++;
            return object;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        Object target = null;
        if (key != null) {
            Object keyValue = readField(object, key);
            for (Object stored : table(clazz)) {
                if (keyValue == null ? readField(stored, key) == null : keyValue.equals(readField(stored, key))) {
                    target = stored;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            table(clazz).add(target);
        }
        if (target != object) {
            copyFields(object, target, true);
        }
        if (target instanceof RealmObject) {
            ((RealmObject) target).realm = this;
        }
        touched.add(target);
        version++;
        return (E) target;
    }

    /**
     * managed: store linked objects in this Realm; otherwise make detached copies of them.
     */
    @SuppressWarnings("unchecked")
    private <E> E copy(E object, boolean managed) {
        E target = (E) newInstance(object.getClass());
        copyFields(object, target, managed);
        return target;
    }

    private void copyFields(Object from, Object to, boolean managed) {
        for (Field field : fields(from.getClass())) {
            Object value = readField(from, field);
            try {
                field.set(to, convert(value, managed));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Object convert(Object value, boolean managed) {
        if (value instanceof RealmModel) {
            return managed ? store(value) : copy(value, false);
        }
        if (value instanceof List) {
            List<Object> list = value instanceof RealmList ? new RealmList<>() : new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, managed));
            }
            return list;
        }
        return value;
    }

    /**
     * The instance fields declared below RealmObject.
     */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + clazz.getName());
    }

    static Object readField(Object object, Field field) {
        try {
            return field.get(object);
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
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
