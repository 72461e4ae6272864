/*
 * Declares one method, getSpaceExtra, returning an int.
 */
package com.milebex.android.ui.textview;

public interface IGetLineSpaceExtra {

    int getSpaceExtra();
}
