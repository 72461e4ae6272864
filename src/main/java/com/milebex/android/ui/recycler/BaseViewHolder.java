/*
 * Class declaring no fields or methods.
 */
package com.milebex.android.ui.recycler;

public class BaseViewHolder {
}
