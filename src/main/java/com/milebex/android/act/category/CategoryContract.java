/*
 * Types the category view as a list callback over Category items and adds nothing else.
 */
package com.milebex.android.act.category;

import com.milebex.android.entity.Category;
import com.milebex.android.listener.ListCallback;

public interface CategoryContract {

    interface CategoryView extends ListCallback<Category> {
    }
}
