/*
 * Holds the tab bar as a grid, swaps the page in R.id.container for the chosen tab, overlays a
 * search page with its own text box, and keeps a left drawer menu. The tab items arrive through
 * showMenu, which opens tab 0. selectTab, the search helpers and onBackPressed share currentTab,
 * searchFragment and the visibility of etSearch, which marks search as open. Event bus
 * registration in onCreate is paired with unregistration in onDestroy, and onSearchTag fills the
 * search box from posted TitleHolder events.
 */
package com.milebex.android.act.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.milebex.android.R;
import com.milebex.android.act.base.DaggerToolBarActivity;
import com.milebex.android.act.bookcity.BookCityFragment;
import com.milebex.android.act.bookshelf.BookshelfFragment;
import com.milebex.android.act.category.CategoryFragment;
import com.milebex.android.act.mine.MineFragment;
import com.milebex.android.act.search.SearchFragment;
import com.milebex.android.adapters.MainMenuAdapter;
import com.milebex.android.entity.MainMenuItem;
import com.milebex.android.event.TitleHolder;
import com.milebex.android.util.EventBusHelper;
import com.milebex.android.util.KeyboardUtils;

import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.Subscribe;

/**
 * The main screen: the tab bar, the tab pages, the search box and the side menu.
 */
public class MainActivity extends DaggerToolBarActivity implements MainContract.MainView {

    @Inject
    MainPresenter presenter;

    private DrawerLayout drawerLayout;
    private GridView gvMenu;
    private EditText etSearch;
    private List<MainMenuItem> menuItems;
    private MainMenuAdapter menuAdapter;
    private SearchFragment searchFragment;
    /**
     * The tab last opened; -1 until showMenu selects tab 0. Back uses it to return from search to
     * that tab.
     */
    private int currentTab = -1;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = (DrawerLayout) findById(R.id.drawer_layout);
        gvMenu = (GridView) findById(R.id.gv_main_menu);
        etSearch = (EditText) findById(R.id.et_search);
        // Any editor action, including the enter key, runs the search and is consumed by returning
        // true.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString().trim());
                return true;
            }
        });
        setNavigationIcon(R.drawable.ic_action_menu);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.left_menu_container, new LeftMenuFragment()).commit();
        EventBusHelper.register(this);
        // start receives this view before loadMainMenu is asked for the tab items.
        presenter.start(this);
        presenter.loadMainMenu(this);
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void showMenu(List<MainMenuItem> items) {
        menuItems = items;
        menuAdapter = new MainMenuAdapter(this, items);
        // One column per item keeps all tabs in a single row; with four items the grid has four
        // columns.
        gvMenu.setNumColumns(items.size());
        gvMenu.setAdapter(menuAdapter);
        gvMenu.setOnItemClickListener((parent, view, position, id) -> selectTab(position));
        // The first tab opens as soon as the menu exists, so a page shows right after loading.
        selectTab(0);
    }

    /**
     * Needs showMenu to have run, since it reads menuItems and menuAdapter. Search and the drawer
     * are closed first, so choosing a tab always ends search mode, and only the chosen item is
     * flagged selected.
     */
    public void selectTab(int position) {
        closeSearch();
        closeSideMenu();
        for (int i = 0; i < menuItems.size(); i++) {
            menuItems.get(i).selected = i == position;
        }
        menuAdapter.notifyDataSetChanged();
        currentTab = position;
        setTitle(menuItems.get(position).title);
        // A fresh page each time: a list fragment put back after removal would keep its old rows
        // and page number.
        replaceFragment(R.id.container, createTab(position));
    }

    /**
     * Positions 0 to 2 map to their own pages; 3 and any higher position, such as 4 with five
     * items, give MineFragment.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new BookshelfFragment();
            case 1:
                return new BookCityFragment();
            case 2:
                return new CategoryFragment();
            default:
                return new MineFragment();
        }
    }

    private void closeSideMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onHomeClick() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openSearch() {
        // The search page is kept while search stays open and made anew after closeSearch drops
        // it, so reopening search starts from a new fragment.
        if (searchFragment == null) {
            searchFragment = new SearchFragment();
        }
        etSearch.setVisibility(View.VISIBLE);
        etSearch.requestFocus();
        replaceFragment(R.id.container, searchFragment);
    }

    private void search(String keyword) {
        KeyboardUtils.hideKeyboard(this);
        // An empty keyword only hides the keyboard; a keyword typed while no search page exists is
        // ignored.
        if (keyword.length() > 0 && searchFragment != null) {
            searchFragment.search(keyword);
        }
    }

    /**
     * Reports whether search was open, as shown by etSearch being visible, and if so clears the
     * text, hides the box and drops the search page.
     */
    private boolean closeSearch() {
        if (etSearch.getVisibility() != View.VISIBLE) {
            return false;
        }
        etSearch.setText("");
        etSearch.setVisibility(View.GONE);
        searchFragment = null;
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then leaves search by rebuilding the current tab's page,
        // and leaves the screen only when neither is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSideMenu();
        } else if (closeSearch()) {
            selectTab(currentTab);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onSearchTag(TitleHolder holder) {
        // Only fills the box and puts the cursor after the last character; the search itself runs
        // when the user confirms in the box.
        etSearch.setText(holder.title);
        etSearch.setSelection(holder.title.length());
    }
}
