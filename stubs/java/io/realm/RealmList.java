// Stand-in for Realm Java (the real library cannot load on the JVM): RealmList, a list field of a
// stored class; here an ordinary ArrayList.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list that holds only what was added, unlike a managed RealmList in Realm Java, which
 * reflects the stored links live.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
