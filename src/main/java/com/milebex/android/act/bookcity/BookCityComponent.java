/*
 * Dagger subcomponent built around the bindings of BookCityModule.
 */
package com.milebex.android.act.bookcity;

import dagger.Subcomponent;

@Subcomponent(modules = BookCityModule.class)
public interface BookCityComponent {
}
