/*
 * One accessor pair for Id's single string field, realmGet$$id.
 */
package io.realm;

public interface com_milebex_android_entity_base_IdRealmProxyInterface {
    public String realmGet$$id();
    public void realmSet$$id(String value);
}
