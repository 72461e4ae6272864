/*
 * Contract for the rank screen, whose view is a ListCallback of Rank items.
 */
package com.milebex.android.act.rank;

import com.milebex.android.entity.Rank;
import com.milebex.android.listener.ListCallback;

public interface RankContract {
    interface RankView extends ListCallback<Rank> {

    }
}
