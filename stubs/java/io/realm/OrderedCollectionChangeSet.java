// Stand-in for Realm Java (the real library cannot load on the JVM): the change set passed to an
// OrderedRealmCollectionChangeListener. The stand-in reports no details.
package io.realm;

public interface OrderedCollectionChangeSet {
}
