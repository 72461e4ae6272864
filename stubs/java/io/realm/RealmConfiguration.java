// Stand-in for Realm Java's configuration: the stand-in has one in-memory Realm, so one
// configuration.
package io.realm;

/**
 * Carries no settings, unlike Realm Java's configuration, which is built with
 * RealmConfiguration.Builder.
 */
public class RealmConfiguration {

    RealmConfiguration() {
    }
}
