// Stand-in for Realm Java (the real library cannot load on the JVM): RealmQuery, conditions and an
// order over the stored objects of one class, reading fields by name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Offers only equalTo on String values and a single sort field, which a later sort() call
 * replaces. Realm Java's query also has other conditions, other value types and sorts over several
 * fields.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private Field sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(Realm.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /**
     * Nulls sort before any value in ascending order.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = Realm.field(clazz, fieldName);
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * The first stored object that matches, in sort order, or null.
     */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Live results: they follow later writes to the Realm.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (Object object : realm.snapshot(clazz)) {
            if (matches(object)) {
                rows.add((E) object);
            }
        }
        if (sortField != null) {
            Collections.sort(rows, new Comparator<E>() {
                @Override
                @SuppressWarnings({"rawtypes"})
                public int compare(E a, E b) {
                    Comparable x = (Comparable) Realm.readField(a, sortField);
                    Comparable y = (Comparable) Realm.readField(b, sortField);
                    int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return rows;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = Realm.readField(object, fields.get(i));
            Object wanted = values.get(i);
            if (wanted == null ? value != null : !wanted.equals(value)) {
                return false;
            }
        }
        return true;
    }
}
