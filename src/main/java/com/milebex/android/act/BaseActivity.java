package com.milebex.android.act;

import android.support.v7.app.AppCompatActivity;

/**
 * Plain activity base.
 */
public class BaseActivity extends AppCompatActivity {
}
