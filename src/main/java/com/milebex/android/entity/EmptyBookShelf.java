/*
 * A type with no fields or methods, so an instance carries nothing but its class.
 */
package com.milebex.android.entity;

public class EmptyBookShelf {
}
