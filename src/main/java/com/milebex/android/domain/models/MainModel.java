/*
 * Builds the four main-screen tab entries from three parallel arrays of string and drawable ids.
 * It also runs the activity's start work: saving the display size and running an update check with
 * setSilent applied.
 */
package com.milebex.android.domain.models;

import android.app.Activity;
import android.content.Context;

import com.milebex.android.R;
import com.milebex.android.entity.MainMenuItem;
import com.milebex.android.update.UpdateChecker;
import com.milebex.android.util.DisplayHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The main screen's start work and its tabs: bookshelf, book city, categories and "Me".
 */
public class MainModel {

    /**
     * TITLES, ICONS and ICONS_SELECTED are read at the same index, so they must keep the same
     * length and order; getMenuItems loops up to TITLES.length.
     */
    private static final int[] TITLES = {R.string.tab_bookshelf, R.string.tab_book_city,
            R.string.tab_category, R.string.tab_mine};
    private static final int[] ICONS = {R.drawable.ic_tab_bookshelf, R.drawable.ic_tab_bookcity,
            R.drawable.ic_tab_category, R.drawable.ic_tab_mine};
    private static final int[] ICONS_SELECTED = {R.drawable.ic_tab_bookshelf_selected,
            R.drawable.ic_tab_bookcity_selected, R.drawable.ic_tab_category_selected,
            R.drawable.ic_tab_mine_selected};

    @Inject
    public MainModel() {
    }

    public void start(Activity activity) {
        DisplayHelper.saveDisplaySize(activity);
        UpdateChecker checker = new UpdateChecker(activity);
        checker.setSilent();
        checker.checkUpdate();
    }

    public List<MainMenuItem> getMenuItems(Context context) {
        List<MainMenuItem> items = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            MainMenuItem item = new MainMenuItem();
            item.title = context.getString(TITLES[i]);
            item.icon = ICONS[i];
            item.iconSelected = ICONS_SELECTED[i];
            // Only the first entry, the bookshelf tab, starts out selected.
            item.selected = i == 0;
            items.add(item);
        }
        return items;
    }
}
