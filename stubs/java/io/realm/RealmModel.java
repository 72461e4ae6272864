// Stand-in for Realm Java (the real library cannot load on the JVM): RealmModel, the marker of
// classes that can be stored.
package io.realm;

public interface RealmModel {
}
