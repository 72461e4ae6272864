/*
 * Screen that shows the legal statement: it sets the toolbar title, then hands its content to a
 * new LegalFragment through replaceFragment.
 */
package com.milebex.android.act.legal;

import android.os.Bundle;

import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;

public class LegalActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.set_legal);

        replaceFragment(new LegalFragment());
    }
}
