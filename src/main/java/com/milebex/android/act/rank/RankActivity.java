/*
 * Screen for ranks: on creation it sets the rank title and puts a new RankFragment in as its
 * content through the base class's replaceFragment.
 */
package com.milebex.android.act.rank;

import android.os.Bundle;

import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;

public class RankActivity extends ToolbarActivity {
    private RankFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_rank);

        fragment = new RankFragment();
        replaceFragment(fragment);
    }
}
