/*
 * Hosts the feedback list: after the base setup it sets the screen title and puts a new
 * FeedbacksFragment in place through replaceFragment.
 */
package com.milebex.android.act.feedbacks;

import android.os.Bundle;

import com.milebex.android.R;
import com.milebex.android.act.base.ToolbarActivity;

public class FeedbacksActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.action_feedback);

        replaceFragment(new FeedbacksFragment());
    }
}
