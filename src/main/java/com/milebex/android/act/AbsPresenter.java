/*
 * Base presenter type, requiring every subclass to implement onDestroy.
 */
package com.milebex.android.act;

public abstract class AbsPresenter {

    public abstract void onDestroy();

}
