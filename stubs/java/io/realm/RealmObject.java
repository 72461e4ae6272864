// Stand-in for Realm Java (the real library cannot load on the JVM): RealmObject, the base of stored
// classes. An object is managed when it is the instance kept in the in-memory Realm.
package io.realm;

/**
 * Only deletion is offered here, while Realm Java's RealmObject also has isValid, isManaged and
 * change listeners.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * The Realm holding this instance, or null for an unmanaged object. Transient, so JSON and
     * the copies made by the stand-in never carry it.
     */
    transient Realm realm;

    /**
     * Removes this managed object from its Realm inside a write transaction. Objects that link
     * to it keep their reference; the object itself becomes unmanaged.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Only an object stored in a Realm can be deleted from it");
        }
        realm.delete(this);
    }
}
