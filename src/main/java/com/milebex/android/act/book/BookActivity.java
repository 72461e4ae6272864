/*
 * Reads the launching intent's extras and shows the one BookFragment they select, with an optional
 * toolbar title.
 */
package com.milebex.android.act.book;

import android.os.Bundle;

import com.milebex.android.act.base.ToolbarActivity;

import org.parceler.Parcels;

public class BookActivity extends ToolbarActivity {

    private String category;
    private int bookType;

    private void loadArguments() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only the first key found among ARG_MORE, ARG_RANK and ARG_TYPE is used; with none of
            // them, no fragment is added.
            if (extras.containsKey("ARG_MORE")) {
                replaceFragment(BookFragment.newInstanceForMore(extras.getString("ARG_MORE")));
            } else if (extras.containsKey("ARG_RANK")) {
                replaceFragment(BookFragment.newInstanceForRank(Parcels.unwrap(extras.getParcelable("ARG_RANK"))));
            } else if (extras.containsKey("ARG_TYPE")) {
                bookType = extras.getInt("ARG_TYPE");
                BookFragment bookFragment;
                // 6 is the category list type
                if (bookType == 6 && extras.containsKey("category")) {
                    category = extras.getString("category");
                    setToolbarTitle(category);
                    bookFragment = BookFragment.newInstanceForCategory(category);
                } else {
                    bookFragment = BookFragment.newInstanceByType(bookType);
                }
                replaceFragment(bookFragment);
            }

            // Checked after the fragment is chosen, so ARG_TITLE replaces a category title set
            // above; for example, ARG_TYPE 6 with both category and ARG_TITLE ends with the
            // ARG_TITLE text.
            if (extras.containsKey("ARG_TITLE")) {
                setToolbarTitle(extras.getString("ARG_TITLE"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the toolbar and container exist before titles and fragments
        // are set.
        loadArguments();
    }

}
