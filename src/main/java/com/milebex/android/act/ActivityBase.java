/*
 * Empty abstract base type that declares no members or behavior.
 */
package com.milebex.android.act;

public abstract class ActivityBase {
}
