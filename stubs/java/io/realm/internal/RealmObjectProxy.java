// Stand-in for Realm Java (the real library cannot load on the JVM): the interface of generated
// managed subclasses. The in-memory stand-in generates none, so no stored object implements it.
package io.realm.internal;

/**
 * Lacks realmGet$proxyState(), which Realm Java's interface also declares.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
