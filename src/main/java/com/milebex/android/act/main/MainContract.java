/*
 * Holds the main screen's view interface; MainView receives the menu items to display.
 */
package com.milebex.android.act.main;

import com.milebex.android.entity.MainMenuItem;

import java.util.List;

public class MainContract {

    public interface MainView {

        void showMenu(List<MainMenuItem> menuItems);

    }
}
