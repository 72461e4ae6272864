/*
 * Gives server models one shared _id field and one null-tolerant way to read the id nested inside
 * it.
 */
package com.milebex.android.entity.base;

/**
 * Base of the server models that carry an _id ({"$id": "..."}).
 */
public class BaseModel {

    public Id _id;

    /**
     * Returns an empty string when _id is unset instead of throwing.
     */
    public String getId() {
        return _id == null ? "" : _id.realmGet$$id();
    }
}
