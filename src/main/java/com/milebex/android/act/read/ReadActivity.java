package com.milebex.android.act.read;

// TEMP: scaffolding until the reader issue writes this screen.
public class ReadActivity extends android.support.v7.app.AppCompatActivity {
}
