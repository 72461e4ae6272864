/*
 * Custom permission names declared for this app package, kept as string constants for use in code.
 */
package com.milebex.android;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.milebex.android.permission.C2D_MESSAGE";
        public static final java.lang.String JPUSH_MESSAGE="com.milebex.android.permission.JPUSH_MESSAGE";
        }
}
