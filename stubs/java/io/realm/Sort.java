// Stand-in for Realm Java (the real library cannot load on the JVM): the sort order of a query.
package io.realm;

/**
 * Lacks the getValue() accessor that Realm Java's Sort has.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
