package com.milebex.android.act;

/**
 * Base of the presenters.
 */
public class BasePresenter {
}
