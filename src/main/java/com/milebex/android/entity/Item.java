/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.milebex.android.entity;

public interface Item {
}
