// Stand-in for Realm Java (the real library cannot load on the JVM): listener of RealmResults
// changes, called after a committed write transaction changed the results.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T collection, OrderedCollectionChangeSet changeSet);
}
