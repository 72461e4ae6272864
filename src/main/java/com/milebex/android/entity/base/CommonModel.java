/*
 * Generic holder for one deserialized value of type T, kept in result.
 */
package com.milebex.android.entity.base;

public class CommonModel<T> {

    public T result;

}
