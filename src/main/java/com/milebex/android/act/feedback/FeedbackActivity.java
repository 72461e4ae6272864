package com.milebex.android.act.feedback;

// TEMP: scaffolding until the feedback issue writes this screen.
public class FeedbackActivity extends android.support.v7.app.AppCompatActivity {
}
