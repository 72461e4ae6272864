/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.milebex.android.event;

public class EmptyHolder {
}
