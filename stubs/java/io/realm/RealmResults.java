// Stand-in for Realm Java (the real library cannot load on the JVM): RealmResults, the live,
// read-only result list of a query; it holds the stored instances themselves.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    /**
     * One shared object with an empty body is passed on every change, whereas Realm Java's change
     * sets report the inserted, deleted and changed ranges.
     */
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;
    /** The rows as of the last notification, compared after each commit. */
    private List<E> notifiedRows;
    private final List<Delivery> listeners = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
        refresh();
    }

    private synchronized List<E> refresh() {
        if (rows == null || version != realm.version) {
            version = realm.version;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return refresh().get(index);
    }

    @Override
    public int size() {
        return refresh().size();
    }

    /**
     * The listener runs after each committed write that changed these results: a row came, went
     * or moved, or a row was written. It runs on the thread that added it when that thread has a
     * Looper and is not the writing thread; otherwise at once on the writing thread.
     */
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        synchronized (this) {
            if (listeners.isEmpty()) {
                notifiedRows = new ArrayList<>(refresh());
            }
            listeners.add(new Delivery(listener, Looper.myLooper()));
        }
        realm.watch(this, true);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        boolean empty;
        synchronized (this) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i).listener == listener) {
                    listeners.remove(i);
                }
            }
            empty = listeners.isEmpty();
        }
        if (empty) {
            realm.watch(this, false);
        }
    }

    void onCommit(Set<Object> written) {
        List<Delivery> targets;
        synchronized (this) {
            List<E> current = new ArrayList<>(refresh());
            boolean changed = current.size() != notifiedRows.size();
            for (int i = 0; !changed && i < current.size(); i++) {
                changed = current.get(i) != notifiedRows.get(i) || written.contains(current.get(i));
            }
            notifiedRows = current;
            if (!changed) {
                return;
            }
            targets = new ArrayList<>(listeners);
        }
        for (final Delivery delivery : targets) {
            if (delivery.looper == null || delivery.looper == Looper.myLooper()) {
                delivery.listener.onChange(this, CHANGES);
            } else {
                new Handler(delivery.looper).post(new Runnable() {
                    @Override
                    public void run() {
                        delivery.listener.onChange(RealmResults.this, CHANGES);
                    }
                });
            }
        }
    }

    private class Delivery {
        final OrderedRealmCollectionChangeListener<RealmResults<E>> listener;
        final Looper looper;

        Delivery(OrderedRealmCollectionChangeListener<RealmResults<E>> listener, Looper looper) {
            this.listener = listener;
            this.looper = looper;
        }
    }
}
